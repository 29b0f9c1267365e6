// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * Keeps the key in KeyMapping.REGISTERED, whereas Forge adds it to the game options' key
     * mappings.
     */
    public void register(KeyMapping key) { KeyMapping.REGISTERED.add(key); }
}

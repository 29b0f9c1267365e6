// Stand-in for Forge's AttachCapabilitiesEvent, posted when an entity is created.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    public final Map<ResourceLocation, ICapabilityProvider> providers = new LinkedHashMap<>();
    private final T object;

    public AttachCapabilitiesEvent(T object) { this.object = object; }
    public T getObject() { return object; }
    /**
     * A duplicate key silently replaces the earlier provider here; Forge throws instead.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { providers.put(key, provider); }
}

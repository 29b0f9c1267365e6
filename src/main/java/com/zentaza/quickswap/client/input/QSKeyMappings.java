/*
 * Declares one key mapping in its own category and adds it to the game through register, which
 * must be given the key-mapping registration event.
 */
package com.zentaza.quickswap.client.input;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

public class QSKeyMappings {

    public static final KeyMapping SWAP_LOADOUT = new KeyMapping("key.quickswap.swap_loadout", InputConstants.Type.KEYSYM, 88, "key.categories.quickswap");

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(SWAP_LOADOUT);
    }
}

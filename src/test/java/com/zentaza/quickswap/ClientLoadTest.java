/*
 * Starts a client through the loader and checks what the mod registered: the menu type under
 * quickswap:loadout, the capability, the swap animation with a resolved asset, and the swap key,
 * whose name must translate through the language file.
 */
package com.zentaza.quickswap;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.client.input.QSKeyMappings;
import com.zentaza.quickswap.gameasset.QSAnimations;
import com.zentaza.quickswap.inventory.LoadoutMenu;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Job 1 on a client: the loader reads the mod's resources and the mod registers all its parts. */
class ClientLoadTest {

    @Test
    void loadsTheModOnAClient() throws Exception {
        ModLoader.startClient("Dev");
        assertNotNull(LoadoutMenu.TYPE);
        assertSame(LoadoutMenu.TYPE, ForgeRegistries.MENU_TYPES.get(new ResourceLocation("quickswap:loadout")));
        assertTrue(LoadoutCapability.CAPABILITY.isRegistered());
        assertEquals("quickswap:biped/action/loadout_swap", QSAnimations.LOADOUT_SWAP.id);
        assertNotNull(QSAnimations.LOADOUT_SWAP.get());
        // Comparing against a one-element list means exactly this key was registered, so a second
        // or duplicate registration fails the test.
        assertEquals(java.util.List.of(QSKeyMappings.SWAP_LOADOUT), KeyMapping.REGISTERED);
        // The client stub's constructor fills the translation map from the mod's en_us.json, so
        // this lookup reads that file.
        assertEquals("Swap Loadout", Component.m_237115_(QSKeyMappings.SWAP_LOADOUT.getName()).getString());
    }
}

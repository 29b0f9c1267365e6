package com.zentaza.quickswap;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.inventory.LoadoutMenu;

import net.minecraft.client.KeyMapping;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

/** Job 1 on a dedicated server: common parts only, and no client-only listener. */
class ServerLoadTest {

    @Test
    void loadsTheModOnADedicatedServerWithoutClientParts() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        assertNotNull(LoadoutMenu.TYPE);
        assertNotNull(LoadoutCapability.get(new MinecraftServer().join("Dev")));
        assertTrue(KeyMapping.REGISTERED.isEmpty());
        // QSClientSetup would reach for a client that a dedicated server does not have.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}

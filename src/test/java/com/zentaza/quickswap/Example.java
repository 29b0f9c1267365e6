package com.zentaza.quickswap;

import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.client.gui.LoadoutScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;

/** The start: a sword and a shield go into loadout 1 on the loadout screen, and X swaps them into the hands. */
public class Example {

    public static void main(String[] args) throws Exception {
        Minecraft mc = ModLoader.startClient("Steve");
        mc.give(new ItemStack(Items.IRON_SWORD, 1));
        mc.give(new ItemStack(Items.SHIELD, 1));
        mc.press(69);
        mc.click(125 + 69, 37 + 70);
        LoadoutScreen screen = (LoadoutScreen) mc.f_91080_;
        // Hotbar slots 0 and 1 are menu slots 40 and 41; loadout 1 is menu slots 0 and 1.
        screen.clickSlot(40);
        screen.clickSlot(0);
        screen.clickSlot(41);
        screen.clickSlot(1);
        mc.m_91152_(null);
        mc.press(88);
        for (int tick = 0; tick < 20; tick++) mc.tick();

        System.out.printf("hands: main %s, off %s%n", mc.server.player.m_21205_(), mc.server.player.m_21206_());
        System.out.println("loadouts on the server: " + LoadoutCapabilityTest.describe(LoadoutCapability.get(mc.server.player)));
        System.out.println("loadouts on the client: " + LoadoutCapabilityTest.describe(LoadoutCapability.get(mc.f_91074_)));
    }
}

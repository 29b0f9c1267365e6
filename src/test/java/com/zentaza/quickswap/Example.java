package com.zentaza.quickswap;

import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.client.gui.LoadoutScreen;
import com.zentaza.quickswap.client.gui.ToggleButton;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

/**
 * The start: a single-player game on the stand-in host. A weapon and a shield go into loadout 1
 * on the loadout screen, opened from the inventory, and the swap key puts them in the hands.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Minecraft mc = ModLoader.startClient("Steve");
        mc.give(new ItemStack(Items.IRON_SWORD, 1));
        mc.give(new ItemStack(Items.SHIELD, 1));

        // Open the inventory with E and press the mod's button in it.
        mc.press(69);
        ToggleButton button = (ToggleButton) mc.f_91080_.children.get(0);
        mc.click(button.m_252754_() + 1, button.m_252907_() + 1);
        LoadoutScreen screen = (LoadoutScreen) mc.f_91080_;

        // Hotbar slots 0 and 1 are menu slots 40 and 41; loadout 1 is menu slots 0 and 1.
        screen.clickSlot(40);
        screen.clickSlot(0);
        screen.clickSlot(41);
        screen.clickSlot(1);
        mc.m_91152_(null);

        mc.press(88);
        for (int tick = 0; tick < 20 && LoadoutCapability.get(mc.server.player).getActiveLoadout() == 0; tick++) mc.tick();

        Player player = mc.server.player;
        System.out.printf("hands: main %s, off %s%n", player.m_21205_(), player.m_21206_());
        print("server", LoadoutCapability.get(player));
        print("client", LoadoutCapability.get(mc.f_91074_));
    }

    private static void print(String side, LoadoutCapability cap) {
        System.out.printf("loadouts on the %s: 1 [%s, %s], 2 [%s, %s], active %d%n",
                side, cap.getSlot(0), cap.getSlot(1), cap.getSlot(2), cap.getSlot(3), cap.getActiveLoadout() + 1);
    }
}

/*
 * Opens the loadout screen with a sword, shield, planks, a log and a helmet in hotbar slots 0 to
 * 4, then clicks through LoadoutScreen.clickSlot or shift-clicks that run on both sides, and
 * checks the server's menu, cursor and store, plus the client's where syncing matters. The menu
 * indexes used are 0 to 3 for the loadout slots, 4 for the crafting result, 5 to 8 for the grid, 9
 * to 12 for armour, 13 onward for the main rows, 40 to 48 for the hotbar and 49 for the off-hand.
 */
package com.zentaza.quickswap;

import static com.zentaza.quickswap.LoadoutCapabilityTest.describe;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.util.Pair;
import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.client.gui.LoadoutScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

/** Jobs 6 to 9: the loadout menu's slots, clicked on the loadout screen as both sides carry it out. */
class LoadoutMenuTest {

    // Hotbar slots 0 to 4, menu slots 40 to 44.
    private static final int SWORD = 40, SHIELD = 41, PLANKS = 42, LOG = 43, HELMET = 44;
    private Minecraft mc;
    private LoadoutScreen screen;

    @BeforeEach
    void openLoadoutScreen() throws Exception {
        mc = ModLoader.startClient("Dev");
        for (ItemStack stack : new ItemStack[] { new ItemStack(Items.IRON_SWORD, 1), new ItemStack(Items.SHIELD, 1),
                new ItemStack(Items.OAK_PLANKS, 10), new ItemStack(Items.OAK_LOG, 1), new ItemStack(Items.IRON_HELMET, 1) }) mc.give(stack);
        mc.press(69);
        mc.click(125 + 69, 37 + 70);
        screen = (LoadoutScreen) mc.f_91080_;
    }

    /**
     * Reads the stack at a menu index as text, e.g. "10 oak_planks" or "empty".
     */
    private static String slot(Player player, int index) { return player.f_36096_.f_38839_.get(index).m_7993_().toString(); }
    /**
     * The stack held on the cursor by the player's open menu.
     */
    private static String carried(Player player) { return player.f_36096_.m_142621_().toString(); }
    /**
     * A quick move with button 0 is a shift-click; Minecraft.slotClick applies it to the client
     * menu first and then to the server menu.
     */
    private void shiftClick(int index) { mc.slotClick(index, 0, ClickType.QUICK_MOVE); }

    @Test
    void loadoutSlotsTakeWeaponsInTheMainHandAndAnythingInTheOffHandAndReachTheClient() {
        // Only the server's sync can undo this client-side change.
        LoadoutCapability.get(mc.f_91074_).setSlot(3, new ItemStack(Items.OAK_LOG, 9));
        // The sword goes into loadout slot 0, a main-hand slot, and the planks into slot 1, an
        // off-hand slot that takes anything.
        screen.clickSlot(SWORD);
        screen.clickSlot(0);
        screen.clickSlot(PLANKS);
        screen.clickSlot(1);
        String expected = "[1 iron_sword, 10 oak_planks, empty, empty] active 0";
        // Both sides must match; the logs planted in the client's slot 3 must be gone, so the
        // server's sync replaced the client's whole store.
        assertEquals(expected, describe(LoadoutCapability.get(mc.server.player)));
        assertEquals(expected, describe(LoadoutCapability.get(mc.f_91074_)));
    }

    @Test
    void refusedStacksStayOnTheCursorAndShiftClicksFallBackOrStay() {
        // Logs clicked onto main-hand slot 2 are refused and stay on the server's cursor; the next
        // click puts them back in hotbar slot 3.
        screen.clickSlot(LOG);
        screen.clickSlot(2);
        assertEquals("1 oak_log", carried(mc.server.player));
        screen.clickSlot(LOG);
        shiftClick(SWORD);
        shiftClick(SHIELD);
        shiftClick(HELMET);
        // The helmet is not a weapon, so it passes over main-hand slot 2 and lands in off-hand
        // slot 3.
        assertEquals("[1 iron_sword, 1 shield, empty, 1 iron_helmet] active 0", describe(LoadoutCapability.get(mc.server.player)));
        // No loadout slot takes planks: from the hotbar they fall back to the main rows, from the off-hand nowhere.
        shiftClick(PLANKS);
        // Index 13 is the first slot of the main rows.
        assertEquals("10 oak_planks", slot(mc.server.player, 13));
        screen.clickSlot(13);
        screen.clickSlot(49);
        shiftClick(49);
        assertEquals("10 oak_planks", slot(mc.server.player, 49));
    }

    @Test
    void shiftClickMovesLoadoutToHotbarEndGridToInventoryAndResultBackToTheHotbar() {
        shiftClick(SWORD);
        shiftClick(0);
        // The sword's old hotbar slot 40 is free, yet the sword lands in 48, so stacks from a
        // loadout slot fill the hotbar from its last slot.
        assertEquals("1 iron_sword", slot(mc.server.player, 48));
        screen.clickSlot(LOG);
        screen.clickSlot(5);
        shiftClick(4);
        // One log crafts once: the 4 planks merge with the 10 in slot 42 to make 14, and the grid
        // slot is used up.
        assertEquals("14 oak_planks", slot(mc.server.player, PLANKS));
        assertEquals("empty", slot(mc.server.player, 5));
        screen.clickSlot(HELMET);
        screen.clickSlot(6);
        shiftClick(6);
        // A stack in the grid moves to the main rows, starting at 13.
        assertEquals("1 iron_helmet", slot(mc.server.player, 13));
    }

    @Test
    void theServerCraftsIntoTheClientsResultSlotAndClosingReturnsTheGrid() {
        screen.clickSlot(LOG);
        screen.clickSlot(5);
        // Only the server crafts, and the result reaches the client's slot 4 by sync; the client's
        // loadout slot 0 stays empty.
        assertEquals("4 oak_planks", slot(mc.server.player, 4));
        assertEquals("4 oak_planks", slot(mc.f_91074_, 4));
        assertEquals("empty", slot(mc.f_91074_, 0));
        screen.clickSlot(4);
        assertEquals("4 oak_planks", carried(mc.f_91074_));
        // Taking the result uses up the log on the server, which empties both the grid and the
        // result slot.
        assertEquals("empty empty", slot(mc.server.player, 5) + " " + slot(mc.server.player, 4));
        screen.clickSlot(6);
        mc.m_91152_(null);
        // Closing returns the 4 planks in grid slot 6 to the inventory, where they join the 10 at
        // inventory index 2 (hotbar slot 2), making 14.
        assertEquals("14 oak_planks", mc.server.player.m_150109_().m_8020_(2).toString());
    }

    @Test
    void armourSlotsTakeOnlyWhatFitsThemAndShowTheirIcons() {
        screen.clickSlot(HELMET);
        screen.clickSlot(10);
        screen.clickSlot(9);
        // Slot 10 refuses the helmet, so it stays on the cursor; slot 9 takes it, and it shows up
        // at inventory index 39.
        assertEquals("1 iron_helmet", mc.server.player.m_150109_().m_8020_(39).toString());
        screen.clickSlot(SWORD);
        screen.clickSlot(12);
        assertEquals("1 iron_sword", carried(mc.server.player));
        // The armour slot and the off-hand slot each report their own empty-slot icon.
        assertEquals(Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39696_), mc.f_91074_.f_36096_.f_38839_.get(12).m_7543_());
        assertEquals(Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39697_), mc.f_91074_.f_36096_.f_38839_.get(49).m_7543_());
    }
}

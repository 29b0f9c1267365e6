/*
 * Opens the player's inventory screen with logs and planks in the hotbar, then works the toggle
 * button the mod adds to that screen. The tests check the button's position and closed texture,
 * and that a click swaps in the loadout screen with a loadout menu on both sides. They also check
 * that clicking the button again returns to the inventory while keeping the cursor stack, and that
 * the loadout screen draws its layers in a fixed order.
 */
package com.zentaza.quickswap;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.quickswap.client.gui.*;
import com.zentaza.quickswap.inventory.LoadoutMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;
import org.junit.jupiter.api.*;

/** Jobs 5, 10 and 11: the loadout screen from the inventory's button, back again, and its drawing. */
class LoadoutScreenTest {

    // A 176x166 screen in the 427x240 window has its corner at 125,37.
    private static final int BUTTON_X = 125 + 68, BUTTON_Y = 37 + 69;
    private Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        mc = ModLoader.startClient("Dev");
        // Logs go first, so they sit in hotbar slot 0 (menu slot 40) and the planks in hotbar slot
        // 1 (menu slot 41).
        mc.give(new ItemStack(Items.OAK_LOG, 3));
        mc.give(new ItemStack(Items.OAK_PLANKS, 5));
        mc.press(69);
    }

    private LoadoutScreen openLoadout() {
        // One pixel in from the corner is inside the 6x6 button, because the bounds include x and
        // y and stop before x plus width.
        mc.click(BUTTON_X + 1, BUTTON_Y + 1);
        return assertInstanceOf(LoadoutScreen.class, mc.f_91080_);
    }

    @Test
    void theInventoryButtonOpensTheLoadoutMenuOnBothSides() {
        assertTrue(HostMixinService.FAILURES.isEmpty());
        // The toggle must be the inventory screen's first child.
        ToggleButton toggle = assertInstanceOf(ToggleButton.class, mc.f_91080_.children.get(0));
        assertEquals(List.of(BUTTON_X, BUTTON_Y), List.of(toggle.m_252754_(), toggle.m_252907_()));
        GuiGraphics graphics = new GuiGraphics();
        mc.f_91080_.m_88315_(graphics, 0, 0, 0);
        // 193,106 is BUTTON_X,BUTTON_Y, that is 125+68 and 37+69.
        assertTrue(graphics.drawn.contains("blit quickswap:textures/gui/loadout_button_closed.png at 193,106 size 6x6"));

        LoadoutScreen screen = openLoadout();
        // The client's screen must wrap the client player's open menu, and the server's open menu
        // must be a LoadoutMenu of the registered type.
        assertSame(mc.f_91074_.f_36096_, screen.getMenu());
        assertSame(LoadoutMenu.TYPE, assertInstanceOf(LoadoutMenu.class, mc.server.player.f_36096_).type);
    }

    @Test
    void theReturnButtonOpensTheInventoryAndKeepsTheCursorStack() {
        LoadoutScreen screen = openLoadout();
        // The logs go into grid slot 5, and the planks are picked up, so the click on the button
        // happens with a cursor stack.
        screen.clickSlot(40);
        screen.clickSlot(5);
        screen.clickSlot(41);
        mc.click(BUTTON_X + 1, BUTTON_Y + 1);
        assertTrue(mc.f_91080_ instanceof InventoryScreen);
        assertSame(mc.f_91074_.f_36095_, mc.f_91074_.f_36096_);
        assertEquals("5 oak_planks", mc.f_91074_.f_36096_.m_142621_().toString());
        // The server closed its loadout menu: its cursor stack went back first, then the grid's logs.
        assertSame(mc.server.player.f_36095_, mc.server.player.f_36096_);
        // Hotbar slots 0 and 1 are both empty by now; the planks returned first and take slot 0,
        // which leaves slot 1 for the logs.
        assertEquals("3 oak_log", mc.server.player.m_150109_().m_8020_(1).toString());
    }

    @Test
    void theLoadoutScreenDrawsBackgroundPanelPlayerButtonLabelAndTooltip() {
        LoadoutScreen screen = openLoadout();
        GuiGraphics graphics = new GuiGraphics();
        // The mouse is over hotbar slot 0, drawn at 8,142.
        screen.m_88315_(graphics, 125 + 10, 37 + 144, 0);
        // The panel is drawn at 125-32, its own 32-pixel width left of the screen's corner, and 6
        // pixels down; the mouse is over hotbar slot 0, so the tooltip shows the 3 logs in that
        // slot.
        assertEquals(List.of("background",
                "blit minecraft:textures/gui/container/inventory.png at 125,37 size 176x166",
                "blit quickswap:textures/gui/loadout_panel.png at 93,43 size 32x87",
                "entity Dev at 176,112",
                "blit quickswap:textures/gui/loadout_button_open.png at 193,106 size 6x6",
                "text '' at -20,6",
                "tooltip 3 oak_log"), graphics.drawn);
    }
}

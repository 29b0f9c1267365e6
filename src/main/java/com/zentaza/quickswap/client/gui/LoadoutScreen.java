/*
 * Draws a container screen for LoadoutMenu: the vanilla inventory background, a separate panel
 * texture just left of it, the player's model, and a small button that switches to the vanilla
 * inventory screen. The sizes set in the constructor are reused as the background's draw size, and
 * m_88315_ layers the drawing so that later calls paint over earlier ones.
 */
package com.zentaza.quickswap.client.gui;

import com.zentaza.quickswap.inventory.LoadoutMenu;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Client-side GUI screen that mimics the vanilla inventory screen with a loadout inventory panel.
 */
public class LoadoutScreen extends AbstractContainerScreen<LoadoutMenu> {

    private static final ResourceLocation INVENTORY_LOCATION = new ResourceLocation("textures/gui/container/inventory.png");
    private static final ResourceLocation LOADOUT_PANEL = new ResourceLocation("quickswap", "textures/gui/loadout_panel.png");
    private static final ResourceLocation BUTTON_TEXTURE = new ResourceLocation("quickswap", "textures/gui/loadout_button_open.png");

    private ImageButton returnButton;

    /**
     * The values 176 and 166 are also the width and height copied from the inventory texture in
     * m_7286_, so changing them changes how much of that texture is drawn.
     */
    public LoadoutScreen(LoadoutMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        this.f_97728_ = 97;

        // create return button
        this.returnButton = new ImageButton(this.f_97735_+68, this.f_97736_+69, 6 , 6,
            0, 0, 6, BUTTON_TEXTURE, 6, 12,
            (button) ->
                {
                    // Skips the switch when there is no client or no player, because every later
                    // step dereferences the player.
                    if (this.f_96541_ == null || this.f_96541_.f_91074_ == null)
                        return;

                    // The stack is read before the screen change and written back to the same
                    // field afterwards, so the switch keeps it.
                    ItemStack carried = this.f_96541_.f_91074_.f_36096_.m_142621_();
                    this.f_96541_.m_91152_(new InventoryScreen(this.f_96541_.f_91074_));
                    this.f_96541_.f_91074_.f_36096_.m_142503_(carried);
                }
        );
        // add button to the screen
        this.m_142416_(this.returnButton);
    }

    @Override
    protected void m_7286_(@Nonnull GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY)
    {
        int x = this.f_97735_;
        int y = this.f_97736_;
        guiGraphics.m_280218_(INVENTORY_LOCATION, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // render the loadout panel
        int panelX = x - 32;
        int panelY = y + 6;
        // The panel is 32 pixels wide and placed 32 pixels left of x, so it ends exactly at the
        // main background's left edge. It is drawn 6 pixels lower. The 32 by 87 region is the
        // whole panel texture.
        guiGraphics.m_280163_(LOADOUT_PANEL, panelX, panelY, 0, 0,
            32, 87, 32, 87);

        // render Entity model
        InventoryScreen.m_274545_(guiGraphics, x + 51, y + 75, 30,
            x + 51 - mouseX, y + 75 - 50 - mouseY,
            this.f_96541_.f_91074_);
    }

    @Override
    protected void m_280003_(@Nonnull GuiGraphics guiGraphics, int mouseX, int mouseY)
    {
        // Draws an empty-string component at x -20, inside the panel's column left of the
        // background, in grey 0x404040 without a shadow.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_(""), -20, 6, 0x404040, false);
    }

    @Override
    public void m_88315_(@Nonnull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
    {
        // Order matters here: m_280273_ runs first so the superclass drawing lands on top of it,
        // and m_280072_ runs last so its output covers everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

}

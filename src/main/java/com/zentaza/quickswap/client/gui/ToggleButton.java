/*
 * Draws a 6 by 6 button without a label that sends a CPOpenLoadout packet to the server when
 * clicked, and paints itself from one texture strip instead of the default button look.
 */
package com.zentaza.quickswap.client.gui;

import com.zentaza.quickswap.network.QSNetworkManager;
import com.zentaza.quickswap.network.client.CPOpenLoadout;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Client-side GUI button for toggling when in the vanilla inventory screen
 * Opens the Loadout GUI Screen
 */
public class ToggleButton extends Button {

    private static final ResourceLocation TEXTURE = new ResourceLocation("quickswap", "textures/gui/loadout_button_closed.png");
    private static final int SIZE = 6;

    public ToggleButton(int x, int y) {
        // Vanilla button constructor
        super(x, y, SIZE, SIZE, Component.m_237119_(), b -> QSNetworkManager.CHANNEL.sendToServer(new CPOpenLoadout()), Button.f_252438_);
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The texture holds two 6 by 6 frames side by side, 12 wide. When m_274382_ is true, u is
        // 6 and the right frame is drawn; otherwise u is 0 and the left frame is drawn.
        int u = this.m_274382_() ? SIZE : 0;
        guiGraphics.m_280163_(TEXTURE, this.m_252754_(), this.m_252907_(), u, 0, SIZE, SIZE, SIZE * 2, SIZE);
    }

}

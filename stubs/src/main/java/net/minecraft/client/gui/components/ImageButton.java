// Stand-in for Minecraft's ImageButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;
    private final int xTexStart, yTexStart, yDiffTex, textureWidth, textureHeight;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress, f_252438_);
        this.texture = texture; this.xTexStart = xTexStart; this.yTexStart = yTexStart; this.yDiffTex = yDiffTex; this.textureWidth = textureWidth; this.textureHeight = textureHeight;
    }

    @Override public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // This offsets by yDiffTex only on hover; Minecraft's also offsets on focus and doubles it
        // when inactive.
        graphics.m_280163_(texture, m_252754_(), m_252907_(), xTexStart, yTexStart + (m_274382_() ? yDiffTex : 0), width, height, textureWidth, textureHeight);
    }
}

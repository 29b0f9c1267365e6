// Stand-in for Minecraft's Button: a rectangle that runs its action on a left click inside it.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    public static final CreateNarration f_252438_ = Supplier::get;
    protected final int width, height;
    private final int x, y;
    private final OnPress onPress;
    private boolean hovered;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) { this.x = x; this.y = y; this.width = width; this.height = height; this.onPress = onPress; }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public boolean m_274382_() { return hovered; }
    private boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { hovered = isMouseOver(mouseX, mouseY); m_87963_(graphics, mouseX, mouseY, partialTick); }
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    /**
     * Unlike Minecraft's widget, this ignores active and visible state and plays no click sound;
     * the message and the narration are dropped.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) { if (button != 0 || !isMouseOver(mouseX, mouseY)) return false; onPress.onPress(this); return true; }

    public interface OnPress { void onPress(Button button); }
    public interface CreateNarration { Component createNarrationMessage(Supplier<Component> message); }
}

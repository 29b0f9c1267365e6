// Stand-in for Minecraft's Screen: widgets, init, render and clicks.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<GuiEventListener> children = new ArrayList<>();
    protected final Component title;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.font; f_96543_ = width; f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {}
    protected <T extends GuiEventListener> T m_142416_(T widget) { children.add(widget); return widget; }
    /**
     * Unlike Minecraft's, this draws only Button children, not every renderable, and a click sets
     * no focus or dragging.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { for (GuiEventListener c : children) if (c instanceof Button b) b.render(graphics, mouseX, mouseY, partialTick); }
    public void m_280273_(GuiGraphics graphics) { graphics.fillGradient(); }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { for (GuiEventListener c : children) if (c.m_6375_(mouseX, mouseY, button)) return true; return false; }
    public void removed() {}
}

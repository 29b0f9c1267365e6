// Stand-in for Minecraft's AbstractContainerScreen: a menu's screen; leaving it closes the menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97735_, f_97736_;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.f_97732_ = menu; }
    public T getMenu() { return f_97732_; }
    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    /**
     * Draws only the title; Minecraft also draws the player inventory label.
     */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) { graphics.m_280614_(f_96547_, title, f_97728_, 6, 0x404040, false); }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = slotAt(mouseX, mouseY);
        m_280003_(graphics, mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { if (hoveredSlot != null && hoveredSlot.m_6657_()) graphics.renderTooltip(f_96547_, hoveredSlot.m_7993_(), mouseX, mouseY); }

    private Slot slotAt(double mouseX, double mouseY) {
        // Hovers only within the 16 by 16 square; Minecraft's check adds a one-pixel border.
        for (Slot s : f_97732_.f_38839_) if (mouseX >= f_97735_ + s.x && mouseY >= f_97736_ + s.y && mouseX < f_97735_ + s.x + 16 && mouseY < f_97736_ + s.y + 16) return s;
        return null;
    }

    /** Clicks the middle of a slot, as a player would. */
    public void clickSlot(int index) { Slot s = f_97732_.f_38839_.get(index); mouseClicked(f_97735_ + s.x + 8, f_97736_ + s.y + 8, 0); }

    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        Slot s = slotAt(mouseX, mouseY);
        if (s != null) f_96541_.slotClick(s.index, button, ClickType.PICKUP);
        return s != null;
    }

    /** Leaving the menu's screen closes the menu on both sides. */
    @Override public void removed() { if (f_96541_.f_91074_.f_36096_ == f_97732_) f_96541_.f_91074_.m_6915_(); }
}

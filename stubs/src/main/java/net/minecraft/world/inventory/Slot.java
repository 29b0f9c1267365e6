// Stand-in for Minecraft's Slot: one stack of a container, drawn at x, y of its screen.
package net.minecraft.world.inventory;

import com.mojang.datafixers.util.Pair;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    protected final int slot;
    public int index;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { container.m_6596_(); }
    /**
     * Fixed at 64; Minecraft asks the container for its limit.
     */
    public int m_6641_() { return 64; }
    public int getMaxStackSize(ItemStack stack) { return Math.min(m_6641_(), stack.getMaxStackSize()); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public Pair<ResourceLocation, ResourceLocation> m_7543_() { return null; }
    /** Counts crafted items for statistics in a real game; the stand-in keeps none. */
    public void m_40234_(ItemStack moved, ItemStack original) {}
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /**
     * Minecraft removes through the container instead of setting the reduced stack.
     */
    public ItemStack remove(int amount) { ItemStack left = m_7993_().m_41777_(); ItemStack taken = left.split(amount); m_5852_(left.m_41619_() ? ItemStack.f_41583_ : left); return taken; }
}

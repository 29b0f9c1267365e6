// Stand-in for Minecraft's SimpleContainer: a fixed number of stacks.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; m_6211_(); }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * No count clamp or change notice, unlike Minecraft's setItem.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack m_8016_(int slot) { ItemStack s = items[slot]; items[slot] = ItemStack.f_41583_; return s; }
    public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }
}

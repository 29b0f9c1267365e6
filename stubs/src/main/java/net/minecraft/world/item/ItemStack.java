// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * Empty stacks give null here; Minecraft gives air.
     */
    public Item getItem() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public int getMaxStackSize() { return item == null ? 64 : item.maxStackSize; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public ItemStack split(int amount) { int n = Math.min(amount, m_41613_()); count -= n; return new ItemStack(item, n); }
    public boolean canEquip(EquipmentSlot slot, Entity entity) { return !m_41619_() && item.slot == slot; }
    /**
     * Throws on an empty stack with no item; Minecraft writes air.
     */
    public CompoundTag m_41739_(CompoundTag tag) { tag.putString("id", item.id.toString()); tag.putByte("Count", (byte) count); return tag; }
    public static ItemStack m_41712_(CompoundTag tag) { Item item = Item.BY_ID.get(new ResourceLocation(tag.getString("id"))); return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count")); }
    @Override public String toString() { return m_41619_() ? "empty" : count + " " + item.id.path(); }
}

// Stand-in for Forge's SlotItemHandler: a menu slot that reads and writes an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int slot, int x, int y) { super(null, slot, x, y); this.handler = handler; }
    @Override public ItemStack m_7993_() { return handler.getStackInSlot(slot); }
    @Override public void m_5852_(ItemStack stack) { handler.setStackInSlot(slot, stack); m_6654_(); }
    @Override public void m_6654_() {}
    @Override public int m_6641_() { return handler.getSlotLimit(slot); }
}

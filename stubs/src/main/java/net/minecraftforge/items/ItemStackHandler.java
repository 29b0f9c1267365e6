// Stand-in for Forge's ItemStackHandler: numbered stacks that report each change.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.f_41583_); }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    /**
     * An out-of-range slot throws ArrayIndexOutOfBoundsException here, not the RuntimeException of
     * Forge's index check.
     */
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    public int getSlotLimit(int slot) { return 64; }
    protected void onContentsChanged(int slot) {}
}

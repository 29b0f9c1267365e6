// Stand-in for Minecraft's AbstractContainerMenu: slots, the cursor stack, and slot clicks.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    public final MenuType<?> type;
    private ItemStack carried = ItemStack.f_41583_;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; this.f_38840_ = id; }
    protected Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; }
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    /**
     * No wrap here; Minecraft masks the state id with 32767.
     */
    public int m_182425_() { return ++stateId; }
    /** Records what the client holds, for broadcastChanges; the stand-in sends only the packets the menus send. */
    public void m_150404_(int slot, ItemStack stack) {}
    public void m_6199_(Container container) {}
    /**
     * Always true here; Minecraft leaves it abstract.
     */
    public boolean m_6875_(Player player) { return true; }
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    public void m_6877_(Player player) {
        // Cursor items that do not fit are lost here; Minecraft drops them.
        if (player instanceof ServerPlayer && !carried.m_41619_()) { player.m_150109_().add(carried); carried = ItemStack.f_41583_; }
    }

    protected void m_150411_(Player player, Container container) {
        // Leftovers are lost; Minecraft drops them.
        for (int i = 0; i < container.m_6643_(); i++) player.m_150109_().add(container.m_8016_(i));
    }

    /** Minecraft's slot click with the left button (pick up, place or swap), or a shift-click. */
    public void clicked(int index, int button, ClickType type, Player player) {
        // The button is ignored, so a right click acts as a left one; Minecraft's right click
        // takes half or places one.
        Slot slot = f_38839_.get(index);
        if (type == ClickType.QUICK_MOVE) {
            for (ItemStack moved = m_7648_(player, index); !moved.m_41619_() && moved.getItem() == slot.m_7993_().getItem(); ) moved = m_7648_(player, index);
            return;
        }
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!in.m_41619_() && slot.m_8010_(player)) { carried = slot.remove(in.m_41613_()); slot.m_142406_(player, carried); }
        } else if (slot.m_5857_(carried)) {
            if (in.m_41619_() || in.getItem() == carried.getItem()) {
                int n = Math.min(carried.m_41613_(), slot.getMaxStackSize(carried) - in.m_41613_());
                if (n > 0) { ItemStack put = carried.split(n); put.setCount(in.m_41613_() + n); slot.m_5852_(put); }
            } else if (slot.m_8010_(player) && carried.m_41613_() <= slot.getMaxStackSize(carried)) {
                slot.m_5852_(carried); carried = in;
            }
        }
    }

    /** Minecraft's moveItemStackTo: onto matching stacks first, then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            ItemStack in = slot.m_7993_();
            int max = slot.getMaxStackSize(stack);
            if (!in.m_41619_() && in.getItem() == stack.getItem() && in.m_41613_() < max) {
                in.setCount(in.m_41613_() + stack.split(max - in.m_41613_()).m_41613_());
                slot.m_6654_();
                moved = true;
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (!slot.m_6657_() && slot.m_5857_(stack)) { slot.m_5852_(stack.split(slot.getMaxStackSize(stack))); return true; }
        }
        return moved;
    }
}

// Stand-in for Minecraft's ResultSlot: taking the result uses one of each grid stack.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer grid;

    public ResultSlot(Player player, CraftingContainer grid, Container result, int slot, int x, int y) { super(result, slot, x, y); this.grid = grid; }
    @Override public boolean m_5857_(ItemStack stack) { return false; }

    /**
     * Minecraft also puts back recipe remainders, such as empty buckets; this does not.
     */
    @Override public void m_142406_(Player player, ItemStack stack) {
        for (int i = 0; i < grid.m_6643_(); i++) {
            ItemStack left = grid.m_8020_(i).m_41777_();
            if (!left.m_41619_()) { left.split(1); grid.m_6836_(i, left.m_41619_() ? ItemStack.f_41583_ : left); }
        }
    }
}

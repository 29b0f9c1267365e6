// Stand-in for Minecraft's Inventory: items 0-35, armour 36-39, off-hand 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public static final int OFFHAND = 40;
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) { super(41); this.f_35978_ = player; }

    /** Puts a stack on matching stacks or into empty item slots, as far as it goes. */
    public void add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack in = m_8020_(i);
            if (in.m_41619_()) m_6836_(i, stack.split(stack.m_41613_()));
            else if (in.getItem() == stack.getItem()) in.setCount(in.m_41613_() + stack.split(in.getMaxStackSize() - in.m_41613_()).m_41613_());
        }
    }
}

// Stand-in for Minecraft's Player: inventory, menus and hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;

    public Player(Level level, String name) { super(level); this.name = name; }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21205_() { return inventory.m_8020_(inventory.selected); }
    public ItemStack m_21206_() { return inventory.m_8020_(Inventory.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND, stack); }
    public boolean m_7500_() { return false; }
    /** Throws a stack into the world in a real game; the stand-in has no world to drop into. */
    public void m_36176_(ItemStack stack, boolean randomly) {}
    public void m_6915_() { f_36096_.m_6877_(this); f_36096_ = f_36095_; }
}

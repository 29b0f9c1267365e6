// Stand-in for Minecraft's LivingEntity: the ticks left of its hurt animation.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public int f_20916_;

    public LivingEntity(Level level) { super(level); }
    /** Plays the equip sound in a real game; the stand-in has no sound. */
    public void m_238392_(EquipmentSlot slot, ItemStack oldStack, ItemStack newStack) {}
}

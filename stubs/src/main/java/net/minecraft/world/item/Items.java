// Stand-in for Minecraft's Items: the few items the stand-in game has.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class Items {
    public static final Item IRON_SWORD = new Item("iron_sword", 1, null);
    public static final Item SHIELD = new Item("shield", 1, null);
    public static final Item OAK_LOG = new Item("oak_log", 64, null);
    public static final Item OAK_PLANKS = new Item("oak_planks", 64, null);
    public static final Item IRON_HELMET = new Item("iron_helmet", 1, EquipmentSlot.HEAD);
}

// Stand-in for Minecraft's EnchantmentHelper; the stand-in game has no enchantments, so no curse binds an item.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean m_44920_(ItemStack stack) { return false; }
}

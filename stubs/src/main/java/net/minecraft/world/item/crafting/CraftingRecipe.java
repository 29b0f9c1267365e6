// Stand-in for Minecraft's CraftingRecipe: shapeless.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;

public class CraftingRecipe {
    private final ItemStack result;
    private final List<Item> ingredients;

    public CraftingRecipe(ItemStack result, Item... ingredients) { this.result = result; this.ingredients = List.of(ingredients); }

    /**
     * Matches by item count alone and ignores slot positions, so shaped recipes cannot be
     * expressed, unlike Minecraft.
     */
    public boolean matches(Container grid) {
        List<Item> missing = new ArrayList<>(ingredients);
        for (int i = 0; i < grid.m_6643_(); i++) if (!grid.m_8020_(i).m_41619_() && !missing.remove(grid.m_8020_(i).getItem())) return false;
        return missing.isEmpty();
    }

    public ItemStack m_5874_(Container grid, RegistryAccess registries) { return result.m_41777_(); }
}

// Stand-in for Minecraft's RecipeManager: the recipes the game added, matched against a grid.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    public final List<CraftingRecipe> recipes = new ArrayList<>();

    public <T> Optional<T> m_44015_(RecipeType<T> type, Container grid, Level level) { return recipes.stream().filter(r -> r.matches(grid)).map(r -> (T) r).findFirst(); }
}

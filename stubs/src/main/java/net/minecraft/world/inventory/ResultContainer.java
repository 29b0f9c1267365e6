// Stand-in for Minecraft's ResultContainer: the one slot of a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
    /** Refuses only under the limited-crafting game rule, which the stand-in game does not have. */
    public boolean m_40135_(Level level, ServerPlayer player, CraftingRecipe recipe) { return true; }
}

// Stand-in for Minecraft's integrated server: level, recipes and the one player.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final RecipeManager recipes = new RecipeManager();
    public final Level level = new Level(false, this);
    public ServerPlayer player;

    public MinecraftServer() { recipes.recipes.add(new CraftingRecipe(new ItemStack(Items.OAK_PLANKS, 4), Items.OAK_LOG)); }
    public RecipeManager m_129894_() { return recipes; }
    public ServerPlayer join(String name) { return player = new ServerPlayer(level, name); }

    /** The player after death is a new entity; Forge's Clone event hands it what the old, invalidated one had. */
    public ServerPlayer respawn() {
        ServerPlayer old = player;
        old.invalidateCaps();
        player = new ServerPlayer(level, old.m_7755_().getString());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        return player;
    }
}

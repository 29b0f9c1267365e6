// Stand-in for Forge's ForgeRegistries: the menu type registry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;

public class ForgeRegistries {
    public static final Map<ResourceLocation, MenuType<?>> MENU_TYPES = new HashMap<>();
}

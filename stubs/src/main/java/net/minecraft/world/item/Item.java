// Stand-in for Minecraft's Item: an id, a stack limit and, for armour, the slot it is worn in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
    public static final Map<ResourceLocation, Item> BY_ID = new HashMap<>();
    public final ResourceLocation id;
    public final int maxStackSize;
    public final EquipmentSlot slot;

    public Item(String id, int maxStackSize, EquipmentSlot slot) {
        this.id = new ResourceLocation(id);
        this.maxStackSize = maxStackSize;
        this.slot = slot;
        BY_ID.put(this.id, this);
    }
}

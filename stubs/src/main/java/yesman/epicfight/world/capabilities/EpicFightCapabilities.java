// Stand-in for Epic Fight's capabilities: the client player's patch, ticked each tick, and weapon items.
package yesman.epicfight.world.capabilities;

import java.util.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.item.*;

public class EpicFightCapabilities {
    public static final Set<Item> WEAPONS = Set.of(Items.IRON_SWORD);
    public static final Map<Entity, Object> PATCHES = new WeakHashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) { Object patch = PATCHES.get(entity); return type.isInstance(patch) ? type.cast(patch) : null; }
    /**
     * Only the iron sword gets a WeaponCapability in this stub, while Epic Fight gives weapon
     * capabilities to swords, axes and many other weapons.
     */
    public static CapabilityItem getItemStackCapability(ItemStack stack) { return WEAPONS.contains(stack.getItem()) ? new WeaponCapability() : new CapabilityItem(); }

    @SubscribeEvent
    public static void onAttach(AttachCapabilitiesEvent<Entity> event) { if (event.getObject() instanceof LocalPlayer) PATCHES.put(event.getObject(), new LocalPlayerPatch()); }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) for (Object p : PATCHES.values()) if (p instanceof LocalPlayerPatch patch) patch.getAnimator().tick();
    }
}

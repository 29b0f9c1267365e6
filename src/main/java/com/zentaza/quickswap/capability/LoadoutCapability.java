/*
 * Keeps a player's two loadouts, each a main-hand and off-hand stack, in a four-entry array with
 * an index for the active loadout. The array is the stored state: an ItemStackHandler mirrors it
 * for GUIs, being refilled from the array on each request and writing its own edits back into it.
 * The state is saved to and read from NBT as a slot list plus the active index. Provider attaches
 * one instance to each Player, and EventHandler copies it onto the new entity when a player is
 * cloned.
 */
package com.zentaza.quickswap.capability;

import com.zentaza.quickswap.QuickSwap;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoadoutCapability implements INBTSerializable<CompoundTag> {

    public static final Capability<LoadoutCapability> CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    public static final ResourceLocation ID =
            new ResourceLocation(QuickSwap.MODID, "loadout");

    // ── Slot indices ──────────────────────────────────────────────────────────
    // 0 = Loadout 1 mainhand    1 = Loadout 1 offhand
    // 2 = Loadout 2 mainhand    3 = Loadout 2 offhand
    private final ItemStack[] slots = new ItemStack[4];

    // 0 = loadout 1 active, 1 = loadout 2 active
    private int activeLoadout = 0;

    // ── IItemHandler for GUI integration ──────────────────────────────────────
    // Slots 0 and 2 are main-hand slots → max stack size 1
    // Slots 1 and 3 are off-hand slots  → max stack size 64
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            // Handler edits are pushed back into the array here, so getSlot and serializeNBT see
            // what the GUI changed.
            slots[slot] = getStackInSlot(slot).m_41777_();
        }

        @Override
        public int getSlotLimit(int slot) {
            // Example: slot 2 gives 1 and slot 3 gives 64; any other index, including one outside
            // 0–3, also gives 64.
            return (slot == 0 || slot == 2) ? 1 : 64;
        }
    };

    /**
     * Each setStackInSlot in the loop fires onContentsChanged, so the refill also rewrites all
     * four array entries from the handler.
     */
    public ItemStackHandler getItemHandler() {
        // Sync handler from slots array before returning
        for (int i = 0; i < slots.length; i++) itemHandler.setStackInSlot(i, slots[i].m_41777_());
        // The same handler instance is returned on every call, so a caller holding an earlier
        // reference sees this refill as well.
        return itemHandler;
    }

    // ─────────────────────────────────────────────────────────────────────────

    public LoadoutCapability() {
        // Every entry starts as ItemStack.f_41583_, so no slot is ever null when getItemHandler or
        // serializeNBT reads it.
        for (int i = 0; i < slots.length; i++) slots[i] = ItemStack.f_41583_;
    }

    // ── Slot access ───────────────────────────────────────────────────────────

    public ItemStack getSlot(int index)            { return slots[index]; }
    /**
     * An index outside 0–3 throws ArrayIndexOutOfBoundsException, as it also does in getSlot.
     */
    public void setSlot(int index, ItemStack stack){  slots[index] = stack.m_41777_(); }

    public int getActiveLoadout()                  { return activeLoadout; }
    /**
     * The value is stored as given, and both active slot indices are derived from it: 1 gives main
     * slot 2 and off-hand slot 3.
     */
    public void setActiveLoadout(int loadout)      { this.activeLoadout = loadout; }

    /** Index of the active mainhand slot (0 or 2). */
    public int getActiveMainSlot()                 { return activeLoadout * 2; }
    /** Index of the active offhand slot (1 or 3). */
    public int getActiveOffhandSlot()              { return activeLoadout * 2 + 1; }

    // ── Serialization ─────────────────────────────────────────────────────────

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag        = new CompoundTag();
        ListTag     slotList   = new ListTag();

        // All four slots get an entry tagged with their index, so the reader places stacks by that
        // key rather than by list position.
        for (int i = 0; i < slots.length; i++) {
            CompoundTag slotTag = new CompoundTag();
            slotTag.m_128405_("slot", i);
            if (!slots[i].m_41619_()) slots[i].m_41739_(slotTag);
            slotList.add(slotTag);
        }

        tag.m_128365_("slots", slotList);
        tag.m_128405_("activeLoadout", activeLoadout);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        ListTag slotList = tag.m_128437_("slots", 10);
        for (int i = 0; i < slotList.size(); i++) {
            CompoundTag slotTag = slotList.m_128728_(i);
            int index = slotTag.m_128451_("slot");
            // Entries with an index outside 0–3 are skipped, slots with no entry keep their
            // current stack, and an entry without an "id" key clears its slot.
            if (index >= 0 && index < slots.length)
                slots[index] = slotTag.m_128441_("id")
                        ? ItemStack.m_41712_(slotTag) : ItemStack.f_41583_;
        }
        activeLoadout = tag.m_128451_("activeLoadout");
    }

    // ── Provider ──────────────────────────────────────────────────────────────

    public static class Provider implements ICapabilitySerializable<CompoundTag> {

        /**
         * Each provider owns one instance, and the LazyOptional returns that same object on every
         * lookup.
         */
        private final LoadoutCapability instance = new LoadoutCapability();
        private final LazyOptional<LoadoutCapability> optional = LazyOptional.of(() -> instance);

        @Override
        public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap,
                                                          @Nullable Direction side) {
            // The optional is handed out only for this mod's capability, and an empty one for any
            // other query made through this provider.
            return CAPABILITY.orEmpty(cap, optional);
        }

        /**
         * Saving and loading the entity goes through these two methods, which is how the loadout
         * persists.
         */
        @Override public CompoundTag serializeNBT()           { return instance.serializeNBT(); }
        @Override public void deserializeNBT(CompoundTag tag) { instance.deserializeNBT(tag); }
    }

    // ── Registration ──────────────────────────────────────────────────────────

    /** Does nothing. */
    public static void register(FMLCommonSetupEvent evt) {}

    // ── Static bus handler ────────────────────────────────────────────────────

    public static class EventHandler {

        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get the provider, so get() and the clone copy can find the capability
            // only on a Player.
            if (event.getObject() instanceof Player)
                event.addCapability(ID, new Provider());
        }

        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            // The player after respawn is a new entity with a fresh capability, so the loadout is
            // carried over by a serialize/deserialize round trip. If either side lacks the
            // capability nothing is copied. The original's capabilities are invalidated by then, so
            // they are revived for the copy and invalidated again after it.
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(CAPABILITY).ifPresent(original ->
                    event.getEntity().getCapability(CAPABILITY).ifPresent(clone ->
                            clone.deserializeNBT(original.serializeNBT())
                    )
            );
            event.getOriginal().invalidateCaps();
        }
    }

    // ── Convenience ───────────────────────────────────────────────────────────

    public static LoadoutCapability get(Player player) {
        // When the capability is absent, this throws IllegalStateException naming the player
        // rather than returning null.
        return player.getCapability(CAPABILITY).orElseThrow(() ->
                new IllegalStateException(
                        "LoadoutCapability not found on player " + player.m_7755_().getString()
                )
        );
    }
}

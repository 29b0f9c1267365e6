/*
 * Tests the per-player loadout store on the server player of a freshly started client. It checks
 * which entities carry a store, a full save and load through a byte buffer, a partial load from
 * hand-built NBT, and the copy made on respawn. start runs before each test and starts a client
 * again. describe is also used by the menu and swap tests to compare a store with one string.
 */
package com.zentaza.quickswap;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.quickswap.capability.LoadoutCapability;

import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

/** Jobs 2 to 4: the loadout store of each player, saved and loaded, and kept on respawn. */
class LoadoutCapabilityTest {

    private Minecraft mc;
    private ServerPlayer player;
    private LoadoutCapability cap;

    @BeforeEach
    void start() throws Exception {
        mc = ModLoader.startClient("Dev");
        player = mc.server.player;
        cap = LoadoutCapability.get(player);
    }

    /**
     * Lists slots 0 to 3 in order, then the active index, using ItemStack's text form, e.g. "[1
     * iron_sword, empty, empty, 12 oak_planks] active 1".
     */
    static String describe(LoadoutCapability cap) {
        return IntStream.range(0, 4).mapToObj(cap::getSlot).toList() + " active " + cap.getActiveLoadout();
    }

    @Test
    void everyPlayerHasItsOwnLoadoutAndOtherEntitiesNone() {
        // The client's player must have a separate store instance from the server's.
        assertNotSame(cap, LoadoutCapability.get(mc.f_91074_));
        assertFalse(new Entity(player.m_9236_()).getCapability(LoadoutCapability.CAPABILITY).isPresent());
        // This anonymous player's capability lookup always comes back empty, which drives get into
        // its failure path; the message must end with the player's name.
        Player without = new Player(player.m_9236_(), "Ghost") {
            @Override public <T> LazyOptional<T> getCapability(Capability<T> c, Direction side) { return LazyOptional.empty(); }
        };
        assertTrue(assertThrows(IllegalStateException.class, () -> LoadoutCapability.get(without)).getMessage().endsWith("Ghost"));
    }

    @Test
    void aSavedPlayerLoadsBackTheSameLoadouts() {
        cap.setSlot(0, new ItemStack(Items.IRON_SWORD, 1));
        cap.setSlot(3, new ItemStack(Items.OAK_PLANKS, 12));
        cap.setActiveLoadout(1);
        // The saved tag is written to bytes and read back, so only what survives NBT serialization
        // reaches the new player.
        FriendlyByteBuf save = new FriendlyByteBuf();
        save.m_130079_(player.save());
        ServerPlayer loaded = new ServerPlayer(player.m_9236_(), "Dev");
        loaded.load(new FriendlyByteBuf(save.toByteArray()).m_130260_());
        assertEquals("[1 iron_sword, empty, empty, 12 oak_planks] active 1", describe(LoadoutCapability.get(loaded)));
    }

    @Test
    void loadingPlacesBySlotIndexSkipsOutOfRangeAndKeepsUnlisted() {
        cap.setSlot(2, new ItemStack(Items.SHIELD, 1));
        ListTag slots = new ListTag();
        for (int index : new int[] { 3, 7 }) {
            // Each entry is an item tag with a slot index added; the count equals the index only
            // so the two entries can be told apart. Index 7 lies past the four slots and must be
            // skipped.
            CompoundTag entry = new ItemStack(Items.OAK_PLANKS, index).m_41739_(new CompoundTag());
            entry.m_128405_("slot", index);
            slots.add(entry);
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("slots", slots);
        cap.deserializeNBT(tag);
        // Slot 2 keeps its shield because the list names no slot 2, and only the entry for slot 3
        // is placed; active is still 0, since the tag carries no active value.
        assertEquals("[empty, empty, 1 shield, 3 oak_planks] active 0", describe(cap));
    }

    @Test
    void respawnCarriesBothLoadoutsToTheNewPlayer() {
        cap.setSlot(1, new ItemStack(Items.SHIELD, 1));
        cap.setSlot(2, new ItemStack(Items.IRON_SWORD, 1));
        cap.setActiveLoadout(1);
        // respawn returns the new player; its store must hold both loadouts' slots and the active
        // index of the old one.
        assertEquals("[empty, 1 shield, 1 iron_sword, empty] active 1", describe(LoadoutCapability.get(mc.server.respawn())));
    }
}

package com.zentaza.quickswap.network.client;

import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.network.QSNetworkManager;
import com.zentaza.quickswap.network.server.SPSyncLoadout;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client-to-server packet that swaps the active loadout.
 *
 * <p>Server steps:
 * <ol>
 *   <li>Read current active main/offhand slot indices from the capability.</li>
 *   <li>Copy the items currently in the player's MAIN_HAND and OFF_HAND to local variables.</li>
 *   <li>Load the loadout slot items at those indices into the player's hands.</li>
 *   <li>Store the old hand items back into the loadout slots (same indices).</li>
 *   <li>Toggle the active loadout (0 → 1 or 1 → 0).</li>
 *   <li>Sync the capability to the client.</li>
 * </ol>
 */
public class CPSwapLoadout {

    public CPSwapLoadout() {}

    // Decoder constructor — no data to read
    public CPSwapLoadout(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The network handler does not run on the main server thread. enqueueWork moves every
        // inventory and capability change onto it.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender there is nothing to swap, so the packet is dropped.
            if (player == null) return;

            LoadoutCapability cap = LoadoutCapability.get(player);

            // read the active slot indices
            int mainSlot = cap.getActiveMainSlot();
            int offSlot  = cap.getActiveOffhandSlot();

            // copy what's currently in the player's hands
            ItemStack currentMain    = player.m_21205_().m_41777_();
            // Both hand stacks and both slot stacks are read before anything is written. This
            // keeps the writes below from storing stacks that were already replaced.
            ItemStack currentOffhand = player.m_21206_().m_41777_();

            // pull items from the loadout slots into a local holder
            ItemStack loadoutMain    = cap.getSlot(mainSlot).m_41777_();
            ItemStack loadoutOffhand = cap.getSlot(offSlot).m_41777_();

            // swap: hands get the loadout items
            player.m_21008_(InteractionHand.MAIN_HAND, loadoutMain);
            player.m_21008_(InteractionHand.OFF_HAND, loadoutOffhand);

            // the old hand items go back into the loadout slots
            cap.setSlot(mainSlot, currentMain);
            cap.setSlot(offSlot, currentOffhand);

            // toggle active loadout
            cap.setActiveLoadout((cap.getActiveLoadout() + 1) % 2); // 0 -> 1, 1 -> 0

            // sync back to client
            QSNetworkManager.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SPSyncLoadout(cap)
            );
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}

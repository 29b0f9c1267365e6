package com.zentaza.quickswap.network.server;

import com.zentaza.quickswap.capability.LoadoutCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from server to client to keep the client-side capability copy in sync.
 *
 * <p>The entire capability is serialized as a {@link CompoundTag} and deserialized
 * on the client, replacing the local data wholesale.
 */
public class SPSyncLoadout {

    private final CompoundTag data;

    public SPSyncLoadout(LoadoutCapability capability) {
        // Serialized at construction, so the packet carries the state as it was when it was
        // created.
        this.data = capability.serializeNBT();
    }

    public SPSyncLoadout(FriendlyByteBuf buf) {
        this.data = buf.m_130260_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(this.data);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Defers the client update to the main client thread.
        context.enqueueWork(this::handleClient);
        context.setPacketHandled(true);
    }

    /**
     * Client-only. It is reached only through the queued work on the receiving client.
     */
    @OnlyIn(Dist.CLIENT)
    private void handleClient() {
        Player player = Minecraft.m_91087_().f_91074_;
        // With no local player, the update is dropped.
        if (player == null) return;

        // If the capability is absent, the sync is ignored without error.
        player.getCapability(LoadoutCapability.CAPABILITY).ifPresent(cap -> {
            cap.deserializeNBT(this.data);
        });
    }
}

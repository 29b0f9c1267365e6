package com.zentaza.quickswap.network.client;

import com.zentaza.quickswap.inventory.LoadoutMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server packet, sent by the inventory's toggle button, that opens the loadout menu.
 *
 * <p>The server opens a {@link LoadoutMenu} for the sender; opening it also tells the client,
 * which shows the screen registered for {@code LoadoutMenu.TYPE}.
 */
public class CPOpenLoadout {

    public CPOpenLoadout() {}

    // Decoder constructor — no data to read
    public CPOpenLoadout(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Opening a menu changes the player's open container, so it runs on the main server thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender there is no one to open the menu for, so the packet is dropped.
            if (player == null) return;

            player.m_5893_(new SimpleMenuProvider(
                    (windowId, inventory, p) -> new LoadoutMenu(windowId, inventory),
                    Component.m_237119_()));
        });
        context.setPacketHandled(true);
    }
}

package com.zentaza.quickswap.network;

import com.zentaza.quickswap.network.client.CPOpenLoadout;
import com.zentaza.quickswap.network.client.CPSwapLoadout;
import com.zentaza.quickswap.network.server.SPSyncLoadout;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Registers and sends network packets on the QuickSwap simple channel.
 *
 * <p>All three packets are registered on the same channel with unique indices.
 * Packet direction is specified at registration time:
 * <ul>
 *   <li>{@code CPOpenLoadout} — PLAY_TO_SERVER</li>
 *   <li>{@code CPSwapLoadout} — PLAY_TO_SERVER</li>
 *   <li>{@code SPSyncLoadout} — PLAY_TO_CLIENT</li>
 * </ul>
 */
public class QSNetworkManager {

    /**
     * Both predicates accept only this exact string, so a client and server with different values
     * are refused. Change it whenever a packet's wire format changes.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("quickswap", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Indices follow registration order (0, 1, 2). Client and server must register in the same
     * order, and register() must run only once, because a second call would continue from 3.
     */
    private static int id = 0;

    /**
     * Registers all packets on the channel.
     */
    public static void register() {
        CHANNEL.registerMessage(
                id++,
                CPOpenLoadout.class,
                CPOpenLoadout::encode,
                CPOpenLoadout::new,
                CPOpenLoadout::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(
                id++,
                CPSwapLoadout.class,
                CPSwapLoadout::encode,
                CPSwapLoadout::new,
                CPSwapLoadout::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(
                id++,
                SPSyncLoadout.class,
                SPSyncLoadout::encode,
                SPSyncLoadout::new,
                SPSyncLoadout::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    /**
     * Sends a packet to the server.
     */
    public static void sendToServer(Object packet) {
        // The server side of the same channel runs the packet's handle method.
        CHANNEL.sendToServer(packet);
    }
}

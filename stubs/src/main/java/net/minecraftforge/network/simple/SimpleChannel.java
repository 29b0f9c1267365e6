// Stand-in for Forge's SimpleChannel over a single-player loopback: encoded, decoded and handled on the other side.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message(Class<?> type, BiConsumer encoder, Function decoder, BiConsumer handler) {}
    private final Map<Integer, Message> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // The direction is dropped, so a packet is never rejected for arriving on the wrong side,
        // unlike Forge, which checks it.
        messages.put(index, new Message(type, encoder, decoder, handler));
    }

    public void sendToServer(Object message) { deliver(message, Minecraft.m_91087_().server.player); }

    /** Reaches the client of a single-player game; a dedicated server has none. */
    public void send(PacketDistributor.PacketTarget target, Object message) { if (Minecraft.m_91087_() != null) deliver(message, null); }

    /**
     * Handles the message at once on the calling thread, and the target player is ignored, whereas
     * Forge sends it over the connection to the receiving side.
     */
    private void deliver(Object message, ServerPlayer sender) {
        FriendlyByteBuf out = new FriendlyByteBuf();
        messages.forEach((index, m) -> { if (m.type == message.getClass()) { out.writeByte(index); m.encoder.accept(message, out); } });
        FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
        Message m = messages.get(in.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        m.handler.accept(m.decoder.apply(in), (Supplier<NetworkEvent.Context>) () -> context);
    }
}

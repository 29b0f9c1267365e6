// Stand-in for Forge's SimpleChannel over the loopback of a single-player game: a message is encoded, decoded on the other side and handled there.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private record Message(Class<?> type, BiConsumer encoder, Function decoder, BiConsumer handler, Optional<NetworkDirection> direction) {}
    private final Map<Integer, Message> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        messages.put(index, new Message(type, encoder, decoder, handler, direction));
    }

    public void sendToServer(Object message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().server.player); }

    /** Reaches the client of a single-player game; a dedicated server has none. */
    public void send(PacketDistributor.PacketTarget target, Object message) { if (Minecraft.m_91087_() != null) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null); }

    private void deliver(Object message, NetworkDirection direction, ServerPlayer sender) {
        FriendlyByteBuf out = new FriendlyByteBuf();
        messages.forEach((index, m) -> { if (m.type == message.getClass()) { out.writeByte(index); m.encoder.accept(message, out); } });
        FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
        Message m = messages.get(in.readByte());
        if (m.direction.filter(d -> d != direction).isPresent()) throw new IllegalStateException(message.getClass().getSimpleName() + " may not be sent " + direction);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        m.handler.accept(m.decoder.apply(in), (Supplier<NetworkEvent.Context>) () -> context);
    }
}

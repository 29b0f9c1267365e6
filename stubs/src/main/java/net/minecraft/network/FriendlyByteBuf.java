// Stand-in for Minecraft's FriendlyByteBuf: bytes; NBT goes through Java serialization.
package net.minecraft.network;

import java.io.*;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteArrayInputStream in;

    public FriendlyByteBuf() {}
    public FriendlyByteBuf(byte[] bytes) { in = new ByteArrayInputStream(bytes); }
    public byte[] toByteArray() { return out.toByteArray(); }
    public void writeByte(int b) { out.write(b); }
    /**
     * Gives -1 past the end; Minecraft's throws.
     */
    public int readByte() { return in.read(); }

    /**
     * Uses Java serialization, not Minecraft's NBT binary format.
     */
    public void m_130079_(CompoundTag tag) {
        try (ObjectOutputStream o = new ObjectOutputStream(out)) { o.writeObject(tag); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public CompoundTag m_130260_() {
        try { return (CompoundTag) new ObjectInputStream(in).readObject(); } catch (IOException | ClassNotFoundException e) { throw new IllegalStateException(e); }
    }
}

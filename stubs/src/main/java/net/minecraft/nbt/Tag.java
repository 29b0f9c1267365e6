// Stand-in for Minecraft's NBT Tag; numbers and strings are held as plain values.
package net.minecraft.nbt;

public interface Tag extends java.io.Serializable {
    byte m_7060_();
}

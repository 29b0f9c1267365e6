// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void putByte(String key, byte value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void m_128365_(String key, Tag value) { tags.put(key, value); }
    /**
     * Keys put as int, byte or string give null here; Minecraft returns their tag.
     */
    public Tag get(String key) { return tags.get(key) instanceof Tag t ? t : null; }
    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag(); }
}

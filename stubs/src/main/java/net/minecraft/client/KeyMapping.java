// Stand-in for Minecraft's KeyMapping: counts presses of its key until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final String name;
    private final int key;
    private int clicks;

    /**
     * This ignores type and category and, unlike Minecraft's, registers nothing itself.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.name = name; this.key = key; }
    public String getName() { return name; }
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
    static void press(int key) { for (KeyMapping k : REGISTERED) if (k.key == key) k.clicks++; }
}

// Stand-in for Minecraft's KeyMapping: a registered mapping counts the presses of its key until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final String name, category;
    private final int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.name = name; this.key = key; this.category = category; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
    static void press(int key) { for (KeyMapping k : REGISTERED) if (k.key == key) k.clicks++; }
}

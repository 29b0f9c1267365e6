// Stand-in for Minecraft's Component: literal text or a translated key.
package net.minecraft.network.chat;

import java.util.*;

public class Component {
    /** The language the client loaded: translation key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translated;

    private Component(String text, boolean translated) { this.text = text; this.translated = translated; }
    public static Component m_237119_() { return literal(""); }
    public static Component literal(String text) { return new Component(text, false); }
    public static Component m_237115_(String key) { return new Component(key, true); }
    public String getString() { return translated ? LANGUAGE.getOrDefault(text, text) : text; }
}

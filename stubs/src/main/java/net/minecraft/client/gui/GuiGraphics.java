// Stand-in for Minecraft's GuiGraphics: records what is drawn; the mod's own textures must be on the classpath.
package net.minecraft.client.gui;

import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { m_280163_(texture, x, y, u, v, width, height, 256, 256); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Unlike Minecraft, which draws a placeholder for a missing texture, this throws when a
        // texture outside minecraft is absent; nothing is drawn, only recorded.
        if (!texture.namespace().equals("minecraft")) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + texture.namespace() + "/" + texture.path())) {
                if (in == null || ImageIO.read(in) == null) throw new FileNotFoundException("Missing texture " + texture);
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        drawn.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text '" + text.getString() + "' at " + x + "," + y); return x; }
    public void renderTooltip(Font font, ItemStack stack, int x, int y) { drawn.add("tooltip " + stack); }
    public void fillGradient() { drawn.add("background"); }
}

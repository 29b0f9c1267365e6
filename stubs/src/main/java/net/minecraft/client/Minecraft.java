// Stand-in for the single-player Minecraft client: player, screen and integrated server; the host drives it.
package net.minecraft.client;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final MinecraftServer server = new MinecraftServer();
    public LocalPlayer f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() { return instance; }

    /** Starts a client and its integrated server, and joins one player; ModLoader.startClient loads the mod first. */
    public Minecraft(String playerName) throws Exception {
        try (var lang = new InputStreamReader(ClassLoader.getSystemResource("assets/" + ModLoader.modId + "/lang/en_us.json").openStream())) {
            Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
        }
        instance = this;
        server.join(playerName);
        f_91074_ = new LocalPlayer(new Level(true, null), playerName);
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.removed();
        f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /** An open screen takes key presses; without one, E opens the inventory and other keys reach the key mappings. */
    public void press(int key) {
        if (f_91080_ != null) return;
        if (key == 69) m_91152_(new InventoryScreen(f_91074_));
        else KeyMapping.press(key);
    }
    public void click(double mouseX, double mouseY) { if (f_91080_ != null) f_91080_.mouseClicked(mouseX, mouseY, 0); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_.f_20916_ > 0) f_91074_.f_20916_--;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The client predicts a slot click on its menu and the server carries it out on its own. */
    public void slotClick(int slot, int button, ClickType type) {
        f_91074_.f_36096_.clicked(slot, button, type, f_91074_);
        server.player.f_36096_.clicked(slot, button, type, server.player);
    }

    /** Gives both sides the same stack, as the server's inventory sync would. */
    public void give(ItemStack stack) { server.player.m_150109_().add(stack.m_41777_()); f_91074_.m_150109_().add(stack.m_41777_()); }
}

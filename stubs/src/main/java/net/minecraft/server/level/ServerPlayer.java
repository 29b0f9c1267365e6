// Stand-in for Minecraft's ServerPlayer: its connection and the menus it opens.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    private int containerCounter;

    public ServerPlayer(Level level, String name) { super(level, name); }

    public void m_5893_(MenuProvider provider) {
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        f_36096_ = menu;
        // Opens the screen directly, not through Minecraft's open-screen packet.
        f_8906_.m_9829_((Minecraft client) -> MenuScreens.create(menu.type, client, menu.f_38840_, provider.m_5446_()));
    }
}

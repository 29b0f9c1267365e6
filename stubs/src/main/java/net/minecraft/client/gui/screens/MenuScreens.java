// Stand-in for Minecraft's MenuScreens: the screen each menu type opens on the client.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { SCREENS.put(type, constructor); }

    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft client, int id, Component title) {
        Inventory inventory = client.f_91074_.m_150109_();
        // With no screen registered for the type, this fails with an exception, whereas
        // Minecraft's logs a warning and opens nothing.
        AbstractContainerScreen<T> screen = ((ScreenConstructor<T, ?>) SCREENS.get(type)).create(type.create(id, inventory), inventory, title);
        client.f_91074_.f_36096_ = screen.getMenu();
        client.m_91152_(screen);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> { U create(T menu, Inventory inventory, Component title); }
}

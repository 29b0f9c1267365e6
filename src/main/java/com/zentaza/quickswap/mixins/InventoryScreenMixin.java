package com.zentaza.quickswap.mixins;

import com.zentaza.quickswap.QuickSwap;
import com.zentaza.quickswap.client.gui.ToggleButton;

import java.lang.reflect.Method;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects the loadout toggle button into the player's inventory screen.
 */
@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends AbstractContainerScreen {

    @Unique
    private ToggleButton quickswap$toggleButton;

    // Cached reference to addRenderableWidget — tries the mapped name first (dev)
    // then the SRG name (production), so the mixin works in both.
    @Unique
    private static Method quickswap$addRenderableWidgetMethod;

    // Dummy constructor — required by @Mixin but never called.
    private InventoryScreenMixin() {
        super(null, null, Component.m_237119_());
    }

    /**
     * Runs after the screen's own init body, so the offsets logged below as leftPos/topPos are
     * already set when the button is placed.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        QuickSwap.LOGGER.info("[QuickSwap] InventoryScreen init, leftPos={}, topPos={}", this.f_97735_, this.f_97736_);
        // Position is relative to the inventory's top-left corner.
        this.quickswap$toggleButton = new ToggleButton(this.f_97735_ + 68, this.f_97736_ + 69);
        quickswap$addWidget(quickswap$toggleButton);
    }

    @Unique
    private void quickswap$addWidget(ToggleButton widget) {
        try {
            // The lookup happens once and is cached in a static field, so every inventory screen
            // instance shares it.
            if (quickswap$addRenderableWidgetMethod == null) {
                // mapped name in dev, SRG name in production
                try {
                    quickswap$addRenderableWidgetMethod = Screen.class.getDeclaredMethod(
                            "addRenderableWidget", GuiEventListener.class);
                } catch (NoSuchMethodException e) {
                    // Tried only when the first name is absent. If neither exists, the exception
                    // reaches the outer catch, the field stays null, and the lookup is retried on
                    // the next init.
                    quickswap$addRenderableWidgetMethod = Screen.class.getDeclaredMethod(
                            "m_142416_", GuiEventListener.class);
                }
                // Needed because getDeclaredMethod also returns non-public methods, which invoke
                // cannot reach without this.
                quickswap$addRenderableWidgetMethod.setAccessible(true);
            }
            // Failures are logged, not thrown, so the inventory screen still opens without the
            // button.
            quickswap$addRenderableWidgetMethod.invoke(this, widget);
        } catch (Exception e) {
            QuickSwap.LOGGER.error("[QuickSwap] Failed to add loadout button", e);
        }
    }
}

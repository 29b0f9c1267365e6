package com.zentaza.quickswap;

import com.mojang.logging.LogUtils;
import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.client.gui.LoadoutScreen;
import com.zentaza.quickswap.client.input.QSKeyMappings;
import com.zentaza.quickswap.gameasset.QSAnimations;
import com.zentaza.quickswap.inventory.LoadoutMenu;
import com.zentaza.quickswap.network.QSNetworkManager;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * QuickSwap mod entry point.
 *
 * Registers the loadout menu type, the loadout capability, the swap animation,
 * the key mappings (client only), the loadout screen (client only) and the
 * network channel.
 */
@Mod(QuickSwap.MODID)
public class QuickSwap {

    /**
     * Also used as the namespace of LoadoutCapability.ID, so changing it changes the key under
     * which player loadouts are saved.
     */
    public static final String MODID = "quickswap";
    public static final Logger LOGGER = LogUtils.getLogger();

    // ── MenuType – registered at init time via RegistryObject ─────────────────
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);

    /**
     * The supplier runs when the registry fires; get() is only called in enqueued setup work,
     * which runs after registration.
     */
    public static final RegistryObject<MenuType<LoadoutMenu>> LOADOUT_MENU =
            MENU_TYPES.register("loadout", () ->
                    IForgeMenuType.create(LoadoutMenu::new));

    // ─────────────────────────────────────────────────────────────────────────

    public QuickSwap(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();

        // Bind the DeferredRegister to the mod event bus
        MENU_TYPES.register(bus);

        // Both go on the mod bus, because common setup and capability registration are mod-bus
        // events rather than Forge-bus events.
        bus.addListener(this::commonSetup);
        bus.addListener(this::registerCapabilities);

        // Animation registration
        bus.addListener(QSAnimations::registerAnimations);

        // Key mappings and the screen hook use client-only classes, so a dedicated server never
        // adds these listeners.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.addListener(QSKeyMappings::register);
            bus.addListener(this::clientSetup);
        }

        // Capability event handler is a plain class – register it on the forge bus
        MinecraftForge.EVENT_BUS.register(LoadoutCapability.EventHandler.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs this on the main thread after parallel setup, so network registration
        // and the TYPE assignment don't race other mods' setup.
        event.enqueueWork(() -> {
            QSNetworkManager.register();
            // Set the static MenuType field on LoadoutMenu
            LoadoutMenu.TYPE = LOADOUT_MENU.get();
            LOGGER.info("QuickSwap loaded");
        });
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Deferred to the main thread, when LOADOUT_MENU already holds its registered value.
        event.enqueueWork(() ->
                MenuScreens.m_96206_(LOADOUT_MENU.get(), LoadoutScreen::new)
        );
    }

    /**
     * Without this the CAPABILITY token stays unresolved and every player lookup through it comes
     * back empty.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(LoadoutCapability.class);
    }
}

// Stand-in for Forge's mod loading: applies the mod's mixins, constructs the mod that mods.toml names and posts the mod-bus events in Forge's order.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.Manifest;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class ModLoader {
    public static String modId;
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;", SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    /** Loads the mod as a client and starts a single-player game; no Minecraft class may load before this. */
    public static Minecraft startClient(String playerName) throws Exception {
        load(Dist.CLIENT);
        return new Minecraft(playerName);
    }

    /** Loads the mod on the classpath for the given side; a JVM loads it once, as a game does. */
    public static void load(Dist dist) throws Exception {
        if (FMLEnvironment.dist != null) return;
        FMLEnvironment.dist = dist;
        URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!id.find() || ClassLoader.getSystemResource("pack.mcmeta") == null) throw new IllegalStateException("No mod id or pack.mcmeta beside " + toml);
        modId = id.group(1);
        String configs = new Manifest(new URL(toml, "MANIFEST.MF").openStream()).getMainAttributes().getValue("MixinConfigs");
        if (configs != null) HostMixinService.apply(List.of(configs.split(",")), dist == Dist.CLIENT);

        IEventBus modBus = new EventBus();
        MinecraftForge.EVENT_BUS.register(EpicFightCapabilities.class);
        if (toml.toURI().getScheme().equals("jar")) FileSystems.newFileSystem(toml.toURI(), Map.of());
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null) continue;
                for (var a : node.visibleAnnotations) {
                    if (!a.desc.equals(MOD) && !a.desc.equals(SUBSCRIBER)) continue;
                    Class<?> c = Class.forName(node.name.replace('/', '.'), false, ClassLoader.getSystemClassLoader());
                    Mod mod = c.getAnnotation(Mod.class);
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(modId)) modClass = c;
                    if (sub != null && List.of(sub.value()).contains(dist)) (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));

        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        AnimationManager.AnimationRegistryEvent animations = new AnimationManager.AnimationRegistryEvent();
        modBus.post(animations);
        animations.builders.forEach((mod, builder) -> builder.accept(new AnimationManager.AnimationBuilder(mod)));
        if (dist == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent());
        post(modBus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) post(modBus, new FMLClientSetupEvent());
    }

    private static void post(IEventBus bus, Event event) {
        bus.post(event);
        ((ParallelDispatchEvent) event).work.forEach(Runnable::run);
    }
}

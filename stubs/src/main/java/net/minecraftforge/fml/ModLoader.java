// Stand-in for Forge's mod loading: mixins, the @Mod class that mods.toml names, then the mod-bus events in order.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import yesman.epicfight.api.animation.AnimationManager.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class ModLoader {
    public static String modId;

    /** Loads the mod as a client and starts a single-player game; no Minecraft class may load before this. */
    public static Minecraft startClient(String playerName) throws Exception {
        load(Dist.CLIENT);
        return new Minecraft(playerName);
    }

    /** Loads the mod on the classpath for the given side, once a JVM, as a game does. */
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
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                // Only classes that carry Forge's annotations are loaded, as Forge reads its scan data first.
                if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod"))) continue;
                Class<?> c = Class.forName(node.name.replace('/', '.'), false, ClassLoader.getSystemClassLoader());
                Mod mod = c.getAnnotation(Mod.class);
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                if (sub != null && List.of(sub.value()).contains(dist)) (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        Objects.requireNonNull(modClass, "No @Mod class for " + modId).getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));

        // One RegisterEvent covers every registry here, whereas Forge posts one per registry key.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        AnimationRegistryEvent animations = new AnimationRegistryEvent();
        modBus.post(animations);
        animations.builders.forEach((mod, builder) -> builder.accept(new AnimationBuilder(mod)));
        if (dist == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent());
        // Each setup event is posted on this thread and its queued work runs right after it,
        // whereas Forge dispatches these events across worker threads.
        for (ParallelDispatchEvent setup : dist == Dist.CLIENT ? List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent()) : List.of(new FMLCommonSetupEvent())) {
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
        }
    }
}

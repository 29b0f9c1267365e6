// Stand-in for Forge's DeferredRegister: fills its entries on RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    /**
     * A repeated name is not rejected, and its later supplier overwrites the registry entry; Forge
     * throws on duplicates.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(IEventBus bus) { bus.addListener(this::addEntries); }

    private void addEntries(RegisterEvent event) {
        entries.forEach((object, supplier) -> registry.put(object.id, object.value = supplier.get()));
    }
}

// Stand-in for Minecraft's Entity with Forge's capabilities, attached on creation and saved by key.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    protected String name = "entity";
    private boolean valid = true;

    public Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.providers;
    }

    public Level m_9236_() { return level; }
    public Component m_7755_() { return Component.literal(name); }

    /**
     * Only clears the flag; Forge also invalidates each provider's LazyOptionals.
     */
    public void invalidateCaps() { valid = false; }
    public void reviveCaps() { valid = true; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : capabilities.values()) { LazyOptional<T> o = p.getCapability(cap, side); if (o.isPresent()) return o; }
        return LazyOptional.empty();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, p) -> { if (p instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), (Tag) s.serializeNBT()); });
        return tag;
    }

    public void load(CompoundTag tag) {
        capabilities.forEach((key, p) -> { if (p instanceof INBTSerializable s && tag.get(key.toString()) != null) s.deserializeNBT(tag.get(key.toString())); });
    }
}

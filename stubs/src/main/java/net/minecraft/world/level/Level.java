// Stand-in for Minecraft's Level: a client or a server world.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;

    public Level(boolean clientSide, MinecraftServer server) { this.f_46443_ = clientSide; this.server = server; }
    public MinecraftServer m_7654_() { return server; }
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
}

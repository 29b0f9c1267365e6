// Stand-in for a player's server connection: delivers packets to the single-player client.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void m_9829_(Packet<?> packet) { if (Minecraft.m_91087_() != null) ((Packet<Minecraft>) packet).m_5797_(Minecraft.m_91087_()); }
}

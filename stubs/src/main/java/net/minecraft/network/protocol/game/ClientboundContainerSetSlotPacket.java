// Stand-in for Minecraft's ClientboundContainerSetSlotPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetSlotPacket implements Packet<Minecraft> {
    private final int containerId, slot;
    private final ItemStack stack;

    /**
     * The state id is dropped; Minecraft's packet keeps it.
     */
    public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack stack) { this.containerId = containerId; this.slot = slot; this.stack = stack.m_41777_(); }

    public void m_5797_(Minecraft client) {
        AbstractContainerMenu menu = client.f_91074_.f_36096_;
        if (menu.f_38840_ == containerId) menu.f_38839_.get(slot).m_5852_(stack.m_41777_());
    }
}

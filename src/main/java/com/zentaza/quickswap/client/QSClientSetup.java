package com.zentaza.quickswap.client;

import com.zentaza.quickswap.client.input.QSKeyMappings;
import com.zentaza.quickswap.gameasset.QSAnimations;
import com.zentaza.quickswap.network.QSNetworkManager;
import com.zentaza.quickswap.network.client.CPSwapLoadout;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/**
 * Client-only Forge-bus event subscriber for QuickSwap.
 *
 * On the swap key it plays the loadout swap animation on the local
 * LocalPlayerPatch and, once that animation has ended or been replaced,
 * sends the swap packet to the server. This class is only subscribed on the
 * physical client via the @Mod.EventBusSubscriber dist setting.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QSClientSetup {

    /** True while we are waiting for the swap animation to finish before sending the packet. */
    private static boolean waitingForAnimationEnd = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in two phases; acting only at END keeps this to once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // No local player exists on the title screen or while a world loads.
        if (mc.f_91074_ == null) return;

        // Skip whenever a GUI is open
        if (mc.f_91080_ != null) return;

        var player      = mc.f_91074_;
        // Without an Epic Fight patch no animation can be played or watched, so the swap key does
        // nothing.
        var playerPatch = EpicFightCapabilities.getEntityPatch(player, LocalPlayerPatch.class);
        if (playerPatch == null) return;

        // ── Animation lock: wait until the swap animation ends or is replaced ──
        if (waitingForAnimationEnd) {

            // Presses made while the swap is pending are drained here, or they would start a
            // second swap, back again, as soon as this one lands.
            while (QSKeyMappings.SWAP_LOADOUT.m_90859_()) { }

            // Getting hurt cancels the pending swap
            if (player.f_20916_ > 0) {
                // The flag is cleared without sending, so the server never hears of this swap.
                waitingForAnimationEnd = false;
                return;
            }

            var currentAnim = playerPatch.getAnimator().getPlayerFor(null).getRealAnimation();
            // Nothing is playing any more, meaning the swap animation ran out, so the swap is
            // committed now.
            if (currentAnim == null) {
                waitingForAnimationEnd = false;
                QSNetworkManager.CHANNEL.sendToServer(new CPSwapLoadout());
                return;
            }
            // Another animation took over; the swap still counts as done and the packet is sent.
            if (currentAnim != QSAnimations.LOADOUT_SWAP) {
                waitingForAnimationEnd = false;
                QSNetworkManager.CHANNEL.sendToServer(new CPSwapLoadout());
            }
            // Returning here keeps the key loop below from running while a swap is pending.
            return;
        }

        // ── Not locked: process all pending key presses ────────────────────────
        while (QSKeyMappings.SWAP_LOADOUT.m_90859_()) {

            // Read again on each press, because a press handled earlier in this loop may have
            // started the swap animation.
            var currentAnim = playerPatch.getAnimator().getPlayerFor(null).getRealAnimation();

            if (currentAnim == null) {
                // Not animating at all - start the swap animation.
                // Server packet fires from the lock block once the animation ends.
                playerPatch.playAnimation(QSAnimations.LOADOUT_SWAP, 0.0f);
                waitingForAnimationEnd = true;

            } else if (currentAnim == QSAnimations.LOADOUT_SWAP) {
                // Animation already running - skip duplicate, keep draining remaining presses
                continue;

            } else {
                // Any non-empty animation (weapon innate, anim cancelling, etc.) - interrupt
                // it and start fresh. m_90859_() returns true for every queued press,
                // so rapid mashing is handled entirely by this loop.
                playerPatch.playAnimation(QSAnimations.LOADOUT_SWAP, 0.0f);
                waitingForAnimationEnd = true;
            }
        }
    }
}

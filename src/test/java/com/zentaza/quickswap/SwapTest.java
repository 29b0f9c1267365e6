/*
 * Puts a sword and shield in loadout slots 0 and 1 and a helmet in slot 2, with 5 logs in the main
 * hand, then presses X and ticks the client to test the swap. swap() needs the Epic Fight animator
 * to be playing LOADOUT_SWAP after one tick, and the swap to have reached the server twenty ticks
 * later. The other tests check that f_20916_ cancels a pending swap, that another animation
 * completes it, and that presses with a screen open or without a patch leave the key's click
 * unconsumed.
 */
package com.zentaza.quickswap;

import static com.zentaza.quickswap.LoadoutCapabilityTest.describe;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.client.input.QSKeyMappings;
import com.zentaza.quickswap.gameasset.QSAnimations;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** Job 12: the swap key plays the animation, and the swap reaches the server when it ends. */
class SwapTest {

    /**
     * The client stub's press hands key 88, X, to the key mappings.
     */
    private static final int X = 88;
    private Minecraft mc;
    private LoadoutCapability cap;

    @BeforeEach
    void start() throws Exception {
        mc = ModLoader.startClient("Dev");
        mc.give(new ItemStack(Items.OAK_LOG, 5));
        cap = LoadoutCapability.get(mc.server.player);
        cap.setSlot(0, new ItemStack(Items.IRON_SWORD, 1));
        cap.setSlot(1, new ItemStack(Items.SHIELD, 1));
        cap.setSlot(2, new ItemStack(Items.IRON_HELMET, 1));
    }

    private LocalPlayerPatch patch() { return EpicFightCapabilities.getEntityPatch(mc.f_91074_, LocalPlayerPatch.class); }
    /**
     * The animation the local player's patch is actually running, which is null when none is
     * running.
     */
    private AnimationAccessor<?> playing() { return patch().getAnimator().getPlayerFor(null).getRealAnimation(); }
    private String hands() { return mc.server.player.m_21205_() + ", " + mc.server.player.m_21206_(); }

    private void swap() {
        // Two presses before the tick, and a third during the animation, must still make only one
        // swap, as the expected stores in the first test show.
        mc.press(X);
        mc.press(X);
        mc.tick();
        assertSame(QSAnimations.LOADOUT_SWAP, playing());
        mc.press(X);
        for (int tick = 0; tick < 20; tick++) mc.tick();
    }

    @Test
    void eachSwapPutsTheActiveLoadoutInTheHandsOnceItsAnimationEnds() {
        swap();
        assertEquals("1 iron_sword, 1 shield", hands());
        // Active 0 sends slots 0 and 1 to the hands: they now hold the old hands (logs and
        // nothing), and active moves to 1, so the next swap takes slots 2 and 3.
        assertEquals("[5 oak_log, empty, 1 iron_helmet, empty] active 1", describe(cap));
        // The client's store must match the server's once the swap has synced.
        assertEquals(describe(cap), describe(LoadoutCapability.get(mc.f_91074_)));
        swap();
        assertEquals("1 iron_helmet, empty", hands());
        assertEquals("[5 oak_log, empty, 1 iron_sword, 1 shield] active 0", describe(cap));
    }

    @Test
    void hurtCancelsTheSwapWhileAnotherAnimationCompletesIt() {
        mc.press(X);
        mc.tick();
        mc.f_91074_.f_20916_ = 10;
        for (int tick = 0; tick < 20; tick++) mc.tick();
        // With f_20916_ set while the swap animation plays, active is still 0 after twenty ticks,
        // so no swap was sent.
        assertEquals(0, cap.getActiveLoadout());

        mc.press(X);
        mc.tick();
        patch().playAnimation(new AnimationAccessor<>("test:other"), 0);
        mc.tick();
        // Starting another animation over the swap completes it: one tick later active is 1.
        assertEquals(1, cap.getActiveLoadout());
    }

    @Test
    void aPressDoesNothingWithAScreenOpenOrWithoutAPatch() {
        mc.press(X);
        mc.press(69);
        mc.tick();
        // The press is queued before E opens the inventory, and with a screen open the tick starts
        // no animation.
        assertNull(playing());
        mc.m_91152_(null);
        // With the stub's patch removed, the player has no animator to play the swap.
        EpicFightCapabilities.PATCHES.remove(mc.f_91074_);
        mc.tick();
        assertEquals("5 oak_log, empty", hands());
        // The hands are unchanged and the click is still pending, so neither case consumed the
        // press.
        assertTrue(QSKeyMappings.SWAP_LOADOUT.m_90859_());
    }
}

/*
 * Registers one action animation under the quickswap namespace. registerAnimations hands
 * buildAnimations to the builder, which fills LOADOUT_SWAP. The animation uses the biped armature
 * and has its stop-movement property set.
 */
package com.zentaza.quickswap.gameasset;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.gameasset.Armatures;

public class QSAnimations {
    /**
     * Null until buildAnimations has run, so reading it any earlier yields null.
     */
    public static AnimationManager.AnimationAccessor<ActionAnimation> LOADOUT_SWAP;

    @SubscribeEvent
    public static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
        event.newBuilder("quickswap", QSAnimations::buildAnimations);
    }

    public static void buildAnimations(AnimationManager.AnimationBuilder builder) {
        LOADOUT_SWAP = builder.nextAccessor("biped/action/loadout_swap", (accessor) ->
                new ActionAnimation(0.1F, accessor, Armatures.BIPED)
                        .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, true));
    }

}

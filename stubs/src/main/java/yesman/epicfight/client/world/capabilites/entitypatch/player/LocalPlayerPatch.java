// Stand-in for Epic Fight's LocalPlayerPatch: plays one animation at a time for a fixed number of ticks.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;

public class LocalPlayerPatch {
    private final ClientAnimator animator = new ClientAnimator();

    public ClientAnimator getAnimator() { return animator; }
    /**
     * Ignores convertTime and always ends the animation after eight ticks, unlike Epic Fight,
     * which plays an animation for its own length.
     */
    public void playAnimation(AnimationAccessor<?> animation, float convertTime) { animator.player.animation = animation; animator.player.ticksLeft = AnimationPlayer.TICKS; }

    public static class ClientAnimator {
        private final AnimationPlayer player = new AnimationPlayer();

        public AnimationPlayer getPlayerFor(AnimationAccessor<?> layer) { return player; }
        public void tick() { if (player.animation != null && --player.ticksLeft <= 0) player.animation = null; }
    }

    public static class AnimationPlayer {
        static final int TICKS = 8;
        private AnimationAccessor<?> animation;
        private int ticksLeft;

        public AnimationAccessor<?> getRealAnimation() { return animation; }
    }
}

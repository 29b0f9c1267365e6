// Stand-in for Epic Fight's ActionAnimation; the stand-in animator does not use its settings.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.gameasset.Armatures;

public class ActionAnimation {
    public ActionAnimation(float convertTime, AnimationAccessor<?> accessor, Armatures armature) {}
    public <V> ActionAnimation addProperty(AnimationProperty.ActionAnimationProperty<V> property, V value) { return this; }
}

// Stand-in for Epic Fight's AnimationManager: the registry event and builders; each animation needs its file.
package yesman.epicfight.api.animation;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.Event;

public class AnimationManager {
    public static class AnimationAccessor<A> {
        public final String id;
        private A animation;

        public AnimationAccessor(String id) { this.id = id; }
        public A get() { return animation; }
    }

    public static class AnimationRegistryEvent extends Event {
        public final Map<String, Consumer<AnimationBuilder>> builders = new LinkedHashMap<>();

        public void newBuilder(String modid, Consumer<AnimationBuilder> builder) { builders.put(modid, builder); }
    }

    public static class AnimationBuilder {
        private final String modid;

        public AnimationBuilder(String modid) { this.modid = modid; }

        public <A> AnimationAccessor<A> nextAccessor(String path, Function<AnimationAccessor<A>, A> factory) {
            String file = "assets/" + modid + "/animmodels/animations/" + path + ".json";
            if (ClassLoader.getSystemResource(file) == null) throw new IllegalStateException("Missing animation " + file);
            AnimationAccessor<A> accessor = new AnimationAccessor<>(modid + ":" + path);
            accessor.animation = factory.apply(accessor);
            return accessor;
        }
    }
}

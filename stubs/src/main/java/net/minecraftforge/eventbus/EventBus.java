// Stand-in for Forge's EventBus: listeners by event type (found with typetools) and static @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("No event type found for " + listener);
        listeners.add(Map.entry(type, (Consumer<Object>) (Consumer<?>) listener));
    }

    /**
     * Accepts only a Class and its static listeners; Forge also takes an object and registers its
     * instance methods.
     */
    public void register(Object target) {
        for (Method m : ((Class<?>) target).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()))
                listeners.add(Map.entry(m.getParameterTypes()[0], e -> {
                    try { m.invoke(null, e); } catch (InvocationTargetException x) { throw new IllegalStateException(x.getCause()); } catch (IllegalAccessException x) { throw new IllegalStateException(x); }
                }));
    }

    public boolean post(Event event) {
        for (var l : List.copyOf(listeners)) if (l.getKey().isInstance(event)) l.getValue().accept(event);
        // Always false, whereas Forge returns true when a cancelable event was canceled.
        return false;
    }
}

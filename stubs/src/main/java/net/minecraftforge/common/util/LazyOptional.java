// Stand-in for Forge's LazyOptional: a value made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    /**
     * Called again on every use, whereas Forge's LazyOptional resolves its supplier once and
     * caches the value.
     */
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return supplier != null; }
    public void ifPresent(Consumer<? super T> consumer) { if (supplier != null) consumer.accept(supplier.get()); }
    public <X extends Throwable> T orElseThrow(Supplier<? extends X> error) throws X { if (supplier == null) throw error.get(); return supplier.get(); }
}

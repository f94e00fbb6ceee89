// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;
import javax.annotation.Nullable;

public class LazyOptional<T> {
    @Nullable
    private Supplier<T> supplier;
    private LazyOptional(@Nullable Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    /**
     * Unlike Forge, which resolves and caches the value, this only checks for a supplier.
     */
    public boolean isPresent() { return supplier != null; }

    public Optional<T> resolve() { return supplier == null ? Optional.empty() : Optional.ofNullable(supplier.get()); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public void invalidate() { supplier = null; }
}

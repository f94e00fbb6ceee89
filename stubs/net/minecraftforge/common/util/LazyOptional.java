// Stand-in for Forge's LazyOptional: a value made on first use, gone once invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;
import javax.annotation.Nullable;

public class LazyOptional<T> {
    @Nullable
    private Supplier<T> supplier;
    @Nullable
    private T value;
    private LazyOptional(@Nullable Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    public boolean isPresent() { return supplier != null; }

    public Optional<T> resolve() {
        if (supplier != null && value == null) {
            value = supplier.get();
        }
        return supplier == null ? Optional.empty() : Optional.ofNullable(value);
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public void invalidate() { supplier = null; value = null; }
}

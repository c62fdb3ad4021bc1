package pl.ixranix.common.collect;

import static com.google.common.base.Optional.absent;
import static com.google.common.base.Optional.fromNullable;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.collect.Iterables.get;
import static com.google.common.collect.Iterables.isEmpty;
import static com.google.common.collect.Iterables.skip;

import com.google.common.base.Objects;
import com.google.common.base.Optional;

public final class UIterables {

    private UIterables() {
    }

    public static <T> T getUnique(Iterable<T> iterable, T defaultValue) {
        checkNotNull(iterable);
        // Optional.or rejects null, so a null default goes through orNull instead.
        return defaultValue != null ? tryGetUnique(iterable).or(defaultValue) : tryGetUnique(iterable).orNull();
    }

    /**
     * Absent when the iterable is empty or holds two unequal elements. Equal duplicates count as
     * one value, and all-null elements give absent too. The iterable is walked more than once.
     */
    public static <T> Optional<T> tryGetUnique(Iterable<T> iterable) {
        checkNotNull(iterable);
        if (isEmpty(iterable)) {
            return absent();
        } else {
            T first = get(iterable, 0);
            for (T value : skip(iterable, 1)) {
                if (!Objects.equal(value, first)) {
                    return absent();
                }
            }
            return fromNullable(first);
        }
    }

}

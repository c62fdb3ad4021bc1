package pl.ixranix.common.base;

import com.google.common.base.Preconditions;

import org.jspecify.annotations.Nullable;

/**
 * Narzędzia do obsługi obiektów wykraczające poza to co zawiera klasa {@link java.util.Objects}.
 *
 */
public final class ExtraObjects {

    /**
     * Static helpers only, so no instances are created.
     */
    private ExtraObjects() {

    }

    /**
     * Zwraca pierwszy niebędący nullem podany obiekt.
     *
     * @param <T> typ przekazanych obiektów.
     * @param e1 pierwszy obiekt.
     * @param e2 drugi obiekt.
     * @return pierwszy niebędący nullem obiekt.
     * @throws NullPointerException jeśli wszystkie obiekty są nullami.
     *
     * @see #firstNonNull(Object, Object, Object)
     * @see #firstNonNull(Object, Object, Object, Object)
     * @see #firstNonNull(Object, Object, Object, Object, Object)
     */
    public static <T> T firstNonNull(@Nullable T e1, @Nullable T e2) {
        // Arguments are tested left to right and the first non-null one wins. Only the last
        // argument goes through checkNotNull, which is what throws NullPointerException when every
        // argument is null. The caller evaluates all arguments before the call, so costly
        // expressions are not skipped.
        return e1 != null ? e1 : Preconditions.checkNotNull(e2);
    }

    /**
     * Zwraca pierwszy niebędący nullem podany obiekt.
     *
     * @param <T> typ przekazanych obiektów.
     * @param e1 pierwszy obiekt.
     * @param e2 drugi obiekt.
     * @param e3 trzeci obiekt.
     * @return pierwszy niebędący nullem obiekt.
     * @throws NullPointerException jeśli wszystkie obiekty są nullami.
     *
     * @see #firstNonNull(Object, Object)
     * @see #firstNonNull(Object, Object, Object, Object)
     * @see #firstNonNull(Object, Object, Object, Object, Object)
     */
    public static <T> T firstNonNull(@Nullable T e1, @Nullable T e2, @Nullable T e3) {
        // This is the same chain with one more step. For example, (null, "a", "b") gives "a".
        return e1 != null ? e1 : e2 != null ? e2 : Preconditions.checkNotNull(e3);
    }

    /**
     * Zwraca pierwszy niebędący nullem podany obiekt.
     *
     * @param <T> typ przekazanych obiektów.
     * @param e1 pierwszy obiekt.
     * @param e2 drugi obiekt.
     * @param e3 trzeci obiekt.
     * @param e4 czwarty obiekt.
     * @return pierwszy niebędący nullem obiekt.
     * @throws NullPointerException jeśli wszystkie obiekty są nullami.
     *
     * @see #firstNonNull(Object, Object)
     * @see #firstNonNull(Object, Object, Object)
     * @see #firstNonNull(Object, Object, Object, Object, Object)
     */
    public static <T> T firstNonNull(@Nullable T e1, @Nullable T e2, @Nullable T e3, @Nullable T e4) {
        // The same rule applies: later arguments matter only while all earlier ones are null.
        return e1 != null ? e1 : e2 != null ? e2 : e3 != null ? e3 : Preconditions.checkNotNull(e4);
    }

    /**
     * Zwraca pierwszy niebędący nullem podany obiekt.
     *
     * @param <T> typ przekazanych obiektów.
     * @param e1 pierwszy obiekt.
     * @param e2 drugi obiekt.
     * @param e3 trzeci obiekt.
     * @param e4 czwarty obiekt.
     * @param e5 piąty obiekt.
     * @return pierwszy niebędący nullem obiekt.
     * @throws NullPointerException jeśli wszystkie obiekty są nullami.
     *
     * @see #firstNonNull(Object, Object)
     * @see #firstNonNull(Object, Object, Object)
     * @see #firstNonNull(Object, Object, Object, Object)
     */
    public static <T> T firstNonNull(@Nullable T e1, @Nullable T e2, @Nullable T e3, @Nullable T e4, @Nullable T e5) {
        // The NullPointerException here comes from the check on e5 alone.
        return e1 != null ? e1 : e2 != null ? e2 : e3 != null ? e3 : e4 != null ? e4 : Preconditions.checkNotNull(e5);
    }

}

package pl.ixranix.common.util;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Porównuje ciągi znaków wg wskazanej czułości <code>strength</code> obowiązującej
 * dla wybranej <code>locale</code>.
 *
 * <dl>
 *   <dt><code>Collator.PRIMARY</code>
 *   <dd>Typowo wyróżnia tylko podstawowe różnice pomiędzy znakami. Na przykład <code>"a" != "b"</code>.
 *   <dt><code>Collator.SECONDARY</code>
 *   <dd>Typowo wyróżnia również akcenty i inne znaki diakrytyczne. Na przykład <code>"a" && "á" && "â"</code>.
 *   <dt><code>Collator.TERTIARY</code>
 *   <dd>Typowo wyróżnia również wielkość liter. Na przykład <code>"a" && "á" && "â" && "A" && "Á" && "Â"</code>.
 *   <dt><code>Collator.IDENTICAL</code>
 *   <dd>Non-ignorable.
 * </dl>
 *
 * Uwaga: komparator ma <strong>bliskie związki z równoważności</strong>, ale nie musi implikować <code>equals</code>
 * (np <code>"c"</code> versus <code>"ç"</code>).
 */
public final class LocalizedComparator implements Comparator<String>, Serializable {

    private final Collator collator;

    private final Locale locale;

    private final int strength;

    /**
     * strength must be a Collator constant. Collator.setStrength rejects other values with
     * IllegalArgumentException.
     */
    public LocalizedComparator(@Nonnull Locale locale, int strength) {
        Collator collator = Collator.getInstance(locale);
        collator.setStrength(strength);
        this.collator = collator;
        this.locale = locale;
        this.strength = strength;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof LocalizedComparator) {
            LocalizedComparator that = (LocalizedComparator) object;
            // Locale and strength fully determine the collator, so the collator itself is not
            // compared.
            return Objects.equals(this.locale, that.locale) &&
                    Objects.equals(this.strength, that.strength);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(locale, strength);
    }

    @Override
    public int compare(String s1, String s2) {
        // A result of 0 does not imply equals. For example, at PRIMARY strength "a" and "A" can
        // tie.
        return collator.compare(s1, s2);
    }

    /**
     * Serialized proxy that stores only locale and strength. readResolve rebuilds the Collator, so
     * the Collator is never written.
     */
    private static final class SerializedForm implements Serializable {

        final Locale locale;
        final int strength;

        private static final long serialVersionUID = 0L;

        SerializedForm(Locale locale, int strength) {
            this.locale = locale;
            this.strength = strength;
        }

        Object readResolve() {
            return new LocalizedComparator(locale, strength);
        }

    }

    /**
     * Serialization writes the SerializedForm instead of this object.
     */
    Object writeReplace() {
        return new SerializedForm(locale, strength);
    }

}

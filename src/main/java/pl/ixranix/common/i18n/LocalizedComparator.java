/*
 * Orders strings with a Collator for the given locale, its strength fixed once in the constructor.
 */
package pl.ixranix.common.i18n;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class LocalizedComparator implements Comparator<String> {

    private final Collator collator;

    public LocalizedComparator(Locale locale, int strength) {
        final Collator collator = Collator.getInstance(locale);
        // Strength decides which differences count, such as accents or letter case.
        collator.setStrength(strength);
        this.collator = collator;
    }

    @Override
    public int compare(String s1, String s2) {
        return collator.compare(s1, s2);
    }
}

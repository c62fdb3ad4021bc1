/*
 * Upper-cases strings with a fixed locale, and the no-argument constructor reads the default
 * locale once, so later changes to the default don't affect the instance.
 */
package pl.ixranix.common.base;

import com.google.common.base.Function;

import java.util.Locale;

public class ToUpperCase implements Function<String, String> {

    private final Locale locale;

    public ToUpperCase() {
        this.locale = Locale.getDefault();
    }

    public ToUpperCase(Locale locale) {
        this.locale = locale;
    }

    @Override
    public String apply(String input) {
        return input.toUpperCase(locale);
    }

}

package app.creditorder3;

import qa.d_2;

import theme.ThemeManager;
import vc.a_2;

/**
 * Each get builds a new ValueListAdapter with a ThemeManager taken from the provider at that
 * moment.
 */
public final class ValueListAdapterFactory implements d_2<ValueListAdapter> {

    private final a_2<ThemeManager> provider;

    public ValueListAdapterFactory(a_2<ThemeManager> provider) {
        this.provider = provider;
    }

    public static ValueListAdapterFactory create(a_2<ThemeManager> provider) {
        return new ValueListAdapterFactory(provider);
    }

    @Override
    public ValueListAdapter get() {
        return new ValueListAdapter(provider.get());
    }
}

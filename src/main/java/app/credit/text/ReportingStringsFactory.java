/*
 * Dagger factory that builds a new ReportingStrings on each get call. It queries both the context
 * provider and the theme manager provider at every call, so each instance uses whatever those
 * providers supply at that moment.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import theme.ThemeManager;
import javax.inject.Provider;

public final class ReportingStringsFactory implements Factory<ReportingStrings> {

	private final Provider<AppContextProvider> contextProvider;
	private final Provider<ThemeManager> settingsProvider;

	public ReportingStringsFactory(Provider<AppContextProvider> contextProvider, Provider<ThemeManager> settingsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public ReportingStrings get() {
		return new ReportingStrings(contextProvider.get(), settingsProvider.get());
	}

	/**
	 * Static creator equivalent to the constructor, taking the same two providers.
	 */
	public static ReportingStringsFactory create(Provider<AppContextProvider> contextProvider, Provider<ThemeManager> settingsProvider) {
		return new ReportingStringsFactory(contextProvider, settingsProvider);
	}
}

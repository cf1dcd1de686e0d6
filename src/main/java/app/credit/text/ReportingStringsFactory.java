package app.credit.text;

import app.context.AppContextProvider;
import qa.d_2;
import settings.ThemeManager;
import vc.a_2;

/**
 * Creates a new ReportingStrings per get() from the current context and theme manager.
 */
public final class ReportingStringsFactory implements d_2<ReportingStrings> {

	private final a_2<AppContextProvider> contextProvider;
	private final a_2<ThemeManager> settingsProvider;

	public ReportingStringsFactory(a_2<AppContextProvider> contextProvider, a_2<ThemeManager> settingsProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public ReportingStrings get() {
		return new ReportingStrings(contextProvider.get(), settingsProvider.get());
	}

	public static ReportingStringsFactory create(a_2<AppContextProvider> contextProvider, a_2<ThemeManager> settingsProvider) {
		return new ReportingStringsFactory(contextProvider, settingsProvider);
	}
}

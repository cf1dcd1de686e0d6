package app.credit.text;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Each get() call makes a new CommonErrorStrings from the supplied context provider.
 */
public final class CommonErrorStringsFactory implements d_2<CommonErrorStrings> {

	private final a_2<AppContextProvider> contextProvider;

	public CommonErrorStringsFactory(a_2<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public CommonErrorStrings get() {
		return new CommonErrorStrings(contextProvider.get());
	}

	public static CommonErrorStringsFactory create(a_2<AppContextProvider> contextProvider) {
		return new CommonErrorStringsFactory(contextProvider);
	}

}

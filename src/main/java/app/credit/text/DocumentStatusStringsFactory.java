package app.credit.text;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Produces a new DocumentStatusStrings on each get() call using the supplied context provider.
 */
public final class DocumentStatusStringsFactory implements d_2<DocumentStatusStrings> {

	private final a_2<AppContextProvider> contextProvider;

	public DocumentStatusStringsFactory(a_2<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public DocumentStatusStrings get() {
		return new DocumentStatusStrings(contextProvider.get());
	}

	public static DocumentStatusStringsFactory create(a_2<AppContextProvider> contextProvider) {
		return new DocumentStatusStringsFactory(contextProvider);
	}

}

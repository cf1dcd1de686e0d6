/*
 * Dagger factory that creates a new DocumentStatusStrings on each get call. It reads the context
 * from the provider at that moment, and the package name is captured inside the new instance.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentStatusStringsFactory implements Factory<DocumentStatusStrings> {

	private final Provider<AppContextProvider> contextProvider;

	public DocumentStatusStringsFactory(Provider<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public DocumentStatusStrings get() {
		return new DocumentStatusStrings(contextProvider.get());
	}

	public static DocumentStatusStringsFactory create(Provider<AppContextProvider> contextProvider) {
		return new DocumentStatusStringsFactory(contextProvider);
	}

}

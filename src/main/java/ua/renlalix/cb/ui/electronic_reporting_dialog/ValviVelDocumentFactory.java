/*
 * Dagger factory for the ValviVelDocumentEntity of a dialog fragment. get takes the fragment from
 * its provider, and ValviVelDocumentModule reads the document from that fragment's arguments.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

import javax.inject.Provider;

public final class ValviVelDocumentFactory implements Factory<ValviVelDocumentEntity> {
	private final ValviVelDocumentModule module;

	private final Provider<ValviVelDialogFragment> fragmentProvider;

	public ValviVelDocumentFactory(ValviVelDocumentModule module,
			Provider<ValviVelDialogFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public ValviVelDocumentEntity get() {
		return provideDocumentEntity(module, fragmentProvider.get());
	}

	public static ValviVelDocumentFactory create(
			ValviVelDocumentModule module,
			Provider<ValviVelDialogFragment> fragmentProvider) {
		return new ValviVelDocumentFactory(module, fragmentProvider);
	}

	public static ValviVelDocumentEntity provideDocumentEntity(
			ValviVelDocumentModule instance,
			ValviVelDialogFragment fragment) {
		// A null document, such as arguments with nothing under DOCUMENT_KEY, makes checkNotNull
		// throw a NullPointerException with this message at injection time.
		return Preconditions.checkNotNull(instance.getDocumentEntity(fragment), "Cannot return null from a non-@Nullable @Provides method");
	}
}

/*
 * Dagger factory that hands out the DataObserver held by an AdapterProvider. get and the static
 * provideAdapter both call getAdapter, and Preconditions throws a NullPointerException with the
 * given message if that returns null.
 */
package galnorio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<DataObserver> {
	private final AdapterProvider instance;

	public AdapterFactory(AdapterProvider instance) {
		this.instance = instance;
	}

	public static AdapterFactory create(AdapterProvider instance) {
		return new AdapterFactory(instance);
	}

	public static DataObserver provideAdapter(AdapterProvider instance) {
		return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public DataObserver get() {
		return provideAdapter(instance);
	}
}

/*
 * Dagger factory for ForwardingAdapterObserver. get and the static provideWrappedAdapter both call
 * getWrappedAdapter on the AdapterProvider, and Preconditions throws if that returns null.
 */
package galnorio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrappedAdapterFactory implements Factory<ForwardingAdapterObserver> {
	private final AdapterProvider instance;

	public WrappedAdapterFactory(AdapterProvider instance) {
		this.instance = instance;
	}

	public static WrappedAdapterFactory create(AdapterProvider instance) {
		return new WrappedAdapterFactory(instance);
	}

	public static ForwardingAdapterObserver provideWrappedAdapter(AdapterProvider instance) {
		// getWrappedAdapter builds a new wrapper each time, so every call here returns a different
		// object over the same queue.
		return Preconditions.checkNotNull(instance.getWrappedAdapter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ForwardingAdapterObserver get() {
		return provideWrappedAdapter(instance);
	}
}

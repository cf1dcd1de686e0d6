/*
 * Wraps one DataObserver in an ActionHolder. getAdapter returns the held value, and
 * getWrappedAdapter builds a new ForwardingAdapterObserver around the holder's queue on each call.
 */
package galnorio;

import app.command.ActionHolder;

public class AdapterProvider {

	private final ActionHolder<DataObserver> adapterProvider = ActionHolder.of(new DataObserver());

	public ForwardingAdapterObserver getWrappedAdapter() {
		return new ForwardingAdapterObserver(adapterProvider.getQueue());
	}

	public DataObserver getAdapter() {
		return adapterProvider.getValue();
	}
}

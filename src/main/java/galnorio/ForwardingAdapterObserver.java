/*
 * A QueueApi that passes attach and detach unchanged to the queue it wraps. AdapterProvider builds
 * one around its ActionHolder's queue.
 */
package galnorio;

import app.command.CommandSink;
import app.command.QueueApi;

public class ForwardingAdapterObserver implements QueueApi {

	private final QueueApi delegate;

	public ForwardingAdapterObserver(QueueApi delegate) {
		this.delegate = delegate;
	}

	@Override
	public void detach() {
		delegate.detach();
	}

	@Override
	public void attach(CommandSink commandSink) {
		delegate.attach(commandSink);
	}
}

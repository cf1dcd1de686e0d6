/*
 * Stateless singleton Dagger factory; get builds a new OpenMenuEvent on every call, never
 * returning a cached one.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class OpenMenuEventFactory implements Factory<OpenMenuEvent> {
    private static final OpenMenuEventFactory INSTANCE = new OpenMenuEventFactory();

    public static OpenMenuEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public OpenMenuEvent get() {
        return new OpenMenuEvent();
    }
}

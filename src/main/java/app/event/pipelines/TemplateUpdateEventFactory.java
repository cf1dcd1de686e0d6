/*
 * Singleton Dagger factory with no state; each get call constructs a new TemplateUpdateEvent
 * rather than returning a shared one.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class TemplateUpdateEventFactory implements Factory<TemplateUpdateEvent> {
    private static final TemplateUpdateEventFactory INSTANCE = new TemplateUpdateEventFactory();

    public static TemplateUpdateEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public TemplateUpdateEvent get() {
        return new TemplateUpdateEvent();
    }
}

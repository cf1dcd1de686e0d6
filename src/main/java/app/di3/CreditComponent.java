/*
 * Exposes only the shared EventBus to dependent components.
 */
package app.di3;

import events.EventBus;

public interface CreditComponent {

  EventBus getEventBus();
}

/*
 * Exposes the OfflineStorage binding to dependent components.
 */
package app.di3;

import data.repository.OfflineStorage;

public interface DocumentComponent {

  OfflineStorage getOfflineStorage();
}

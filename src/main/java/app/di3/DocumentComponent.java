package app.di3;

import gg.OfflineStorage;

/**
 * Provides offline storage for document operations.
 */
public interface DocumentComponent {

  OfflineStorage getDocumentOperations();
}

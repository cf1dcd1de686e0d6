package app.di3;

import app.analytics.SessionClient;

/**
 * Exposes the session client to components that depend on the network graph.
 */
public interface NetworkComponent {

  SessionClient getSessionClient();
}

package client;

import app.di3.ClientComponent;

/**
 * The client component built in Privat24App: the one Retrofit and the API clients and stores that
 * the later components read through ClientComponent's getters.
 */
public interface ClientFeatureComponent extends ClientComponent {
}

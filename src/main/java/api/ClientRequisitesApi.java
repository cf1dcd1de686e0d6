package api;

/**
 * Retrofit service for the client's requisites, created from the app's one Retrofit; the client component hands it
 * out and no caller uses a call of it yet.
 */
public interface ClientRequisitesApi {
}

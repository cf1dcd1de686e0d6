package storage;

/**
 * The client component's corporate cards store (ClientComponent.getCorporateCardsStore). The graph hands
 * it out; no caller reads anything from it, so it has no members.
 */
public final class CorporateCardsStore {
}

package storage;

/**
 * The client component's corporate cards store (ClientComponent.getClientBranches). The graph hands
 * it out; no caller reads anything from it, so it has no members.
 */
public final class CorporateCardsStore {
}

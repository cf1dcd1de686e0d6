package storage;

/**
 * The client component's preferences store (ClientComponent.getPreferencesStorage). The graph hands
 * it out; no caller reads anything from it, so it has no members.
 */
public final class PreferencesStorage {
}

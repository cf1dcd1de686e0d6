/*
 * A single-method callback that receives the alias of the key to authenticate for.
 */
package crypto;

/**
 * Starts the user's authentication (biometric prompt) for the Smart ID key with the given alias.
 */
public interface AuthCallback {

    void authenticate(String keyAlias);
}

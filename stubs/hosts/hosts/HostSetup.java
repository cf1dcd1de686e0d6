/*
 * Host setup (Robolectric plugin, registered in src/test/resources/META-INF/services): before
 * each test, as on a fresh device, installs a new AndroidKeyStoreProvider with no keys in it, and
 * no biometric prompt waits (Robolectric resets only its own shadows). Robolectric's
 * ShadowBiometricManager already answers that biometrics can be used.
 */
package hosts;

import java.security.Security;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class HostSetup implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        ShadowBiometricPrompt.reset();
    }
}

/*
 * Navigation command without a fragment that carries a Flutter method-channel result, so the code
 * that handles fingerprint authentication can reply to the Flutter caller.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class FingerprintScreen extends Screen {

    io.flutter.plugin.common.MethodChannel.Result authData;

    public FingerprintScreen(io.flutter.plugin.common.MethodChannel.Result authData) {

        this.authData = authData;
    }

    public io.flutter.plugin.common.MethodChannel.Result getAuthData() {

        return authData;
    }

    @Override
    public String getScreenKey() {

        return "finger print";
    }
}

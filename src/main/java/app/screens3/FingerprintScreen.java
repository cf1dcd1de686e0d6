package app.screens3;

import ru.terrakok.cicerone.Screen;

/**
 * Non-fragment screen carrying authentication data for its handler.
 */
public class FingerprintScreen extends Screen {

    io.flutter.plugin.common.k_2.d_2 authData;

    public FingerprintScreen(io.flutter.plugin.common.k_2.d_2 authData) {

        this.authData = authData;
    }

    public io.flutter.plugin.common.k_2.d_2 getAuthData() {

        return authData;
    }

    @Override
    public String getScreenKey() {

        return "finger print";
    }
}

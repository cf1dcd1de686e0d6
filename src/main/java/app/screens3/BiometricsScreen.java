/*
 * Navigation command without a fragment that carries a Flutter method-channel result, so the code
 * that handles the biometrics request can reply to the Flutter caller.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class BiometricsScreen extends Screen {
    io.flutter.plugin.common.MethodChannel.Result data;

    public BiometricsScreen(io.flutter.plugin.common.MethodChannel.Result data) {

        this.data = data;
    }

    public io.flutter.plugin.common.MethodChannel.Result getData() {
        return data;
    }

    @Override
    public String getScreenKey() {
        return "access to biometrics";
    }
}

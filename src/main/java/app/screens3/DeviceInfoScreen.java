/*
 * Navigation command without a fragment that carries a Flutter method-channel result, so the code
 * that handles the device-info request can send its answer back to Flutter.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class DeviceInfoScreen extends Screen {

    io.flutter.plugin.common.MethodChannel.Result info;

    public DeviceInfoScreen(io.flutter.plugin.common.MethodChannel.Result info) {
        this.info = info;
    }

    public io.flutter.plugin.common.MethodChannel.Result getInfo() {
        return info;
    }

    @Override
    public String getScreenKey() {
        return "device info";
    }
}

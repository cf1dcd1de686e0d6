package app.screens3;

import ru.terrakok.cicerone.Screen;

/**
 * Non-fragment screen carrying a launcher for its handler.
 */
public class RateAppScreen extends Screen {

    io.flutter.plugin.common.MethodChannel.Result launcher;

    /** Asked for by the app itself, so there is no Flutter caller to answer. */
    public RateAppScreen() {
        this(null);
    }

    public RateAppScreen(io.flutter.plugin.common.MethodChannel.Result launcher) {
        this.launcher = launcher;
    }

    public io.flutter.plugin.common.MethodChannel.Result getLauncher() {
        return launcher;
    }

    @Override
    public String getScreenKey() {
        return "rate app";
    }
}

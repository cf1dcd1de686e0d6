/*
 * Navigation command without a fragment for opening an app store page. It carries only an optional
 * app id, which stays null when the no-argument constructor is used.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class HuaweiAppGalleryScreen extends Screen {

    private final String appId;

    public HuaweiAppGalleryScreen() {
        appId = null;
    }

    public HuaweiAppGalleryScreen(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getScreenKey() {
        return "HuaweiAppGalleryScreen";
    }
}

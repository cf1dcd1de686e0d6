/*
 * Navigation command that pairs an Intent with a title for its handler. It does not override
 * getScreenKey, so it uses the inherited key.
 */
package app.screens3;

import android.content.Intent;

import ru.terrakok.cicerone.Screen;

public class IntentWithTitleScreen extends Screen {

    private final Intent intent;
    private final String title;

    public IntentWithTitleScreen(Intent intent, String title) {
        this.intent = intent;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }
}

/*
 * A navigation screen that stores a title and text and builds a new ValviVelReceiptFragment from
 * them on each getFragment call.
 */
package garnotia;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

public class ValviVelReceiptScreen extends FragmentScreen {

    private final String title;
    private final String text;

    public ValviVelReceiptScreen(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public Fragment getFragment() {
        return ValviVelReceiptFragment.newInstance(
                title,
                text
        );
    }

    @Override
    public String getScreenKey() {
        // The key is fixed, so every instance reports the same key whatever its title or text.
        return "ValviVelReceiptScreen";
    }
}

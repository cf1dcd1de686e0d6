package contactphone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.FragmentScreen;

/**
 * Opens the phone dialer with the company's contact phone.
 */
public class ContactPhoneScreen extends FragmentScreen {

    private final String phone;

    public ContactPhoneScreen(String phone) {
        this.phone = phone;
    }

    @Override
    public Intent getActivityIntent(Context context) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}

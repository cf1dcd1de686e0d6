package app.webbridge;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import app.util.Maybe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tc.b_2;
import ub.k_2;

@SuppressWarnings("unused")
public class WebJsBridge {

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    private final b_2<BridgeAction> actions = b_2.q1();
    private final b_2<Maybe<String>> links = b_2.q1();
    private final b_2<Date> dates = b_2.q1();

    @JavascriptInterface
    public void saveDocumentDataComplete() {
        actions.n(BridgeAction.ON_SAVE_COMPLETE);
    }

    @JavascriptInterface
    @SuppressWarnings("CheckStyle")
    public void lockSaveButton() {
        actions.n(BridgeAction.LOCK_SAVE_BUTTON);
    }

    @JavascriptInterface
    @SuppressWarnings("CheckStyle")
    public void unlockSaveButton() {
        actions.n(BridgeAction.UNLOCK_SAVE_BUTTON);
    }

    @JavascriptInterface
    public void startUploadSettingsFromTax() {
        actions.n(BridgeAction.START_UPLOAD_SETTINGS_FROM_TAX);
    }

    @JavascriptInterface
    public void openDatePicker(String date) {
        try {
            Date selectedDate;
            if (date == null || date.trim().isEmpty()) {
                selectedDate = Calendar.getInstance().getTime();
            } else {
                selectedDate = dateFormat.parse(date);
            }
            if (selectedDate != null) {
                dates.n(selectedDate);
            }
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void openExternalLink(String link) {
        // A null link is still emitted, wrapped as an empty Maybe, so subscribers see every
        // request.
        links.n(Maybe.ofNullable(link));
    }

    public k_2<BridgeAction> getActions() {
        return actions.i0();
    }

    public k_2<Maybe<String>> getLinks() {
        return links.i0();
    }

    public k_2<Date> getDates() {
        return dates.i0();
    }

    /**
     * Builds a script for the page. For instance, 5 March 2024 gives EODate.set("05.03.2024"). A
     * null date clears the field with an empty string.
     */
    public static String formatDateScript(Date date) {
        if (date != null)
            return String.format("EODate.set(\"%1s\")", dateFormat.format(date));
        else {
            return "EODate.set(\"\")";
        }
    }

    public enum BridgeAction {
        LOCK_SAVE_BUTTON,
        UNLOCK_SAVE_BUTTON,
        ON_SAVE_COMPLETE,
        START_UPLOAD_SETTINGS_FROM_TAX
    }
}

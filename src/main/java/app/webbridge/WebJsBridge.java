/*
 * Object handed to page JavaScript whose annotated methods turn script calls into events on three
 * subjects, exposed read-only through the getters. Script calls arrive on a WebView background
 * thread, so subscribers receive events there unless they switch threads. In the other direction,
 * formatDateScript builds a script that sends a chosen date back to the page in the same
 * day.month.year format used for parsing.
 */
package app.webbridge;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import app.util.Maybe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

@SuppressWarnings("unused")
public class WebJsBridge {

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    /**
     * Events sent before anyone subscribes are lost, as with every PublishSubject.
     */
    private final PublishSubject<BridgeAction> actions = PublishSubject.create();
    private final PublishSubject<Maybe<String>> links = PublishSubject.create();
    private final PublishSubject<Date> dates = PublishSubject.create();

    @JavascriptInterface
    public void saveDocumentDataComplete() {
        actions.onNext(BridgeAction.ON_SAVE_COMPLETE);
    }

    @JavascriptInterface
    @SuppressWarnings("CheckStyle")
    public void lockSaveButton() {
        actions.onNext(BridgeAction.LOCK_SAVE_BUTTON);
    }

    @JavascriptInterface
    @SuppressWarnings("CheckStyle")
    public void unlockSaveButton() {
        actions.onNext(BridgeAction.UNLOCK_SAVE_BUTTON);
    }

    @JavascriptInterface
    public void startUploadSettingsFromTax() {
        actions.onNext(BridgeAction.START_UPLOAD_SETTINGS_FROM_TAX);
    }

    @JavascriptInterface
    public void openDatePicker(String date) {
        try {
            Date selectedDate;
            // A null or blank argument opens the picker at the current time.
            if (date == null || date.trim().isEmpty()) {
                selectedDate = Calendar.getInstance().getTime();
            } else {
                // Input not in the dd.MM.yyyy form throws, the catch swallows it, and nothing is
                // emitted.
                selectedDate = dateFormat.parse(date);
            }
            if (selectedDate != null) {
                dates.onNext(selectedDate);
            }
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void openExternalLink(String link) {
        // A null link is wrapped as an empty Maybe instead of being passed on, because RxJava
        // subjects reject null items.
        links.onNext(Maybe.ofNullable(link));
    }

    public Observable<BridgeAction> getActions() {
        return actions.hide();
    }

    public Observable<Maybe<String>> getLinks() {
        return links.hide();
    }

    public Observable<Date> getDates() {
        return dates.hide();
    }

    public static String formatDateScript(Date date) {
        if (date != null)
            return String.format("EODate.set(\"%1s\")", dateFormat.format(date));
        else {
            // A null date sends an empty string to the page.
            return "EODate.set(\"\")";
        }
    }

    /**
     * Each constant is emitted by exactly one of the script-callable methods above.
     */
    public enum BridgeAction {
        LOCK_SAVE_BUTTON,
        UNLOCK_SAVE_BUTTON,
        ON_SAVE_COMPLETE,
        START_UPLOAD_SETTINGS_FROM_TAX
    }
}

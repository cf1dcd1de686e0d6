/*
 * Turns a voice request into a recognizer Intent, and the activity result back into one string.
 * createIntent asks for free-form speech and a single result; parseResult turns a cancel, a
 * missing Intent or an empty list into null.
 */
package ua.renlalix.cb.ui.search_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/**
 * Speech input for the search field: starts the system speech recognizer and gives back the best
 * match, or null when nothing was recognised.
 */
public class VoiceSearchContract extends ActivityResultContract<String, String> {

    /** The input is the speech service key from the session; the system recognizer needs none. */
    @Override
    public Intent createIntent(Context context, String apiKey) {
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // Backing out of the recognizer gives RESULT_CANCELED, so a cancel yields null just as no
        // speech does.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // The recognizer orders results by confidence, and since only one result is requested, the
        // first entry is normally the only one.
        return results == null || results.isEmpty() ? null : results.get(0);
    }
}

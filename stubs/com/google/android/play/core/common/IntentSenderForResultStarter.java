// Stand-in for Play Core (com.google.android.play:core / app-update, not served): IntentSenderForResultStarter.
package com.google.android.play.core.common;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Starts the intent sender of an update flow, usually Activity.startIntentSenderForResult.
 */
public interface IntentSenderForResultStarter {

    void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException;
}

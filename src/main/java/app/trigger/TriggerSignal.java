package app.trigger;

import app.config.RefreshCallback;

import tc.b_2;

/**
 * Emits true each time onRefresh is called, through the subject returned by getBooleanResult.
 */
public class TriggerSignal implements RefreshCallback {
    private final b_2<Boolean> signal = b_2.q1();

    @Override
    public void onRefresh() {
        signal.n(true);
    }

    @Override
    public b_2<Boolean> getBooleanResult() {
        return signal;
    }
}

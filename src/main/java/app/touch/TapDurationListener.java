/*
 * Records each tap's press duration, raw screen coordinates and end time in seconds into a shared
 * entity, without consuming the touch.
 */
package app.touch;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import ua.renlalix.cb.core.entity.TapsEndTimeEntity;

public class TapDurationListener implements View.OnTouchListener {

  private final TapsEndTimeEntity tapsEndTime;
  private long tapStartTime = 0L;

  public TapDurationListener(final TapsEndTimeEntity tapsEndTime) {
    this.tapsEndTime = tapsEndTime;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        tapStartTime = SystemClock.elapsedRealtime();
        break;

      case MotionEvent.ACTION_UP:

        // The field is reused: after ACTION_UP it holds the duration. For example, a press down at
        // 1000 ms and up at 1250 ms gives 250.
        tapStartTime = SystemClock.elapsedRealtime() - tapStartTime; // Duration of Tap

        tapsEndTime.setPressDuration(tapStartTime);
        tapsEndTime.setX((int) motionEvent.getRawX());
        tapsEndTime.setY((int) motionEvent.getRawY());
        tapsEndTime.setUnixTime(System.currentTimeMillis() / 1000L);
        break;
    }
    // Returning false lets the view still handle the event normally.
    return false;
  }
}

/*
 * Lets a listener intercept taps on URL links in a TextView: on finger-up it finds the URLSpan
 * under the touch point, and if the listener returns true the event is consumed; otherwise
 * LinkMovementMethod handles it as usual.
 */
package app.core;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class UrlLinkMovementMethod extends LinkMovementMethod {

    public interface UrlClickListener {
        boolean onUrlClick(String url);
    }

    private final UrlClickListener listener;

    public UrlLinkMovementMethod(UrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates: a tap at x=120 with 16 left padding
            // and no scroll maps to 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range returns the spans covering that character offset; only the first
            // is passed on.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                String url = link[0].getURL();
                if (listener.onUrlClick(url)) {
                    return true;
                }
            }
        }

        // Other actions and unhandled taps reach the default link handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}

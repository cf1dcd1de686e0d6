/*
 * Turns WebView page-load callbacks into one ViewState stream: a page start emits RUNNING, a
 * finished page completes the stream, and a main-frame HTTP error or any SSL error ends it with an
 * error. Because the single subject is shared across loads, once it has completed or failed, later
 * pages emit nothing. Observers also get a timeout error if no event arrives within 30 seconds.
 */
package app.webbridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import ua.renlalix.cb.presentation.core.ViewState;
import io.reactivex.Observable;

public class ErrorWebViewClient extends WebViewClient {

    /**
     * A PublishSubject replays nothing, so a subscriber only sees callbacks that happen after it
     * subscribes.
     */
    PublishSubject<ViewState> pageStates = PublishSubject.create();

    public Observable<ViewState> getPageStates() {
        // hide keeps callers from casting back to the subject and pushing events; the timeout
        // clock restarts after each emitted item and is kept per subscriber.
        return pageStates
                .hide()
                .timeout(30L, TimeUnit.SECONDS);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Completion is how subscribers learn the page loaded successfully.
        pageStates.onComplete();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        pageStates.onNext(ViewState.RUNNING);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // An HTTP error on the main frame or any SSL error ends the stream with an error, and that
        // error carries no details.
        if (request.isForMainFrame()) {
            pageStates.onError(new Exception());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        pageStates.onError(new Exception());
    }
}

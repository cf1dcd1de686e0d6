/*
 * Wraps token retrieval for the HMS message type in an RxJava Single, so the token is built when a
 * subscriber arrives, not when getToken is called.
 */
package push;

import android.app.Application;

import ua.renlalix.cb.core.entity.MessageType;
import ua.renlalix.cb.core.entity.PushToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class HmsTokenProvider {

    final Application application;

    public HmsTokenProvider(Application application) {
        this.application = application;
    }


    public Single<PushToken> getToken() {
        // Single.create defers requestToken until subscription, and each subscriber triggers a
        // separate call.
        return Single.create(HmsTokenProvider::requestToken);
    }


    // Always emits an HMS token with an empty value.
    private static void requestToken(SingleEmitter emitter) throws Exception {
        try {
            String token = "";
            emitter.onSuccess(new PushToken(MessageType.HMS, token));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}

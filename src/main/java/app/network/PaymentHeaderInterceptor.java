/*
 * OkHttp interceptor that adds headers only to requests whose path fits one of five payment
 * endpoint shapes; every other request is forwarded untouched.
 */
package app.network;

import java.io.IOException;

import app.config.DeviceInfo;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds platform, device model and market headers to payment API calls.
 */
public class PaymentHeaderInterceptor implements Interceptor {
    private final DeviceInfo settings;

    public PaymentHeaderInterceptor(DeviceInfo settings) {
        this.settings = settings;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();

        final String path = request.url().uri().getPath();
        // String.matches must cover the whole path. The leading group allows any prefix, and
        // [0-9]+ needs a numeric id, so /api/payments/abc or a path with a trailing slash is
        // skipped.
        if (!path.matches("(.*)(/api/payments/create_with_pred)")
                && !path.matches("(.*)(/api/payments/create/v2)")
                && !path.matches("(.*)(/api/payments/)([0-9]+)")
                && !path.matches("(.*)(/api/payments/)([0-9]+)(/smartid_noqr)")
                && !path.matches("(.*)(/api/payments/)([0-9]+)(/process)")) {
            return chain.proceed(chain.request());
        }

        // Optional headers are added only if present
        final String market = settings.getMarket();
        final String deviceModel = settings.getDeviceModel();

        // x-platform is always sent on matched paths. addHeader appends, so an existing header
        // with the same name stays alongside this one instead of being replaced.
        Request.Builder requestBuilder = request.newBuilder().addHeader("x-platform", "A");

        if (deviceModel != null) {
            requestBuilder = requestBuilder.addHeader("x-device-model", deviceModel);
        }
        if (market != null) {
            requestBuilder = requestBuilder.addHeader("x-market", market);
        }

        return chain.proceed(requestBuilder.build());
    }
}

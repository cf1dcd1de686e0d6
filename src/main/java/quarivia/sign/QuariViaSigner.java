/*
 * Signs a salary packet by sending the signature details and packet data through the wrm_proxy
 * pass-through call. signPacket builds the request and hands the API Single to
 * WrmProxyAuth.authorize. checkStatus then turns any reply whose status is not ok into an
 * ApiException, and the shared error handler's transformer is applied last.
 */
package quarivia.sign;

import exceptions.ApiException;

import java.util.Map;

import app.auth.WrmProxyAuth;

import rest.errors.DefaultErrorHandler;

import ua.renlalix.cb.data.network.request.QuariViaSignInfoRequest;
import ua.renlalix.cb.data.network.request.QuariViaSignRequest;
import ua.renlalix.cb.data.network.response.QuariViaBaseResponse;

import io.reactivex.Single;

import salary.SalaryPacketsSigning;

public class QuariViaSigner implements SalaryPacketsSigning {

    private final WrmProxyAuth wrmProxyAuth;
    private final QuariViaApi api;
    private final DefaultErrorHandler errorHandler;

    public QuariViaSigner(WrmProxyAuth wrmProxyAuth,
                               QuariViaApi api,
                               DefaultErrorHandler errorHandler) {
        this.wrmProxyAuth = wrmProxyAuth;
        this.api = api;
        this.errorHandler = errorHandler;
    }

    @Override
    public Single<Boolean> signPacket(String sessionId, String salt, String signature, String signatureType,
                                   Map<String, String> packetData) {
        // For sessionId abc the proxied action becomes packet/sign?ref=abc; the id is appended
        // exactly as given.
        String actionUrl = "packet/sign?ref=" + sessionId;
        QuariViaSignInfoRequest signInfo = new QuariViaSignInfoRequest(salt, signature, signatureType);
        QuariViaSignRequest signRequest = new QuariViaSignRequest(signInfo, packetData);

        // An exception thrown inside doOnSuccess becomes the Single's error, so a reply with a
        // failed status never reaches the map to true.
        return wrmProxyAuth.authorize(api.passRequest(actionUrl, signRequest))
                .doOnSuccess(this::checkStatus)
                .map(response -> true)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * A null status also fails, because equalsIgnoreCase(null) is false. For example, status OK
     * passes, while failed with error code E1 throws ApiException(500, "unknown message", "E1");
     * with no error object the code is null.
     */
    protected void checkStatus(QuariViaBaseResponse response) throws ApiException {
        if (!Status.OK.equalsIgnoreCase(response.getStatus())) {
            String errorCode = null;
            if (response.getError() != null) {
                errorCode = response.getError().getCode();
            }
            throw new ApiException(
                    500,
                    "unknown message",
                    errorCode
            );
        }
    }

    /**
     * Holds the expected status string, which is compared ignoring case.
     */
    private interface Status {
        String OK = "ok";
    }


}

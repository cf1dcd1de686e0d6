/*
 * Chooses which push mapper handles an incoming payload by reading its notification_type and
 * checking a per-type on/off flag in SharedPreferences, keyed by PushTokenManager.preferenceKey.
 * Signature, rejected-payment and invoice pushes count as on when no flag is stored; refinement
 * and ved_session pushes count as off until one is stored as true. The chosen mapper then turns
 * the same payload into a message.
 */
package app.push;

import android.content.SharedPreferences;

import app.core.PushTokenManager;

import ua.renlalix.cb.core.entity.PushType;

import app.util.Converter;
import push.PushMessage;
import push.PushPayload;
import javax.inject.Provider;

/**
 * Picks the mapper for a push by its notification type, or null when that type
 * is unknown or switched off in the preferences.
 */
public class PushTypeRouter extends Converter<PushPayload, Converter<PushPayload, PushMessage>>
{
    /**
     * Holds the per-type flags; they are only read here, never written.
     */
    private final SharedPreferences preferences;
    /**
     * Mappers come through providers, so a mapper is obtained only after its type matches and its
     * flag is on.
     */
    private final Provider<PaymentSignaturePushMapper> signatureProvider;
    private final Provider<PaymentRejectedPushMapper> paymentRejectedProvider;
    private final Provider<InvoicePushMapper> invoiceProvider;
    private final Provider<PaymentRefinementPushMapper> paymentRefinementProvider;
    private final Provider<VedSessionPushMapper> vedSessionProvider;

    public PushTypeRouter(SharedPreferences preferences,
                          Provider<PaymentSignaturePushMapper> signatureProvider,
                          Provider<PaymentRejectedPushMapper> paymentRejectedProvider,
                          Provider<InvoicePushMapper> invoiceProvider,
                          Provider<PaymentRefinementPushMapper> paymentRefinementProvider,
                          Provider<VedSessionPushMapper> vedSessionProvider)
    {
        this.preferences = preferences;
        this.signatureProvider = signatureProvider;
        this.paymentRejectedProvider = paymentRejectedProvider;
        this.invoiceProvider = invoiceProvider;
        this.paymentRefinementProvider = paymentRefinementProvider;
        this.vedSessionProvider = vedSessionProvider;
    }

    @Override
    public Converter<PushPayload, PushMessage> map(PushPayload data)
    {
        if (data.getData().size() == 0)
        {
            return null;
        }
        String notificationType = data.getData().get("notification_type");
        if (notificationType == null)
            return null;

        // Matching uses String.equals, so type values are case-sensitive; e.g. "Invoice" falls
        // through to default.
        switch (notificationType)
        {
            case "signature":
                if (!preferences.getBoolean(PushTokenManager.preferenceKey(PushType.Type.SIGNATURE), true))
                {
                    return null;
                }
                return signatureProvider.get();

            case "payment_rejected_push_text":
                if (!preferences.getBoolean(PushTokenManager.preferenceKey(PushType.Type.PAYMENT_REJECTED), true))
                {
                    return null;
                }
                return paymentRejectedProvider.get();

            // With no stored flag for INVOICE, getBoolean returns the default true, so
            // {"notification_type":"invoice"} reaches invoiceProvider.
            case "invoice":
                if (!preferences.getBoolean(PushTokenManager.preferenceKey(PushType.Type.INVOICE), true))
                {
                    return null;
                }
                return invoiceProvider.get();
            case "payment_refinement_requisites":
                // Default false: with nothing stored, these pushes are dropped until the flag is
                // saved as true.
                if (!preferences.getBoolean(PushTokenManager.preferenceKey(PushType.Type.PAYMENT_REFINEMENT_REQUISITES), false))
                {
                    return null;
                }
                return paymentRefinementProvider.get();
            case "ved_session":
                // The flag checked is the VED_SESSION_NORMAL one, which defaults to off like the
                // refinement flag.
                if (!preferences.getBoolean(PushTokenManager.preferenceKey(PushType.Type.VED_SESSION_NORMAL), false))
                {
                    return null;
                }
                return vedSessionProvider.get();
            default:
                return null;
        }
    }

    /**
     * Routing is one-way; mapping a mapper back to a payload is refused.
     */
    @Override
    public PushPayload reverseMap(Converter<PushPayload, PushMessage> data)
    {
        throw new UnsupportedOperationException();
    }
}

/*
 * Keeps the raw JSON and parses it only when the fragment is built. The parsed payment is then
 * handed to PaymentFragment.
 */
package payment;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.base.FragmentScreen;
import app.payment.inject.PaymentFragment;
import ua.renlalix.cb.utils.rest.models.Payment;

/**
 * Payment screen opened from the Flutter "payments" module; the payload is the payment as JSON,
 * shown like HomeActivity.openPaymentScreen shows it.
 */
public class PayloadPaymentScreen extends FragmentScreen {

    private final String payload;

    public PayloadPaymentScreen(String payload) {
        this.payload = payload;
    }

    @Override
    public Fragment getFragment() {
        // Parsed again with a new Gson on every call. Malformed JSON throws a JsonSyntaxException,
        // and a null payload yields a null payment.
        Payment payment = new Gson().fromJson(payload, Payment.class);
        return PaymentFragment.newInstance(payment, true);
    }
}

package app.tabs;

import app.payment.model.PaymentStatus;

import ru.terrakok.cicerone.Screen;

/**
 * Navigation screen carrying a PaymentStatus payload; every instance reports the same fixed screen
 * key.
 */
public class TabScreen extends Screen {

    private final PaymentStatus payload;

    public TabScreen(PaymentStatus payload) {
        this.payload = payload;
    }

    public PaymentStatus getPayload() {
        return payload;
    }

    @Override
    public String getScreenKey() {
        // A constant key, so every TabScreen counts as the same destination no matter its payload.
        return "fea tab screen";
    }
}

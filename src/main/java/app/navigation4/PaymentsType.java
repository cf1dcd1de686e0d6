/*
 * Abstract screen that a router can navigate to, carrying its commands, animation flag,
 * cancelability and title.
 */
package app.navigation4;

import app.payment.model.PaymentInternalType;

import ru.terrakok.cicerone.Screen;

public abstract class PaymentsType extends Screen {
    public abstract PaymentInternalType[] getCommands();
    public abstract Boolean getAnimated();
    public abstract  boolean isCancelable();
    public abstract  String getTitle();
}

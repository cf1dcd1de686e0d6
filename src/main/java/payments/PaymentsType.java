package payments;

import app.payment.model.PaymentInternalType;

import ru.terrakok.cicerone.Screen;

/**
 * A tab of the payments journal (all, income, on sign, saved, errors, in work, paid): what the
 * journal request asks for and how the tab is shown. Also a screen, so a router can open a tab.
 */
public abstract class PaymentsType extends Screen {

    /** The journal's "tab" query value. */
    public abstract String getCategory();

    /** The "sign_waiting" query value; null leaves it out. */
    public abstract Boolean getStatus();

    /** The payment internal types listed in the tab. */
    public abstract PaymentInternalType[] getFilter();

    /** A read-only tab (income) offers no actions on its payments. */
    public abstract boolean isReadOnly();

    /** The tab lists payments of every period, so no period is shown. */
    public abstract boolean isAll();
}

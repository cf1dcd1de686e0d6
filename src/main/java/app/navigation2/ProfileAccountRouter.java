/*
 * Declares the navigation calls that the profile-account screen and the payment flows use. Each
 * abstract method names one destination or one back-stack operation and takes the models that
 * destination needs. The default methods at the end are extra names that forward to abstract ones.
 * An implementation therefore supplies only the abstract set, and callers may use either name.
 */
package app.navigation2;

import android.content.Intent;

import java.util.List;

import ru.terrakok.cicerone.Screen;

import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

public interface ProfileAccountRouter {
    void showMessage(String error);

    void showWarning(String error);

    void navigateBack();

    void navigate(SnackMessageScreen screen);

    void showProgressDialog();

    void showSuccessMessage(String message);

    void showAccountList();

    void executeCommand(Screen command);

    void showPaymentResult(Company mCompany, Payment action, PaymentSourceEntity paymentType);

    void replaceCommands(Screen ... commands);

    void openCompanyScreen(String appId);

    void openNewAccount();

    void openIntent(Intent getInternetIntent, String title);

    void forwardCommand(Screen forward);

    void showPaymentSource(Company mCompany,PaymentSourceEntity paymentSource);

    void showCompany(Company mCompany, int moneyValidartionOption, String moneyValidartionText);

    void replaceCommand(Screen backTo);

    void navigateWithCommands(Screen ... commands);

    void showSuccessWithList(List<String> successList);

    void openDefaultCompany();

    void showPaymentFailure(Company mCompany, Payment payment, Throwable throwable);

    void showPaymentSuccess(Company mCompany, Payment payment,  PaymentSourceEntity paymentType);

    void showPaymentDefault(Company mCompany, Payment paymentSourceEntity);

    void showPaymentMessage(Company mCompany, Payment payment, String message);

    void showMessageDetails(String title, String message, String details, String primaryButton, String secondaryButton);

    void resetToAccounts();

    /**
     * Alias for showMessage, so an implementation that overrides showMessage changes this path as
     * well.
     */
    default void showError(String error) {
        showMessage(error);
    }

    /**
     * exit and close are both aliases for navigateBack.
     */
    default void exit() {
        navigateBack();
    }

    /**
     * Converts the list to an array for the varargs replaceCommands. An empty list gives an empty
     * array, and a null list throws NullPointerException from toArray.
     */
    default void replaceChain(List<? extends Screen> screens) {
        replaceCommands(screens.toArray(new Screen[0]));
    }

    default void navigateTo(Screen screen) {
        executeCommand(screen);
    }

    default void close() {
        navigateBack();
    }
}

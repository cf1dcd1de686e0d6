/*
 * Turns app events into navigation. post maps each known event type onto a router command (a
 * screen to open, a step back or a reset to the accounts screen) and treats plain strings as error
 * texts. The same object also serves as a dialog's dispatcher, so dispatch runs through post and
 * requestExternalLogin opens the external sign-in screen.
 */
package tracking;

import app.navigation2.ProfileAccountRouter;
import app.screens3.ContractDetailsScreen;
import app.screens3.CreditDealDetailsScreen;
import app.screens3.CreditRepayScreen;
import app.screens3.ExternalAuthScreen;
import bus.ChangeCompanyEvent;
import events.ContractSelectedEvent;
import events.EventBus;
import events.EventDispatcher;
import events.SuccessScreen;
import navigation.CreditDealDetailsParams;
import navigation.CreditDealDetailsRequest;
import ru.terrakok.cicerone.Screen;

/**
 * EventBus over the app's router: each event becomes the screen it stands for, texts become
 * message screens. As a dialog's EventDispatcher it passes the dialog's events on the same way and
 * opens the external sign-in.
 */
public class TrackingEventBus implements EventBus, EventDispatcher {

    private final ProfileAccountRouter router;

    public TrackingEventBus(ProfileAccountRouter router) {
        this.router = router;
    }

    @Override
    public void post(Object event) {
        // Checks run in order and the first match wins; an event of none of these types, null
        // included, is dropped without notice.
        if (event instanceof Screen) {
            router.executeCommand((Screen) event);
        } else if (event instanceof CreditDealDetailsParams) {
            router.executeCommand(new CreditDealDetailsScreen((CreditDealDetailsParams) event));
        } else if (event instanceof CreditDealDetailsRequest) {
            router.executeCommand(new CreditRepayScreen((CreditDealDetailsRequest) event));
        } else if (event instanceof ContractSelectedEvent) {
            router.executeCommand(new ContractDetailsScreen((ContractSelectedEvent) event));
        } else if (event instanceof ChangeCompanyEvent) {
            changeCompany();
        } else if (event instanceof SuccessScreen) {
            // Reached only when the event is not a Screen, since that check comes first; it then
            // closes the current screen.
            finish();
        } else if (event instanceof String) {
            // A plain String counts as an error text.
            showError((String) event);
        }
    }

    @Override
    public void showMessage(String message) {
        router.showWarning(message);
    }

    @Override
    public void showError(String message) {
        // Errors use the router's showMessage, while showMessage above uses showWarning.
        router.showMessage(message);
    }

    @Override
    public void showSuccess(String message) {
        router.showSuccessMessage(message);
    }

    /** The menu is the screen the section was opened from. */
    @Override
    public void openMenu() {
        router.navigateBack();
    }

    @Override
    public void changeCompany() {
        // Changing company resets navigation to the accounts screen, also when it is posted as a
        // ChangeCompanyEvent.
        router.resetToAccounts();
    }

    @Override
    public void finish() {
        // finish and openMenu both step back one screen.
        router.navigateBack();
    }

    @Override
    public void dispatch(Object event) {
        post(event);
    }

    @Override
    public void requestExternalLogin() {
        router.executeCommand(new ExternalAuthScreen());
    }
}

/*
 * Implements ProfileAccountRouter on top of a Cicerone Router. Most methods wrap their arguments
 * in a screen object and push it with navigateTo, while a few replace the current screen or
 * rebuild the stack. Payment outcomes go through navigatePaymentError, which picks the budget
 * screen or the generic payment screen from the payment's source. showCompany writes to the shared
 * CompanySession before navigating, and resetToAccounts clears it before resetting the stack.
 * DeviceInfo is read only to choose which store screen openCompanyScreen opens.
 */
package app.navigation2;

import android.content.Intent;

import java.util.List;

import app.analytics.SessionClient;

import jalvotor.JalvoTorScreen;

import app.config.CompanySession;
import app.config.DeviceInfo;

import app.mapper.CompanyMapper;

import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

import app.screens3.AuthScreen;
import app.screens3.BudgetPaymentScreen;
import app.screens3.CompaniesScreen;
import app.screens3.CompanyScreen;
import app.screens3.CompanySelectScreen;
import app.screens3.GooglePlayStoreScreen;
import app.screens3.HuaweiAppGalleryScreen;
import app.screens3.IntentWithTitleScreen;
import app.screens3.MessageErrorScreen;
import app.screens3.MessageWarningScreen;
import app.screens3.NewPaymentByInvoiceScreen;
import app.screens3.NewPaymentOnAccountScreen;
import app.screens3.NewPaymentScreen;
import app.screens3.ShowSuccessCommand;
import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentSource;

public class ProfileAccountRouterImpl implements ProfileAccountRouter {

    private final Router router;
    private final SessionClient paymentProcessor;
    /**
     * Holds the current company. showCompany writes it and resetToAccounts clears it.
     */
    private final CompanySession companyStorage;
    private final CompanyMapper companyMapper;
    private final DeviceInfo featureToggles;

    public ProfileAccountRouterImpl(Router router,
                                    SessionClient paymentProcessor,
                                    CompanySession companyStorage,
                                    CompanyMapper companyMapper,
                                    DeviceInfo featureToggles) {
        this.router = router;
        this.paymentProcessor = paymentProcessor;
        this.companyStorage = companyStorage;
        this.companyMapper = companyMapper;
        this.featureToggles = featureToggles;
    }

    /**
     * Budget sources open BudgetPaymentScreen and any other source opens NewPaymentScreen; both
     * screens carry the throwable, which is null when called from showPaymentSuccess. action must
     * be non-null, because its source is read first.
     */
    private void navigatePaymentError(Company mCompany, Payment action, PaymentSourceEntity paymentSource, Throwable throwable){
        if (PaymentSource.isBudget(action.getSource())){
            router.navigateTo(new BudgetPaymentScreen(mCompany, action, paymentSource, throwable));
        }else{
            router.navigateTo(new NewPaymentScreen(mCompany, action, paymentSource, throwable));
        }
    }

    @Override
    public void showMessage(String error) {
        router.navigateTo(new MessageErrorScreen(error));
    }

    @Override
    public void showWarning(String error) {
        router.navigateTo(new MessageWarningScreen(error));
    }

    @Override
    public void navigateBack() {
        router.exit();
    }

    @Override
    public void navigate(SnackMessageScreen screen) {
        router.navigateTo(screen);
    }

    @Override
    public void showProgressDialog() {
        // Pushes CompanySelectScreen with the flag set and no list; showSuccessWithList pushes the
        // same screen with a list attached.
        router.navigateTo(new CompanySelectScreen(true));
    }

    @Override
    public void showSuccessMessage(String message) {
        router.navigateTo(new ShowSuccessCommand(message));
    }

    @Override
    public void showAccountList() {
        router.navigateTo(new AuthScreen());
    }

    @Override
    public void executeCommand(Screen command) {
        router.navigateTo(command);
    }

    @Override
    public void showPaymentResult(Company mCompany, Payment action, PaymentSourceEntity paymentType) {
        router.navigateTo(new BudgetPaymentScreen(mCompany, action, paymentType));
    }

    @Override
    public void replaceCommands(Screen ... commands) {
        // newRootChain clears the back stack down to the root and then opens the given screens in
        // order, so the last argument ends up on top.
        router.newRootChain(commands);
    }

    @Override
    public void openCompanyScreen(String appId) {
        // isHuaweiDevice() selects HuaweiAppGalleryScreen, otherwise GooglePlayStoreScreen is
        // used. appId may be null, which is what openDefaultCompany passes.
        if(featureToggles.isHuaweiDevice()) {
            router.navigateTo(new HuaweiAppGalleryScreen(appId));
        } else {
            router.navigateTo(new GooglePlayStoreScreen(appId));
        }
    }

    @Override
    public void openNewAccount() {
        // Uses replaceScreen, unlike most methods here, which use navigateTo.
        router.replaceScreen(new CompaniesScreen());
    }

    @Override
    public void openIntent(Intent getInternetIntent, String title) {
        router.navigateTo(new IntentWithTitleScreen(getInternetIntent, title));
    }

    @Override
    public void forwardCommand(Screen forward) {
        // replaceScreen swaps the current screen without growing the stack, so Back skips the
        // screen that was replaced.
        router.replaceScreen(forward);
    }

    @Override
    public void showPaymentSource(Company mCompany,PaymentSourceEntity paymentSource){
        router.navigateTo(new NewPaymentOnAccountScreen(mCompany, paymentSource));
    }
    @Override
    public void showCompany(Company mCompany, int moneyValidartionOption, String moneyValidartionText) {
        // The company is stored only when it is non-null. A null company still navigates, to
        // CompanyScreen, because the restriction check below short-circuits on null.
        if (mCompany != null){
            companyStorage.setCompany(companyMapper.map(mCompany));
        }
        // Customer-restricted companies open JalvoTorScreen instead, and the validation option and
        // text are not passed on.
        if (mCompany != null && mCompany.isCustomerRestrict()){
            router.navigateTo(new JalvoTorScreen(mCompany));
        }else{
            router.navigateTo(new CompanyScreen(mCompany,moneyValidartionOption, moneyValidartionText));
        }
    }

    @Override
    public void replaceCommand(Screen backTo) {
        router.replaceScreen(backTo);
    }

    @Override
    public void navigateWithCommands(Screen ... commands) {
        // newChain pushes each screen in order on top of the current stack, whereas
        // replaceCommands clears the stack first.
        router.newChain(commands);
    }

    @Override
    public void showSuccessWithList(List<String> successList) {
        router.navigateTo(new CompanySelectScreen(true, successList));
    }

    @Override
    public void openDefaultCompany() {
        openCompanyScreen(null);
    }

    @Override
    public void showPaymentFailure(Company mCompany, Payment payment, Throwable throwable) {
        // The payment source decides which PaymentSourceEntity is passed on: budget payments get
        // ("v3", 6) and others get ("v3", 5). navigatePaymentError then tests the same source
        // again to pick the screen, so payment must be non-null.
        navigatePaymentError(mCompany, payment,
                PaymentSource.isBudget(payment.getSource()) ? new PaymentSourceEntity("v3", 6)
                        : new PaymentSourceEntity("v3", 5)
                , throwable);
    }

    @Override
    public void showPaymentSuccess(Company mCompany, Payment payment, PaymentSourceEntity paymentType) {
        // A null payment opens NewPaymentScreen with no payment. A non-null payment goes through
        // navigatePaymentError with a null throwable, so the screen choice follows the payment
        // source.
        if (payment == null) {
            router.navigateTo(new NewPaymentScreen(mCompany, null, paymentType));
        } else {
            navigatePaymentError(mCompany, payment, paymentType, null);
        }
    }

    @Override
    public void showPaymentDefault(Company mCompany, Payment paymentSourceEntity) {
        // Builds the same source entity as showPaymentFailure and then hands off to
        // showPaymentSuccess. The Payment argument is dereferenced here first, so this path never
        // reaches the null-payment branch of showPaymentSuccess.
        showPaymentSuccess(mCompany, paymentSourceEntity,
                PaymentSource.isBudget(paymentSourceEntity.getSource()) ? new PaymentSourceEntity("v3", 6)
                        : new PaymentSourceEntity("v3", 5)
        );
    }

    @Override
    public void showPaymentMessage(Company mCompany, Payment payment, String message) {
        router.navigateTo(new NewPaymentByInvoiceScreen(mCompany, payment, message));
    }

    @Override
    public void showMessageDetails(String title, String message, String details, String primaryButton, String secondaryButton) {
        router.navigateTo(new ShowSuccessCommand(title, message, details, primaryButton, secondaryButton));
    }

    @Override
    public void resetToAccounts() {
        // The stored company is cleared before newRootScreen drops the whole back stack and leaves
        // CompaniesScreen as the only screen.
        companyStorage.clearCompany();
        router.newRootScreen(new CompaniesScreen());
    }
}

/*
 * Turns a FlutterRequest into a Cicerone Screen by switching on its module. Some cases read a
 * "payload" string from the method call, and one case also reads a "company" string; JSON values
 * are parsed with Gson into argument objects. Most company-specific screens get the request's
 * company directly, and CompanyMapper converts it only for the electronic report screen. The
 * request's result callback is passed to ProductScreen and CompanyScreen, so those screens can
 * reply later. Mapping runs one way only, and reverseMap throws.
 */
package ua.renlalix.cb.ui.flutter_module;

import com.google.gson.Gson;

import app.badges.BadgesFragmentScreen;
import app.bridge.ChatLaunchIntent;
import app.util.Converter;
import credits.CreditsScreen;
import app.deposit.screens.CreateDepositScreen;
import app.mapper.CompanyMapper;
import app.screens2.StartFragmentScreen;
import app.screens3.AuthScreen;
import app.screens3.BudgetPaymentScreen;
import app.screens3.CompanyInfoScreen;
import app.screens3.CurrenciesScreen;
import app.screens3.GoogleMapsScreen;
import app.screens3.NewPaymentOnAccountScreen;
import app.screens3.NewPaymentScreen;
import app.screens3.PlainFragmentScreen;
import app.screens3.ProductScreen;
import app.company.nav.CompanyScreen;

import fragments.settings.SettingsScreen;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.payment.model.MapArguments;
import app.payment.model.MapObjectType;

import payment.PayloadPaymentScreen;

import qrcode.scanner.EmptyScreen;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.ui.corp_cards.MelsaTraScreen;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateScreen;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.home.HomeRouter;
import ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen;
import ua.renlalix.cb.ui.payments.PaymentsTabItem;
import ua.renlalix.cb.ui.smart_id.CompanyDataScreen;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsScreen;
import ua.renlalix.cb.ui.templates.TemplatesScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import settings.SettingsArguments;

import fea.FeaFragmentScreen;
import fea.ReferenceModel;

// Resolves the native screen requested by the Flutter module.
public class FlutterRequestMapper extends Converter<FlutterRequest, Screen> {

    /**
     * Read only in the CREATE_E_REPORT case, where it converts the request's company before
     * building ValviVelCreateScreen.
     */
    private final CompanyMapper companyMapper;

    public FlutterRequestMapper(CompanyMapper companyMapper) {
        this.companyMapper = companyMapper;
    }

    @Override
    public Screen map(FlutterRequest request) {
        Company company = request.getCompany();
        MethodCall call = request.getCall();
        // Null when the request was built with the three-argument constructor; it is passed on
        // unchanged.
        MethodChannel.Result result = request.getResult();
        // Each call builds a new screen object. A module without a case here falls through to the
        // null return at the end, and a null module makes this enum switch throw
        // NullPointerException.
        switch (request.getModule()) {
            case STATEMENT:
                return new StatementsAccountsScreen();
            case PAYMENTS:
                String payload = null;
                // A null call skips reading the payload. A non-null payload string opens
                // PayloadPaymentScreen, and anything else opens the payments tab for the request's
                // company.
                if (call != null) {
                    payload = call.argument("payload");
                }
                return payload != null
                        ? new PayloadPaymentScreen(payload)
                        : new PaymentsTabItem(company);
            case DEPOSITS:
                return new DepositsRootScreen();
            case CREDITS:
                return new CreditsScreen();
            case FEA: {
                ReferenceModel refModel;
                // Checking hasArgument first means a call without a payload key gets a default
                // ReferenceModel. A payload that is present is handed to Gson as is, and Gson
                // throws JsonSyntaxException on malformed JSON.
                if (call != null && call.hasArgument("payload")) {
                    String json = call.argument("payload");
                    refModel = new Gson().fromJson(json, ReferenceModel.class);
                } else {
                    refModel = new ReferenceModel();
                }
                return new FeaFragmentScreen(refModel);
            }
            case E_REPORTING:
                return new StartFragmentScreen();
            case CORP_CARDS:
                return new MelsaTraScreen();
            case SETTINGS: {
                SettingsArguments args;
                // Same pattern as FEA: SettingsArguments are parsed when a payload key exists and
                // default otherwise. The possibly null result callback then goes to ProductScreen.
                if (call != null && call.hasArgument("payload")) {
                    String json = call.argument("payload");
                    args = new Gson().fromJson(json, SettingsArguments.class);
                } else {
                    args = new SettingsArguments();
                }
                return new ProductScreen(args, result);
            }
            case SCAN_QR:
                return new EmptyScreen();
            case TEMPLATES:
                return new TemplatesScreen();
            case REQUISITES:
                return new CompanyInfoScreen(company);
            case CHARITY:
                return new HomeRouter();
            case CREATE_PAYMENT_BY_REQUISITES:
                // The PaymentSourceEntity arguments are constants. The budget payment below passes
                // a different second value than the two other create-payment cases.
                return new NewPaymentScreen(company, null, new PaymentSourceEntity("v3", 8));
            case CREATE_PAYMENT_TO_MY_ACCOUNT:
                return new NewPaymentOnAccountScreen(company, new PaymentSourceEntity("v3", 8));
            case CREATE_PAYMENT_TO_BUDGET:
                return new BudgetPaymentScreen(company, null, new PaymentSourceEntity("v3", 9));
            case CREATE_DEPOSIT:
                return new CreateDepositScreen(company);
            case CREATE_FEA_SALE_ORDER:
                return new NewFeaRequestScreen(company, NewFeaRequestType.SALE);
            case CREATE_FEA_BUY_ORDER:
                return new NewFeaRequestScreen(company, NewFeaRequestType.BUY);
            case CREATE_FEA_BUY_WITHOUT_OBLIGATION_ORDER:
                return new NewFeaRequestScreen(company, NewFeaRequestType.BUY_WITHOUT_OBLIGATION);
            case CREATE_FEA_CONVERT_ORDER:
                return new NewFeaRequestScreen(company, NewFeaRequestType.CONVERT);
            case CREATE_E_REPORT:
                // The only case that converts the company through companyMapper before building
                // the screen.
                return new ValviVelCreateScreen(companyMapper.map(company));
            case CREATE_SMART_ID:
                // The result callback is handed to CompanyScreen, so a request built without one
                // passes null here.
                return new CompanyScreen(company, result);
            case FEEDBACK:
                return new PlainFragmentScreen();
            case CHANNELS:
                String messageId = null;
                // The payload is used as a message id here. If it is present, chat opens at that
                // message; with no call or no payload, the help channel opens.
                if (call != null) {
                    messageId = call.argument("payload");
                }
                return messageId != null
                        ? ChatLaunchIntent.forMessage(messageId)
                        : ChatLaunchIntent.forHelpChannel();
            case CHANNELS_MESSAGES:
                return new BadgesFragmentScreen();
            case MAP:
                return new GoogleMapsScreen(new MapArguments(MapObjectType.BRANCH));
            case DEV_SETTINGS:
                return new SettingsScreen();
            case EXCHANGE_RATES:
                return new CurrenciesScreen();
            case SIGN_SMART_ID:
                // Unlike the other payload cases, this case needs the call and returns null
                // without one, instead of falling back to defaults.
                if (call == null) return null;
                String companyJson = call.argument("company");
                String smartIdPayload = call.argument("payload");

                // The company comes from the call's own "company" JSON, not from the request. If
                // that argument is missing, Gson gets null and returns null, so the screen
                // receives a null company.
                Company smartIdCompany = new Gson().fromJson(companyJson, Company.class);
                return new CompanyDataScreen(smartIdCompany, smartIdPayload);
            case AUTH:
                return new AuthScreen();
        }

        // Reached only for module values without a case above, and callers then receive null.
        return null;
    }

    @Override
    public FlutterRequest reverseMap(Screen screen) {
        // Always throws, because a Screen cannot be turned back into a request.
        throw new UnsupportedOperationException();
    }
}

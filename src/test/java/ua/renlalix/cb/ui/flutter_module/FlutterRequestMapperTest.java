/*
 * Checks that FlutterRequestMapper turns each NativeModule into the expected Screen class, and
 * that a payload or a missing call changes that choice. The first test builds the mapper over a
 * company mapper assembled from the same factories the dependency graph uses. It then maps one
 * open_module call per SCREENS row and compares name-to-class maps as a whole. The second test
 * passes null as the company mapper, so the requests it maps must be handled without one.
 */
package ua.renlalix.cb.ui.flutter_module;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge.ChatLaunchIntent;
import app.mapper.CompanyMapperFactory;
import app.mapper.RoleMapperFactory;
import app.mapper.SignLevelMapperFactory;
import app.mapper.SignLevelRoleMapperFactory;
import io.flutter.plugin.common.MethodCall;
import ru.terrakok.cicerone.Screen;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;

/** open_module names to native screens (jobs 2.3): every NativeModule name opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class FlutterRequestMapperTest {

    /**
     * One row per module name with the fully qualified class of the expected Screen; four fea
     * orders share NewFeaRequestScreen, and channels yields ChatLaunchIntent. The row count must
     * equal NativeModule.values().length, checked below.
     */
    private static final String[][] SCREENS = {
            {"statement", "ua.renlalix.cb.ui.statements_accounts.StatementsAccountsScreen"},
            {"payments", "ua.renlalix.cb.ui.payments.PaymentsTabItem"},
            {"deposits", "ua.renlalix.cb.ui.deposits_root.DepositsRootScreen"},
            {"credits", "credits.CreditsScreen"},
            {"fea", "fea.FeaFragmentScreen"},
            {"e_reporting", "app.screens2.StartFragmentScreen"},
            {"corp_cards", "ua.renlalix.cb.ui.corp_cards.MelsaTraScreen"},
            {"settings", "app.screens3.ProductScreen"},
            {"scan_qr", "qrcode.scanner.EmptyScreen"},
            {"templates", "ua.renlalix.cb.ui.templates.TemplatesScreen"},
            {"requisites", "app.screens3.CompanyInfoScreen"},
            {"charity", "ua.renlalix.cb.ui.home.HomeRouter"},
            {"create_payment_by_requisites", "app.screens3.NewPaymentScreen"},
            {"create_payment_to_my_account", "app.screens3.NewPaymentOnAccountScreen"},
            {"create_payment_to_budget", "app.screens3.BudgetPaymentScreen"},
            {"create_deposit", "app.deposit.screens.CreateDepositScreen"},
            {"create_fea_sale_order", "ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen"},
            {"create_fea_buy_order", "ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen"},
            {"create_fea_buy_without_obligation_order", "ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen"},
            {"create_fea_convert_order", "ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen"},
            {"create_e_report", "ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateScreen"},
            {"create_smart_id", "app.company.nav.CompanyScreen"},
            {"feedback", "app.screens3.PlainFragmentScreen"},
            {"channels", "app.bridge.ChatLaunchIntent"},
            {"channels_messages", "app.badges.BadgesFragmentScreen"},
            {"map", "app.screens3.GoogleMapsScreen"},
            {"dev_settings", "fragments.settings.SettingsScreen"},
            {"exchange_rates", "app.screens3.CurrenciesScreen"},
            {"sign_smart_id", "ua.renlalix.cb.ui.smart_id.CompanyDataScreen"},
            {"auth", "app.screens3.AuthScreen"},
    };

    @Test
    public void everyModuleNameOpensItsScreen() {
        // Built as the graph builds it (AppComponentImpl: FlutterRequestMapper_Factory over CompanyMapperFactory).
        FlutterRequestMapper mapper = new FlutterRequestMapper(CompanyMapperFactory.create(
                SignLevelRoleMapperFactory.create(SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance()),
                SignLevelMapperFactory.getInstance(), RoleMapperFactory.getInstance()).get());
        // Only id and name are filled; the same company object goes into every request.
        Company company = new Gson().fromJson("{\"id\":\"42\",\"name\":\"TOV Test\"}", Company.class);
        // LinkedHashMap keeps table order, so a failing comparison lists modules in the order of
        // SCREENS.
        Map<String, String> expected = new LinkedHashMap<>();
        Map<String, String> opened = new LinkedHashMap<>();
        // A NativeModule added without a row, or a row added without a constant, fails here before
        // any mapping.
        assertEquals(NativeModule.values().length, SCREENS.length);

        for (String[] row : SCREENS) {
            // Linear lookup by getValue; with no matching constant, module stays null and is
            // passed to the mapper as is.
            NativeModule module = null;
            for (NativeModule m : NativeModule.values()) {
                if (m.getValue().equals(row[0])) {
                    module = m;
                }
            }
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("name", row[0]);
            // Every call also carries a company argument as a JSON string with just the id, beside
            // the Company passed separately.
            arguments.put("company", "{\"id\":\"42\"}");
            // The fourth FlutterRequest argument is null; a null Screen is recorded as null and so
            // mismatches its expected class name.
            Screen screen = mapper.map(new FlutterRequest(module, company, new MethodCall("open_module", arguments), null));
            expected.put(row[0], row[1]);
            opened.put(row[0], screen == null ? null : screen.getClass().getName());
        }

        // Comparing whole maps reports every mismatched module at once instead of stopping at the
        // first.
        assertEquals(expected, opened);
    }

    @Test
    public void aPayloadOpensThePaymentOrTheChatMessageItCarries() {
        FlutterRequestMapper mapper = new FlutterRequestMapper(null);
        Map<String, Object> arguments = new HashMap<>();
        // The payload is a JSON string; the chat case below expects it passed on unchanged.
        arguments.put("payload", "{\"ref\":\"P1\"}");
        MethodCall call = new MethodCall("open_module", arguments);

        // With a payload, PAYMENTS maps to PayloadPaymentScreen rather than the PaymentsTabItem
        // the table gives without one.
        assertEquals("payment.PayloadPaymentScreen",
                mapper.map(new FlutterRequest(NativeModule.PAYMENTS, null, call, null)).getClass().getName());
        // CHANNELS with the same call gives a ChatLaunchIntent whose Intent carries action
        // open_message and the payload string under key_payload.
        Intent chat = ((ChatLaunchIntent) mapper.map(new FlutterRequest(NativeModule.CHANNELS, null, call, null)))
                .getActivityIntent(RuntimeEnvironment.getApplication());
        assertEquals("open_message", chat.getStringExtra("key_action"));
        assertEquals("{\"ref\":\"P1\"}", chat.getStringExtra("key_payload"));
        // With no MethodCall at all, CHANNELS still opens the chat, on the help channel alias.
        Intent help = ((ChatLaunchIntent) mapper.map(new FlutterRequest(NativeModule.CHANNELS, null, null, null)))
                .getActivityIntent(RuntimeEnvironment.getApplication());
        assertEquals("channel:help", help.getStringExtra("key_channel_alias"));
        // sign_smart_id needs the call's company and payload: opened from native (no call) there is no screen.
        assertEquals(null, mapper.map(new FlutterRequest(NativeModule.SIGN_SMART_ID, null, null, null)));
    }
}

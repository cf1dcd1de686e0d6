package ua.renlalix.cb.ui.corp_cards;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertNotNull;

/** Corporate cards (jobs-ui 11): the "corp_cards" module opens the company's cards screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MelsaTraCardsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void corpCardsModuleOpensTheCardsScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        bridge.selectCompany(company);
        bridge.openModule(NativeModule.CORP_CARDS, company);

        MelsaTraFragment cards = Ui.await(activity.getSupportFragmentManager(), MelsaTraFragment.class, 5000);
        assertNotNull(cards);
        Ui.idle(1000);
        // The pager holds the cards list, the statements and the operations of the corporate.
        assertNotNull(Ui.find(cards.getChildFragmentManager(), ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment.class));
        assertNotNull(Ui.find(cards.getChildFragmentManager(), ua.renlalix.cb.ui.corp_cards.statements.StatementFragment.class));
        assertNotNull(Ui.find(cards.getChildFragmentManager(), ua.renlalix.cb.ui.corp_cards.operations.OperationsFragment.class));
    }
}

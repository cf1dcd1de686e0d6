/*
 * Robolectric tests drive the company picker of the home activity against a mock HTTP backend that
 * is started once for the whole class. Each test signs a user in, either through the user session
 * or through the signed-in module helper, and routes to the company list or to a module. It then
 * clicks rows that it lays out by hand at a phone-sized size. Finally it checks which fragment the
 * fragment manager holds and which company the module reports. The companies endpoint is both
 * answered and counted, so several tests compare request counts taken before and after an action.
 */
package ua.renlalix.cb.ui.company_select;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.BrowseDepositsTest;
import app.di.DepositsFragment;
import app.payment.inject.PaymentTest;
import app.screens3.CompaniesScreen;
import app.screens3.CompanySelectScreen;
import company.CompanyFragment;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.ContainerFragmentBinding;
import ua.renlalix.cb.databinding.SearchBinding;
import ua.renlalix.cb.presentation.databinding.BaseErrorProgressBinding;
import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeFragment;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.deposits_root.DepositsRootFragment;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.search_company_fragment.SearchCompanyFragment;
import ua.renlalix.cb.ui.search_company_fragment.SearchCompanyScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Pick a company and open one of its sections by menu code (jobs-ui 2): the company list comes
 * from the server, the chosen company opens the company screen on the section of the code, and
 * the side menu switches sections; a searched company is picked the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySelectTest {

    /**
     * One-company answer for the companies endpoint: total count 1 and a single link with id 42
     * and the smart-id key flag set to true. Tests assert id "42" after a pick. One test flips the
     * flag by plain string replacement, so the text "\"hasSmartIdKey\":true" must stay exactly as
     * written.
     */
    private static final String COMPANIES = "{\"TotalCount\":1,\"Links\":[{\"id\":\"42\",\"name\":\"TOV Test\","
            + "\"Type\":\"company\",\"hasSmartIdKey\":true,\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}]}";

    @BeforeClass
    public static void backend() throws Exception {
        // Started in @BeforeClass, so every Backend.answer and Backend.requests call in the tests
        // below relies on this one running server.
        Backend.start();
    }

    /** The signed-in app with the company list opened by the screen. */
    private static HomeActivity openCompanyList(CompanySelectScreen screen) {
        // The answer is registered before the activity exists, so the list's first load, made once
        // the company-select fragment is up, gets this one-company page.
        Backend.answer("/api/companies/v3", COMPANIES);
        // setup() takes the activity through create, start and resume. The awaited login fragment
        // shows the signed-out start has been reached before a user is placed in the session and
        // the screen command is sent.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(screen);
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), CompanySelectFragment.class, 5000));
        // await waits up to 5000 ms for the fragment to appear. The extra idle lets the list
        // request return and the adapter fill before callers read rows.
        Ui.idle(1500);
        return activity;
    }

    /** The first company row of the list, laid out for a phone-sized window. */
    private static View firstCompanyRow(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 pixels makes the list create and bind its rows
        // at that size before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The first child whose holder is a CompanyViewHolder wins, so children of other holder
        // types are passed over. The method returns null when no such row is attached, and callers
        // assert against that.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof CompanyViewHolder) {
                return ((CompanyViewHolder) holder).getBinding().rootLayout;
            }
        }
        return null;
    }

    @Test
    public void menuCodeOfDepositsOpensTheChosenCompanyOnItsDepositsSection() {
        // The count is taken before the activity is built, so the later greater-than check proves
        // that opening the list sent at least one companies request of its own.
        int before = Backend.requests("/api/companies/v3").size();
        // Menu code 13 goes to the screen. The later await on DepositsRootFragment is what ties
        // this code to the deposits section.
        HomeActivity activity = openCompanyList(new CompanySelectScreen(13));
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(Backend.requests("/api/companies/v3").size() > before);

        View row = firstCompanyRow(Ui.find(fm, CompanySelectFragment.class).requireView().findViewById(R.id.recyclerView));
        assertNotNull(row);
        // One click must make company 42 current in the module and also open CompanyFragment on
        // its deposits root.
        row.performClick();

        CompanyFragment section = Ui.await(fm, CompanyFragment.class, 5000);
        assertNotNull(section);
        assertEquals("42", Privat24App.getAppComponent().getFlutterModule().getCurrentCompany().getId());
        assertNotNull(Ui.await(fm, DepositsRootFragment.class, 5000));

        // Another section from the side menu takes the place of the saved tab.
        ContainerFragmentBinding views = DataBindingUtil.getBinding(section.requireView());
        // The side menu is laid out 4000 pixels tall, taller than a phone screen, so the credits
        // item lower in the menu is among the created children that rowWithText searches.
        views.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        views.recyclerView.layout(0, 0, 1080, 4000);
        View credits = rowWithText(views.recyclerView, activity.getString(R.string.menu_credits));
        assertNotNull(credits);
        credits.performClick();
        assertNotNull(Ui.await(fm, CreditsHomeFragment.class, 5000));
        // Choosing credits must also move the pager to index 3, its fourth page, not just open
        // CreditsHomeFragment.
        assertEquals(3, views.viewPager.getCurrentItem());
    }

    @Test
    public void aFailedNextPageShowsTheServersMessageUnderTheListAndRetryAsksAgain() {
        // The first page holds 20 companies, ids 100 to 119, of a claimed total of 30, so the list
        // has more to load when scrolled to its end.
        StringBuilder page = new StringBuilder("{\"TotalCount\":30,\"WRN\":\"more\",\"Links\":[");
        for (int i = 0; i < 20; i++) {
            // The comma is skipped only for i == 0. For example, i = 0 appends
            // {"id":"100","name":"TOV 0",...}, and i = 1 appends a comma and then id 101.
            page.append(i == 0 ? "" : ",").append("{\"id\":\"").append(100 + i).append("\",\"name\":\"TOV ").append(i)
                    .append("\",\"Type\":\"company\",\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}");
        }
        Backend.answer("/api/companies/v3", page + "]}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new CompanySelectScreen(13));
        CompanySelectFragment companies = Ui.await(activity.getSupportFragmentManager(), CompanySelectFragment.class, 5000);
        Ui.idle(1500);

        // The next page fails: scrolled to its end, the list shows the server's message and Retry.
        Backend.answer("/api/companies/v3", new MockResponse().setResponseCode(500)
                .setBody("{\"code\":\"C500\",\"message\":\"Companies are not available now\"}"));
        RecyclerView list = companies.requireView().findViewById(R.id.recyclerView);
        // Each pass lays the list out again so new rows are created, then scrolls 2000 pixels. Ten
        // passes move the list to its end, where the next-page request is sent.
        for (int i = 0; i < 10; i++) {
            firstCompanyRow(list);
            list.scrollBy(0, 2000);
        }
        Ui.idle(1500);
        firstCompanyRow(list);
        // The last attached child is taken as the footer. getBinding gives null for a child
        // without a data binding, so the not-null check also confirms that this row is bound.
        BaseErrorProgressBinding footer = DataBindingUtil.getBinding(list.getChildAt(list.getChildCount() - 1));
        assertNotNull(footer);
        assertTrue(footer.errorText.isShown());
        assertEquals("Companies are not available now", footer.errorText.getText().toString());
        // Both the error text colour and the Retry tint must have non-zero alpha, meaning neither
        // is fully transparent.
        assertNotEquals(0, Color.alpha(footer.errorText.getCurrentTextColor()));
        assertNotEquals(0, Color.alpha(footer.retryButton.getBackgroundTintList().getDefaultColor()));

        Ui.idle(1500);
        // The count is read after another idle, and Retry must then add exactly one companies
        // request.
        int asked = Backend.requests("/api/companies/v3").size();
        footer.retryButton.performClick();
        Ui.idle(1000);
        assertEquals(asked + 1, Backend.requests("/api/companies/v3").size());
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Pending bindings are run first so bound text is already in the child's text views
            // before its tree is searched. The first match is returned, or null.
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null) {
                row.executePendingBindings();
            }
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares characters only, so spanned or styled text with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search through every descendant; true as soon as any nested TextView
            // matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void searchedCompanyIsPickedForTheSmartIdKey() {
        // The list is opened for the create-smart-id menu item, so a picked company is expected to
        // end in the smart-id sign dialog rather than in a company section.
        HomeActivity activity = openCompanyList(new CompanySelectScreen(new CompanyListParams(R.id.menu_id_create_smart_id, false)));
        FragmentManager fm = activity.getSupportFragmentManager();
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new SearchCompanyScreen());
        SearchCompanyFragment search = Ui.await(fm, SearchCompanyFragment.class, 5000);
        assertNotNull(search);
        // Counted once the search screen is open, so only requests caused by the query are
        // compared below.
        int before = Backend.requests("/api/companies/v3").size();

        SearchBinding views = DataBindingUtil.getBinding(search.requireView());
        views.searchView.setQuery("TOV", false);
        // The query is set without submitting. After 2000 ms exactly one new request must exist,
        // so typing alone triggers the search.
        Ui.idle(2000);

        List<RecordedRequest> sent = Backend.requests("/api/companies/v3");
        assertEquals(before + 1, sent.size());
        // The request at index before is the one the query caused. Its body must carry the query
        // under search_string.
        String body = sent.get(before).getBody().readUtf8();
        assertTrue(body, body.contains("\"search_string\":\"TOV\""));
        View row = firstCompanyRow(views.resultsList);
        assertNotNull(row);
        row.performClick();

        assertNotNull(Ui.await(fm, SmartIdSignDialog.class, 5000));
        // This check reads the module's company entity, not its current company as the deposits
        // test does.
        assertEquals("42", Privat24App.getAppComponent().getFlutterModule().getCompanyEntity().getId());
    }

    @Test
    public void theSearchedCompanysConnectButtonOpensTheSmartIdDialogForThatCompany() {
        HomeActivity activity = openCompanyList(new CompanySelectScreen(new CompanyListParams(R.id.menu_id_create_smart_id, false)));
        FragmentManager fm = activity.getSupportFragmentManager();
        // Another company is current; a found row's connect button opens the key dialog for its own.
        Privat24App.getAppComponent().getFlutterModule().selectCompany(new Gson().fromJson(
                "{\"id\":\"7\",\"name\":\"TOV Other\",\"Type\":\"company\"}", Company.class));
        // Company 7 was made current first, so the later "42" proves the dialog took the found
        // row's company rather than the current one.
        Privat24App.getAppComponent().provideProfileAccountRouter().executeCommand(new SearchCompanyScreen());
        SearchCompanyFragment search = Ui.await(fm, SearchCompanyFragment.class, 5000);
        assertNotNull(search);
        // This is the same one-company list with the key flag false. With it, the found row must
        // show its action button.
        Backend.answer("/api/companies/v3", COMPANIES.replace("\"hasSmartIdKey\":true", "\"hasSmartIdKey\":false"));

        SearchBinding views = DataBindingUtil.getBinding(search.requireView());
        views.searchView.setQuery("TOV", false);
        Ui.idle(2000);
        assertNotNull(firstCompanyRow(views.resultsList));
        // Child 0 is cast to CompanyViewHolder; any other holder type fails the test with a
        // ClassCastException.
        CompanyViewHolder holder = (CompanyViewHolder) views.resultsList.getChildViewHolder(views.resultsList.getChildAt(0));
        assertEquals(View.VISIBLE, holder.getBinding().actionButton.getVisibility());
        holder.getBinding().actionButton.performClick();

        assertNotNull(Ui.await(fm, SmartIdSignDialog.class, 5000));
        assertEquals("42", Privat24App.getAppComponent().getFlutterModule().getCompanyEntity().getId());
    }

    @Test
    public void withSeveralCompaniesTheDepositsTitleChangesTheCompany() {
        // The cached engine is dropped so the signed-in module starts fresh for this test.
        SignedInModule.dropEngine();
        HomeActivity activity = SignedInModule.start();
        FragmentManager fm = activity.getSupportFragmentManager();
        Map<String, Object> change = new HashMap<>();
        change.put("company_payload", "{\"id\":\"7\",\"name\":\"TOV Other\",\"Type\":\"company\"}");
        // A count of 3 goes with the payload; this test expects the deposits title to then offer
        // the change-company item.
        change.put("companies_length", 3);
        SignedInModule.dartCall("change_company", change);
        // The deposits answers are set before open_module, so the module's first requests find
        // them.
        BrowseDepositsTest.answerDepositsLogin();
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{}}");
        Backend.answer("/api/companies/v3", COMPANIES);
        SignedInModule.dartCall("open_module", Collections.singletonMap("name", "deposits"));
        DepositsFragment deposits = Ui.await(fm, DepositsFragment.class, 5000);
        assertNotNull(deposits);
        Ui.idle(1000);

        // The title shows the change-company item, which opens the company list when tapped.
        ArrayList<View> found = new ArrayList<>();
        // Views are matched by content description, and exactly one must carry the change-account
        // text.
        deposits.requireView().findViewsWithText(found, activity.getString(R.string.menu_change_account),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        PaymentTest.tap(found.get(0));
        CompanySelectFragment companies = Ui.await(fm, CompanySelectFragment.class, 5000);
        assertNotNull(companies);
        Ui.idle(1500);

        // With all companies shown the list has the plain company rows.
        RecyclerView list = companies.requireView().findViewById(R.id.recyclerView);
        firstCompanyRow(list);
        // Here the row's holder is CompanySelectViewHolder, not CompanyViewHolder, so
        // firstCompanyRow is called only for its layout and its result is ignored.
        View row = ((CompanySelectViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding().rootLayout;
        row.performClick();
        Ui.idle(1000);
        assertEquals("42", Privat24App.getAppComponent().getFlutterModule().getCurrentCompany().getId());
        // The pick must close the list and leave the deposits screen in place.
        assertNull(Ui.find(fm, CompanySelectFragment.class));
        assertNotNull(Ui.find(fm, DepositsFragment.class));
    }

    @Test
    public void afterTheCreditsTitleChangesTheCompanyTheModuleOpensDepositsAgain() {
        SignedInModule.dropEngine();
        FragmentManager fm = SignedInModule.start().getSupportFragmentManager();
        // Sign-in makes the module the root screen (AuthLoginNavigator.openCompaniesScreen).
        Privat24App.getAppComponent().provideProfileAccountRouter().replaceCommands(new CompaniesScreen());
        Ui.idle(1000);
        Map<String, Object> change = new HashMap<>();
        change.put("company_payload", "{\"id\":\"7\",\"name\":\"TOV Other\",\"Type\":\"company\"}");
        change.put("companies_length", 3);
        SignedInModule.dartCall("change_company", change);
        // These three answers are set before credits opens, so its first requests are answered.
        Backend.answer("/api/v2/extauth/acr", "{\"data\":\"ext-token\"}");
        Backend.answer("/api/acr/auth", "{\"client_segment\":1,\"vip\":\"N\"}");
        Backend.answer("/api/acr/deals", "[]");
        SignedInModule.dartCall("open_module", Collections.singletonMap("name", "credits"));
        CreditsHomeFragment credits = Ui.await(fm, CreditsHomeFragment.class, 5000);
        assertNotNull(credits);
        Ui.idle(1000);
        ArrayList<View> found = new ArrayList<>();
        credits.requireView().findViewsWithText(found, credits.getString(R.string.menu_change_account),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // No size check precedes get(0); if no view matches, the test fails with
        // IndexOutOfBoundsException.
        found.get(0).performClick();
        Ui.idle(1000);
        assertNull(Ui.find(fm, CreditsHomeFragment.class));

        // The module picked anew answers on the new root: the company and the deposits section.
        change.put("company_payload", "{\"id\":\"42\",\"name\":\"TOV Test\",\"Type\":\"company\"}");
        // The same map is sent again with only the payload replaced, so companies_length is still
        // 3.
        SignedInModule.dartCall("change_company", change);
        BrowseDepositsTest.answerDepositsLogin();
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{}}");
        SignedInModule.dartCall("open_module", Collections.singletonMap("name", "deposits"));
        assertEquals("42", Privat24App.getAppComponent().getFlutterModule().getCurrentCompany().getId());
        assertNotNull(Ui.await(fm, DepositsFragment.class, 5000));
    }
}

/*
 * Loads, de-duplicates and holds the companies a user can pick from. loadCompanies fetches one
 * page, either from offline storage or from the server, then checks and updates the CompaniesPage
 * passed in. It collapses entries that share an id to the one with the best role, and outside
 * offline login it hands the page to the helper's transformer. search reuses the same collapsing.
 * Progress and errors go out through the state subject, and addCompanies fills two observable
 * lists: every chosen company, and only those that pass the signing rules.
 */
package payments;

import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.config.SessionData;

import exceptions.ApiException;
import errors.ConnectionError;

import app.mapper.CompanyMapper;

import app.account.Privat24Api;

import data.repository.OfflineStorage;

import app.util2.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.CompaniesPage;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SearchCompaniesRequestBody;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.companies.CompaniesHelper;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

public class CompanyListPresenter {

    /**
     * Holds every company handed to addCompanies, in the order given, while filteredCompanies
     * holds the subset that passes the restriction and signing checks. Both are
     * ObservableArrayLists, so bound views are notified on each change.
     */
    private final ObservableList<Company> selectedCompanies = new ObservableArrayList<>();
    private final ObservableList<Company> filteredCompanies = new ObservableArrayList<>();
    private final PublishSubject<Pair<CompanyListAction, Company>> actionSubject = PublishSubject.create();
    /**
     * Page state handed out through getCompaniesPage and rewound by reset. loadCompanies works on
     * whatever page it is given, which need not be this one.
     */
    private final CompaniesPage companiesPage = new CompaniesPage();
    /**
     * A PublishSubject keeps no last value, so a subscriber sees only states emitted after it
     * subscribes.
     */
    private final PublishSubject<ViewState> stateSubject = PublishSubject.create();
    private final Privat24Api api;
    private final CompaniesHelper resourceProvider;
    private final SessionData environment;
    private final OfflineStorage accountSource;
    private final CompanyMapper companyMapper;

    public enum CompanyListAction {
        MOVE_TO_TOP,
        MOVE_TO_BOTTOM,
        REMOVE
    }

    /* ------ Constructors ----------------------------------------------------------------- */

    public CompanyListPresenter(Privat24Api api, CompaniesHelper resourceProvider, SessionData environment, OfflineStorage accountSource, CompanyMapper companyMapper) {
        this.api = api;
        this.resourceProvider = resourceProvider;
        this.environment = environment;
        this.accountSource = accountSource;
        this.companyMapper = companyMapper;
    }

    /* ------ Logic ------------------------------------------------------------------------ */

    /**
     * Resets saved page information.
     */
    public void reset() {
        companiesPage.resetFirstPage();
    }

    public Observable<List<Company>> search(String query) {
        // Search results skip companiesPage and the two lists, but still pass through
        // companySorter, so groups are dropped and each id appears once.
        SearchCompaniesRequestBody requestBody = new SearchCompaniesRequestBody(100, 0, query);
        return api.searchCompanies(requestBody)
                .compose(companySorter());
    }

    public void addCompanies(List<Company> companies) {
        // Appends rather than replaces, so calling this twice without clear puts the same entries
        // into both lists twice.
        selectedCompanies.addAll(companies);

        List<Company> unrestrictedAndFullTrustedCompanies = new ArrayList<>();
        for (Company company : companies) {
            // A company is kept when it is not customer-restricted and either its role is anything
            // but TRUSTED_NOT_NOTARIZED, or it is TRUSTED_NOT_NOTARIZED with KEY_SIGNATURE among
            // its access attributes; a null attribute list counts as lacking the key. For example,
            // a restricted DIRECTOR is dropped, and so is an unrestricted TRUSTED_NOT_NOTARIZED
            // company without KEY_SIGNATURE.
            if (!company.isCustomerRestrict() &&
                    (company.getSignScheme().getRole() != Role.TRUSTED_NOT_NOTARIZED ||
                    (company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED
                            && company.getAccess().getAttributes() != null
                            && company.getAccess().getAttributes().contains(AccessAttr.KEY_SIGNATURE)))) {
                unrestrictedAndFullTrustedCompanies.add(company);
            }
        }

        // SUCCESS is published only after both lists are filled, so a state observer can read them
        // straight away.
        filteredCompanies.addAll(unrestrictedAndFullTrustedCompanies);
        stateSubject.onNext(ViewState.SUCCESS);
    }

    public void clear() {
        // Clears the lists only; companiesPage and its offset stay as they are, and reset handles
        // those.
        selectedCompanies.clear();
        filteredCompanies.clear();
    }

    public Observable<Pair<CompanyListAction, Company>> getActions() {
        // hide wraps the subject, so callers can subscribe but cannot cast it back and emit
        // actions themselves.
        return actionSubject.hide();
    }

    /* ------ Loading ---------------------------------------------------------------------- */

    /**
     * Loads companies from remote or local api depending on environment
     */
    public Observable<CompaniesPage> loadCompanies(final CompaniesPage page) {
        Observable<CompaniesResponse> loadOrGetLocalCompanies;
        // Offline-login sessions read companies from offline storage and cut the page locally. Other
        // sessions ask the server for the page.
        if (environment.isOfflineLogin()) {
            loadOrGetLocalCompanies =
                    accountSource
                            .getCompanies()
                            .toObservable()
                            .map(cards -> pageCompanies(page, cards));
        } else {
            loadOrGetLocalCompanies =
                    api.requestCompanies(page.getCompaniesRequestBody());
        }

        // Emitted when loadCompanies is called, not when the returned Observable is subscribed.
        stateSubject.onNext(ViewState.RUNNING);
        // Step order matters. onErrorResumeNext sits right after the load, so it reports only load
        // failures. updatePageInfo runs before advanceOffset, so its paging check sees the offset
        // this request used. The offset grows by the raw count before companySorter drops groups
        // and duplicates. Example: offset 20 with 20 companies returned, 3 of them groups, gives
        // offset 40 but at most 17 stored companies.
        return loadOrGetLocalCompanies
                .onErrorResumeNext(this::handleError)
                .doOnNext(response -> updatePageInfo(page, response))
                .map(CompaniesResponse::getCompanies)
                .doOnNext(companies -> advanceOffset(page, companies))
                .compose(companySorter())
                .doOnNext(companies -> page.setCompanies(companies))
                .map(companies -> passPage(page, companies))
                .compose(this::maybeTransform);
    }

    /* ------ Getters ---------------------------------------------------------------------- */

    public ObservableList<Company> getSelectedCompanies() {
        return selectedCompanies;
    }

    public int getSelectedCount() {
        return selectedCompanies.size();
    }

    public ObservableList<Company> getFilteredCompanies() {
        return filteredCompanies;
    }

    public PublishSubject<ViewState> getStates() {
        return stateSubject;
    }

    public CompaniesPage getCompaniesPage() {
        return companiesPage;
    }

    private CompaniesResponse pageCompanies(CompaniesPage page, List<CompanyEntity> cards) throws Exception {
        // Cuts a page of 20 starting at the offset, with both bounds clamped to the list size so
        // subList stays in range. Example: offset 40 over 50 cards gives lo 40 and hi 60, clamped
        // to 50, so 10 entities; offset 60 gives an empty page.
        int lo = page.getOffset();
        int hi = lo + 20;
        lo = MathUtils.clamp(lo, 0, cards.size());
        hi = MathUtils.clamp(hi, 0, cards.size());
        List<CompanyEntity> pagedCompanies = cards.subList(lo, hi);
        CompaniesResponse response = new CompaniesResponse();
        // The total is the full stored count, not the page size, so updatePageInfo compares the
        // same quantity on every page.
        response.setTotalCount(cards.size());
        response.setCompanies(companyMapper.reverseMapList(pagedCompanies));
        return response;
    }

    private ObservableSource<CompaniesResponse> handleError(Throwable throwable) throws Exception {
        // The published state swaps in a ConnectionError for one specific API code name. The
        // Observable itself still fails with the original throwable.
        Throwable stateError = throwable;
        if (throwable instanceof ApiException &&
                "P24UM0018".equals(((ApiException) throwable).getCodeName())) {
            stateError = new ConnectionError();
        }
        stateSubject.onNext(ViewState.failed(stateError));
        return Observable.error(throwable);
    }

    private static void updatePageInfo(CompaniesPage page, CompaniesResponse response) throws Exception {
        // On a later page (offset above zero), a total that differs from the one recorded earlier
        // fails the load with ConnectionError. On the first page the total is simply recorded.
        boolean dataIsPaged = page.getOffset() > 0;
        if (dataIsPaged && page.getTotalCount() != response.getTotalCount())
            throw new ConnectionError();

        page.setTotalCount(response.getTotalCount());
        // hasNext is only cleared here, never set back to true, when the response carries no wrn
        // value.
        if (response.getWrn() == null)
            page.setHasNext(false);
    }

    private static CompaniesPage passPage(CompaniesPage page, List<Company> ignored) throws Exception {
        return page;
    }

    private static void advanceOffset(CompaniesPage page, List<Company> companies) throws Exception {
        // Counts companies as the response delivered them, before groups and duplicate ids are
        // removed.
        page.setOffset(page.getOffset() + companies.size());
    }

    /**
     * Raw Observable types let the helper's transformer apply to the page stream without matching
     * its generic signature.
     */
    @SuppressWarnings("unchecked")
    private ObservableSource maybeTransform(Observable upstream) {
        // Only non-offline-login results pass through the helper's transformer. Offline-login results are
        // returned untouched.
        if (environment.isOfflineLogin())
            return upstream;
        else
            return resourceProvider.companiesTransformer().apply(upstream);
    }

    /**
     * Drops groups and keeps one entry per company id, the one with the highest-priority role.
     */
    private ObservableTransformer<List<Company>, List<Company>> companySorter() {
        // Role priority by list position: DIRECTOR ranks first and ACCOUNTANT last, and any role
        // not listed ranks after all of them.
        final List<Role> order =
                Arrays.asList(Role.DIRECTOR, Role.SELF_EMPLOYED, Role.TRUSTED_NOTARIZED, Role.ACCOUNTANT);
        // Flattens every list emitted upstream, drops groups, splits by id and keeps one company
        // per id. The survivors are gathered into a single list, which is emitted only when the
        // upstream completes. concatMap keeps ids in the order they first appeared, and the work
        // is subscribed on the computation scheduler.
        return upstream ->
                upstream.flatMapIterable(list -> list)
                    .filter(CompanyListPresenter::isNotGroup)
                    .groupBy(Company::getId)
                    .concatMap(companies -> sortByRole(order, companies))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.computation());
    }

    private static boolean isNotGroup(Company company) throws Exception {
        // The check is case-insensitive, so "Group" and "GROUP" are dropped as well; a null type
        // is kept.
        return !"group".equalsIgnoreCase(company.getType());
    }

    private static ObservableSource sortByRole(final List<Role> order, GroupedObservable companies) throws Exception {
        // Sorts one id's companies by role position and keeps the first. Example: ACCOUNTANT (3)
        // and SELF_EMPLOYED (1) under the same id leave the SELF_EMPLOYED entry.
        return companies.sorted((Comparator<Company>) (a, b) -> {
            Role aRole = a.getSignScheme().getRole();
            Role bRole = b.getSignScheme().getRole();
            int aPos = order.indexOf(aRole);
            aPos = aPos == -1 ? Integer.MAX_VALUE : aPos;
            int bPos = order.indexOf(bRole);
            bPos = bPos == -1 ? Integer.MAX_VALUE : bPos;
            // Double.compare on the positions avoids the int overflow that subtracting
            // Integer.MAX_VALUE would cause.
            return Double.compare(aPos, bPos);
        }).firstElement().toObservable();
    }

    /**
     * Same stream as getActions.
     */
    public Observable<Pair<CompanyListAction, Company>> observeActions() {
        return getActions();
    }

    public Observable<CompaniesPage> loadPage(final CompaniesPage page) {
        // Delegates straight to loadCompanies, with the same effects on the page and the state
        // subject.
        return loadCompanies(page);
    }
}

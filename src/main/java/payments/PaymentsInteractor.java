/*
 * Loads, sends, copies, archives and deletes company payments through the payments API. It keeps
 * one PaymentsPage plus the current company, period, tab and query as shared mutable state. A
 * caller resets the page with getPaymentsPage and then calls loadPayments again and again; each
 * load writes cursor fields back into that page, so the next call continues from where the last
 * one stopped. Operational payments pass through a pipeline that reloads the company and its sign
 * roles, flags which payments need a signature and refreshes some of them. Income payments are
 * parsed and sorted newest first. Batch operations run one API call per payment and, on failure,
 * report the payments that had already succeeded.
 */
package payments;

import app.payment.model.PaymentInternalType;
import app.account.Privat24Api;

import io.reactivex.functions.Function;

import android.text.TextUtils;

import androidx.core.util.Pair;

import app.config.CompanySession;
import app.config.SessionData;

import app.dateutil.DateUtils;

import app.payments.exceptions.PaymentsLoadException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import menu.IncomePaymentsMenuItem;
import menu.PaymentsMenuItem;
import menu.SelectedPaymentsMenuItem;

import app.payment.model.PaymentInternalType;

import app.payments.storage.PaymentsApi;


import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.domain.models.SignScheme;
import ua.renlalix.cb.domain.models.SignState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Meta;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentSource;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;
import ua.renlalix.cb.utils.rest.models.json.PaymentsResult;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Payment interactor over Privat24Api that tracks the company, the period and the page, and
 * runs repository calls on the Schedulers.io() scheduler.
 */
public class PaymentsInteractor implements PaymentsApi {
    private final Privat24Api paymentsApi;
    private final PaymentsPage page;
    /**
     * Read only for its offline flag, which turns off the refresh step in
     * collectPaymentsNeedingSignature.
     */
    private final SessionData signSettings;
    /**
     * Replaced by ensureCompanyLoaded whenever its id no longer matches companyProvider.
     * needsSignature and filterSignablePayments read its sign scheme and sign roles.
     */
    private Company company;
    /**
     * Read by both loaders on every call, so a setPeriod call only affects loads started
     * afterwards.
     */
    private PeriodEntity period;
    /**
     * Fixed-size list that is consulted only by isPayable.
     */
    private final List<PaymentStatusShort> visibleStatuses = Arrays.asList(
            PaymentStatusShort.PART_SIGN_V,
            PaymentStatusShort.PREPARED_A,
            PaymentStatusShort.NEW_N,
            PaymentStatusShort.SIGNED_S
    );

    private final CompanySession companyProvider;
    /**
     * This field and query take effect only when getPaymentsPage copies them into the page.
     * Setting them alone changes nothing for a page already handed out.
     */
    private PaymentsType paymentsTab;
    private String query;

    public PaymentsInteractor(Privat24Api paymentsApi,
                              Company company,
                              SessionData signSettings,
                              CompanySession companyProvider) {
        this.paymentsApi = paymentsApi;
        // The single page object that getPaymentsPage resets and returns, so every caller shares
        // it.
        this.page = new PaymentsPage(company);
        this.company = company;
        this.signSettings = signSettings;
        this.companyProvider = companyProvider;
        // Starts as the one-week window from getDefaultPeriod until setPeriod replaces it.
        this.period = getDefaultPeriod();
    }

    @Override
    public Observable<String> getPaymentPdf(Payment payment) {
        // Delegates to getPaymentDocNumber and subscribes on the io scheduler.
        return paymentsApi.getPaymentDocNumber(payment)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Payment> sendPayment(Payment payment) {
        return paymentsApi.savePayment(payment)
                .subscribeOn(Schedulers.io());
    }

    protected Observable<Pair<PaymentsPage, List<Payment>>> loadIncomePayments(
            final PaymentsPage page, int pageSize) {

        // Once a previous response reported no further income page, this emits an empty list
        // without any request, so loads past the end cost nothing.
        if (!page.isHasMoreIncomePayments()) {
            return Observable.just(pairOf(page, Collections.emptyList()));
        }

        // applyPagination writes the next id and the more-pages flag into the page before the
        // mapper drops the pagination data from the result.
        return paymentsApi.getPaymentsPage(page, pageSize, period.getStart(), period.getEnd())
                .doOnNext(result -> applyPagination(page, result))
                .compose(incomeMapper())
                .map(payments -> pairOf(page, payments));
    }

    @Override
    public Observable<Pair<PaymentsPage, List<Payment>>> loadPayments(final PaymentsPage page,
                                                               int pageSize) {
        // Without VIEWING_PAYMENT access, this returns an empty list and leaves the page
        // untouched.
        if (!company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) {
            return Observable.just(pairOf(page, new ArrayList<>()));
        }

        PaymentsType tab = page.getPaymentsTab();
        // Income tabs load only income payments. The general and selected tabs combine both
        // sources, and every other tab loads operational payments only.
        if (tab instanceof IncomePaymentsMenuItem) {
            return loadIncomePayments(page, pageSize);
        } else if (tab instanceof PaymentsMenuItem || tab instanceof SelectedPaymentsMenuItem) {
            // combineLatest emits only after both sources have emitted. mergePages puts the
            // operational items first and the income items after them.
            return Observable.combineLatest(loadOperPayments(page, pageSize), loadIncomePayments(page, pageSize), (a, b) -> mergePages(a, b));
        }

        return loadOperPayments(page, pageSize);
    }

    @Override
    public Observable<Map<String, Long>> getTotalsByCurrency() {
        if (!company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) {
            return Observable.just(new HashMap<>());
        }

        // A failed counter request becomes an empty map, so this stream does not end with an
        // error.
        return paymentsApi.getPaymentCounters()
                .onErrorReturnItem(new HashMap<>())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Payment> deletePayment(Payment payment) {
        // Delegates to confirmPayment, the same call that deletePaymentInto makes for each payment
        // in deletePayments.
        return paymentsApi.confirmPayment(payment).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Payment>> archivePayments(List<Payment> payments) {
        // Collects the input payments whose call succeeded. On the first error, the batch fails
        // with a PaymentsLoadException that carries this list.
        final List<Payment> paymentList = new ArrayList<>();
        // flatMap merges the per-payment calls, so the collected order follows the order in which
        // the calls emit, which need not match the input order.
        return Observable.fromIterable(payments)
                .flatMap(payment -> archivePaymentInto(paymentList, payment))
                .onErrorResumeNext((Throwable throwable) -> recoverPaymentInfo(paymentList, throwable))
                .toList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public PeriodEntity getCurrentPeriod() {
        return period;
    }

    @Override
    public Single<List<Payment>> copyPayments(List<Payment> payments,
                                           Privat24ServiceImpl.PaymentRequest paymentRequest) {
        // Holds the originals of the payments copied so far. The error from recoverSendRequest
        // carries this list.
        final List<Payment> paymentList = new ArrayList<>();
        return Observable.fromIterable(payments)
                .flatMap(payment -> copyPaymentInto(paymentRequest, paymentList, payment))
                .onErrorResumeNext((Throwable throwable) -> recoverSendRequest(paymentList, throwable))
                .toList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Payment> sendToSign(Payment payment) {
        // Budget-source payments use code 6 and all others use 5. Unlike copyPaymentInto, this
        // method does not check the internal type.
        PaymentSourceEntity source = PaymentSource.isBudget(payment.getSource())
                ? new PaymentSourceEntity("v3", 6)
                : new PaymentSourceEntity("v3", 5);

        return paymentsApi.clarifyPayment(payment, source).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Payment> archivePayment(Payment payment) {
        // Delegates to createPayment, the same call that archivePaymentInto makes.
        return paymentsApi.createPayment(payment).subscribeOn(Schedulers.io());
    }

    @Override
    public boolean isPayable(Payment payment) {
        // True only for the four statuses in visibleStatuses. A null status gives false.
        return visibleStatuses.contains(payment.getPaymentStatusShort());
    }

    @Override
    public void setPaymentsTab(PaymentsType paymentsTab) {
        this.paymentsTab = paymentsTab;
    }


    @Override
    public void setPeriod(PeriodEntity period) {
        // Mutates the given object: each non-null bound is moved to the start of its GMT day, and
        // a null bound stays null. The same instance is then stored.
        if (period.getStart() != null)
            period.setStart(DateUtils.startOfDayGmt(period.getStart()));
        if (period.getEnd() != null)
            period.setEnd(DateUtils.startOfDayGmt(period.getEnd()));
        this.period = period;
    }

    @Override
    public Single<List<Payment>> sendPayments(List<Payment> payments) {
        // Same pattern as archivePayments, built around savePayment.
        final List<Payment> paymentList = new ArrayList<>();
        return Observable.fromIterable(payments)
                .flatMap(payment -> sendPaymentInto(paymentList, payment))
                .onErrorResumeNext((Throwable throwable) -> recoverPaymentsList(paymentList, throwable))
                .toList()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Payment>> deletePayments(List<Payment> payments) {
        // Same pattern as archivePayments, built around confirmPayment.
        final List<Payment> paymentList = new ArrayList<>();
        return Observable.fromIterable(payments)
                .flatMap(payment -> deletePaymentInto(paymentList, payment))
                .onErrorResumeNext((Throwable throwable) -> recoverStatusFetch(paymentList, throwable))
                .toList()
                .subscribeOn(Schedulers.io());
    }

    // From one week before the start of the current UTC day up to the start of that day
    @Override
    public PeriodEntity getDefaultPeriod() {
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
        utcCalendar.set(Calendar.HOUR, 0);
        utcCalendar.set(Calendar.MINUTE, 0);
        utcCalendar.set(Calendar.SECOND, 0);
        utcCalendar.set(Calendar.MILLISECOND, 0);

        // The end is read before the week is subtracted, so the two bounds are exactly seven days
        // apart.
        Date periodEnd = utcCalendar.getTime();
        // Calendar.add rolls the larger fields, so going back a week across a month or year
        // boundary gives the correct earlier date.
        utcCalendar.add(Calendar.WEEK_OF_YEAR, -1);
        Date periodStart = utcCalendar.getTime();
        return new PeriodEntity(periodStart, periodEnd);
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public PaymentsPage getPaymentsPage() {
        // Resets the income cursor so the next income load starts from the first page.
        page.setHasMoreIncomePayments(true);
        page.setNextId(null);
        page.setQuery(query);
        page.setPaymentsTab(paymentsTab);
        // A fresh Meta drops the previous more-payments flag, date range and pagination id, which
        // restarts operational paging.
        page.setMeta(new Meta(false, Meta.Source.OPER, true));
        return page;
    }

    private Observable<Pair<PaymentsPage, List<Payment>>> loadOperPayments(
            final PaymentsPage page, int pageSize) {
        // Once a response set the more-payments flag to false, this returns an empty list without
        // a request.
        if (!page.getMeta().hasMorePayments()) {
            return Observable.just(pairOf(page, Collections.emptyList()));
        }

        // Only the general and selected tabs get a date window. Start and end are stored in the
        // page meta as decimal unix-time strings, and getPaymentsList receives them with the page.
        if (page.getPaymentsTab() instanceof PaymentsMenuItem
                || page.getPaymentsTab() instanceof SelectedPaymentsMenuItem) {
            long start = DateUtils.startOfDayUnix(period.getStart());
            long end = DateUtils.unixTimeOfNextDay(period.getEnd());
            page.getMeta().setFromDate(String.valueOf(start));
            page.getMeta().setToDate(String.valueOf(end));
        }

        return paymentsApi.getPaymentsList(page, pageSize)
                .flatMap(r -> processPaymentsPage(page, r))
                .map(payments -> pairOf(page, payments));
    }

    private ObservableSource<List<Payment>> processPaymentsPage(
            final PaymentsPage page,
            PaymentsResult result) throws Exception {
        // The order matters. The page flags are updated from the raw result, the company must be
        // current before its sign roles are loaded, and the roles must be loaded before
        // filterSignablePayments reads them through needsSignature.
        return Observable.just(result)
                .doOnNext(r -> applyMorePaymentsFlag(page, r))
                .doOnNext(r -> updateMetaIfChanged(page, r))
                .flatMap(r -> ensureCompanyLoaded(r))
                .compose(signLevelTransformer())
                .compose(signablePaymentsMapper())
                .compose(pendingSignaturesStep())
                .doOnNext(p -> applyPaginationId(page, p))
                .doOnNext(p -> clearPaginationIds(p))
                .subscribeOn(Schedulers.computation());
    }

    private ObservableSource<PaymentsResult> ensureCompanyLoaded(PaymentsResult result) throws Exception {
        // Reloads the company when none is held or when the session's company id has changed. If
        // the request fails, the old company stays and the result passes on unchanged.
        if (company == null || !companyProvider.getCompanyId().equals(company.getId())) {
            return paymentsApi.getCompany(companyProvider.getCompanyId())
                    .doOnNext(c -> setCompany(c))
                    .map(c -> keepResult(result, c))
                    .onErrorReturnItem(result)
                    .subscribeOn(Schedulers.io());
        }
        return Observable.just(result);
    }

    /**
     * Decides whether a payment still needs a signature at the company's sign level.
     */
    private boolean needsSignature(Map<SignLevel, Role> signLevelRole, Payment item) {
        Map<SignLevel, SignState> levelSign = item.getLevelSign();
        // Payments without sign-level data never need a signature.
        if (levelSign == null) {
            return false;
        }

        boolean firstLevelSigned = SignState.SIGNED.equals(levelSign.get(SignLevel.FIRST));
        boolean secondLevelSigned = SignState.SIGNED.equals(levelSign.get(SignLevel.SECOND));
        SignScheme scheme = company.getSignScheme();
        // A scheme at SignLevel.NONE never requires a signature.
        if (scheme.getSignLevel() != SignLevel.NONE) {
            // When exactly one role is configured, only the first level counts. For example, with
            // one role and an unsigned first level, the result is true whatever the scheme level
            // is.
            if (signLevelRole.size() == 1) {
                return !firstLevelSigned;
            }

            // With zero or several roles, the scheme level picks which level is checked. For
            // example, scheme SECOND with the second level unsigned gives true even if the first
            // level is signed.
            switch (scheme.getSignLevel()) {
                case FIRST:
                    return !firstLevelSigned;
                case SECOND:
                    return !secondLevelSigned;
            }
        }

        return false;
    }

    private static Pair<PaymentsPage, List<Payment>> pairOf(PaymentsPage page, List<Payment> payments) {
        return new Pair<>(page, payments);
    }

    private static void applyPagination(PaymentsPage page, PaymentsResult result) throws Exception {
        // Copies the next id and the has-next flag from the income response into the page, which
        // gates the next loadIncomePayments call.
        page.setNextId(result.getPagination().getNextId());
        page.setHasMoreIncomePayments(result.getPagination().hasExistNextPage());
    }

    private static Object keepFirst(Object firstValue, Object ignored) throws Exception {
        return firstValue;
    }

    private static Pair<PaymentsPage, List<Payment>> mergePages(
            Pair<PaymentsPage, List<Payment>> a,
            Pair<PaymentsPage, List<Payment>> b) throws Exception {
        // When called from loadPayments, both pairs hold the same page object, so these copies
        // write the page's own income cursor back onto itself.
        PaymentsPage page = a.first;
        PaymentsPage page2 = b.first;
        page.setNextId(page2.getNextId());
        page.setHasMoreIncomePayments(page2.isHasMoreIncomePayments());
        List<Payment> payments = new ArrayList<>(a.second);
        payments.addAll(b.second);
        return new Pair<>(page, payments);
    }

    private ObservableSource refreshPayment(Payment item) throws Exception {
        // Calls cancelPayment and, on failure, emits the original item so one failure does not
        // break the batch.
        return paymentsApi.cancelPayment(item)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(item);
    }

    // New or prepared payments whose sign levels differ from the company's roles go through refreshPayment, unless offline
    private ObservableSource collectPaymentsNeedingSignature(List<Payment> payments) throws Exception {
        // Picks new or prepared payments whose sign-level map size differs from the company's role
        // count. For example, two company roles and one entry in levelSign select the payment.
        // Offline mode selects nothing.
        List<Payment> refreshIds = new ArrayList<>();
        for (Payment payment : payments) {
            if (!signSettings.isOffline()
                    && (payment.getPaymentStatusShort() == PaymentStatusShort.NEW_N
                    || payment.getPaymentStatusShort() == PaymentStatusShort.PREPARED_A)
                    && payment.getLevelSign() != null
                    && company.getSignLevelRole().size() != payment.getLevelSign().size()) {
                refreshIds.add(payment);
            }
        }
        // With nothing selected, an empty list is emitted at once so checkPendingSignatures is
        // never left waiting.
        if (refreshIds.size() > 0) {
            return Observable.fromIterable(refreshIds)
                    .flatMap(item -> refreshPayment(item))
                    .toList()
                    .toObservable();
        }
        return Observable.just(refreshIds);
    }

    private ObservableSource checkPendingSignatures(List<Payment> payments) throws Exception {
        // Waits for the refresh calls to finish and then passes on the original list.
        // keepFirstList discards the refreshed payments.
        return Observable.combineLatest(
                Observable.just(payments),
                Observable.just(payments).<List<Payment>>flatMap(p -> (ObservableSource<List<Payment>>) collectPaymentsNeedingSignature(p)),
                (a, b) -> keepFirstList(a, b));
    }

    private static List<Payment> keepFirstList(List<Payment> payments, List<Payment> ignored) throws Exception {
        return payments;
    }

    private Observable loadSignLevelRoles(Observable payments) {
        // For each emitted item, it waits for the role lookup and then re-emits the item itself
        // through keepFirst.
        return payments.flatMap(o -> ensureSignLevelRole(o), (a, b) -> keepFirst(a, b));
    }

    private ObservableSource ensureSignLevelRole(Object o) throws Exception {
        // Copied into a local so the doOnNext writes the roles into this company even if the field
        // is reassigned meanwhile.
        Company company = this.company;
        // Sign roles are fetched only when they are missing or empty. A failure leaves them empty
        // and the stream continues.
        if (company.getSignLevelRole() == null || company.getSignLevelRole().isEmpty()) {
            // The roles are written on the main thread. On failure, an empty map is stored, so
            // needsSignature sees zero roles and falls through to the scheme-level switch.
            return paymentsApi.getSignLevelRoles(company.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Collections.<SignLevel, Role>emptyMap())
                    .doOnNext(signLevelRole -> company.setSignLevelRole(signLevelRole));
        }

        return Observable.just(company);
    }

    private <T> ObservableTransformer<T, T> signLevelTransformer() {
        return payments -> loadSignLevelRoles(payments);
    }

    private static int compareByUpdateTime(Payment item1, Payment item2) {
        // Sorts newest first. For example, times 200 and 100 give -1, so 200 comes first. Equal
        // strings give 0, and a non-numeric time throws NumberFormatException.
        if (TextUtils.equals(item1.getServiceUpdateUnixTime(), item2.getServiceUpdateUnixTime())) {
            return 0;
        } else {
            return Long.parseLong(item1.getServiceUpdateUnixTime()) >
                    Long.parseLong(item2.getServiceUpdateUnixTime()) ? -1 : 1;
        }
    }

    private static Observable mapIncomePayments(Observable<PaymentsResult> payments) {
        return payments.map(p -> parseIncomePayments(p));
    }

    private static List parseIncomePayments(PaymentsResult p) throws Exception {
        // A new formatter on each call keeps SimpleDateFormat, which holds mutable parse state,
        // out of shared use. Locale.US makes parsing independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",
                Locale.US);
        List<Payment> payments = new ArrayList<>();
        for (String key : p.getPayments().keySet()) {
            Payment item = p.getPayments().get(key);
            // Entries with a null key or a null value are skipped. Each kept item is marked
            // INCOME, gets a unix update time, and takes its external reference as its
            // payment_ref.
            if (item != null && key != null) {
                item.setPaymentStatusShort(PaymentStatusShort.INCOME);
                item.setServiceUpdateUnixTime(String.valueOf(DateUtils.parseToUnix(format, item.getUpdateDate())));
                item.setPayment_ref(item.getPayment_ext_ref());
                payments.add(item);
            }
        }
        Collections.sort(payments, (o1, o2) -> compareByUpdateTime(o1, o2));
        return payments;
    }

    private ObservableSource<Payment> archivePaymentInto(List<Payment> collected, Payment payment)
            throws Exception {
        // The collected item is the original payment, not the server response.
        return paymentsApi.createPayment(payment)
                .map(out -> keepPayment(payment, out))
                .doOnNext(collected::add);
    }

    private static Payment keepPayment(Payment payment, Payment out) throws Exception {
        return payment;
    }

    private static ObservableSource recoverPaymentInfo(
            List<Payment> collected, Throwable throwable) throws Exception {
        // Wraps the first error together with the payments that succeeded before it.
        return Observable.error(new PaymentsLoadException(throwable, collected));
    }

    private static void clearPaginationIds(List<Payment> p) throws Exception {
        for (Payment item : p) {
            // Runs after applyPaginationId has saved the cursor, so the items handed out carry no
            // pagination id.
            item.setPagination_id(null);
        }
    }

    private ObservableSource<Payment> copyPaymentInto(
            Privat24ServiceImpl.PaymentRequest paymentRequest,
            List<Payment> collected,
            Payment payment) throws Exception {
        // Budget is decided by the source or by the BUDGET or BUDGET_STRUCT internal type. For
        // example, a non-budget source with the BUDGET_STRUCT type still uses code 6.
        int source = PaymentSource.isBudget(payment.getSource()) ||
                payment.getInternalType() == PaymentInternalType.BUDGET ||
                payment.getInternalType() == PaymentInternalType.BUDGET_STRUCT ? 6 : 5;
        PaymentSourceEntity paymentSource = new PaymentSourceEntity("v3", source);
        // The response map is dropped; only the original payment is collected.
        return paymentsApi.sendPaymentResult(payment, paymentRequest, paymentSource)
                .map(map -> keepPaymentWithMap(payment, map))
                .doOnNext(collected::add);
    }

    private static Payment keepPaymentWithMap(Payment payment, Map map)
            throws Exception {
        return payment;
    }

    private static ObservableSource recoverSendRequest(
            List<Payment> collected, Throwable throwable) throws Exception {
        return Observable.error(new PaymentsLoadException(throwable, collected));
    }

    private static ObservableSource recoverPaymentsList(
            List<Payment> collected, Throwable throwable) throws Exception {
        return Observable.error(new PaymentsLoadException(throwable, collected));
    }

    private ObservableSource<Payment> sendPaymentInto(List<Payment> collected, Payment payment)
            throws Exception {
        // The saved response is dropped and the original payment is collected.
        return paymentsApi.savePayment(payment)
                .map(out -> keepFirstPayment(payment, out))
                .doOnNext(collected::add);
    }

    private static Payment keepFirstPayment(Payment payment, Payment out) throws Exception {
        return payment;
    }

    private static ObservableSource recoverStatusFetch(
            List<Payment> collected, Throwable throwable) throws Exception {
        return Observable.error(new PaymentsLoadException(throwable, collected));
    }

    private ObservableSource<Payment> deletePaymentInto(List<Payment> collected, Payment payment)
            throws Exception {
        // The confirmed response is dropped and the original payment is collected.
        return paymentsApi.confirmPayment(payment)
                .map(out -> keepPaymentPair(payment, out))
                .doOnNext(collected::add);
    }

    private static Payment keepPaymentPair(Payment payment, Payment out) throws Exception {
        return payment;
    }

    private static void applyMorePaymentsFlag(
            PaymentsPage page, PaymentsResult result) throws Exception {
        // Updates the flag that loadOperPayments checks before making the next request.
        page.getMeta().setMorePayments(result.getMeta().hasMorePayments());
    }

    private static void updateMetaIfChanged(
            PaymentsPage page, PaymentsResult result) throws Exception {
        // The meta is replaced only when the source and the archive flag both differ. If just one
        // of them differs, the current meta is kept.
        if (result.getMeta().getSource() != page.getMeta().getSource() &&
                result.getMeta().isArchive() != page.getMeta().isArchive()) {
            page.setMeta(result.getMeta());
        }
    }

    private void setCompany(Company c) throws Exception {
        company = c;
    }

    private static PaymentsResult keepResult(PaymentsResult result, Company c) throws Exception {
        return result;
    }

    private static void applyPaginationId(PaymentsPage page, List<Payment> p) throws Exception {
        // An empty or null list leaves the previous cursor in place.
        if (p != null && !p.isEmpty() && page.getMeta() != null) {
            Payment lastPayment = p.get(p.size() - 1);
            page.getMeta().setPaginationId(lastPayment.getPagination_id());
        }
    }

    private final ObservableTransformer<PaymentsResult, List<Payment>> incomeMapper() {
        return payments -> mapIncomePayments(payments);
    }

    private final ObservableTransformer<PaymentsResult, List<Payment>> signablePaymentsMapper() {
        return payments -> mapSignablePayments(payments);
    }

    private Observable mapSignablePayments(Observable<PaymentsResult> payments) {
        return payments.map(p -> filterSignablePayments(p));
    }

    private List filterSignablePayments(PaymentsResult p) throws Exception {
        List<Payment> payments = new ArrayList<>();
        for (String key : p.getPayments().keySet()) {
            Payment item = p.getPayments().get(key);
            // Entries without an internal type are dropped. Every other non-null entry is kept and
            // flagged with appropriateSignLevel rather than filtered by it. The map key becomes
            // payment_ref.
            if (item != null && key != null && item.getInternalType() != null) {
                boolean appropriate = needsSignature(company.getSignLevelRole(), item);
                item.setAppropriateSignLevel(appropriate);
                item.setPayment_ref(key);
                payments.add(item);
            }
        }
        return payments;
    }

    private final ObservableTransformer<List<Payment>, List<Payment>> pendingSignaturesStep() {
        return payments -> checkPendingSignaturesFlow(payments);
    }

    private ObservableSource checkPendingSignaturesFlow(Observable payments) {
        // Each emitted list goes through checkPendingSignatures, so downstream gets the same list
        // only after any refresh calls have completed.
        return payments.flatMap((Function<List<Payment>, ObservableSource>) o -> checkPendingSignatures(o));
    }
}

/*
 * The search state (tab, period and query) lives in paymentsStorage, which is shared with
 * PaymentsDataSourceFactory. A search writes the query and invalidates the factory, then returns
 * the first initial page that follows. A period change writes the period and calls sendRetryEvent.
 * pagedListLiveData pages from the same factory, and onCleared disposes it.
 */
package ua.renlalix.cb.ui.search_payments;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.analytics.SessionClient;
import text.AmountTextUtils;
import app.navigation2.ProfileAccountRouter;
import app.paging.PaymentsDataSourceFactory;
import app.payments.storage.PaymentsApi;
import app.screens3.PaymentScreen;
import menu.SelectedPaymentsMenuItem;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Paged payment search, filtered by the search query and a date period kept in
 * paymentsStorage.
 */
public class SearchPaymentsViewModel extends SearchViewModel<Payment> {

    protected final SessionClient analytics;

    private final Company company;

    /**
     * The only mutable search state held here. Only setPeriodEntity changes it, and it mirrors the
     * period last written to paymentsStorage.
     */
    private PeriodEntity periodEntity;
    /**
     * Computed once at construction, so its end stays at the construction moment for the
     * ViewModel's lifetime.
     */
    private final PeriodEntity dateMinMaxPeriod;

    private final PaymentsApi paymentsStorage;
    private final PaymentsDataSourceFactory dataSourceFactory;
    private final LiveData<PagedList<Payment>> pagedListLiveData;

    public SearchPaymentsViewModel(ProfileAccountRouter rootRouter, SessionClient analytics, Company company,
            PaymentsApi paymentsStorage, PeriodEntity periodEntity) {
        super(rootRouter);

        this.analytics = analytics;
        this.company = company;

        this.paymentsStorage = paymentsStorage;
        // The tab and the period are written to storage before the data source factory is built
        // from that storage.
        paymentsStorage.setPaymentsTab(new SelectedPaymentsMenuItem());

        dateMinMaxPeriod = createDateMinMaxPeriod();

        this.periodEntity = periodEntity;
        paymentsStorage.setPeriod(periodEntity);

        // Pages hold 20 items, the first load is also 20, and the next page is requested when the
        // user is within 5 items of the end. With placeholders off, the list size equals the
        // number of loaded items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();
        dataSourceFactory = new PaymentsDataSourceFactory(paymentsStorage);
        pagedListLiveData = new LivePagedListBuilder<>(dataSourceFactory, config).build();
    }

    /**
     * End is now. Start moves the same Calendar to a fixed year, month and day (MONTH is
     * zero-based), and because hour, minute and second are not reset, start keeps the current time
     * of day.
     */
    private PeriodEntity createDateMinMaxPeriod() {
        Calendar calendar = GregorianCalendar.getInstance();
        Date endPeriod = calendar.getTime();
        calendar.set(Calendar.YEAR, 2019);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date startPeriod = calendar.getTime();
        return new PeriodEntity(startPeriod, endPeriod);
    }

    public Company getCompany() {
        return company;
    }

    public PaymentsDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public PeriodEntity getDateMinMaxPeriod() {
        return dateMinMaxPeriod;
    }

    public PeriodEntity getDefaultPeriodEntity() {
        return paymentsStorage.getDefaultPeriod();
    }

    public LiveData<PagedList<Payment>> getPagedListLiveData() {
        return pagedListLiveData;
    }

    public PeriodEntity getPeriodEntity() {
        return periodEntity;
    }

    @Override
    protected Single<List<Payment>> getSearchSource(String query) {
        // The query is sent to the storage before invalidating, so the
        // reloaded first page already uses it.
        paymentsStorage.setQuery(query);

        // Single.zip subscribes to its sources in order, so the subscription to the initial pages
        // stream exists before invalidate triggers the reload. firstOrError takes that first
        // emission, or errors if the stream completes empty. The Boolean only signals completion
        // and is dropped.
        return Single.zip(dataSourceFactory.getInitialPagesSubject().hide().firstOrError(), Completable.fromAction(dataSourceFactory::invalidate).toSingleDefault(true), (payments, aBoolean) -> payments);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dataSourceFactory.dispose();
    }

    public void retryPagination() {
        dataSourceFactory.retry();
    }

    @Override
    protected String searchQueryMap(final String query) {
        String patternStr = "\\s+";
        // Any run of whitespace becomes a single space, for example "12   500" becomes "12 500".
        String filteredStr = super.searchQueryMap(query).replaceAll(patternStr, " ");
        // Digit separators are then replaced, and that result is what gets returned.
        filteredStr = AmountTextUtils.replaceDigitSeparators(filteredStr, ".");
        return filteredStr;
    }

    public void setPeriodEntity(PeriodEntity periodEntity) {
        // A null period, or one missing its start or end, falls back to the storage default.
        if (periodEntity == null || periodEntity.getStart() == null || periodEntity.getEnd() == null) {
            periodEntity = getDefaultPeriodEntity();
        }

        // An equal period does nothing, so choosing the same range twice triggers no second
        // reload. Otherwise the field and the storage are updated before the retry event.
        if (!this.periodEntity.equals(periodEntity)) {
            this.periodEntity = periodEntity;

            paymentsStorage.setPeriod(periodEntity);
            sendRetryEvent();
        }
    }

    public void showPaymentDetails(Payment payment) {
        // Navigation goes through the root router with a new PaymentScreen for the tapped payment.
        rootRouter.executeCommand(new PaymentScreen(payment, false));
    }
}

/*
 * Backs a paged contracts list filtered by an impex value and a date period. onInit builds a
 * LivePagedListBuilder over ContractDataSourceFactory. It hands the factory the filter LiveData,
 * the two load-state LiveData and a shared CompositeDisposable, then publishes the resulting
 * LiveData once through listLiveData. setImpex and setPeriod change a filter and emit on
 * retryPublisher; each emission records the current company id, clears the shared container and
 * invalidates the current data source so the pager builds a new one. The period label is derived
 * from periodLiveData.
 */
package ua.renlalix.cb.presentation.ui.fea.contracts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.res.StringIds;

import app.util.Maybe;

import app.config.CompanySession;

import app.context.AppContextProvider;

import client.FeaContractsClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import contract.paging.ContractDataSourceFactory;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

public class TelteTorViewModel extends AppViewModel {

    /**
     * Formats label dates as day.month.year in the device's default locale, the pattern
     * dd.MM.yyyy.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private final AppContextProvider app;
    private final FeaContractsClient telteTorClient;
    private final CompanySession companyIdStorage;
    /**
     * Shared with every data source the factory creates; clear() on retry and in onCleared
     * disposes what they added while leaving the container usable for later subscriptions.
     */
    private final CompositeDisposable disposableContainer = new CompositeDisposable();
    /**
     * Holds the pager's LiveData itself rather than a list, so observers take it once and then
     * observe the inner LiveData.
     */
    private final MutableLiveData<LiveData<PagedList<FeaContractEntity>>> listLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewState> initialLoadStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewState> paginatedNetworkStateLiveData = new MutableLiveData<>();

    private final MutableLiveData<ImpexEntity> impex = new MutableLiveData<>();
    private final MutableLiveData<PeriodEntity> periodLiveData = new MutableLiveData<>();
    private final MediatorLiveData<String> period = new MediatorLiveData<>();
    /**
     * Its dates are set once in initPeriod and never move, so the three-year window ends at
     * construction time, not at each reload.
     */
    private final PeriodEntity defaultPeriod = new PeriodEntity();

    /**
     * Null until the first retry event, so reloadContractsIfCompanyChanged does nothing before
     * then.
     */
    private String lastCompanyId;

    public TelteTorViewModel(AppContextProvider app, FeaContractsClient telteTorClient,
                                 CompanySession companyIdStorage) {
        this.app = app;
        this.telteTorClient = telteTorClient;
        this.companyIdStorage = companyIdStorage;
        initPeriod();
    }

    public LiveData<ImpexEntity> getImpex() {
        return impex;
    }

    public LiveData<ViewState> getInitialLoadStateLiveData() {
        return initialLoadStateLiveData;
    }

    public LiveData<LiveData<PagedList<FeaContractEntity>>> getListLiveData() {
        return listLiveData;
    }

    public LiveData<ViewState> getPaginatedNetworkStateLiveData() {
        return paginatedNetworkStateLiveData;
    }

    public LiveData<String> getPeriod() {
        return period;
    }

    public LiveData<PeriodEntity> getPeriodLiveData() {
        return periodLiveData;
    }

    public void initPeriod() {
        // The default period covers the last three years up to now.
        Calendar calendar = GregorianCalendar.getInstance();
        defaultPeriod.setEnd(calendar.getTime());
        calendar.add(Calendar.YEAR, -3);
        defaultPeriod.setStart(calendar.getTime());
        periodLiveData.setValue(defaultPeriod);
        // The mapping runs only while period has an active observer, and postValue delivers the
        // label on the main thread later; the constructor calls initPeriod once, so one source is
        // registered.
        period.addSource(periodLiveData, periodEntity -> {
            String periodString;
            // Null, or an entity equal to defaultPeriod by PeriodEntity.equals, shows the
            // localized three-year text instead of dates; equal start and end show one date,
            // otherwise the label reads start and end joined by " - ".
            if (periodEntity == null || periodEntity.equals(defaultPeriod)) {
                periodString = app.getContext().getString(StringIds.last_three_years);
            } else if (periodEntity.getStart().equals(periodEntity.getEnd())) {
                periodString = sdf.format(periodEntity.getStart());
            } else {
                periodString = String.format("%s - %s", sdf.format(periodEntity.getStart()), sdf.format(periodEntity.getEnd()));
            }
            period.postValue(periodString);
        });
    }

    @Override
    protected void onCleared() {
        // Cleared before super so the data sources' subscriptions end together with the view
        // model.
        disposableContainer.clear();
        super.onCleared();
    }

    @Override
    protected void onInit() {
        // The first load asks for 20 items and later pages for 10; without placeholders the list
        // grows only as pages arrive.
        PagedList.Config config = new PagedList.Config.Builder()
                .setInitialLoadSizeHint(20)
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build();
        ContractDataSourceFactory sourceFactory = new ContractDataSourceFactory(telteTorClient, initialLoadStateLiveData, paginatedNetworkStateLiveData, disposableContainer, impex, periodLiveData);
        LiveData<PagedList<FeaContractEntity>> pagedList = new LivePagedListBuilder<>(sourceFactory, config).build();

        // Each retry event remembers the current company and invalidates the loaded data.
        untilCleared(retryPublisher
                .doOnNext(integer -> lastCompanyId = companyIdStorage.getCompanyId())
                .subscribe(integer -> {
                    // Clearing first stops work the old data source started before the pager
                    // creates its replacement.
                    disposableContainer.clear();
                    // Null before the pager has built its first list, in which case a retry only
                    // clears the container.
                    PagedList<FeaContractEntity> list = pagedList.getValue();
                    if (list != null) {
                        // Invalidating makes LivePagedListBuilder ask the factory for a fresh data
                        // source and emit a new PagedList.
                        list.getDataSource().invalidate();
                    }
                }));
        listLiveData.postValue(pagedList);
    }

    public void reloadContractsIfCompanyChanged() {
        // Compares against the id captured at the last retry; a change triggers another retry,
        // which also records the new id.
        if (lastCompanyId != null && !lastCompanyId.equals(companyIdStorage.getCompanyId())) {
            sendRetryEvent();
        }
    }

    public void setImpex(Maybe<ImpexEntity> impex) {
        // An empty Maybe sets the impex filter to null before the retry.
        this.impex.setValue(impex.orElse(null));
        retryPublisher.onNext(0);
    }

    /**
     * Both setters store the filter synchronously with setValue, which must run on the main
     * thread, before emitting, so the retry already sees the new value.
     */
    public void setPeriod(PeriodEntity period) {
        if (period.getStart() == null || period.getEnd() == null) {
            // A period with no start or no end falls back to the default three-year period.
            periodLiveData.setValue(defaultPeriod);
        } else {
            periodLiveData.setValue(period);
        }
        retryPublisher.onNext(0);
    }
}

/*
 * Drives a paged journal of documents narrowed by a filter and a date period, plus tax-settings
 * prompts. Filter, period and expanded state are written into the shared data source factory. A
 * retry event then invalidates the current source, so the paged LiveData builds a fresh one with
 * those settings. Two network calls report back through one-shot events and a state LiveData.
 */
package ua.renlalix.cb.ui.electronic_reporting.journal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.analytics.SessionClient;
import app.dialog.MenuCallback;
import app.dialog.StringInputCallback;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.paging.ValviVelDocumentsDataSourceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import reporting.ValviVelClient;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateSign;
import ua.renlalix.cb.core.entity.ValviVelFilterEntity;
import ua.renlalix.cb.core.entity.MenuEntrySource;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public class ValviVelViewModel extends AppViewModel {

    private final SingleLiveEvent<Void> showNeedUpdateTaxDataActionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValviVelDocumentTaxUpdateSign> showUpdateTaxDataSmartIDDialogEvent = new SingleLiveEvent<>();
    /**
     * Holds the current period, which setPeriod compares against so that an equal period does not
     * trigger a reload.
     */
    private final MutableLiveData<PeriodEntity> period = new MutableLiveData<>();
    private final MutableLiveData<ViewState> getTaxSignDataNetworkState = new MutableLiveData<>();

    /**
     * Handle of the latest tax-settings check, kept so that a repeated call can dispose the one
     * still running.
     */
    private Disposable checkTaxSettingsNeedUpdateObservable;

    private final ModuleChannelBridge  flutterModuleEngine;
    private final SessionClient analytics;
    private final LiveData<PagedList<ValviVelDocumentEntity>> documents;
    private final ValviVelDocumentsDataSourceFactory dataSourceFactory;
    private final MenuCallback openMenuEventPipelines;
    private final ProfileAccountRouter rootRouter;
    private final ValviVelClient client;

    public ValviVelViewModel(ModuleChannelBridge flutterModuleEngine,
                                        SessionClient analytics,
                                        ValviVelDocumentsDataSourceFactory dataSourceFactory,
                                        StringInputCallback refreshJournalEventPipelines,
                                        MenuCallback openMenuEventPipelines,
                                        ProfileAccountRouter rootRouter,
                                        ValviVelClient client) {

        this.flutterModuleEngine = flutterModuleEngine;

        this.analytics = analytics;
        this.dataSourceFactory = dataSourceFactory;
        this.openMenuEventPipelines = openMenuEventPipelines;
        this.rootRouter = rootRouter;
        this.client = client;

        setPeriod(getDefaultPeriod());

        applyFilter(ValviVelFilterEntity.CURRENT);

        // Pages hold 20 items, with a first load of 20. The next page is requested when the user
        // is within 5 items of the loaded end, and without placeholders the list size is only the
        // items loaded so far.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .build();

        // Sources are created and loaded on the main thread, where they publish their states.
        documents = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setFetchExecutor(androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor()).build();

        // Invalidating the current source makes the paged LiveData request a new one from the
        // factory, which uses the latest filter and period. Before any source exists, there is
        // nothing to invalidate.
        untilCleared(retryPublisher.subscribe(c -> {
            androidx.paging.DataSource dataSource = dataSourceFactory.getCurrentSource();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }));

        // A refresh request on the default key reloads the same way, and the string it carries is
        // ignored.
        untilCleared(refreshJournalEventPipelines.observe(refreshJournalEventPipelines.getDefaultKey())
                .subscribe(s -> sendRetryEvent()));
    }

    /**
     * Ends now and starts at the same day and time one month earlier. Starting from a 31st whose
     * previous month is shorter, the calendar clamps the start to that month's last day.
     */
    private PeriodEntity getDefaultPeriod() {

        Calendar instance = GregorianCalendar.getInstance();
        Date end = instance.getTime();//Current date

        instance.add(Calendar.MONTH, -1);// minus one month
        Date start = instance.getTime();//from last month

        return new PeriodEntity(start, end);
    }

    /**
     * There is no equality check, so applying the filter already in use still reloads the list.
     */
    public void applyFilter(ValviVelFilterEntity valviVelFilterEntity) {
        dataSourceFactory.setFilter(valviVelFilterEntity);
        sendRetryEvent();
    }

    public void checkTaxSettingsNeedUpdateObservable() {

        // Disposing the earlier check first keeps at most one check running, so a stale answer
        // cannot raise the prompt.
        if (checkTaxSettingsNeedUpdateObservable != null) {
            checkTaxSettingsNeedUpdateObservable.dispose();
            checkTaxSettingsNeedUpdateObservable = null;
        }

        // The request runs on the io scheduler and the answer is handled on the main thread, where
        // the event fires.
        untilCleared(checkTaxSettingsNeedUpdateObservable = client.checkTaxSettingsNeedUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                    if (bool) {
                        showNeedUpdateTaxDataActionEvent.call();
                    }
                }, e -> {
                    // A failed check leaves the prompt hidden.
                }));
    }

    public CompanyEntity getCompanyEntity() {
        return flutterModuleEngine.getCompanyEntity();
    }

    public ValviVelDocumentsDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public LiveData<PagedList<ValviVelDocumentEntity>> getDocuments() {
        return documents;
    }

    public LiveData<PeriodEntity> getPeriod() {
        return period;
    }

    public LiveData<Void> getShowNeedUpdateTaxDataActionEvent() {
        return showNeedUpdateTaxDataActionEvent;
    }

    public LiveData<ValviVelDocumentTaxUpdateSign> getShowUpdateTaxDataSmartIDDialogEvent() {
        return showUpdateTaxDataSmartIDDialogEvent;
    }

    public LiveData<ViewState> getTaxSignDataNetworkState() {
        return getTaxSignDataNetworkState;
    }

    /**
     * doOnSubscribe sits above subscribeOn, so it runs on the io thread. That is why RUNNING goes
     * through postValue, while the later states use setValue on the main thread.
     */
    public void loadTaxUpdateSignData() {
        untilCleared(client.getTaxUpdateSign()
                .doOnSubscribe(disposable -> getTaxSignDataNetworkState.postValue(ViewState.RUNNING))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sign -> {
                    getTaxSignDataNetworkState.setValue(ViewState.SUCCESS);
                    showUpdateTaxDataSmartIDDialogEvent.setValue(sign);
                }, e -> {
                    // On failure, the state carries the error and its message is shown through the
                    // root router.
                    getTaxSignDataNetworkState.setValue(ViewState.failed(e));
                    rootRouter.showMessage(e.getMessage());
                }));
    }

    @Override
    protected void onInit() {
        super.onInit();

        dataSourceFactory.setExpanded(true);
        sendRetryEvent();


        // Only menu events with the electronic-reporting id are tracked, under the entry source's
        // name with the label "Report".
        untilCleared(openMenuEventPipelines.getEvents()
                .filter(menuEntity -> menuEntity.getId() == R.id.menu_id_electronic_reporting)
                .subscribe(menuEntity -> {
                    MenuEntrySource entrySource = menuEntity.getEntrySource();
                    analytics.trackEvent(entrySource.getName(), "Report");
                }));
        checkTaxSettingsNeedUpdateObservable();
    }

    public void setPeriod(PeriodEntity period) {
        // The period must not be null. A period missing either its start or its end is replaced by
        // the default one-month period.
        if (period.getStart() == null || period.getEnd() == null) {
            period = getDefaultPeriod();
        }

        if (!Objects.equals(this.period.getValue(), period)) {
            dataSourceFactory.setPeriod(period);
            // postValue applies the value later on the main thread. Until then getValue still
            // returns the previous period, so a repeated call with the same period is not yet
            // skipped.
            this.period.postValue(period);

            sendRetryEvent();
        }
    }

}

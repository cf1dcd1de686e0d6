/*
 * Backs a templates screen: it exposes a paged list of server templates and a separate offline
 * list, tracks a multi-selection, and runs bulk actions (favorite, copy, create payments, edit,
 * delete) against the template and payment stores. Search text goes through search(), which sets
 * the store query at once and again after a 400 ms debounce, after which reloadData() invalidates
 * the current data source and refreshes the offline list. Bulk actions raise a full-screen
 * progress flag while they run, then report through the router or one-shot events and clear or
 * reload the selection. The showActionPanel value drives both panel visibility and the header's
 * selected-count text.
 */
package ua.renlalix.cb.ui.templates;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.analytics.SessionClient;

import app.config.SessionData;

import app.paging.TemplatesDataSource;
import app.paging.TemplatesDataSourceFactory;

import errors.ConnectionException;
import errors.PaymentNeedEditException;

import app.util.Maybe;

import app.core.IbanFormatter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.livedata.SingleLiveEvent;

import app.mapper.TemplateMapper;

import app.navigation2.ProfileAccountRouter;

import data.repository.OfflineStorage;

import payments.TemplateManager;
import payments.TemplateSaver;

import app.dialog.MenuCallback;
import app.dialog.StringOptionalCallback;

import app.resources.ResourceProvider;

import navigation.TemplatesNavigator;

import app.screens3.EditTemplateScreen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.OfflineServiceEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.TemplatesType;

import app.util2.CardUtils;

/**
 * Serves as the source for the action panel's view model: the constructor registers it with
 * setSource, and getItems and getCompany answer that view model's queries.
 */
public class TemplatesViewModel extends AppViewModel implements TemplatesActionViewModel.TemplatesSource {

    /**
     * Handed to the data source factory for the subscriptions of each source it creates; disposed
     * in onCleared.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ProfileAccountRouter router;
    private final TemplateSaver paymentsStorage;
    private final SingleLiveEvent<Void> needClearFocusEvent = new SingleLiveEvent<>();
    private final TemplateManager templatesStorage;
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showActionPanel = new MutableLiveData<>();
    private final MutableLiveData<Boolean> searchFocus = new MutableLiveData<>();
    private final MutableLiveData<String> searchData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> fullscreenProgress = new MutableLiveData<>();
    private final MutableLiveData<ViewState> localTemplatesNetworkState = new MutableLiveData<>();
    /**
     * Filled in place by reloadLocal, and getLocalTemplateEntities returns this same list, so
     * holders of the reference see later reloads without fetching it again.
     */
    private final List<Template> localTemplateEntities = new ArrayList<>();
    private final OfflineStorage offlineStorage;
    private final TemplateMapper templateEntityMapper;
    private final TemplatesDataSourceFactory dataSourceFactory;
    private final LiveData<PagedList<Template>> templatesLiveData;
    private final PublishSubject<String> searchDataPublishSubject = PublishSubject.create();
    private final SingleLiveEvent<Pair<String, Template>> templateNeedEditMessageEvent = new SingleLiveEvent<Pair<String, Template>>();
    private final SingleLiveEvent<Pair<String, Payment>> paymentCreateSuccessEvent = new SingleLiveEvent<Pair<String, Payment>>();
    private final MediatorLiveData<String> header;
    private final TemplatesActionViewModel actionVM;
    private final SelectionInteractor selectionInteractor;
    private final StringOptionalCallback templateUpdateEventPipelines;
    private final SessionClient analytics;
    private final TemplatesNavigator templatesRouter;
    private final SessionData config;
    private final ModuleChannelBridge flutterModuleEngine;
    private final ResourceProvider resProvider;
    private Company lastCompany;
    private TemplatesType type;
    /**
     * Starts empty, so setSearchData ignores an initial empty string; it changes only through
     * search().
     */
    private String lastSearchData = "";
    /**
     * Kept apart from the other subscriptions so reloadLocal can dispose the previous offline load
     * before starting a new one.
     */
    private Disposable localReloadDisposable;

    public TemplatesViewModel(ResourceProvider resProvider, ProfileAccountRouter router,
                              final TemplateManager templatesStorage,
                              final TemplatesActionViewModel actionVM, TemplateSaver paymentsStorage, OfflineStorage offlineStorage, TemplateMapper templateEntityMapper, TemplatesType type,
                              TemplatesNavigator templatesRouter, final ModuleChannelBridge flutterModuleEngine, final SelectionInteractor selectionInteractor, StringOptionalCallback templateUpdateEventPipelines, MenuCallback menuCallback, final SessionClient analytics, final SessionData config) {
        this.router = router;
        this.actionVM = actionVM;
        this.paymentsStorage = paymentsStorage;
        this.offlineStorage = offlineStorage;
        this.templateEntityMapper = templateEntityMapper;
        this.type = type;
        this.templatesRouter = templatesRouter;
        this.flutterModuleEngine = flutterModuleEngine;
        this.selectionInteractor = selectionInteractor;
        this.resProvider = resProvider;
        this.templateUpdateEventPipelines = templateUpdateEventPipelines;
        this.analytics = analytics;
        this.config = config;
        // Registers this view model as the action view model's source, and gives it the company
        // the bridge reports at construction time.
        actionVM.setSource(this);
        actionVM.setCompany(flutterModuleEngine.getCurrentCompany());
        this.templatesStorage = templatesStorage;
        // Pages hold 20 templates, the first load asks for 20, the next page is fetched when the
        // list is within 5 items of its end, and unloaded rows get no null placeholders.
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder())
                        .setPageSize(20)
                        .setInitialLoadSizeHint(20)
                        .setPrefetchDistance(5)
                        .setEnablePlaceholders(false)
                        .build();
        dataSourceFactory = new TemplatesDataSourceFactory(templatesStorage, compositeDisposable);
        // Each time the factory's current source is invalidated, this LiveData emits a new
        // PagedList backed by a fresh source.
        templatesLiveData = (new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)).build();

        // Search input is debounced before the query is applied and the list reloaded
        untilCleared(searchDataPublishSubject.hide()
                .debounce(400L, TimeUnit.MILLISECONDS)
                .doOnNext(templatesStorage::setQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    // Runs on the main thread because reloadData sets LiveData values with
                    // setValue.
                    reloadData();
                }));

        header = new MediatorLiveData<>();
        // Recomputes the header from the selection count at the moment showActionPanel changes and
        // refreshes the action panel; MediatorLiveData follows this source only while the header
        // is observed.
        header.addSource(showActionPanel, aBoolean -> {
            header.setValue(resProvider.getFormattedString(R.string.choice_requests_text, selectionInteractor.getSelectedCount()));
            actionVM.refresh();
        });
        // postValue delivers on the main thread later, giving the header its first value once it
        // is observed.
        showActionPanel.postValue(false);

        // Events on the update pipeline, which copyTemplates and removeTemplates emit to on
        // success, trigger a full reload here.
        untilCleared(templateUpdateEventPipelines.observe().subscribe(event -> this.reloadData()));

        // Only the templates menu entry is tracked, using its entry source's name as the event
        // name.
        untilCleared(menuCallback.observe().filter(entity -> entity.getId() == R.id.menu_id_templates).subscribe(entity -> {
            analytics.trackEvent(entity.getEntrySource().getName(), "PaymentTemplates");
        }));
    }

    // Fails with PaymentNeedEditException when a template has an invalid payer or recipient IBAN
    private Observable<List<Template>> checkTemplates(List<Template> templates) {
        // Templates are checked in list order, and the first failing one ends the loop, so a
        // single message is thrown. For example, a template with an invalid payer IBAN and a
        // recipient card set fails isNotCard and gets the payer-only message; with no card and
        // both IBANs invalid it gets the combined message. An empty list passes through unchanged.
        return Observable.just(templates)
                .flatMap(list -> Observable.just(list)
                        .doOnNext(payments -> {
                            for (Template payment : payments) {
                                String payerAccount = payment.getPayer_account();
                                String receiverAccount = payment.getRecipient_account();
                                if (payerAccount != null && !IbanFormatter.isValidIban(payerAccount)
                                        && (receiverAccount != null && isNotCard(payment)) && !IbanFormatter.isValidIban(receiverAccount)) {
                                    String errorMessage = resProvider.getString(R.string.template_validation_payer_receviver_iban);
                                    throw new PaymentNeedEditException(errorMessage);
                                } else {
                                    if (payerAccount != null && !IbanFormatter.isValidIban(payerAccount)) {
                                        String errorMessage = resProvider.getString(R.string.template_validation_payer_iban);
                                        throw new PaymentNeedEditException(errorMessage);
                                    } else if (receiverAccount != null && isNotCard(payment) && !IbanFormatter.isValidIban(receiverAccount)) {
                                        String errorMessage = resProvider.getString(R.string.template_validation_receviver_iban);
                                        throw new PaymentNeedEditException(errorMessage);
                                    }
                                }
                            }
                        })
                        .defaultIfEmpty(list)
                        .subscribeOn(Schedulers.computation()));
    }

    /**
     * Deselects only the given templates, then sets the panel flag from whatever is still
     * selected.
     */
    private void clearSelection(List<Template> templates) {
        selectionInteractor.deselectAll(templates);
        showActionPanel.setValue(!selectionInteractor.isSelectionEmpty());
    }

    private boolean isNotCard(Payment payment) {
        // This returns true only when the recipient card is empty and the recipient account is
        // non-empty.
        return CardUtils.isEmpty(payment.getRecipient_card()) && !CardUtils.isEmpty(payment.getRecipient_account());
    }

    /**
     * Progress is set on subscribe and cleared in doFinally, so it turns off after success and
     * error alike. The list reloads before the message, and the success text uses the count and
     * the first returned item's name.
     */
    public void addTemplatesToFavorite(List<Template> selectedItems) {
        untilCleared(templatesStorage.addTemplatesToFavorites(selectedItems)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullscreenProgress.setValue(true))
                .doFinally(() -> fullscreenProgress.setValue(false))
                .subscribe(result -> {
                    reloadData();
                    if (result.isSuccess()) {
                        router.showSuccessMessage(resProvider.getQuantityString2(R.plurals.add_template_to_fav_complete, result.getCount(), result.getCount(), result.getItems().get(0).getName()));
                    } else {
                        router.showMessage(result.getErrorMessage(resProvider, R.plurals.add_template_to_fav_error));
                    }
                }, ex -> {
                    router.showMessage(ex.getMessage());
                }));
    }

    /**
     * Validation runs first, and flatMap means copyTemplates is called only when checkTemplates
     * emits without an error.
     */
    public void copyTemplates(List<Template> selectedItems) {
        untilCleared(checkTemplates(selectedItems)
                .flatMap(templatesStorage::copyTemplates)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullscreenProgress.setValue(true))
                .doFinally(() -> fullscreenProgress.setValue(false))
                .subscribe(result -> {
                    // Only the templates returned in the result are deselected.
                    clearSelection(result.getItems());
                    if (result.isSuccess()) {
                        templateUpdateEventPipelines.emit(Maybe.of(""));
                    } else {
                        router.showMessage(result.getErrorMessage(resProvider, R.plurals.copy_template_error));
                    }
                }, ex -> {
                    // A single invalid template is offered for editing through the one-shot event;
                    // with several selected, only the message is shown, as there is no one
                    // template to open.
                    if (ex instanceof PaymentNeedEditException && selectedItems.size() == 1) {
                        templateNeedEditMessageEvent.setValue(new Pair<>(ex.getMessage(), selectedItems.get(0)));
                    } else {
                        router.showMessage(ex.getMessage());
                    }
                }));
    }

    public void createPayments(List<Template> selectedItems) {
        // In offline-login mode, creating payments is refused before any validation or network work
        // starts.
        if (config.isOfflineLogin()) {
            router.showWarning(resProvider.getString(R.string.offline_mode_template_create_payment_warning));
            return;
        }
        untilCleared(checkTemplates(selectedItems)
                .flatMap(templates -> paymentsStorage.saveAll(templates, new PaymentSourceEntity("tpm")))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullscreenProgress.setValue(true))
                .doFinally(() -> fullscreenProgress.setValue(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The event carries the selected template as a Payment only when exactly
                        // one was selected; otherwise its second value is null.
                        paymentCreateSuccessEvent.setValue(Pair.create(resProvider.getQuantityString2(R.plurals.create_template_payment_complete, result.getCount(), result.getCount(), result.getItems().get(0).getName()), selectedItems.size() == 1 ? (Payment) selectedItems.get(0) : null));
                    } else {
                        router.showMessage(result.getErrorMessage(resProvider, R.plurals.create_template_payment_error));
                    }
                    // Runs after either outcome, deselecting the items the result returns.
                    clearSelection(result.getItems());
                }, throwable -> {
                    if (throwable instanceof PaymentNeedEditException && selectedItems.size() == 1) {
                        templateNeedEditMessageEvent.setValue(new Pair<>(throwable.getMessage(), selectedItems.get(0)));
                    } else {
                        router.showMessage(throwable.getMessage());
                    }
                }));
    }

    public void editTemplates(List<Template> selectedItems) {
        // The warning applies only to a single non-local template; several templates, or a local
        // one, still reach the editor in offline login.
        if (config.isOfflineLogin() && selectedItems.size() == 1 && !selectedItems.get(0).isLocal()) {
            router.showWarning(resProvider.getString(R.string.offline_mode_template_edit_warning));
            return;
        }
        // Only the first selected template is edited: a new Template is built from it and marked
        // for edit before navigation. An empty list emits nothing, so the selection stays and no
        // editor opens.
        untilCleared(Observable.fromIterable(selectedItems).take(1).map(Template::new).doOnNext(template -> template.setForEdit(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payment -> {
                    // Clears the whole current selection, not just the edited item.
                    clearSelection();
                    router.executeCommand(new EditTemplateScreen(getCompany(), payment));
                }));
    }

    public TemplatesActionViewModel getActionVM() {
        return actionVM;
    }

    @Override
    public Company getCompany() {
        // Read from the bridge on each call, so it reflects whichever company the bridge holds
        // now.
        return flutterModuleEngine.getCurrentCompany();
    }

    public LiveData<PagedList<Template>> getData() {
        return templatesLiveData;
    }

    public TemplatesDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public LiveData<Boolean> getFullscreenProgress() {
        return fullscreenProgress;
    }

    public LiveData<String> getHeader() {
        return header;
    }

    @Override
    public List<Template> getItems() {
        // Same selected list that getSelectedItems returns.
        return selectionInteractor.getSelectedTemplates();
    }

    public List<Template> getLocalTemplateEntities() {
        return localTemplateEntities;
    }

    public LiveData<ViewState> getLocalTemplatesNetworkState() {
        return localTemplatesNetworkState;
    }

    public LiveData<Void> getNeedClearFocusEvent() {
        return needClearFocusEvent;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public LiveData<Pair<String, Payment>> getPaymentCreateSuccessEvent() {
        return paymentCreateSuccessEvent;
    }

    public LiveData<String> getSearchData() {
        return searchData;
    }

    public LiveData<Boolean> getSearchFocus() {
        return searchFocus;
    }

    public ObservableList<Template> getSelectedItems() {
        return selectionInteractor.getSelectedTemplates();
    }

    public MutableLiveData<Boolean> getShowActionPanel() {
        return showActionPanel;
    }

    public LiveData<Pair<String, Template>> getTemplateNeedEditMessageEvent() {
        return templateNeedEditMessageEvent;
    }

    public LiveData<PagedList<Template>> getTemplatesLiveData() {
        return templatesLiveData;
    }

    public TemplatesType getType() {
        return type;
    }

    /**
     * Turns search focus off and fires the one-shot clear-focus event; always returns false.
     */
    public boolean hideKeyboard() {
        searchFocus.setValue(false);
        needClearFocusEvent.setValue(null);
        return false;
    }

    @Override
    public void init() {
        super.init();
        // On the first call lastCompany is null, so nothing reopens; on later calls, if the bridge
        // now reports a different company, the current type is opened again.
        if (lastCompany != null && !lastCompany.equals(getCompany())) {
            reInit(type);
        }
        lastCompany = getCompany();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Leaves the template store with no query, then disposes the subscriptions the data source
        // factory was given.
        templatesStorage.setQuery(null);
        compositeDisposable.dispose();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Opens the screen for the stored type through the templates router.
        templatesRouter.open(type);
    }

    /**
     * Opens the given type without changing the stored type field.
     */
    public void reInit(TemplatesType type) {
        templatesRouter.open(type);
    }

    private void reloadLocal() {
        // Disposing the earlier load keeps its late result from overwriting a newer one.
        if (localReloadDisposable != null) {
            localReloadDisposable.dispose();
        }
        // Continues only while the offline auth state is true; a false value starts no load and
        // leaves the local state unchanged.
        localReloadDisposable = offlineStorage.getAuthState()
                .filter(enabled -> enabled)
                .flatMap(enabled -> offlineStorage.isAccessDenied(getCompany().getId(), OfflineServiceEntity.TEMPLATES)
                        .doOnSubscribe(disposable -> localTemplatesNetworkState.postValue(ViewState.RUNNING))
                        .flatMap(unavailable -> {
                            // Denied access is turned into a ConnectionException, which ends as a
                            // failed local state.
                            if (unavailable) {
                                return Single.error(new ConnectionException());
                            }
                            return offlineStorage.getTemplates(getCompany().getId());
                        })
                        // Newest first; entries without an update date go last
                        .doOnSuccess(list -> Collections.sort(list, (o1, o2) -> {
                            // A missing date counts as 0; for example, dates 9, null and 5 sort as
                            // 9, 5, null.
                            long date1 = o1.getUpdateDate() != null ? o1.getUpdateDate().getTime() : 0;
                            long date2 = o2.getUpdateDate() != null ? o2.getUpdateDate().getTime() : 0;
                            return Long.compare(date2, date1);
                        }))
                        .map(templateEntityMapper::reverseMapList)
                        .map(templates -> {
                            List<Template> result = new ArrayList<>();
                            // The favorite type keeps only favorite templates; every other type
                            // shows the whole offline list.
                            if (type == TemplatesType.FAVORITE) {
                                for (Template template : templates) {
                                    if (template.isFavoriteTemplate()) {
                                        result.add(template);
                                    }
                                }
                            } else {
                                result.addAll(templates);
                            }
                            return result;
                        }).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The shared list is replaced in place before the state is posted, so state
                    // observers read the new contents.
                    localTemplateEntities.clear();
                    localTemplateEntities.addAll(list);
                    if (list.isEmpty()) {
                        localTemplatesNetworkState.postValue(ViewState.EMPTY);
                    } else {
                        localTemplatesNetworkState.postValue(ViewState.SUCCESS);
                    }
                }, e -> localTemplatesNetworkState.postValue(ViewState.failed(e)));
        // Also passed to untilCleared, like the other subscriptions in this class.
        untilCleared(localReloadDisposable);
    }

    public void reloadData() {
        reloadLocal();
        // Reads the factory's latest source; before the paged list has created one this is null,
        // and only the offline list reloads.
        TemplatesDataSource dataSource = getDataSourceFactory().getSourceLiveData().getValue();
        if (dataSource != null) {
            // Selection and panel are reset together with the paged list, so no selection outlives
            // a reload.
            selectionInteractor.clearSelection();
            showActionPanel.setValue(!selectionInteractor.isSelectionEmpty());
            dataSource.invalidate();
        }
    }

    public void removeTemplates(List<Template> selectedItems) {
        // As with editing, the offline-login warning applies only to a single non-local template.
        if (config.isOfflineLogin() && selectedItems.size() == 1 && !selectedItems.get(0).isLocal()) {
            router.showWarning(resProvider.getString(R.string.offline_mode_template_remove_warning));
            return;
        }
        untilCleared(templatesStorage.deleteTemplates(selectedItems)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullscreenProgress.setValue(true))
                .doFinally(() -> fullscreenProgress.setValue(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        templateUpdateEventPipelines.emit(Maybe.of(""));
                        // The name comes from the first returned item; an empty name falls back to
                        // a generic template string.
                        String name = result.getItems().get(0).getName();
                        if (TextUtils.isEmpty(name)) {
                            name = resProvider.getString(R.string.template);
                        }
                        router.showSuccessMessage(resProvider.getQuantityString2(R.plurals.remove_template_complete, result.getCount(), result.getCount(), name));
                    } else {
                        router.showMessage(result.getErrorMessage(resProvider, R.plurals.remove_template_error));
                    }
                    // Reloads after success and failure alike.
                    reloadData();
                }, ex -> {
                    router.showMessage(ex.getMessage());
                }));
    }

    public void removeTemplatesFromFavorite(List<Template> selectedItems) {
        untilCleared(templatesStorage.removeTemplatesFromFavorites(selectedItems)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullscreenProgress.setValue(true))
                .doFinally(() -> fullscreenProgress.setValue(false))
                .subscribe(result -> {
                    // Reloads first, on either outcome, before any message is shown.
                    reloadData();
                    if (!result.isSuccess()) {
                        router.showMessage(result.getErrorMessage(resProvider, R.plurals.remove_template_from_fav_error));
                    } else {
                        String message = resProvider.getQuantityString2(R.plurals.remove_template_from_fav_complete, result.getCount(), result.getCount(), result.getItems().get(0).getName());
                        router.showSuccessMessage(message);
                    }
                }, ex -> {
                    router.showMessage(ex.getMessage());
                }));
    }

    public void search(final String data) {
        // lastSearchData lets setSearchData skip repeats; the store query is set now and again by
        // the debounced pipeline, which then reloads.
        lastSearchData = data;
        searchData.setValue(data);
        templatesStorage.setQuery(data);
        searchDataPublishSubject.onNext(data);
    }

    public void selectTemplate(Template template, boolean select) {
        if (select) {
            selectionInteractor.select(template);
        } else {
            selectionInteractor.deselect(template);
        }
        // The panel flag follows the selection, and each change also recomputes the header.
        showActionPanel.setValue(!selectionInteractor.isSelectionEmpty());
    }

    public void setNetworkState(ViewState state) {
        this.networkState.setValue(state);
    }

    public boolean setSearchData(String data) {
        // Null and unchanged text are ignored; always returns false.
        if (!lastSearchData.equals(data) && data != null) {
            search(data);
        }
        return false;
    }

    public void setTemplatesType(TemplatesType type) {
        // setSearchData ignores null, so the current search text stays as it is.
        setSearchData(null);
        // Type is stored, and passed to the store, before reloadData, so both the offline favorite
        // filter and the paged source use the new type.
        this.type = type;
        searchFocus.setValue(false);
        templatesStorage.setType(type);
        reloadData();
    }

    public void clearSelection() {
        // Deselects every selected item, unlike the private clearSelection, which deselects only
        // the templates it is given.
        selectionInteractor.deselectAll(getSelectedItems());
        showActionPanel.setValue(!selectionInteractor.isSelectionEmpty());
    }
}

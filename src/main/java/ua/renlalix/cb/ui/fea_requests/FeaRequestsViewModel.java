/*
 * Holds the state of a screen listing exchange requests, filtered by payment type and contract and
 * loaded page by page through a fetcher. onInit wires two streams: changes of payment type
 * (debounced) and changes of contract. Each emission first goes through stopTasks, which resets
 * the fetcher and cancels in-flight page and counter loads, then reloads counters and calls
 * reloadPayments. reloadPayments clears the request lists and calls loadPayments to append the
 * next page. A single shared exchange-rates load supplies the trade session state, the buttons
 * view model, analytics and the lookup of a request to open.
 */
package ua.renlalix.cb.ui.fea_requests;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.core.util.Pair;

import app.account.FeaRepository;

import app.dialog.MenuCallback;

import app.livedata.SingleLiveEvent;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import io.reactivex.schedulers.Schedulers;

import app.tabs.TabScreen;

import app.util.Maybe;

import adapters.ObservableString;

import logging.Logger;

import errors.ConnectionException;

import fea.ExchangeRequestId;
import fea.FeaAnalytics;

import navigation.router.ScreenSwitcher;

import app.payment.model.ExchangeDocument;
import app.payment.model.PaymentStatus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.core.entity.MenuEntity;
import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;
import ua.renlalix.cb.domain.models.PaymentTypeAll;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.PaymentsCounter;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Notification;

import io.reactivex.android.schedulers.AndroidSchedulers;

import payments.PaymentsClient;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeaRequestsViewModel extends AppViewModel {

	private final ResourceProvider resProvider;
	private final ModuleChannelBridge flutterModuleEngine;
	private final ProfileAccountRouter rootRouter;
	private final FeaRepository feaService;
	private final FeaAnalytics analytics;
	private final ExchangeRequestId exchangeRequestId;

	private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
	private final MutableLiveData<PaymentStatus> paymentType = new MutableLiveData<>();
	private final MutableLiveData<Boolean> contractsLoading = new MutableLiveData<>(Boolean.FALSE);

	private final ScreenSwitcher router;
	private final ObservableBoolean selectedContract = new ObservableBoolean();
	private final ObservableList<ExchangeContract> contracts = new ObservableArrayList<>();
	private final MutableLiveData<FeaSessionState> sessionState = new MutableLiveData<>();

	/**
	 * Both lists are handed to buttonsViewModel in the constructor, so every add, remove or clear
	 * here is seen by it as well.
	 */
	private final ObservableList<ExchangeRequest> requests = new ObservableArrayList<>();
	private final ObservableList<ExchangeRequest> selectedRequests = new ObservableArrayList<>();

	private final MutableLiveData<Boolean> groupMode = new MutableLiveData<>(Boolean.FALSE);
	private final ObservableString contractName = new ObservableString();
	private final FeaRequestsFetcher feaRequestsFetcher;
	private final ObservableBoolean fullscreenProgress = new ObservableBoolean();

	private final BehaviorSubject<PaymentsCounter> paymentsCounterBehaviorSubject = BehaviorSubject.create();
	/**
	 * A PublishSubject: it replays nothing, so a subscriber that arrives after a type was pushed
	 * waits for the next one.
	 */
	private final PublishSubject<PaymentStatus> paymentTypeBehaviorSubject = PublishSubject.create();
	private final BehaviorSubject<Boolean> contractsLoadingBehaviorSubject = BehaviorSubject.create();
	/**
	 * Contracts travel wrapped in Notification because a null contract ("all contracts") cannot be
	 * emitted as a plain item, and a real onError would end the subject for good.
	 */
	private final PublishSubject<Notification<ExchangeContract>> contractPublishSubject = PublishSubject.create();

	private final SingleLiveEvent<ExchangeRequest> openRequestSingleLiveEvent = new SingleLiveEvent<>();
	private final Observable<FeaExchangeRatesEntity> feaExchangeRatesObservable;
	/**
	 * Replays the latest session state (empty Maybe after a failed load) so the analytics
	 * combineLatest in the constructor always has a second value to pair with.
	 */
	private final BehaviorSubject<Maybe<FeaSessionState>> sessionStatePublishSubject = BehaviorSubject.create();
	private final MutableLiveData<FeaExchangeRatesEntity> feaExchangeRatesEntity = new MutableLiveData<>();

	private ExchangeContract contract;
	private final FeaRequestsButtonsViewModel buttonsViewModel;

	private Disposable getCountersTask;
	private Disposable getJournalTask;
	private Company lastCompany;

	public FeaRequestsViewModel(
			ResourceProvider resProvider,
			ModuleChannelBridge flutterModuleEngine,
			ScreenSwitcher router,
			ProfileAccountRouter rootRouter,
			FeaRepository feaService,
			PaymentsClient feaPaymentsClient,
			FeaRequestsFetcher feaRequestsFetcher,
			ExchangeRequestDetailsDataMapper exchangeRequestDetailsDataMapper,
			FeaAnalytics analytics,
			MenuCallback openMenuEventPipelines,
			ExchangeRequestId exchangeRequestId) {
		this.resProvider = resProvider;
		this.flutterModuleEngine = flutterModuleEngine;
		this.router = router;
		this.rootRouter = rootRouter;
		this.feaService = feaService;
		this.feaRequestsFetcher = feaRequestsFetcher;
		this.analytics = analytics;
		this.exchangeRequestId = exchangeRequestId;

		// Matches the initial null contract; setContract(null) restores this same text.
		contractName.set(resProvider.getString(R.string.all_contracts));

		buttonsViewModel = new FeaRequestsButtonsViewModel(
				requests,
				selectedRequests,
				flutterModuleEngine.getCurrentCompany(),
				exchangeRequestDetailsDataMapper
		);

		// Computes the buttons' state once for the empty starting lists.
		buttonsViewModel.invalidate();

		// combineLatest logs nothing until both the first FEA menu event and the first session
		// state have arrived. After that it logs again whenever either side emits, pairing the
		// entry source with the latest state.
		untilCleared(Observable.combineLatest(openMenuEventPipelines
				.getOpenMenuEvents()
				.filter(it -> it.getId() == R.id.menu_id_fea), sessionStatePublishSubject.hide(), Pair::create)
				.subscribe(it -> analytics.logFeaSession(it.first.getEntrySource(), it.second))
		);

		// share() lets concurrent subscribers from loadRates and updateSessionState join one
		// request. Once that request completes, the next subscription starts a new load.
		feaExchangeRatesObservable = feaPaymentsClient
				.loadExchangeRates()
				.toObservable()
				.share();
	}

	public void clearPaymentsCounter() {
		setPaymentsCounter(new PaymentsCounter());
	}

	public void clearSelectedContract() {
		setContract(null);
	}

	/**
	 * Matches by equals. Group mode and the buttons view model are left untouched.
	 */
	public void clearSelection(List<ExchangeDocument> selected) {
		Iterator<ExchangeRequest> iterator = selectedRequests.iterator();

		while (iterator.hasNext()) {
			ExchangeRequest request = iterator.next();

			if (selected.contains(request)) {
				iterator.remove();
			}
		}
	}

	public void exitGroupMode() {
		groupMode.postValue(Boolean.FALSE);
	}

	public FeaRequestsButtonsViewModel getButtonsVM() {
		return buttonsViewModel;
	}

	public Company getCompany() {
		return flutterModuleEngine.getCurrentCompany();
	}

	public ExchangeContract getContract() {
		return contract;
	}

	public ObservableString getContractName() {
		return contractName;
	}

	public Observable<Notification<ExchangeContract>> getContractObservable() {
		return contractPublishSubject.hide();
	}

	public ObservableList<ExchangeContract> getContracts() {
		return contracts;
	}

	public Observable<Boolean> getContractsLoadingObservable() {
		return contractsLoadingBehaviorSubject.hide();
	}

	public LiveData<FeaExchangeRatesEntity> getFeaExchangeRatesEntity() {
		return feaExchangeRatesEntity;
	}

	public LiveData<Boolean> getGroupMode() {
		return groupMode;
	}

	public LiveData<ViewState> getNetworkState() {
		return networkState;
	}

	public LiveData<ExchangeRequest> getOpenRequestEvent() {
		return openRequestSingleLiveEvent;
	}

	public LiveData<PaymentStatus> getPaymentType() {
		return paymentType;
	}

	/**
	 * Each call builds a new chain, and onInit subscribes twice. debounce passes on only the last
	 * type of any burst that has 200 ms gaps or less. It emits on a computation thread, which is
	 * why the subscribers switch to the main thread. lastCompany records the company in force at
	 * that moment for reloadRequestsIfCompanyChanged.
	 */
	public Observable<PaymentStatus> getPaymentTypeObservable() {
		return paymentTypeBehaviorSubject.hide()
				.debounce(200L, TimeUnit.MILLISECONDS)
				.doOnNext(paymentStatus -> lastCompany = flutterModuleEngine.getCurrentCompany());
	}

	public Observable<PaymentsCounter> getPaymentsCounterObservable() {
		return paymentsCounterBehaviorSubject.hide();
	}

	public ObservableList<ExchangeRequest> getRequests() {
		return requests;
	}

	public ObservableList<ExchangeRequest> getSelectedRequests() {
		return selectedRequests;
	}

	public LiveData<FeaSessionState> getSessionState() {
		return sessionState;
	}

	/**
	 * Re-posts the current value so observers fire again; a missing value becomes false.
	 */
	public void invalidateGroupMode() {
		Boolean val = groupMode.getValue();
		groupMode.postValue(val != null && val);
	}

	public LiveData<Boolean> isContractsLoading() {
		return contractsLoading;
	}

	public ObservableBoolean isFullscreenProgress() {
		return fullscreenProgress;
	}

	public ObservableBoolean isSelectedContract() {
		return selectedContract;
	}

	public void loadCounters(ExchangeContract contract) {
		// The disposable is kept in getCountersTask so stopTasks can cancel a load that is still
		// running; errors are only logged.
		untilCleared(getCountersTask = feaService
				.getPaymentsCounter(contract)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::setPaymentsCounter, Logger::d)
		);
	}

	public void loadPayments() {
		// No-op once the fetcher reports no further pages.
		if (!feaRequestsFetcher.hasNext()) return;

		untilCleared(getJournalTask = feaRequestsFetcher
				.next()
				.flatMap(it -> Observable
						.fromIterable(it)
						.doOnNext(request -> {
							// Reads the session state at the time each page arrives; with no state
							// yet, every request is marked as not extended.
							FeaSessionState state = sessionState.getValue();
							request.setExtendedSession(state != null && state.isTradeSessionExtended());
						})
						.toList().toObservable()
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> networkState.postValue(ViewState.RUNNING)).subscribe(it -> {
					// Appends the page, so EMPTY is posted only when the whole accumulated list is
					// empty, not just this page.
					setRequests(it);
					if (requests.isEmpty()) {
						networkState.postValue(ViewState.EMPTY);
					} else {
						networkState.postValue(ViewState.SUCCESS);
					}
				}, error -> networkState.postValue(new ViewState(ViewState.Status.FAILED, error.getMessage(), error)))
		);
	}

	public boolean onAllowBackPressed() {
		// While in group mode the first back press only leaves group mode and drops the selection;
		// returning false consumes the press.
		if (groupMode.getValue() != null && groupMode.getValue()) {
			groupMode.postValue(Boolean.FALSE);
			clearSelection();
			return false;
		}
		return true;
	}

	@Override
	protected void onInit() {
		super.onInit();

		// Pushes the new type into the fetcher before stopTasks resets it and cancels old loads,
		// then reloads counters for the current contract and the request list.
		untilCleared(getPaymentTypeObservable()
				.doOnNext(feaRequestsFetcher::setPaymentType)
				.compose(stopTasks())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s -> {
					loadCounters(getContract());
					feaRequestsFetcher.reset();
					reloadPayments();
				}, Logger::d)
		);

		untilCleared(getContractObservable()
				.compose(stopTasks())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(j -> {
					// Counters are cleared first so stale figures are not shown while the new ones
					// load.
					clearPaymentsCounter();
					// For the error notification sent by setContract(null), getValue() is null, so
					// counters load with a null contract, meaning all contracts.
					loadCounters(j
									.getValue()
							);
					feaRequestsFetcher.reset();
					reloadPayments();
				}, Logger::d)
		);

		loadRates();

		// A second subscriber to the type stream: every type change also refreshes the session
		// state.
		untilCleared(getPaymentTypeObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(paymentStatus -> updateSessionState(), Logger::d));

		// Goes through the same pipelines as a user choice: after the debounce, the type stream
		// triggers the first reload. showPayments switches to the matching tab.
		PaymentTypeAll defaultPaymentStatus = new PaymentTypeAll();
		setPaymentType(defaultPaymentStatus);
		showPayments(defaultPaymentStatus);
	}

	public void reloadPayments() {
		// Nothing is reloaded until a payment type has reached the LiveData.
		if (paymentType.getValue() == null) return;

		// Runs synchronously in this order. The type and contract go to the fetcher and the
		// running page load is disposed before the lists are cleared, so a late page from the old
		// filter cannot be appended after the clear. Then loadPayments starts from the first page.
		untilCleared(Observable
				.just(paymentType.getValue())
				.doOnNext(feaRequestsFetcher::setPaymentType)
				.doOnNext(k -> feaRequestsFetcher.setContract(getContract()))
				.doOnNext(k -> {
					if (getJournalTask != null && !getJournalTask.isDisposed()) getJournalTask.dispose();
				})
				.doOnNext(k -> getRequests().clear())
				.doOnNext(k -> getSelectedRequests().clear())
				.subscribe(k -> loadPayments())
		);
	}

	public void reloadRequests() {
		// Re-emits the current type, which runs the full debounced reload pipeline from onInit.
		if (paymentType.getValue() != null) {
			paymentTypeBehaviorSubject.onNext(paymentType.getValue());
		}
	}

	public void reloadRequestsIfCompanyChanged() {
		// Does nothing until the type stream has emitted once and set lastCompany; after that it
		// compares company ids.
		if (lastCompany != null && !lastCompany.getId().equals(getCompany().getId())) {
			reloadRequests();
		}
	}

	public void removeRequests(List<ExchangeDocument> selected) {
		// Rebuilds through a copy and one clear plus one addAll. List observers get two change
		// events instead of one for each removed item. Removal matches by equals.
		List<ExchangeRequest> remaining = new ArrayList<>(requests);
		remaining.removeAll(selected);
		requests.clear();
		requests.addAll(remaining);
	}

	public void resetFeaRequestsFetcher() {
		feaRequestsFetcher.reset();
	}

	public void retry() {
		loadPayments();
	}

	public void selectRequest(ExchangeRequest request, boolean select) {
		// A request already selected is not added twice. Deselecting keeps group mode on only
		// while something remains selected. The buttons are recomputed in every case, even when
		// nothing changed.
		if (select && !selectedRequests.contains(request)) {
			selectedRequests.add(request);
			groupMode.postValue(Boolean.TRUE);
		} else if (!select) {
			selectedRequests.remove(request);
			groupMode.postValue(!selectedRequests.isEmpty());
		}
		buttonsViewModel.invalidate();
	}

	/**
	 * Null means all contracts. It is emitted as an error Notification so the contract pipeline in
	 * onInit still reloads.
	 */
	public void setContract(ExchangeContract contract) {
		this.contract = contract;

		if (contract != null) {
			contractPublishSubject.onNext(Notification.createOnNext(contract));

			// Any value other than EXPORT, including a null impex, gets the imported-contract
			// wording.
			if (contract.getImpex() != null && contract.getImpex() == ExchangeContract.Type.EXPORT) {
				contractName.set(resProvider.getFormattedString(R.string.exported_contract, contract.getNum(), contract.getDate()));
			} else {
				contractName.set(resProvider.getFormattedString(R.string.imported_contract, contract.getNum(), contract.getDate()));
			}

			selectedContract.set(true);
		} else {
			contractPublishSubject.onNext(Notification.createOnError(new RuntimeException()));

			contractName.set(resProvider.getString(R.string.all_contracts));
			selectedContract.set(false);
		}
	}

	public void setContracts(List<ExchangeContract> contracts) {
		// Appends without clearing, so repeated calls accumulate.
		this.contracts.addAll(contracts);
	}

	public void setContractsLoading(boolean loading) {
		// With an empty contract list, loading shows through the LiveData while the subject gets
		// false. Once contracts exist, the LiveData stays false and the subject carries the
		// loading flag. Example: loading true with 3 contracts gives LiveData false and subject
		// true. Loading false always gives false to both.
		if (loading && contracts.isEmpty()) {
			contractsLoading.postValue(true);
			contractsLoadingBehaviorSubject.onNext(false);
		} else {
			contractsLoading.postValue(false);
			contractsLoadingBehaviorSubject.onNext(loading);
		}
	}

	public void setFullscreenProgress(boolean isFullscreenProgress) {
		fullscreenProgress.set(isFullscreenProgress);
	}

	public void setPaymentType(PaymentStatus paymentStatus) {
		// The LiveData is updated later on the main thread, while the subject emits at once.
		// Readers of paymentType.getValue() may still see the old type right after this call.
		paymentType.postValue(paymentStatus);
		paymentTypeBehaviorSubject.onNext(paymentStatus);
	}

	public void setPaymentsCounter(PaymentsCounter counter) {
		paymentsCounterBehaviorSubject.onNext(counter);
	}

	public void setRequests(List<ExchangeRequest> requests) {
		this.requests.addAll(requests);
	}

	public void showPayments(PaymentStatus type) {
		router.switchTo(new TabScreen(type));
	}

	public void clearSelection() {
		selectedRequests.clear();
	}

	public String getState() {
		return "";
	}

	private void loadRates() {
		// Marks loading before subscribing, and again on subscribe, so updateSessionState holds
		// off while this first load runs.
		setContractsLoading(true);

		untilCleared(feaExchangeRatesObservable
				.doOnSubscribe(disposable -> setContractsLoading(true))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					FeaSessionState state = entity.getFeaSessionState();
					sessionState.postValue(state);
					buttonsViewModel.setFeaExchangeRatesEntity(entity);
					feaExchangeRatesEntity.postValue(entity);

					setContractsLoading(false);
					// Loading is cleared before the state is emitted. A pending request is looked
					// up only after a successful rates load.
					sessionStatePublishSubject.onNext(Maybe.ofNullable(state));
					openRequestIsExist();
				}, error -> {
					Logger.d(error);
					sessionState.postValue(null);
					setContractsLoading(false);
					// Connection failures are only logged; any other error is also shown as a
					// message. An empty Maybe is still emitted so analytics can log.
					if (!(error instanceof ConnectionException)) {
						rootRouter.showMessage(error.getMessage());
					}
					sessionStatePublishSubject.onNext(Maybe.empty());
				})
		);
	}

	private void openRequestIsExist() {
		// When a request id is present, the request is fetched with fullscreen progress on from
		// subscription until success or error, and is delivered once through
		// openRequestSingleLiveEvent.
		String id = exchangeRequestId.getRequestId();
		if (id != null) {
			untilCleared(feaService
					.getRequest(id)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe(disposable -> fullscreenProgress.set(true))
					.doAfterTerminate(() -> fullscreenProgress.set(false))
					.subscribe(openRequestSingleLiveEvent::postValue, Logger::d)
			);
		}
	}

	private <T> ObservableTransformer<T, T> stopTasks() {
		// Runs for each upstream item before the downstream subscriber starts new loads. Already
		// finished or disposed tasks are skipped.
		return upstream -> upstream.doOnNext(o -> {
			feaRequestsFetcher.reset();
			if (getJournalTask != null && !getJournalTask.isDisposed()) getJournalTask.dispose();
			if (getCountersTask != null && !getCountersTask.isDisposed()) getCountersTask.dispose();
		});
	}

	private void updateSessionState() {
		// Returns early while contractsLoading holds true, as it does while loadRates is still
		// running with no contracts yet.
		if (contractsLoading.getValue() != null && contractsLoading.getValue()) return;

		untilCleared(feaExchangeRatesObservable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					buttonsViewModel.setFeaExchangeRatesEntity(entity);
					feaExchangeRatesEntity.postValue(entity);
					sessionState.postValue(entity.getFeaSessionState());
				}, error -> {
					buttonsViewModel.setFeaExchangeRatesEntity(null);
					feaExchangeRatesEntity.postValue(null);
					sessionState.postValue(null);
				})
		);
	}
}

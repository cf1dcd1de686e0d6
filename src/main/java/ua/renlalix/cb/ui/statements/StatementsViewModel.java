/*
 * Drives the statements screen for the session's account, showing the balance, name and number,
 * keeping the chosen date range and search text, and supplying a paged statement list. Text passed
 * to search() goes through searchQueryPublishSubject, is trimmed and normalized, then debounced
 * and stored as the loader's cursor. The query then decides which LivePagedListBuilder builds a
 * fresh LiveData, whose lists are forwarded into pagedListMutableLiveData. Both data source
 * factories share the loader, the two load-state LiveData objects and
 * dataSourceCompositeDisposable, which is cleared before each rebuild or reload and in onCleared.
 * Data appears only after onInit subscribes the search pipeline and sends the first empty query.
 */
package ua.renlalix.cb.ui.statements;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.analytics.SessionClient;
import app.context.AppContextProvider;
import adapters.ObservableString;
import app.dialog.StringValueCallback;
import app.paging.StatementPagingSourceFactory;
import app.paging.StatementsDataSourceFactory;
import app.payment.model.DateRange;
import app.core.AmountFormatter;
import app.core.TextUtils2;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.screens3.StatementScreen;
import app.config.SessionData;
import app.config.UserSession;
import payments.StatementsLoader;
import app.util2.CardNumberUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.rest.models.Statement;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StatementsViewModel extends AppViewModel {

	private final AppContextProvider app;

	private final ResourceProvider resourceProvider;

	private final SessionData config;

	private final Company company;

	private final ProfileAccountRouter rootRouter;

	private final StatementsLoader statementsStorage;

	private final SessionClient analytics;

	private final Account24 account;

	/**
	 * Formats both ends of the date label using the device locale.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

	private final StatementsDataSourceFactory statementsDataSourceFactory;

	private final StatementPagingSourceFactory searchStatementsDataSourceFactory;

	private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

	/**
	 * Starts with a default DateRange and never holds null, because setDateRange substitutes a new
	 * one, so date.get() can dereference it directly.
	 */
	private final ObservableField<DateRange> dateRange = new ObservableField<>(new DateRange());

	private final SingleLiveEvent<PaymentInvoice> invoiceLiveEvent = new SingleLiveEvent<>();

	private final PublishSubject<String> searchQueryPublishSubject = PublishSubject.create();

	private final PublishSubject<String> searchAnalyticsPublishSubject = PublishSubject.create();

	private final ObservableString searchQuery = new ObservableString();

	private final PublishSubject<Boolean> focusPublishSubject = PublishSubject.create();

	/**
	 * Shared with both data source factories and cleared on each query rebuild, on reloadData and
	 * in onCleared.
	 */
	private final CompositeDisposable dataSourceCompositeDisposable = new CompositeDisposable();

	private final MutableLiveData<PagedList<Statement>> pagedListMutableLiveData = new MutableLiveData<>();

	// a single instance, so that removeObserver finds the observer that was registered
	private final Observer<PagedList<Statement>> pagedListObserver = pagedListMutableLiveData::postValue;

	/**
	 * Null until the first debounced query arrives, then replaced by a new LiveData for each
	 * distinct query.
	 */
	private LiveData<PagedList<Statement>> statementsPagedListLiveData;

	private final MutableLiveData<ViewState> initialLoadStateLiveData = new MutableLiveData<>();

	private final MutableLiveData<ViewState> paginatedNetworkStateLiveData = new MutableLiveData<>();

	/**
	 * Each build() returns a new LiveData whose data source the builder creates from its factory;
	 * both builders share one paging config.
	 */
	private final LivePagedListBuilder<Integer, Statement> defaultStatementsBuilder;

	private final LivePagedListBuilder<Integer, Statement> searchStatementsBuilder;

	/**
	 * get() recomputes the label from dateRange on each call. Passing dateRange as a dependency
	 * makes bindings refresh when the range changes. If either end is null the year text is shown,
	 * equal ends show one date, and different ends show "start - end".
	 */
	private final ObservableField<Spannable> date = new ObservableField<Spannable>(dateRange) {
		@Override
		public Spannable get() {
			final Date startDate = dateRange.get().getStart();
			final Date endDate = dateRange.get().getEnd();

			String label;

			if (startDate == null || endDate == null) {
				label = resourceProvider.getString(R.string.year);
			} else {
				if (startDate.equals(endDate)) {
					label = sdf.format(startDate);
				} else {
					label = String.format(
							"%s - %s",
							sdf.format(startDate),
							sdf.format(endDate)
					);
				}
			}

			return new SpannableString(label);
		}
	};

	private final PublishSubject<DateRange> dateRangePublishSubject = PublishSubject.create();

	private final MutableLiveData<Boolean> progress = new MutableLiveData<>();

	public StatementsViewModel(
			final AppContextProvider app,
			final ResourceProvider resourceProvider,
			final SessionData config,
			final Company company,
			final ProfileAccountRouter rootRouter,
			final StatementsLoader statementsStorage,
			final UserSession userSession,
			final SessionClient analytics,
			final StringValueCallback stringCallback
	) {
		this.app = app;
		this.resourceProvider = resourceProvider;
		this.config = config;
		this.company = company;
		this.rootRouter = rootRouter;
		this.statementsStorage = statementsStorage;
		this.analytics = analytics;
		this.account = userSession.getAccount();

		// The first load asks for 40 items, four pages of 10, and later loads ask for 10 each;
		// with placeholders off, the list holds only loaded items.
		final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
				.setPageSize(10)
				.setEnablePlaceholders(false)
				.setInitialLoadSizeHint(4 * 10)
				.build();

		statementsDataSourceFactory =
				new StatementsDataSourceFactory(
						statementsStorage,
						initialLoadStateLiveData,
						paginatedNetworkStateLiveData,
						dataSourceCompositeDisposable
				);

		searchStatementsDataSourceFactory =
				new StatementPagingSourceFactory(
						statementsStorage,
						initialLoadStateLiveData,
						paginatedNetworkStateLiveData,
						dataSourceCompositeDisposable
				);

		defaultStatementsBuilder = new LivePagedListBuilder<>(statementsDataSourceFactory, pagedListConfig);
		searchStatementsBuilder = new LivePagedListBuilder<>(searchStatementsDataSourceFactory, pagedListConfig);

		analytics.trackEvent("Statements", "RevisionStatements");

		// Any value emitted by the string callback reloads the current list.
		untilCleared(
				stringCallback.getObservable()
						.subscribe(
								value -> reloadData()
						)
		);
	}

	public String getAccountAmount() {
		String rest;
		// The amount shown is rest minus hold; if either is null, the raw rest is formatted
		// instead. Example: rest 1000.00 and hold 250.00 give formatted 750.00 followed by the
		// currency.
		if (account.getRest() == null || account.getHold() == null) {
			rest = AmountFormatter.format(account.getRest());
		} else {
			rest = AmountFormatter.format(account.getRest().subtract(account.getHold()));
		}
		return String.format(Locale.getDefault(), "%1$s %2$s", rest, account.getCurrency());
	}

	public String getAccountName() {
        return account.getNameAcc();
    }

	public String getAccountNumber() {
		// The IBAN field is checked for card-number format: a card number is formatted by
		// CardNumberUtils, and anything else is returned as is.
		if (CardNumberUtils.isCardNumberFormat(account.getIban())) {
			return CardNumberUtils.formatCardNumber(account.getIban());
		} else {
			return account.getIban();
		}
	}

	public ObservableField<Spannable> getDate() {
		return date;
	}

	public Observable<DateRange> getDateRangeObservable() {
		return dateRangePublishSubject.hide();
	}

	public Observable<Boolean> getFocusObservable() {
		return focusPublishSubject.hide();
	}

	public MutableLiveData<ViewState> getInitialLoadStateLiveData() {
		return initialLoadStateLiveData;
	}

	public LiveData<PaymentInvoice> getInvoiceLiveEvent() {
		return invoiceLiveEvent;
	}

	public LiveData<ViewState> getNetworkState() {
		return networkState;
	}

	public LiveData<PagedList<Statement>> getPagedListMutableLiveData() {
		return pagedListMutableLiveData;
	}

	public MutableLiveData<ViewState> getPaginatedNetworkStateLiveData() {
		return paginatedNetworkStateLiveData;
	}

	public LiveData<Boolean> getProgress() {
		return progress;
	}

	public ObservableString getSearchQuery() {
		return searchQuery;
	}

	public Observable<String> getSearchQueryObservable() {
		// Each query is trimmed, runs of whitespace are collapsed to one space, and digit
		// separators are replaced by "." through TextUtils2. Example: "  rent   office " becomes
		// "rent office" before the separator step.
		return searchQueryPublishSubject.hide()
				.map(
						String::trim
				)
				.map(
						query -> query.replaceAll("\\s+", " ")
				)
				.map(
						query -> TextUtils2.replaceDigitSeparators(query, ".")
				);
	}

	public void getStatementPdf() {
		// create temp file
		File file = null;
		try {
			file = File.createTempFile("invoice", ".pdf", app.getContext().getCacheDir());
			// The temp file lives in the app cache directory and is marked for deletion when the
			// JVM exits.
			file.deleteOnExit();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The download runs on the io scheduler, and results arrive on the main thread. progress
		// turns true on subscribe and false after success or error. The file is wrapped in a
		// PaymentInvoice whose first argument is null, then posted to invoiceLiveEvent.
		untilCleared(
                statementsStorage.downloadStatementsFile(file)
				.doOnNext(
						downloadedFile -> analytics.trackEvent("Payments", "PrintStatements")
				)
				.map(
						downloadedFile -> new PaymentInvoice(null, downloadedFile)
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(
						disposable -> progress.postValue(Boolean.TRUE)
				)
				.doAfterTerminate(
						() -> progress.postValue(Boolean.FALSE)
				)
				.subscribe(
						invoiceLiveEvent::postValue,
						throwable -> {
							// A RuntimeException shows the generic unexpected-error string; any
							// other error shows its own message.
							if (throwable instanceof RuntimeException) {
								rootRouter.showMessage(resourceProvider.getString(R.string.error_not_expected));
							} else {
								rootRouter.showMessage(throwable.getMessage());
							}
						}
				)
        );
	}

	public String getTitle() {
		return company.getName();
	}

	/**
	 * Emits false on the focus stream and always returns true.
	 */
	public boolean hideKeyboard() {
		focusPublishSubject.onNext(Boolean.FALSE);
		return true;
	}

	@Override
	protected void onCleared() {
		super.onCleared();

		// Loads are disposed first, then the forever observer is detached; otherwise it would keep
		// posting into pagedListMutableLiveData after the model is cleared.
		dataSourceCompositeDisposable.clear();

		if (statementsPagedListLiveData != null) {
			statementsPagedListLiveData.removeObserver(pagedListObserver);
		}
	}

	public void onClickDate() {
		dateRangePublishSubject.onNext(dateRange.get());
	}

	public void onDateRangeChanged(DateRange value) {
		setDateRange(value);
		// The period is set on the loader before reloadData invalidates the current data source.
		statementsStorage.setPeriod(value);
		reloadData();
	}

	@Override
	protected void onInit() {
		super.onInit();

		// debounce waits for 600 ms without new text, and distinctUntilChanged drops a query equal
		// to the previous one, so quickly typed characters cause a single rebuild. setCursor runs
		// before the switch to the main thread.
		untilCleared(
				getSearchQueryObservable()
						.debounce(600L, TimeUnit.MILLISECONDS)
						.distinctUntilChanged()
						.doOnNext(statementsStorage::setCursor)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								query -> {
									// Old loads are disposed and the old LiveData is detached
									// before a new one is built, so two lists never feed
									// pagedListMutableLiveData at once.
									dataSourceCompositeDisposable.clear();

									if (statementsPagedListLiveData != null) {
										statementsPagedListLiveData.removeObserver(pagedListObserver);
									}

									// An empty normalized query uses the default builder, and any
									// other text uses the search builder.
									if (TextUtils.isEmpty(query)) {
										statementsPagedListLiveData =
											defaultStatementsBuilder
													.build();
									} else {
										statementsPagedListLiveData =
												searchStatementsBuilder
														.build();
									}

									// observeForever has no lifecycle owner, so the observer stays
									// attached until removeObserver runs on the next query or in
									// onCleared.
									statementsPagedListLiveData.observeForever(pagedListObserver);
								}
						)
        );

		// Seeds the pipeline with an empty query, so the default list loads once the 600 ms
		// debounce passes.
		search("");
	}

	public void reloadData() {
		dataSourceCompositeDisposable.clear();
		// Invalidating the current PagedList's data source makes the builder's LiveData create a
		// new source and emit a fresh list; before the first list exists, nothing happens.
		if (statementsPagedListLiveData != null && statementsPagedListLiveData.getValue() != null) {
			statementsPagedListLiveData.getValue().getDataSource().invalidate();
		}
	}

	public void retry() {
		// The factory is chosen from searchQuery, which holds the raw text set in search() before
		// trimming.
		if (TextUtils.isEmpty(searchQuery.get())) {
			statementsDataSourceFactory.invalidate();
		} else {
			searchStatementsDataSourceFactory.invalidate();
		}
	}

	public void search(String query) {
		searchQuery.set(query);
		searchQueryPublishSubject.onNext(query);
	}

	public void setDateRange(final DateRange value) {
		// A null value is replaced by a new DateRange to keep the non-null rule on dateRange.
		dateRange.set(value == null ? new DateRange() : value);
	}

	public void setNetworkState(ViewState state) {
		networkState.postValue(state);
	}

	public boolean setSearchQuery(String value) {
		search(value);
		searchAnalyticsPublishSubject.onNext(value);
		// Always returns false after starting the search.
		return false;
	}

	public void showStatement(Statement statement) {
		// Opens the statement details screen for this company and statement through the router.
		rootRouter.executeCommand(new StatementScreen(company, statement));
	}

}

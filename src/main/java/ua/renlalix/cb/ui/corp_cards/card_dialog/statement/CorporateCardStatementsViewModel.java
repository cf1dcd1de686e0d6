/*
 * Backs a paged list of one corporate card's statement entries over a selectable period. Each
 * retryPublisher event, handled on the main thread, gives the data source factory a new request
 * built from both entities and the current period. The first event builds the paged LiveData and
 * feeds it into the mediator; later events invalidate the current source. The factory receives
 * both load-state LiveData at construction and reports into them.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.statement;

import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.PeriodUtils;

import app.navigation2.ProfileAccountRouter;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.paging.CardStatementsDataSourceRequest;

import cardstatement.StatementDataSourceFactory;

import data.repository.MelsaTraStorage;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CorporateCardStatementsViewModel extends AppViewModel {

	private final ProfileAccountRouter router;
	private final StatementDataSourceFactory dataSourceFactory;
	/**
	 * Stays the one LiveData handed to observers; the built paged LiveData is attached to it as a
	 * source exactly once.
	 */
	private final MediatorLiveData<PagedList<CorporateCardStatementEntity>> pagedListMediatorLiveData = new MediatorLiveData<>();

	private final CorporateEntity corporateEntity;
	private final CorporateCardEntity corporateCardEntity;
	private final ObservableList<CorporateCardStatementEntity> entities = new ObservableArrayList<>();

	/**
	 * Computed once at construction; it is the starting period, the fallback for a fully empty
	 * period and the source of the max date.
	 */
	private final PeriodEntity defaultPeriod = PeriodUtils.currentPeriod();
	private final MutableLiveData<PeriodEntity> periodMutableLiveData = new MutableLiveData<>(defaultPeriod);
	private final MutableLiveData<Pair<ViewState, List<CorporateCardStatementEntity>>>
			initialLoadStateLiveData = new MutableLiveData<>();
	private final MutableLiveData<ViewState> paginatedLoadStateLiveData = new MutableLiveData<>();

	private LivePagedListBuilder<Integer, CorporateCardStatementEntity> pagedListBuilder;

	public CorporateCardStatementsViewModel(
			ProfileAccountRouter router,
			MelsaTraStorage melsaTraStorage,
			CorporateEntity corporateEntity,
			CorporateCardEntity corporateCardEntity) {
		this.router = router;
		this.corporateEntity = corporateEntity;
		this.corporateCardEntity = corporateCardEntity;
		this.dataSourceFactory = new StatementDataSourceFactory(melsaTraStorage,
				initialLoadStateLiveData, paginatedLoadStateLiveData);
	}

	@Override
	protected void onInit() {
		// Handled on the main thread because MediatorLiveData.addSource must run there.
		untilCleared(retryPublisher.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
			dataSourceFactory.setRequest(new CardStatementsDataSourceRequest(corporateEntity, corporateCardEntity, getPeriod()));
			// A null builder marks the first load; later events reuse the builder and only
			// invalidate, so the same paged LiveData keeps emitting lists from a new source.
			if (pagedListBuilder == null) {
				// Pages hold 30 entries, as does the first load; a further page is requested when
				// the user is within 5 entries of the end, and with placeholders off the list
				// holds only loaded entries.
				PagedList.Config config = new PagedList.Config.Builder()
						.setPageSize(30)
						.setEnablePlaceholders(false)
						.setInitialLoadSizeHint(30)
						.setPrefetchDistance(5)
						.build();
				pagedListBuilder = new LivePagedListBuilder<>(dataSourceFactory, config);
				pagedListMediatorLiveData.addSource(pagedListBuilder.build(), pagedListMediatorLiveData::setValue);

			} else {
				this.dataSourceFactory.invalidateSource();
			}
		}));

		sendRetryEvent();
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Releases the factory's subscriptions along with the view model's own.
		dataSourceFactory.clearDisposables();
	}

	public CorporateCardEntity getCorporateCardEntity() {
		return corporateCardEntity;
	}

	public CorporateEntity getCorporateEntity() {
		return corporateEntity;
	}

	public ObservableList<CorporateCardStatementEntity> getEntities() {
		return entities;
	}

	public LiveData<Pair<ViewState, List<CorporateCardStatementEntity>>> getInitialLoadStateLiveData() {
		return initialLoadStateLiveData;
	}

	public Date getMaxDate() {
		return defaultPeriod.getEnd();
	}

	public LiveData<PagedList<CorporateCardStatementEntity>> getPagedListLiveData() {
		return pagedListMediatorLiveData;
	}

	public LiveData<ViewState> getPaginatedLoadStateLiveData() {
		return paginatedLoadStateLiveData;
	}

	public LiveData<PeriodEntity> getPeriodLiveData() {
		return periodMutableLiveData;
	}

	public boolean onAllowBackPressed() {
		router.navigateBack();
		return false;
	}

	public void reloadData() {
		sendRetryEvent();
	}

	/**
	 * Asks the factory to retry instead of sending a new request, unlike reloadData, which
	 * rebuilds the request and invalidates the source.
	 */
	public void retryPagination() {
		this.dataSourceFactory.retry();
	}

	/**
	 * Example: a period with both start and end null becomes defaultPeriod; if that equals the
	 * current period nothing happens, otherwise the period is stored and a reload starts. A period
	 * with only one end null passes through unchanged.
	 */
	public void setPeriod(PeriodEntity period) {
		if (period.getStart() == null && period.getEnd() == null) {
			period = defaultPeriod;
		}

		if (!period.equals(getPeriod())) {
			periodMutableLiveData.setValue(period);
			reloadData();
		}
	}

	private PeriodEntity getPeriod() {
		PeriodEntity period = this.periodMutableLiveData.getValue();
		// The LiveData starts with defaultPeriod and setPeriod only stores periods it has already
		// dereferenced, so this check fails only if null is set some other way.
		Objects.requireNonNull(period);
		return period;
	}
}

/*
 * Holds the state of the card screen: a bindable list of AddCardModel, a LiveData network state,
 * and customers loaded for ACCOUNT_KEY entities. onInit wires each retry event into a customer
 * load and fires the first one. send passes the refs of the listed cards to deleteCards, then
 * polls getCardAccounts until a document string arrives. It decodes that base64 string into a
 * temporary PDF in the cache directory and navigates to the document screen with the file and the
 * original string. Every subscription is registered through untilCleared.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextProvider;
import app.core.Base64Decoder;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.util.Maybe;

import corp.cards.MelsaTraAddCardsDocScreen;

import data.repository.MelsaTraStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

public class MelsaTraAddCardsViewModel extends AppViewModel {

	/**
	 * The value is posted with postValue because updates can come from background threads.
	 */
	private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
	private final ObservableList<AddCardModel> list = new ObservableArrayList<>();

	private final AppContextProvider app;
	private final ResourceProvider resProvider;
	private final ProfileAccountRouter router;
	private final Company company;
	private final MelsaTraStorage melsaTraStorage;
	private final CorporateEntity corporateEntity;
	/**
	 * This stays null until the first customer load emits; for entities that are not ACCOUNT_KEY
	 * it becomes an empty list.
	 */
	private List<CorporateCardCustomerEntity> customers;

	public MelsaTraAddCardsViewModel(AppContextProvider app,
	                                       ResourceProvider resProvider,
	                                       ProfileAccountRouter router,
	                                       Company company,
	                                       MelsaTraStorage melsaTraStorage,
	                                       CorporateEntity corporateEntity) {
		this.app = app;
		this.resProvider = resProvider;
		this.router = router;
		this.company = company;
		this.melsaTraStorage = melsaTraStorage;
		this.corporateEntity = corporateEntity;
	}

	public boolean onAllowBackPressed() {
		router.navigateBack();
		return false;
	}

	@Override
	protected void onInit() {
		super.onInit();

		// switchMap drops a load still in progress when a new retry event arrives, so only the
		// latest load sets customers.
		untilCleared(retryPublisher.toObservable()
			 .switchMap(it -> {
				 if (corporateEntity.getType() == CorporateEntity.Type.ACCOUNT_KEY) {
					 // onErrorResumeNext reports the error to networkState and then completes
					 // empty, so the outer stream survives and a later retry can load again.
					 return melsaTraStorage.getCardCustomers(corporateEntity).toObservable()
						  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
						  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
						  .doOnSubscribe(b -> networkState.postValue(ViewState.RUNNING))
						  .doOnError(err -> networkState.postValue(ViewState.failed(err)))
						  .doOnComplete(() -> networkState.postValue(ViewState.SUCCESS))
						  .onErrorResumeNext(Observable.empty());

				 } else {
					 // No request is made here; success is posted at once and customers becomes an
					 // empty list.
					 networkState.postValue(ViewState.SUCCESS);
					 return Observable.just(Collections.<CorporateCardCustomerEntity>emptyList());
				 }
			 })
			 .subscribeOn(io.reactivex.schedulers.Schedulers.io())
			 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			 .subscribe(it  -> customers = it,
				  err -> networkState.postValue(ViewState.failed(err)))

		);

		// This emits the first retry event, which starts the initial load.
		sendRetryEvent();
	}

	public LiveData<ViewState> getNetworkState() {
		return networkState;
	}

	public ObservableList<AddCardModel> getList() {
		return list;
	}

	public List<CorporateCardCustomerEntity> getCustomers() {
		return customers;
	}

	public CorporateEntity getCorporateEntity() {
		return corporateEntity;
	}

	public void addCard(AddCardModel card) {
		// Adding an equal card twice keeps both entries, and removeCard deletes only the first
		// equal entry.
		list.add(card);
	}

	public void removeCard(AddCardModel card) {
		list.remove(card);
	}

	public void send() {

		// The refs keep the list's order; an empty list sends an empty refs list.
		List<String> refs = new ArrayList<>();
		for (final AddCardModel card : list) {
			refs.add(card.getRef());
		}

		// Besides the 2 s repeat after each completion, retryWhen resubscribes 2 s after each
		// error, so polling continues through failures. For example, absent, error, present yields
		// the document after about 4 s. doAfterTerminate posts SUCCESS after success or error, and
		// errors reach router.showMessage rather than a FAILED state.
		untilCleared(melsaTraStorage.deleteCards(refs)
			 .toObservable()
			 // poll for the document every 2 seconds until it is present
			 .flatMap(b -> melsaTraStorage.getCardAccounts().toObservable()
				  .repeatWhen(completed -> completed.flatMap(v -> Observable.timer(2L, TimeUnit.SECONDS)))
				  .retryWhen(errors -> errors.flatMap(err -> Observable.timer(2L, TimeUnit.SECONDS)))
				  .takeUntil((Maybe<String> m) -> m.isPresent())
				  .filter(Maybe::isPresent)
				  .map(Maybe::get)
			 )
			 .map(pdfBase64 -> {
				 try {

					 // createTempFile gives a unique name with the "add_cards" prefix and a ".pdf"
					 // suffix inside the cache directory.
					 final File file = File.createTempFile("add_cards", ".pdf", app.getContext().getCacheDir());
					 file.deleteOnExit();

					 //write content
					 final FileOutputStream fos = new FileOutputStream(file);
					 final BufferedOutputStream bos = new BufferedOutputStream(fos);
					 byte[] decodedString = Base64Decoder.decode(pdfBase64);
					 bos.write(decodedString);

					 bos.flush();
					 bos.close();
					 return Pair.create(file, pdfBase64);
				 } catch (Exception ex) {
					 // Any failure while writing is replaced by the generic localized message,
					 // which the subscriber's error handler shows through the router.
					 throw new RuntimeException(resProvider.getString(R.string.unexpected_error_message));
				 }
			 })
			 .doOnSubscribe(b -> networkState.postValue(ViewState.RUNNING))
			 .doAfterTerminate(() -> networkState.postValue(ViewState.SUCCESS))
			 .subscribeOn(io.reactivex.schedulers.Schedulers.io())
			 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			 .subscribe(it -> router.executeCommand(new MelsaTraAddCardsDocScreen(company, corporateEntity, it.first, it.second)),
				  err -> router.showMessage(err.getMessage())));
	}
}

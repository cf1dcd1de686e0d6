/*
 * Holds the editable invoice details for the create, edit and copy flows and exposes them to the
 * fragment as LiveData. onInit subscribes to the retry stream: CREATE starts from an empty
 * invoice, while other actions load the document by id, and COPY also clears its number and date.
 * Once loaded, the entity and its supplier and recipient objects are shared mutable state that
 * each setter edits in place and republishes. Setters, toggles, getPeriod and nextStep assume a
 * load has finished, and bank names and next document numbers arrive later from background
 * requests.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.Privat24Api;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import io.reactivex.schedulers.Schedulers;
import app.util2.StringUtils;

import validation.ValidationException;

import java.util.Date;
import java.util.GregorianCalendar;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

import documents.ElectronicDocumentsClient;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreateInvoiceDetailsViewModel extends AppViewModel {

	private final InvoiceDetailsDestinationAction invoiceDetailsDestinationAction;
	private final Privat24Api privat24Service;
	private final ProfileAccountRouter rootRouter;
	/**
	 * client loads existing invoices, while electronicDocumentsClient only fetches the next
	 * document number.
	 */
	private final ElectronicDocumentsClient client;
	private final ElectronicDocumentsClient electronicDocumentsClient;
	private final InvoiceDetailsValidator createInvoiceDetailsValidator;
	private final UserEntity userEntity;
	private final CompanyEntity companyEntity;
	private final ViewModelData viewModelData;
	/**
	 * Captured once at construction and used whenever the document date is missing or reset.
	 */
	private final Date defaultDocumentDate;

	/**
	 * Republishes the same mutable instance held in invoiceDetailsEntity, so observers see an edit
	 * only when a post or set follows it.
	 */
	private final MutableLiveData<InvoiceDetailsEntity> mutableInvoiceEntity = new MutableLiveData<>();
	private final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();
	private final MutableLiveData<ViewState> initialNetworkState = new MutableLiveData<>();
	private final SingleLiveEvent<Void> nexStepEvent = new SingleLiveEvent<>();
	
	private InvoiceDetailsEntity invoiceDetailsEntity;
	/**
	 * Point to the current entity's counterparties and are replaced on each load, so edits through
	 * them change invoiceDetailsEntity directly.
	 */
	private InvoiceCounterpartyEntity supplier;
	private InvoiceCounterpartyEntity recipient;

	public CreateInvoiceDetailsViewModel(ElectronicDocumentsClient client, UserEntity userEntity, Privat24Api privat24Service,
	                                     ElectronicDocumentsClient electronicDocumentsClient,
	                                     InvoiceDetailsValidator createInvoiceDetailsValidator, ProfileAccountRouter rootRouter,
	                                     InvoiceDetailsDestinationAction invoiceDetailsDestinationAction, CompanyEntity companyEntity,
	                                     ViewModelData viewModelData) {
		this.client = client;
		this.privat24Service = privat24Service;
		this.electronicDocumentsClient = electronicDocumentsClient;
		this.createInvoiceDetailsValidator = createInvoiceDetailsValidator;
		this.rootRouter = rootRouter;
		this.invoiceDetailsDestinationAction = invoiceDetailsDestinationAction;
		this.userEntity = userEntity;
		this.companyEntity = companyEntity;
		this.viewModelData = viewModelData;

		defaultDocumentDate = GregorianCalendar.getInstance().getTime();
	}

	private void loadBankName(InvoiceCounterpartyEntity entity, String accountNumber) {
		// Lookup failures map to an empty string, which the check below treats as no result. Such
		// errors never reach errorEvent, and the bank stays unchanged.
		untilCleared(privat24Service.getCompanyCode(accountNumber)
				.onErrorReturnItem("")
				.subscribeOn(Schedulers.io())
				.subscribe(s -> {
					if(!TextUtils.isEmpty(s)) {
						entity.setBank(s);
						mutableInvoiceEntity.postValue(invoiceDetailsEntity);
					}
				})
		);
	}

	private void loadDocumentNumber() {
		// The number arrives on a background thread, hence postValue. A failure goes to errorEvent
		// and leaves the number unset.
		untilCleared(electronicDocumentsClient
				.getNextDocumentNumber()
				.subscribeOn(Schedulers.io())
				.subscribe(s -> { 
					invoiceDetailsEntity.setDocumentNumber(s);
					mutableInvoiceEntity.postValue(invoiceDetailsEntity);
				}, throwable -> errorEvent.postValue(throwable))
		);
	}

	public CompanyEntity getCompanyEntity() {
		return companyEntity;
	}

	public LiveData<Throwable> getErrorEvent() {
		return errorEvent;
	}

	public LiveData<ViewState> getInitialNetworkState() {
		return initialNetworkState;
	}

	public InvoiceDetailsDestinationAction getInvoiceDetailsDestinationAction() {
		return invoiceDetailsDestinationAction;
	}

	public LiveData<InvoiceDetailsEntity> getInvoiceDetailsEntity() {
		return mutableInvoiceEntity;
	}

	public LiveData<Void> getNexStepEvent() {
		return nexStepEvent;
	}

	public PeriodEntity getPeriod() {
		// Both ends of the period are the document date, so a document dated day D yields D to D.
		return new PeriodEntity(invoiceDetailsEntity.getDocumentDate(), invoiceDetailsEntity.getDocumentDate());
	}

	public void nextStep() {
		try {
			// When the validator returns false, nothing is posted. Only a thrown
			// ValidationException reports the reason, through errorEvent.
			if (createInvoiceDetailsValidator.test(invoiceDetailsEntity)) {
				nexStepEvent.postValue(null);
			}
		} catch (ValidationException e) {
			errorEvent.postValue(e);
		}
	}

	@Override
	protected void onInit() {
		super.onInit();

		// switchMapSingle drops any load still in flight when a new retry arrives, so only the
		// latest request updates the state.
		untilCleared(retryPublisher
				.toObservable()
				.switchMapSingle((integer) -> {
					
					// CREATE skips the network and never posts RUNNING; it goes straight to a
					// blank invoice with two empty counterparties.
					if(invoiceDetailsDestinationAction == InvoiceDetailsDestinationAction.CREATE) {
						return Single.just(new InvoiceDetailsEntity(new InvoiceCounterpartyEntity(), new InvoiceCounterpartyEntity()));
					}

					return client
							.getInvoiceDetails(viewModelData.getDocumentId())
							.subscribeOn(Schedulers.io())
							.doOnSubscribe(disposable -> initialNetworkState.postValue(ViewState.RUNNING))
							.doOnError(throwable -> initialNetworkState.postValue(ViewState.failed(throwable)))
							.onErrorResumeNext(throwable -> Single.never())
							.map(entity -> {
								// EDIT stamps the requested id on the result. COPY clears the
								// number and date, so the steps below fill in the default date and
								// fetch a new number.
								if(invoiceDetailsDestinationAction == InvoiceDetailsDestinationAction.EDIT) {
									entity.setId(viewModelData.getDocumentId());
								} else if(invoiceDetailsDestinationAction == InvoiceDetailsDestinationAction.COPY) {
									entity.setDocumentNumber(null);
									entity.setDocumentDate(null);
								}
								return entity;
							});
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((item) -> {
					this.invoiceDetailsEntity = item;				
					this.supplier = invoiceDetailsEntity.getSupplier();
					this.recipient = invoiceDetailsEntity.getRecipient();
					
					if(invoiceDetailsEntity.getDocumentDate() == null) {
						invoiceDetailsEntity.setDocumentDate(defaultDocumentDate);
					}
					
					// An empty supplier member name falls back to the user's getFio value.
					if(StringUtils.isNullOrEmpty(invoiceDetailsEntity.getMembersSupplierName())) {
						invoiceDetailsEntity.setMembersSupplierName(userEntity.getFio());
					}
					
					// The number fetch is asynchronous, so the entity is published below first and
					// published again when the number arrives.
					if(StringUtils.isNullOrEmpty(invoiceDetailsEntity.getDocumentNumber())) {
						loadDocumentNumber();
					}

					if(StringUtils.isNullOrEmpty(supplier.getName())) {
						supplier.setName(companyEntity.getName());
					}
					
					// The supplier's EDRPOU is always overwritten with the company's, even for
					// loaded documents.
					supplier.setEdrpou(companyEntity.getEdrpouOrZero());					
					// setValue is used here because observeOn moved this callback to the main
					// thread.
					mutableInvoiceEntity.setValue(invoiceDetailsEntity);
					initialNetworkState.setValue(ViewState.SUCCESS);
				}, throwable -> initialNetworkState.setValue(ViewState.failed(throwable))));

		sendRetryEvent();
	}

	public void setDate(Date date) {
		// A null date resets the field to the construction-time default rather than clearing it.
		if(date == null) {
			date = defaultDocumentDate;
		}
		invoiceDetailsEntity.setDocumentDate(date);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	/**
	 * Like the other setters, this needs a loaded entity, because recipient is null before the
	 * first load.
	 */
	public void setRecipientAccountNumber(String accountNumber) {
		recipient.setAccountNumber(accountNumber);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	/**
	 * The bank is looked up from bankLookupNumber, not from the stored account number. The account
	 * change is published at once and the bank name later.
	 */
	public void setRecipientAccountNumberAndBank(String accountNumber, String bankLookupNumber) {
		recipient.setAccountNumber(accountNumber);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
		loadBankName(recipient, bankLookupNumber);
	}

	public void setRecipientEdrpou(String edrpou) {
		recipient.setEdrpou(edrpou);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	public void setRecipientName(String name) {
		recipient.setName(name);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	public void setRecipientNameAndEdprou(String name, String edrpou) {
		recipient.setName(name);
		recipient.setEdrpou(edrpou);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	public void setSupplierAccountNumber(String accountNumber) {
		supplier.setAccountNumber(accountNumber);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	public void setSupplierAccountNumberAndBank(String accountNumber, String bankLookupNumber) {
		supplier.setAccountNumber(accountNumber);
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
		loadBankName(supplier, bankLookupNumber);
	}

	public void toggleRecipientAddon(boolean style) {
		// Sets the flag to style. It returns early when the flag already matches; otherwise
		// flipping the current value gives style.
		if(invoiceDetailsEntity.isRecipientAddonEnable() == style) return;
		invoiceDetailsEntity.setRecipientAddonEnable(!invoiceDetailsEntity.isRecipientAddonEnable());
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	public void toggleSupplierAddon(boolean style) {
		if(invoiceDetailsEntity.isSupplierAddonEnable() == style) return;
		invoiceDetailsEntity.setSupplierAddonEnable(!invoiceDetailsEntity.isSupplierAddonEnable());
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}

	public void toggleTermsAddon(boolean style) {
		if(invoiceDetailsEntity.isTermsEnable() == style) return;
		invoiceDetailsEntity.setTermsEnable(!invoiceDetailsEntity.isTermsEnable());
		mutableInvoiceEntity.postValue(invoiceDetailsEntity);
	}
}

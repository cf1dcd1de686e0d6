/*
 * Loads the requisites of one account for the current company and exposes them as an observable
 * list plus a ViewState LiveData. The account fields are set through the setters, and each retry
 * event clears the list and reruns loadRequisites. For UAH a single inner entity is built from a
 * bank lookup by MFO. Any other currency combines a cached SWIFT requisites response with a
 * per-account request into one list: the account entity first, then that currency's bank entities.
 * buildTextForShare feeds the current list to RequisitesTextBuilder.
 */
package ua.renlalix.cb.ui.requisites;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.FeaRepository;
import app.account.Privat24Api;
import app.errors.ServerErrorTransformers;
import app.rest.mapping.RequisiteAccountMapper;
import app.settings3.FallbackSource;
import app.util.MemoizedSingle;
import app.util2.CardNumberUtils;
import network.api.FeaApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.RequisiteAccountEntity;
import ua.renlalix.cb.core.entity.RequisiteBankEntity;
import ua.renlalix.cb.core.entity.RequisiteEntity;
import ua.renlalix.cb.core.entity.RequisiteInnerEntity;
import ua.renlalix.cb.core.entity.SwiftRequisitesEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RequisitesViewModel extends AppViewModel {

    /**
     * Moves to RUNNING when a load subscribes, then to SUCCESS or failed when it ends.
     */
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Filled on the main thread by loadRequisites and cleared before each reload, so it holds only
     * the latest load's entries.
     */
    private final ObservableList<RequisiteEntity> requisiteEntities = new ObservableArrayList<>();
    private final Privat24Api privat24Service;
    private final FeaApi feaApi;
    private final FallbackSource<ResponseBody> swiftSessionInteractor;
    private final FeaRepository feaService;
    private final Company company;
    private final ServerErrorTransformers ecpErrorHandler;
    private final RequisitesTextBuilder requisitesTextBuilder;
    /**
     * Created lazily on the first non-UAH load and kept afterwards, so retries reuse this same
     * observable.
     */
    private Observable<SwiftRequisitesEntity> banksObservable;
    private String accountNumber;
    private String accountCurrency;
    private String accountMfo;
    private String accountName;

    public RequisitesViewModel(CompanyHolder dataHolder, Privat24Api privat24Service,
                               FeaRepository feaService, FeaApi feaApi, ServerErrorTransformers ecpErrorHandler,
                               RequisitesTextBuilder requisitesTextBuilder) {
        this.company = dataHolder.getCompany();
        this.privat24Service = privat24Service;
        this.feaService = feaService;
        this.feaApi = feaApi;
        this.ecpErrorHandler = ecpErrorHandler;
        this.requisitesTextBuilder = requisitesTextBuilder;
        // Built once for the company id taken from the holder, and used by every getRequisites
        // call.
        swiftSessionInteractor = feaService.createSwiftStream(company.getId());
    }

    /**
     * Reads the account fields set through the setters, so they must be assigned before the first
     * retry event fires.
     */
    private void loadRequisites() {
        if ("UAH".equals(accountCurrency)) {
            // The lambda parameter shares its name with the field, so the field is reached through
            // RequisitesViewModel.this. The value emitted by findBankName becomes the entity's
            // fourth argument.
            untilCleared(privat24Service.findBankName(accountMfo, company.getId())
                    .map(accountNumber -> new RequisiteInnerEntity(accountName, company.getCrfOrZero(), RequisitesViewModel.this.accountNumber,
                            accountNumber, accountMfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(__ -> networkState.setValue(ViewState.RUNNING))
                    .subscribe(internalEntity -> {
                        requisiteEntities.add(internalEntity);
                        networkState.setValue(ViewState.SUCCESS);
                    }, error -> networkState.setValue(ViewState.failed(error))));
        } else {
            if (banksObservable == null) {
                banksObservable = MemoizedSingle.memoize(feaService.fetchSwiftRequisites());
            }
            untilCleared(banksObservable
                    .flatMap(swiftRequisitesEntity -> {
                        List<RequisiteBankEntity> value = swiftRequisitesEntity.getCurrency().get(accountCurrency);
                        // If the currency has no entry, the result is an empty list, so the load
                        // ends in SUCCESS with nothing added.
                        if (value == null) {
                            return Observable.just(Collections.<RequisiteEntity>emptyList());
                        }
                        String tail;

                        // A card-format number is reduced to its account tail before the request,
                        // and any other value is sent unchanged.
                        if (CardNumberUtils.isCardNumberFormat(accountNumber)) {
                            tail = CardNumberUtils.extractAccountTail(accountNumber);
                        } else {
                            tail = accountNumber;
                        }

                        // Sets the flags that RequisitesTextBuilder reads on the cached bank
                        // entities on every load. For example, CZK sets info to true and account
                        // to false.
                        for (RequisiteBankEntity requisiteBankEntity : value) {
                            requisiteBankEntity.setImmediateBankInfoNeedShow("RUR".equals(accountCurrency) || "CZK".equals(accountCurrency));
                            requisiteBankEntity.setImmediateBankAccountNeedShow("RUR".equals(accountCurrency));
                        }
                        // The per-account entity gets its bank name and SWIFT code from the shared
                        // response. It is placed before the banks, which is the order buildText
                        // expects.
                        return getRequisites(tail, accountCurrency)
                                .map(requisiteAccountEntity -> {
                                    requisiteAccountEntity.setBankName(swiftRequisitesEntity.getBankName());
                                    requisiteAccountEntity.setBankSwiftCode(swiftRequisitesEntity.getSwiftCode());
                                    List<RequisiteEntity> rentities = new ArrayList<>();
                                    rentities.add(requisiteAccountEntity);
                                    rentities.addAll(value);
                                    return rentities;
                                });
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(__ -> networkState.setValue(ViewState.RUNNING))
                    .subscribe(requisiteEntities -> {
                        // The lambda parameter hides the field, so the field is reached through
                        // this.
                        this.requisiteEntities.addAll(requisiteEntities);
                        networkState.setValue(ViewState.SUCCESS);
                    }, error -> networkState.setValue(ViewState.failed(error.getMessage())))
            );
        }
    }

    /**
     * Formats whatever the list holds at call time, which is empty before the first load finishes.
     */
    public String buildTextForShare() {
        return requisitesTextBuilder.buildText(requisiteEntities);
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public ObservableList<RequisiteEntity> getRequisiteEntities() {
        return requisiteEntities;
    }

    /**
     * Sends the API call through the company's swift stream, maps the response body with
     * RequisiteAccountMapper, and then applies the default server-error transformer.
     */
    public Observable<RequisiteAccountEntity> getRequisites(String account, String currency) {
        return swiftSessionInteractor.fetch(
                feaApi.getSwiftRequisites(account, currency, company.getId())
                        .map(Response::body)
                        .map(body -> new RequisiteAccountMapper().map(body))
        )
                .compose(ecpErrorHandler.defaultTransformer());
    }

    @Override
    protected void onInit() {
        // Each retry event wipes the list first, so a reload never appends to stale entries.
        untilCleared(retryPublisher.subscribe(disposable -> {
            requisiteEntities.clear();
            loadRequisites();
        }));

        // Emits the first retry event, which starts the initial load.
        sendRetryEvent();
    }

    /**
     * The setters only store values. They take effect on the next retry event.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }


    public void setAccountMfo(String accountMfo) {
        this.accountMfo = accountMfo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}

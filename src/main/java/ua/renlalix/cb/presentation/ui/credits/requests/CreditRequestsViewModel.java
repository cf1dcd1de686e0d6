package ua.renlalix.cb.presentation.ui.credits.requests;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;

import app.dialog.StringResultCallback;
import app.config.CompanySession;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

/**
 * Loads credit requests, filters them by a debounced search query and publishes list and network
 * state for the fragment.
 */
public class CreditRequestsViewModel extends AppViewModel {

    private final CreditRequestsClient creditRequestsClient;
    private final StringResultCallback creditOrderSendEventPipelines;
    private final CompanySession companyIdStorage;

    private final tc.a_2<String> searchQuerySubject = tc.a_2.q1();
    private final ObservableList<CreditRequestEntity> creditRequestEntities = new ObservableArrayList<>();
    private final u_2<ViewState> networkStateLiveData = new u_2<>();
    /**
     * Company the list was last loaded for; null until the first init.
     */
    private String companyID;

    public CreditRequestsViewModel(CreditRequestsClient creditRequestsClient, StringResultCallback creditOrderSendEventPipelines, CompanySession companyIdStorage) {
        this.creditRequestsClient = creditRequestsClient;
        this.creditOrderSendEventPipelines = creditOrderSendEventPipelines;
        this.companyIdStorage = companyIdStorage;
    }

    public ObservableList<CreditRequestEntity> getCreditRequestEntities() {
        return creditRequestEntities;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkStateLiveData;
    }

    public ub.k_2<String> getSearchQueryObservable() {
        return searchQuerySubject.i0();
    }

    @Override
    public void init() {
        if (companyID != null) {
            // Reload only when the active company changed since the last init; the first call
            // skips this and relies on onInit's load.
            if (!companyIdStorage.getCompanyId().equals(companyID)) {
                sendRetryEvent();
            }
        }

        companyID = companyIdStorage.getCompanyId();
        super.init();
    }

    @Override
    protected void onInit() {
        super.onInit();

        // An external event on the default key triggers a reload.
        untilCleared(creditOrderSendEventPipelines.observe(creditOrderSendEventPipelines.getDefaultKey())
                .K0(s -> sendRetryEvent()));

        untilCleared(ub.k_2.j(
                retryPublisher
                        .I()
                        .p0(xb.a_2.a())
                        .K(integer -> {
                            // Cleared before fetching so the old list is not shown while a new one
                            // loads.
                            creditRequestEntities.clear();
                        })
                        .T0(integer -> creditRequestsClient.getCreditRequests()
                                .k(disposable -> networkStateLiveData.m(ViewState.RUNNING))
                                .i(e -> networkStateLiveData.m(ViewState.failed(e)))
                                .x(e -> ub.p_2.v())
                                .H(sc.a_2.c())
                        )
                        .p0(xb.a_2.a()),

                getSearchQueryObservable()
                        .u(600L, TimeUnit.MILLISECONDS)
                        .B()
                        .p0(xb.a_2.a())
                        .K(s -> creditRequestEntities.clear()),

                (creditRequestEntities, s) -> {
                    // Empty or null query shows the full list unfiltered.
                    if (TextUtils.isEmpty(s)) {
                        return creditRequestEntities;
                    }

                    List<CreditRequestEntity> result = new ArrayList<>();

                    // оставляем заявки, у которых хотя бы одно поле содержит строку поиска
                    for (CreditRequestEntity creditRequest : creditRequestEntities) {
                        final String amount = creditRequest.getAmount();
                        final String currency = creditRequest.getCurrency();
                        final String name = creditRequest.getName();
                        final String number = creditRequest.getNumber();
                        final String date = creditRequest.getDate();
                        final String status = creditRequest.getStatus();

                        if (StringUtils.containsIgnoreCase(amount, s)
                                || StringUtils.containsIgnoreCase(currency, s)
                                || StringUtils.containsIgnoreCase(name, s)
                                || StringUtils.containsIgnoreCase(number, s)
                                || StringUtils.containsIgnoreCase(date, s)
                                || StringUtils.containsIgnoreCase(status, s)
                        ) {
                            result.add(creditRequest);
                        }
                    }

                    return result;
                })
                .P0(sc.a_2.c())
                .p0(xb.a_2.a())
                .L0(list -> {
                    // An empty result, from the server or from filtering, shows EMPTY rather than
                    // SUCCESS.
                    if (list.isEmpty()) {
                        networkStateLiveData.p(ViewState.EMPTY);
                    } else {
                        creditRequestEntities.addAll(list);
                        networkStateLiveData.p(ViewState.SUCCESS);
                    }
                }, e -> networkStateLiveData.p(ViewState.failed(e)))
        );

        // The first load and an empty query are both needed, since the combined stream emits only
        // once each source has a value.
        sendRetryEvent();
        searchQuerySubject.n("");
    }

    public void search(String query) {
        searchQuerySubject.n(query);
    }
}

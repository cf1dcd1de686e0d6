/*
 * Each retry event starts one getCharityPrograms request on an io thread. The error step rewrites
 * ApiException messages into user-facing text before posting FAILED, and the result step on the
 * main thread picks EMPTY or SUCCESS. RUNNING and FAILED use postValue because they run off the
 * main thread, while the result step can use setValue after observeOn. The fragment reads entities
 * when SUCCESS arrives, so the list is filled before SUCCESS is set.
 */
package ua.renlalix.cb.ui.good_dialog;

import androidx.lifecycle.MutableLiveData;

import exceptions.ApiException;

import java.util.ArrayList;
import java.util.List;

import app.util2.MathUtils;
import app.util2.StringUtils;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CharityProgramEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import payments.PaymentsClient;

import app.resources.ResourceProvider;

/**
 * Loads charity programs once per retry event and reports progress through networkState; the
 * latest loaded items are kept in entities.
 */
class CharityProgramsViewModel extends AppViewModel {

    private final PaymentsClient client;
    private final ResourceProvider resourceProvider;

    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final List<CharityProgramEntity> entities = new ArrayList<>();

    public CharityProgramsViewModel(PaymentsClient client, ResourceProvider resourceProvider) {
        this.client = client;
        this.resourceProvider = resourceProvider;
    }


    /**
     * Returns the live list, not a copy; onInit's result step changes it on the main thread.
     */
    public List<CharityProgramEntity> getEntities() {
        return entities;
    }

    public MutableLiveData<ViewState> getNetworkState() {
        return networkState;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // flatMapSingle starts a request for each retry event without waiting for earlier ones, so
        // overlapping retries can each post a state.
        untilCleared(retryPublisher.toObservable()
                .flatMapSingle(it -> client.getCharityPrograms()
                        .doOnSubscribe(d -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(t -> {
                            // Only ApiException gets a user message; any other error still posts
                            // FAILED with the throwable unchanged.
                            if (t instanceof ApiException) {
                                ApiException e = (ApiException) t;
                                // 5xx codes mean the service itself is unavailable
                                if (MathUtils.leadingDigit(e.getCode()) == 5) {
                                    String errorMessage = resourceProvider.getString(R.string.dear_customer_we_apologize_the_service_is_temporarily_unavailable);
                                    e.setUserMessage(errorMessage);
                                } else if (StringUtils.isNullOrEmpty(e.getServerMessage())) {
                                    String errorMessage = resourceProvider.getString(R.string.smart_id_unexpected_server_error_message);
                                    e.setUserMessage(errorMessage);
                                } else {
                                    String errorMessage = resourceProvider.getFormattedString(R.string.smart_id_common_server_error_message, e.getServerMessage());
                                    e.setUserMessage(errorMessage);
                                }
                            }
                            networkState.postValue(ViewState.failed(t));
                        })
                        // keeps the retry stream alive after a failed request
                        .onErrorResumeNext(t -> Single.never())
                        .subscribeOn(Schedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // An empty result leaves entities as they were, but the fragment hides the
                    // list on EMPTY, so stale items are not shown.
                    if (items.isEmpty()) {
                        networkState.setValue(ViewState.EMPTY);
                    } else {
                        // Items replace the earlier list, so a second successful load does not
                        // duplicate programs.
                        entities.clear();
                        entities.addAll(items);
                        networkState.setValue(ViewState.SUCCESS);
                    }
                }));

        // Sent after the subscription above is in place; an event sent earlier could be missed if
        // retryPublisher does not replay it.
        sendRetryEvent();
    }


}

/*
 * Pages payments from PaymentsApi into the Android Paging library, keyed by PaymentsPage objects
 * and loading forward only. loadInitial asks for the repository's current page and loadAfter asks
 * for the page key that Paging hands back; both run the request on the io scheduler and deliver
 * results on the main thread. Progress and failures go to two LiveData streams, initialState for
 * the first page and loadState for later pages, and each delivered list is also pushed to one of
 * two BehaviorSubjects. The CompositeDisposable comes from outside and is cleared before every
 * request, cancelling whatever was still running in it.
 */
package app.paging;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import app.payments.storage.PaymentsApi;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Payment;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PaymentsDataSource extends PageKeyedDataSource<PaymentsPage, Payment> {

    private final PaymentsApi repository;
    private final BehaviorSubject<List<Payment>> pageSubject;
    private final BehaviorSubject<List<Payment>> initialPageSubject;
    private final CompositeDisposable disposables;
    /**
     * Status of the first-page load: RUNNING when that request is subscribed, then EMPTY, SUCCESS
     * or FAILED when it ends.
     */
    private MutableLiveData<ViewState> initialState = new MutableLiveData<>();
    /**
     * Status of later-page loads; the first-page path also resets it to SUCCESS, so an earlier
     * failure does not stay on show.
     */
    private MutableLiveData<ViewState> loadState = new MutableLiveData<>();
    /**
     * Arguments of the last loadAfter call, kept so retry can repeat that request; both are null
     * until loadAfter has run once.
     */
    private LoadParams<PaymentsPage> loadParams;
    private LoadCallback<PaymentsPage, Payment> loadCallback;

    public PaymentsDataSource(PaymentsApi repository,
                              BehaviorSubject<List<Payment>> pageSubject,
                              BehaviorSubject<List<Payment>> initialPageSubject,
                              CompositeDisposable disposables) {
        this.repository = repository;
        this.pageSubject = pageSubject;
        this.initialPageSubject = initialPageSubject;
        this.disposables = disposables;
    }

    @Override
    public void loadInitial(LoadInitialParams<PaymentsPage> params, LoadInitialCallback<PaymentsPage, Payment> callback) {
        // With no payments tab set, nothing is requested and the callback is left uncalled, so the
        // first page stays pending.
        if (repository.getPaymentsPage().getPaymentsTab() == null) return;
        // Clearing first disposes any request still held in the shared container, so its response
        // is not delivered to an old callback.
        disposables.clear();
        disposables.add(
                repository.loadPayments(repository.getPaymentsPage(), params.requestedLoadSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::onAfterLoading)
                        .subscribe(pair -> onAfterLoaded(params, callback, pair),
                                this::onAfterError)
        );
    }

    @Override
    public void loadBefore(LoadParams<PaymentsPage> params, LoadCallback<PaymentsPage, Payment> callback) {

    }

    @Override
    public void loadAfter(LoadParams<PaymentsPage> params, LoadCallback<PaymentsPage, Payment> callback) {
        // Saved before the request is made, so retry can repeat it even if this attempt fails.
        this.loadParams = params;
        this.loadCallback = callback;
        disposables.clear();
        disposables.add(
                repository.loadPayments(params.key, params.requestedLoadSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::onInitialLoading)
                        .subscribe(pair -> onInitialLoaded(callback, pair),
                                this::onInitialError)
        );
    }

    private void onInitialLoading(Disposable disposable) throws Exception {
        loadState.postValue(ViewState.RUNNING);
    }

    /**
     * Delivers a later page and treats a null list as empty. The next key is null when the list is
     * empty, which ends forward paging; otherwise the returned PaymentsPage becomes the key for
     * the following loadAfter.
     */
    private void onInitialLoaded(LoadCallback<PaymentsPage, Payment> callback, Pair<PaymentsPage, List<Payment>> pair) throws Exception {
        PaymentsPage page = pair.first;
        List<Payment> payments = pair.second != null ? pair.second : Collections.emptyList();
        callback.onResult(payments, payments.isEmpty() ? null : page);
        // Later pages go to the subject that was passed in as initialPageSubject.
        initialPageSubject.onNext(payments);
        loadState.setValue(ViewState.SUCCESS);
    }

    private void onInitialError(Throwable throwable) throws Exception {
        loadState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }

    /**
     * Runs when the first-page request is subscribed: loadState is reset to SUCCESS while
     * initialState shows RUNNING.
     */
    private void onAfterLoading(Disposable disposable) throws Exception {
        loadState.postValue(ViewState.SUCCESS);
        initialState.postValue(ViewState.RUNNING);
    }

    private void onAfterLoaded(LoadInitialParams<PaymentsPage> params, LoadInitialCallback<PaymentsPage, Payment> callback, Pair<PaymentsPage, List<Payment>> pair) throws Exception {
        PaymentsPage page = pair.first;
        List<Payment> payments = pair.second != null ? pair.second : Collections.emptyList();
        loadState.setValue(ViewState.SUCCESS);
        if (payments.isEmpty()) {
            initialState.setValue(ViewState.EMPTY);
        } else {
            initialState.setValue(ViewState.SUCCESS);
        }
        // A short page means there is nothing more. With requestedLoadSize 30 and 12 payments
        // returned, the next key is null and Paging never calls loadAfter; a full page of 30
        // passes the returned page on as the next key. The previous key is always null because
        // loadBefore does nothing.
        if (payments.size() < params.requestedLoadSize) {
            callback.onResult(payments, null, null);
        } else {
            callback.onResult(payments, null, page);
        }
        // The first page goes to the subject that was passed in as pageSubject.
        pageSubject.onNext(payments);
    }

    /**
     * A first-page failure is reported on initialState only, with the exception's message and the
     * throwable itself.
     */
    private void onAfterError(Throwable throwable) throws Exception {
        loadState.setValue(ViewState.SUCCESS);
        initialState.setValue(new ViewState(ViewState.Status.FAILED, throwable.getMessage(), throwable));
    }

    public LiveData<ViewState> getInitialState() {
        return initialState;
    }

    public LiveData<ViewState> getLoadState() {
        return loadState;
    }

    /**
     * Repeats the last loadAfter request with its saved key and callback; the first page is not
     * repeated by this method.
     */
    public void retry() {
        loadAfter(loadParams, loadCallback);
    }
}

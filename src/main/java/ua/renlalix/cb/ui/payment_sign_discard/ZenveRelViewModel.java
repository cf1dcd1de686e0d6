/*
 * Cancels a list of payments and reports the outcome as shared ViewState values in LiveData.
 * setPayments must be given a non-null list before signDiscard, which posts RUNNING when
 * subscribed and calls cancelPayment for each payment on the io scheduler. Because flatMap merges
 * the calls, they run concurrently. SUCCESS is posted after every cancel finishes; the first error
 * stops the chain, shows its message through the router and posts a failed state.
 */
package ua.renlalix.cb.ui.payment_sign_discard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import java.util.List;

import app.account.Privat24Api;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ZenveRelViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> networkStateLiveData = new MutableLiveData<>();

    private final Privat24Api privat24Service;

    private final ProfileAccountRouter router;

    private List<Payment> payments;

    public ZenveRelViewModel(Privat24Api privat24Service,
                                       ProfileAccountRouter router) {
        this.privat24Service = privat24Service;
        this.router = router;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkStateLiveData;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void signDiscard() {
        // An empty list makes no calls; toList emits an empty list at once and SUCCESS is posted.
        untilCleared(Observable.fromIterable(payments)
                .doOnSubscribe(disposable -> networkStateLiveData.postValue(ViewState.RUNNING))
                .flatMap(payment -> privat24Service.cancelPayment(payment).subscribeOn(Schedulers.io()))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPayments -> networkStateLiveData.postValue(ViewState.SUCCESS),
                        throwable -> {
                            // The message is shown to the user first, then the failed state
                            // carrying the throwable is posted.
                            router.showMessage(throwable.getMessage());
                            networkStateLiveData.postValue(ViewState.failed(throwable));
                        }));
    }
}

/*
 * Builds PaymentsDataSource instances for Paging and holds state that outlives them: one
 * CompositeDisposable and two BehaviorSubjects shared by every source, plus LiveData holding the
 * newest source. invalidate and retry act on that newest source, after first clearing the shared
 * disposables.
 */
package app.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.payments.storage.PaymentsApi;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.utils.rest.models.Payment;

import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class PaymentsDataSourceFactory extends DataSource.Factory<PaymentsPage, Payment> {

    private final PaymentsApi repository;
    private final MutableLiveData<PaymentsDataSource> currentSource;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final BehaviorSubject<List<Payment>> initialPagesSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<Payment>> pagesSubject = BehaviorSubject.create();

    public PaymentsDataSourceFactory(PaymentsApi repository) {
        this.repository = repository;
        this.currentSource = new MutableLiveData<>();
    }

    @Override
    public DataSource<PaymentsPage, Payment> create() {
        // The factory's initialPagesSubject fills the source's pageSubject slot and pagesSubject
        // fills its initialPageSubject slot, so initialPagesSubject receives first-page lists and
        // pagesSubject receives later pages. Being BehaviorSubjects, each replays its latest list
        // to new subscribers.
        PaymentsDataSource source = new PaymentsDataSource(
                repository,
                initialPagesSubject,
                pagesSubject,
                disposables
        );
        // postValue publishes asynchronously, so getValue may still return the previous source
        // right after create.
        currentSource.postValue(source);
        return source;
    }

    public void dispose() {
        disposables.clear();
    }

    public BehaviorSubject<List<Payment>> getPagesSubject() {
        return pagesSubject;
    }

    public LiveData<PaymentsDataSource> getCurrentSourceLiveData() {
        return currentSource;
    }

    public BehaviorSubject<List<Payment>> getInitialPagesSubject() {
        return initialPagesSubject;
    }

    /**
     * Invalidating marks the source's data as stale for Paging; nothing happens if no source has
     * been published yet.
     */
    public void invalidate() {
        disposables.clear();
        DataSource<PaymentsPage, Payment> source = currentSource.getValue();
        if (source != null) source.invalidate();
    }

    /**
     * Delegates to the source's retry, which repeats its last loadAfter.
     */
    public void retry() {
        disposables.clear();
        PaymentsDataSource source = currentSource.getValue();
        if (source != null) source.retry();
    }
}

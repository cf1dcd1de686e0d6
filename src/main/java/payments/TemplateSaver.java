/*
 * Saves a batch of payment templates concurrently and reports how many succeeded. Each save runs
 * on the io scheduler, and a failed save is dropped from the result instead of ending the batch.
 * Each successful save is recorded as an analytics event.
 */
package payments;

import java.util.ArrayList;
import java.util.List;

import app.analytics.SessionClient;

import data.BatchResult;

import app.account.Privat24Api;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Template;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TemplateSaver {
    private final Privat24Api api;
    private final SessionClient analytics;

    public TemplateSaver(Privat24Api api, SessionClient analytics) {
        this.api = api;
        this.analytics = analytics;
    }

    public Observable<BatchResult<Template>> saveAll(List<Template> templates, PaymentSourceEntity source) {
        // Holds the most recent save error; failed templates are skipped
        final Throwable[] first = new Throwable[] {null};
        return Observable.fromIterable(templates)
                .flatMap(t -> api
                        .saveTemplate(t, source)
                        .doOnNext(this::trackSave)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> {first[0] = throwable; return Observable.empty();}))
                .collect(ArrayList<Template>::new, List::add)
                .map(saved -> new BatchResult<>(saved, first[0], templates.size(), saved.size()))
                .toObservable();
    }

    private void trackSave(Template template) throws Exception {
        analytics.trackEvent("PaymentTemplates", "SavePaymentTemplate");
    }
}

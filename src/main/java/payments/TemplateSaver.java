package payments;

import java.util.ArrayList;
import java.util.List;

import app.analytics.SessionClient;

import data.BatchResult;

import rest.BusinessApi;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Template;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TemplateSaver {
    private final BusinessApi api;
    private final SessionClient analytics;

    public TemplateSaver(BusinessApi api, SessionClient analytics) {
        this.api = api;
        this.analytics = analytics;
    }

    public Observable<BatchResult<Template>> saveAll(List<Template> templates, PaymentSourceEntity source) {
        // Holds the most recent save error; failed templates are skipped
        final Throwable[] first = new Throwable[] {null};
        // A template whose save fails is dropped from the saved list rather than ending the batch.
        // The batch result carries the total count, the saved count and the stored error.
        return Observable.fromIterable(templates)
                .flatMap(t -> api
                        .saveTemplate(t, source)
                        .K(this::trackSave)
                        .P0(Schedulers.io())
                        .r0(throwable -> {first[0] = throwable; return Observable.empty();}))
                .collect(ArrayList<Template>::new, List::add)
                .u(saved -> new BatchResult<>(saved, first[0], templates.size(), saved.size()))
                .O();
    }

    /**
     * The same analytics event is sent for every template saved successfully. The template itself
     * is not used.
     */
    private void trackSave(Template template) throws Exception {
        analytics.saveCredentials("PaymentTemplates", "SavePaymentTemplate");
    }
}

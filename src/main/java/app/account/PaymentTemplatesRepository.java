/*
 * Wraps the templates REST API in RxJava streams: each public method builds a Retrofit call,
 * passes it through cache.authorize (or authorizeForCompany with a company key) and then through
 * storage.defaultTransformer, given the affected template or null. Methods that send a template
 * body first run applyBudgetFormType on the object being sent, and the create and save paths log
 * one analytics event per response. Most calls emit the caller's own object rather than one parsed
 * from the body; refreshTemplate and deleteTemplate also copy a template ID from the response into
 * it. observeTemplates reads a last-modified value, compares it with the caller's timestamp and
 * either fails with NotModifiedException or loads templates and keeps one per copy group.
 */
package app.account;

import io.reactivex.functions.BiFunction;

import app.analytics.SessionClient;

import android.text.TextUtils;

import api.TemplatesApi;

import auth.TokenStore;

import app.config.SessionData;

import app.errors.TemplateErrorMapper;

import exceptions.NotModifiedException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentSource;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.TemplatesType;
import ua.renlalix.cb.utils.rest.models.json.TemplatesResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import app.util.Maybe;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

public class PaymentTemplatesRepository {

    /**
     * Built once in the constructor via Retrofit.create; every request in this class goes through
     * this proxy.
     */
    private final TemplatesApi templatesApi;
    private final TemplateErrorMapper storage;
    private final TokenStore cache;

    private final SessionClient analytics;
    private final SessionData featureFlags;


    public PaymentTemplatesRepository(Retrofit api, TemplateErrorMapper storage, SessionClient analytics, TokenStore cache, SessionData featureFlags) {
        this.templatesApi = api.create(TemplatesApi.class);
        this.storage = storage;
        this.analytics = analytics;
        this.cache = cache;
        this.featureFlags = featureFlags;
    }

    /**
     * Only once structured budget is available, budget templates or ones with any struct field
     * set get form type "bs"; others keep their form type.
     */
    private void applyBudgetFormType(final Template template) {
        if (featureFlags.isBudgetStructuralAvailable()) {
            if (template.isBudget() ||
                    !TextUtils.isEmpty(template.getStructCode()) ||
                    !TextUtils.isEmpty(template.getStructCategory()) ||
                    !TextUtils.isEmpty(template.getStructType())) {
                template.setFormType("bs");
            }
        }
    }

    /**
     * Takes the response only so its signature fits doOnNext as a method reference; each response
     * from the create call records the same event.
     */
    private void logPaymentSaved(Response<ResponseBody> response) throws Exception {
        analytics.trackEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public Observable<Payment> addTemplate(final Payment payment) {
        // The payment is converted to a Template for the request, but the stream emits the
        // original payment, so the caller never receives this request object.
        final Template template = new Template(payment);
        // Marking the template as budget here, before applyBudgetFormType, means that with the
        // structured-budget flag on, a budget-source payment is sent with form type "bs".
        if (PaymentSource.isBudget(payment.getSource())) {
            template.setBudget(true);
        }
        applyBudgetFormType(template);
        // doOnNext sits before the body is read, so the event is logged for each response the call
        // emits; passPayment then drops the body and emits the payment passed in.
        return cache.authorize(templatesApi
                .createTemplate(template)
                .doOnNext(this::logPaymentSaved)
                .map(Response::body)
                .map(b -> passPayment(payment, b))

        ).compose(storage.defaultTransformer(template));
    }

    private void logTemplateUpdateSaved(Response<?> response) throws Exception {
        analytics.trackEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    /**
     * Ignores the response and restores the payment type captured before the request, so the
     * emitted template carries the caller's value again.
     */
    private static Template applyPaymentType(final Template template, final String paymentType, final TemplatesResponse response) throws Exception {
        template.setPaymentType(paymentType);
        return template;
    }

    public Observable<Template> updateTemplate(final Template template) {
        // Captured before the check below may clear it, so applyPaymentType can put it back once
        // the server answers.
        final String paymentType = template.getPaymentType();

        // The match ignores case. Example: payment type "2bdgt" with a struct code set is sent
        // with a null payment type, and the same object is emitted with "2bdgt" restored; between
        // this call and the response the caller's template holds null. Without any struct field
        // the type is sent unchanged.
        if ("2bdgt".equalsIgnoreCase(template.getPaymentType())) {
            if (!TextUtils.isEmpty(template.getStructCode()) ||
                    !TextUtils.isEmpty(template.getStructCategory()) ||
                    !TextUtils.isEmpty(template.getStructType())) {
                template.setPaymentType(null);
            }
        }

        applyBudgetFormType(template);

        return cache.authorize(templatesApi
                .updateTemplate(template)
                .doOnNext(this::logTemplateUpdateSaved)
                .map(Response::body)
                .map(r -> applyPaymentType(template, paymentType, r))
        ).compose(storage.defaultTransformer(template));
    }

    public Observable<String> fetchNextTemplateNumber() {
        // onErrorReturnItem sits inside authorize, so a failed request yields "1" as the next
        // number instead of an error before authorize and the transformer see the stream.
        return cache.authorize(templatesApi
                .getTemplateNumber()
                .map(Response::body)
                .map(TemplatesResponse::getTemplateNumber)
                .onErrorReturnItem("1")
        ).compose(storage.defaultTransformer(null));
    }

    public Observable<TemplatesResponse> getTemplates(TemplatesType type, int page, int size, String filter) {

        // type.getPath() selects the endpoint path segment; page, size and filter are passed
        // through unchanged.
        return cache.authorize(templatesApi
                .getTemplates(type.getPath(), page, size, filter)
                .map(Response::body)
        ).compose(storage.defaultTransformer(null));
    }

    public Observable<Template> loadTemplateDetails(Template template) {
        // The body is not read; once the request succeeds the stream emits the template passed in.
        return cache.authorize(templatesApi
                .getTemplate(template.getTemplateID())
                .map(Response::body)
                .map(b -> passLoadedTemplate(template, b))
        ).compose(storage.defaultTransformer(template));
    }

    private static Template passLoadedTemplate(Template template, ResponseBody body) {
        return template;
    }

    /**
     * Returns an empty Maybe when the "last_date_modified_tmp" key is absent; the map is raw, so a
     * non-String value under that key throws ClassCastException into the stream.
     */
    private static Maybe<Long> parseLastModified(Map headers) throws Exception {
        String lastDateModifiedString = (String) headers.get("last_date_modified_tmp");
        if (lastDateModifiedString != null) {
            // No time zone is set, so the text is read in the device's default zone; a new
            // formatter per call means no SimpleDateFormat, which is not thread-safe, is shared.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
            // Text that does not match the pattern throws ParseException, which fails the
            // observeTemplates stream rather than producing an empty value.
            Date lastDateModified = format.parse(lastDateModifiedString);
            if (lastDateModified != null) {
                return Maybe.of(lastDateModified.getTime());
            }
        }
        return Maybe.empty();
    }

    /**
     * Stores the new value on the company (null when absent) before deciding, so the company's
     * update time changes even when the load is skipped or later fails.
     */
    private ObservableSource loadTemplatesIfModified(CompanyEntity company, Maybe<Long> oldModified, Maybe<Long> newModified) throws Exception{
        company.setTemplateUpdateLastTime(newModified.orElse(null));
        // Skips only when both times are present and the new one is not later. Example: old 1000
        // and new 1000 give NotModifiedException; new 1001, or either value missing, loads
        // templates.
        if (newModified.isPresent()
                && oldModified.isPresent()
                && newModified.get() != null
                && oldModified.get() != null
                && newModified.get() <= oldModified.get() ) {
            return Observable.error(new NotModifiedException());
        }
        // Fetches page 1 with size 100 of all template types for this company with no filter, then
        // collapses copies through templatesMapper.
        return templatesApi.getCompanyTemplates(TemplatesType.ALL.getPath(), 1, 100, null, company.getId())
                .map(Response::body)
                .map(TemplatesResponse::getTemplates)
                .compose(templatesMapper());
    }


    private ObservableTransformer<List<Template>, List<Template>> templatesMapper() {
        // Delegates to mapCopyGroups, which flatMaps each emitted list into its deduplicated form.
        return upstream -> mapCopyGroups(upstream);
    }

    private static ObservableSource mapCopyGroups(Observable<List<Template>> upstream) {
        return upstream.flatMap(PaymentTemplatesRepository::deduplicateCopies);
    }

    /**
     * Templates sharing a copy_from_id reduce to one; emitted on Schedulers.computation().
     */
    private static ObservableSource deduplicateCopies(List<Template> templates) throws Exception {
        // Группируем шаблоны по copy_from_id и сворачиваем каждую группу в один шаблон

        return Observable.fromIterable(templates)
                .groupBy(Template::getCopyFromID)
                .concatMap(PaymentTemplatesRepository::mergeCopyGroup)
                .toList().toObservable()
                .subscribeOn(Schedulers.computation());
    }

    /**
     * A group from groupBy has at least one element, so reduce never yields an empty Maybe here; a
     * one-template group emits that template unchanged.
     */
    private static ObservableSource mergeCopyGroup(GroupedObservable group) throws Exception {
        return group
                .reduce((BiFunction<Template, Template, Template>) PaymentTemplatesRepository::selectOwnedTemplate)
                .toObservable();
    }

    /**
     * Keeps last while its myUserID equals its userID, otherwise moves on to current, so a group
     * yields its first such template or, if none matches, its last one. Example: [A other, B own,
     * C own] reduces A,B to B, then B,C to B.
     */
    private static Template selectOwnedTemplate(final Template last, final Template current) throws Exception {
        return !last.getMyUserID().equals(last.getUserID())
                ? current
                : last;
    }

    /**
     * The last-modified request runs under authorizeForCompany keyed by the company id;
     * loadTemplatesIfModified then decides whether to fetch, and its NotModifiedException enters
     * the chain before the transformer. singleOrError requires exactly one emitted list.
     */
    public Single<List<Template>> observeTemplates(final CompanyEntity company, final Maybe<Long> lastDateModified) {
        return cache.authorizeForCompany(templatesApi
            .getTemplatesLastModified(company.getId())
            .map(PaymentTemplatesRepository::parseLastModified)
            .flatMap(newDate -> loadTemplatesIfModified(company, lastDateModified, newDate)), company.getId()
        ).compose(storage.defaultTransformer(null))
         .singleOrError();
    }

    public Observable<Template> refreshTemplate(Template template) {
        // The template is changed in place: its ID is replaced with the one from the response
        // before it is emitted.
        return cache.authorize(templatesApi
                .refreshTemplate(template.getTemplateID())
                .map(Response::body)
                .map(response -> applyTemplateIdFromResponse(template, response))
        ).compose(storage.defaultTransformer(template));

    }

    private static Template applyTemplateIdFromResponse(Template template, TemplatesResponse response) throws Exception {
        template.setTemplateID(response.getTemplateID());
        return template;
    }

    private void logJournalSaved(Response<ResponseBody> response) throws Exception {
        analytics.trackEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public Observable<Template> saveJournalTemplate(final Template template) {

        // The request is a plain map rather than the template: "isJournal" is true and "tmp_id"
        // carries the template's current ID; the template itself is emitted after the event is
        // logged.
        Map<String, Object> request = new HashMap<>();
        request.put("isJournal", true);
        request.put("tmp_id", template.getTemplateID());

        return cache.authorize(templatesApi
                .saveJournalTemplate(request)
                .doOnNext(this::logJournalSaved)
                .map(Response::body)
                .map(b -> passJournalTemplate(template, b))

        ).compose(storage.defaultTransformer(template));
    }

    private static Template passJournalTemplate(Template template, okhttp3.ResponseBody responseBody) throws Exception {
        return template;
    }

    private static Payment passPayment(Payment payment, ResponseBody body) throws Exception {
        return payment;
    }

    private static Template passCopiedTemplate(Template t, ResponseBody body) throws Exception {
        return t;
    }

    private static Template passNamedCopy(Template t, ResponseBody body) throws Exception {
        return t;
    }

    private void logTemplateSavedAsNew(Response<ResponseBody> response) throws Exception {
        analytics.trackEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public Observable<Template> copyTemplate(final Template t) {
        // The copy constructor gives a separate object, so clearing its ID below and sending it
        // through createTemplate leaves the caller's template and its ID untouched.
        Template asNew = new Template(t);
        asNew.setTemplateID(null);

        applyBudgetFormType(asNew);

        // The stream emits the original t, not the uploaded copy, so the caller gets no new
        // template ID from this call.
        return cache.authorize(templatesApi
            .createTemplate(asNew)
            .doOnNext(this::logTemplateSavedAsNew)
            .map(Response::body)
            .map(b -> passCopiedTemplate(t, b))
        ).compose(storage.defaultTransformer(t));
    }

    private void logTemplateCopySaved(Response<ResponseBody> response) throws Exception {
        analytics.trackEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public Observable<Template> createNamedCopy(final Template t, final String name) {
        // Same copy-and-clear-ID approach as copyTemplate, but sent through
        // createTemplateForCompany with name, which is also the key given to authorizeForCompany.
        Template forUpload = new Template(t);
        forUpload.setTemplateID(null);
        // An empty name from t becomes null on the copy rather than an empty string.
        forUpload.setTemplateName(TextUtils.isEmpty(t.getName()) ? null : t.getName());
        applyBudgetFormType(forUpload);

        // Here doOnNext, map and the transformer are chained outside authorizeForCompany, while
        // other methods keep the mapping inside authorize; the emitted item is still the original
        // t.
        return cache.authorizeForCompany(templatesApi.createTemplateForCompany(forUpload, name), name).doOnNext(this::logTemplateCopySaved)
            .map(Response::body)
            .map(b -> passNamedCopy(t, b))
            .compose(storage.defaultTransformer(t));
    }

    /** A template kept only on the device is uploaded as a new server template. */
    public Observable<Template> copyLocalTemplate(final Template t) {
        return copyTemplate(t);
    }

    /** The favorite flag goes to the server with the template ("is_favorite"). */
    public Observable<Template> addToFavorites(final Template template) {
        // The flag is set on the caller's object before the request, so it stays true even if the
        // update fails.
        template.setFavoriteTemplate(true);
        return updateTemplate(template);
    }

    public Observable<Template> removeFromFavorites(final Template template) {
        // As in addToFavorites, the flag stays false on this object whatever the request's
        // outcome.
        template.setFavoriteTemplate(false);
        return updateTemplate(template);
    }

    public Observable<Template> deleteTemplate(final Template template) {

        // As in refreshTemplate, the template's ID is overwritten with the one from the response
        // before it is emitted.
        return cache
                .authorize(templatesApi.removeTemplate(template.getTemplateID())
                        .map(Response::body)
                        .map(r -> applyRemovedTemplateId(template, r))
                )
                .compose(storage.defaultTransformer(template));
    }

    private static Template applyRemovedTemplateId(Template template, TemplatesResponse r) throws Exception {
        template.setTemplateID(r.getTemplateID());
        return template;
    }



}

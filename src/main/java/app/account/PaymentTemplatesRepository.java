package app.account;

import ac.c_2;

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

import ub.k_2;
import ub.l_2;
import ub.m_2;
import ub.p_2;

import app.util.Maybe;

/**
 * Template endpoints wrapped with authorization and the shared error transformer; results mostly
 * return the caller's template rather than the server body.
 */
public class PaymentTemplatesRepository {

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
     * Only when the flag is agreed, budget templates or ones with any struct field set get form
     * type "bs"; others keep their form type.
     */
    private void applyBudgetFormType(final Template template) {
        if (featureFlags.isAgreed()) {
            if (template.isBudget() ||
                    !TextUtils.isEmpty(template.getStructCode()) ||
                    !TextUtils.isEmpty(template.getStructCategory()) ||
                    !TextUtils.isEmpty(template.getStructType())) {
                template.setFormType("bs");
            }
        }
    }

    private void logPaymentSaved(Response<ResponseBody> response) throws Exception {
        analytics.logEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public k_2<Payment> createTemplateFromPayment(final Payment payment) {
        final Template template = new Template(payment);
        if (PaymentSource.isBudget(payment.getSource())) {
            template.setBudget(true);
        }
        applyBudgetFormType(template);
        // Logging happens on the raw response before the body is discarded; the original payment
        // is emitted.
        return cache.authorize(templatesApi
                .createTemplate(template)
                .K(this::logPaymentSaved)
                .n0(Response::body)
                .n0(b -> passPayment(payment, b))

        ).o(storage.defaultTransformer(template));
    }

    private void logTemplateUpdateSaved(Response<?> response) throws Exception {
        analytics.logEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    private static Template applyPaymentType(final Template template, final String paymentType, final TemplatesResponse response) throws Exception {
        template.setPaymentType(paymentType);
        return template;
    }

    public k_2<Template> updateTemplate(final Template template) {
        // Captured before it may be cleared so the local template gets it back after the upload.
        final String paymentType = template.getPaymentType();

        // A "2bdgt" template carrying struct fields is sent without a payment type,
        // case-insensitively matched.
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
                .K(this::logTemplateUpdateSaved)
                .n0(Response::body)
                .n0(r -> applyPaymentType(template, paymentType, r))
        ).o(storage.defaultTransformer(template));
    }

    public k_2<String> fetchNextTemplateNumber() {
        return cache.authorize(templatesApi
                .getTemplateNumber()
                .n0(Response::body)
                .n0(TemplatesResponse::getTemplateNumber)
                .t0("1")
        ).o(storage.defaultTransformer(null));
    }

    public k_2<TemplatesResponse> getTemplates(TemplatesType type, int page, int size, String filter) {

        return cache.authorize(templatesApi
                .getTemplates(type.getPath(), page, size, filter)
                .n0(Response::body)
        ).o(storage.defaultTransformer(null));
    }

    public k_2<Template> loadTemplateDetails(Template template) {
        return cache.authorize(templatesApi
                .getTemplate(template.getTemplateID())
                .n0(Response::body)
                .n0(b -> passLoadedTemplate(template, b))
        ).o(storage.defaultTransformer(template));
    }

    private static Template passLoadedTemplate(Template template, ResponseBody body) {
        return template;
    }

    private static Maybe<Long> parseLastModified(Map headers) throws Exception {
        // Null or missing header gives an empty result; a malformed date throws a parse exception.
        String lastDateModifiedString = (String) headers.get("last_date_modified_tmp");
        if (lastDateModifiedString != null) {
            // Format created per call, since SimpleDateFormat is not thread-safe; e.g. "05.03.2024
            // 14:30:00".
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
            Date lastDateModified = format.parse(lastDateModifiedString);
            if (lastDateModified != null) {
                return Maybe.of(lastDateModified.getTime());
            }
        }
        return Maybe.empty();
    }

    private l_2 loadTemplatesIfModified(CompanyEntity company, Maybe<Long> oldModified, Maybe<Long> newModified) throws Exception{
        // The stored time is updated even when the list is not reloaded, and cleared when the
        // header is missing.
        company.setTemplateUpdateLastTime(newModified.orElse(null));
        // Reload is skipped only when both times are known and the new one is not later; e.g. 1000
        // vs 1000 gives NotModifiedException.
        if (newModified.isPresent()
                && oldModified.isPresent()
                && newModified.get() != null
                && oldModified.get() != null
                && newModified.get() <= oldModified.get() ) {
            return k_2.Q(new NotModifiedException());
        }
        // Only the first page of up to 100 templates is fetched.
        return templatesApi.getCompanyTemplates(TemplatesType.ALL.getPath(), 1, 100, null, company.getId())
                .n0(Response::body)
                .n0(TemplatesResponse::getTemplates)
                .o(templatesMapper());
    }


    private m_2<List<Template>, List<Template>> templatesMapper() {
        return upstream -> mapCopyGroups(upstream);
    }

    private static l_2 mapCopyGroups(k_2<List<Template>> upstream) {
        return upstream.V(PaymentTemplatesRepository::deduplicateCopies);
    }

    /**
     * Templates sharing a copy_from_id reduce to one; emitted on a scheduler from sc.a_2.
     */
    private static l_2 deduplicateCopies(List<Template> templates) throws Exception {
        // Группируем шаблоны по copy_from_id и сворачиваем каждую группу в один шаблон

        return k_2.f0(templates)
                .g0(Template::getCopyFromID)
                .p(PaymentTemplatesRepository::mergeCopyGroup)
                .h1().O()
                .P0(sc.a_2.a());
    }

    private static l_2 mergeCopyGroup(oc.b_2 group) throws Exception {
        return group
                .w0((c_2<Template, Template, Template>) PaymentTemplatesRepository::selectOwnedTemplate)
                .p();
    }

    /**
     * Keeps the accumulated template only while it belongs to the current user; otherwise the
     * newer one replaces it. Throws if getMyUserID is null.
     */
    private static Template selectOwnedTemplate(final Template last, final Template current) throws Exception {
        return !last.getMyUserID().equals(last.getUserID())
                ? current
                : last;
    }

    public p_2<List<Template>> observeTemplates(final CompanyEntity company, final Maybe<Long> lastDateModified) {
        return cache.authorizeForCompany(templatesApi
            .getTemplatesLastModified(company.getId())
            .n0(PaymentTemplatesRepository::parseLastModified)
            .V(newDate -> loadTemplatesIfModified(company, lastDateModified, newDate)), company.getId()
        ).o(storage.defaultTransformer(null))
         .G0();
    }

    public k_2<Template> refreshTemplate(Template template) {
        return cache.authorize(templatesApi
                .refreshTemplate(template.getTemplateID())
                .n0(Response::body)
                .n0(response -> applyTemplateIdFromResponse(template, response))
        ).o(storage.defaultTransformer(template));

    }

    private static Template applyTemplateIdFromResponse(Template template, TemplatesResponse response) throws Exception {
        template.setTemplateID(response.getTemplateID());
        return template;
    }

    private void logJournalSaved(Response<ResponseBody> response) throws Exception {
        analytics.logEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public k_2<Template> saveJournalTemplate(final Template template) {

        Map<String, Object> request = new HashMap<>();
        request.put("isJournal", true);
        request.put("tmp_id", template.getTemplateID());

        return cache.authorize(templatesApi
                .saveJournalTemplate(request)
                .K(this::logJournalSaved)
                .n0(Response::body)
                .n0(b -> passJournalTemplate(template, b))

        ).o(storage.defaultTransformer(template));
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
        analytics.logEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public k_2<Template> copyTemplate(final Template t) {
        Template asNew = new Template(t);
        // Cleared ID makes the server create a new template instead of overwriting the source.
        asNew.setTemplateID(null);

        applyBudgetFormType(asNew);

        return cache.authorize(templatesApi
            .createTemplate(asNew)
            .K(this::logTemplateSavedAsNew)
            .n0(Response::body)
            .n0(b -> passCopiedTemplate(t, b))
        ).o(storage.defaultTransformer(t));
    }

    private void logTemplateCopySaved(Response<ResponseBody> response) throws Exception {
        analytics.logEvent("PaymentTemplates", "SaveTemplatesPayment");
    }

    public k_2<Template> createNamedCopy(final Template t, final String name) {
        Template forUpload = new Template(t);
        forUpload.setTemplateID(null);
        // Empty name is sent as null.
        forUpload.setTemplateName(TextUtils.isEmpty(t.getName()) ? null : t.getName());
        applyBudgetFormType(forUpload);

        // Authorized for the company identified by the name argument, which is also sent with the
        // template.
        return cache.authorizeForCompany(templatesApi.createTemplateForCompany(forUpload, name), name).K(this::logTemplateCopySaved)
            .n0(Response::body)
            .n0(b -> passNamedCopy(t, b))
            .o(storage.defaultTransformer(t));
    }

    public k_2<Template> removeTemplate(final Template template) {

        return cache
                .authorize(templatesApi.removeTemplate(template.getTemplateID())
                        .n0(Response::body)
                        .n0(r -> applyRemovedTemplateId(template, r))
                )
                .o(storage.defaultTransformer(template));
    }

    private static Template applyRemovedTemplateId(Template template, TemplatesResponse r) throws Exception {
        // The template's ID is replaced with the one returned by the removal response.
        template.setTemplateID(r.getTemplateID());
        return template;
    }



}

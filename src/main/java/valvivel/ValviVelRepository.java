/*
 * Adapts the e-reporting API to the ValviVelClient interface used by the rest of the app. Each
 * public method builds a request object, passes the API Single through executor.execute, maps the
 * response to a domain entity with an injected mapper or a private helper, and ends with
 * schedulers.defaultErrorTransformer(). Page URLs combine a freshly requested token with the base
 * URL stored under e_reporting_base_url, plus the current theme and locale. Some steps must run in
 * order: fetchPeriod checks settings before it asks for period types, and it sets the document
 * type on the shared settingsMapper before that mapper runs. getDocument and the create/copy paths
 * write into entity objects in place.
 */
package valvivel;

import android.net.Uri;

import errors.NeededSettings;

import logging.Logger;

import app.labels.AmountLabels;

import app.config.SessionData;

import app.util.DateStringConverter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util2.StringUtils;

import rest.errors.TranslatedErrorHandler;

import app.analytics.SessionClient;

import app.network.NetworkConfig;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateSign;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateStateEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentsPageEntity;
import ua.renlalix.cb.core.entity.ValviVelFilterEntity;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.core.entity.ValviVelSignDataEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.DocumentMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentCreateRequestMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentTypeMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelDocumentTypePeriodsMapper;
import ua.renlalix.cb.data.network.mappers.ValviVelReceiptMapper;
import ua.renlalix.cb.data.network.request.ValviVelCreateDocumentRequest;
import ua.renlalix.cb.data.network.request.ValviVelDocRequest;
import ua.renlalix.cb.data.network.request.ValviVelDocTypeRequest;
import ua.renlalix.cb.data.network.request.ValviVelJournalFiltersRequest;
import ua.renlalix.cb.data.network.request.ValviVelJournalPaginationRequest;
import ua.renlalix.cb.data.network.request.ValviVelJournalRequest;
import ua.renlalix.cb.data.network.request.ValviVelSignRequest;
import ua.renlalix.cb.data.network.response.ValviVelDecryptDataStateResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypeSettingsResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypesResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetDecryptDataResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetDocumentResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetPrintedFormResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetReceiptsResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetSignDataResponse;
import ua.renlalix.cb.data.network.response.ValviVelGetTokenResponse;
import ua.renlalix.cb.data.network.response.ValviVelJournalResponse;
import ua.renlalix.cb.data.network.response.ValviVelOperationResponse;
import ua.renlalix.cb.data.network.response.ValviVelTaxSettingsResponse;
import ua.renlalix.cb.data.network.response.ValviVelTaxSettingsSignResponse;
import ua.renlalix.cb.data.network.response.ValviVelTaxSignStateResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.auth.ValviVelAuthTask;

import reporting.ValviVelClient;
import domain.RequestExecutor;

public class ValviVelRepository implements ValviVelClient {

    /**
     * The constructor receives a ValviVelAuthTask and stores it here. Every API Single is passed
     * through its execute before any mapping.
     */
    private final RequestExecutor executor;
    private final ValviVelApi api;
    private final DocumentMapper documentMapper;
    private final ValviVelReceiptMapper receiptMapper;
    private final ValviVelDocumentTypeMapper documentTypeMapper;
    /**
     * This mapper is stateful. mapDocumentType sets the document type on it before it maps a
     * period response, so all fetchPeriod calls share it.
     */
    private final ValviVelDocumentTypePeriodsMapper settingsMapper;
    private final ValviVelDocumentCreateRequestMapper createRequestMapper;
    /**
     * This supplies the defaultErrorTransformer composed as the last step of every public chain.
     */
    private final TranslatedErrorHandler schedulers;
    private final SessionData localeProvider;
    /**
     * This supplies the theme query parameter for page URLs. It also supplies the fallback message
     * when the server reports an error state with an empty message.
     */
    private final AmountLabels themeProvider;
    private final SessionClient analytics;

    private String buildUrl(String path, String token) {
        return newUrlBuilder(path, token).build().toString();
    }

    /**
     * Objects.requireNonNull throws when no base URL is stored under the key. Because every caller
     * runs inside a map, that exception becomes an error of the returned Single rather than a
     * crash. appendEncodedPath adds the path without re-encoding it, while the query values are
     * encoded. The parameters always come in the order token, theme, locale.
     */
    private Uri.Builder newUrlBuilder(String path, String token) {
        return Uri.parse(Objects.requireNonNull(NetworkConfig.baseUrls.get("e_reporting_base_url")))
                .buildUpon()
                .appendEncodedPath(path)
                .appendQueryParameter("temporary_token", token)
                .appendQueryParameter("theme", themeProvider.getTheme())
                .appendQueryParameter("locale", localeProvider.getLocale());
    }

    /**
     * The extra parameters follow locale in the map's iteration order. For a HashMap that order is
     * not fixed, so document_id and mode may appear in either order, e.g.
     * ...?temporary_token=T&theme=X&locale=L&mode=edit&document_id=D.
     */
    private String buildUrlWithParams(String path, String token, Map<String, String> params) {
        Uri.Builder builder = newUrlBuilder(path, token);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public ValviVelRepository(ValviVelAuthTask executor, ValviVelApi api,
                                         DocumentMapper documentMapper,
                                         ValviVelReceiptMapper receiptMapper,
                                         ValviVelDocumentTypeMapper documentTypeMapper,
                                         ValviVelDocumentTypePeriodsMapper settingsMapper,
                                         ValviVelDocumentCreateRequestMapper createRequestMapper,
                                         TranslatedErrorHandler schedulers,
                                         SessionData localeProvider,
                                         AmountLabels themeProvider,
                                         SessionClient analytics) {
        this.executor = executor;
        this.api = api;
        this.documentMapper = documentMapper;
        this.receiptMapper = receiptMapper;
        this.documentTypeMapper = documentTypeMapper;
        this.settingsMapper = settingsMapper;
        this.createRequestMapper = createRequestMapper;
        this.schedulers = schedulers;
        this.localeProvider = localeProvider;
        this.themeProvider = themeProvider;
        this.analytics = analytics;
    }

    /**
     * Each call sends a new token request, and nothing is cached. loadUrl, fetchUrl and
     * fetchDocumentUrl all start from here.
     */
    public Single<String> requestToken() {
        return executor.execute(api.getToken())
                .map(ValviVelGetTokenResponse::getToken)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<ValviVelDocumentTaxUpdateSign> getTaxUpdateSign() {
        return executor.execute(api.getTaxSettingsSignData())
                .map(ValviVelRepository::toTaxUpdateSign)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<ValviVelDocumentTaxUpdateStateEntity> getTaxUpdateState() {
        return executor.execute(api.getTaxSignState())
                .map(this::parseTaxUpdateState)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * A missing flag maps to false, because equalsIgnoreCase returns false for null.
     */
    @Override
    public Single<Boolean> checkTaxSettingsNeedUpdate() {
        return executor.execute(api.checkTaxSettingsUpdate())
                .map(ValviVelRepository::isUpdateNeeded)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<List<ValviVelDocumentTypeEntity>> fetchTypes() {
        return executor.execute(api.getDocumentTypes())
                .map(this::mapDocumentTypes)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * This chains two requests. The settings check runs first, and only when it reports no needed
     * settings is the period-types request sent, whose result fills the returned entity. A
     * non-empty needed-settings list ends the Single with NeededSettings.
     */
    @Override
    public Single<ValviVelDocumentTypeEntity> fetchPeriod(
            ValviVelDocumentTypeEntity documentType) {
        return executor.execute(api.checkDocumentTypeSettings(
                        new ValviVelDocTypeRequest(documentType.getId())))
                .flatMap(response -> mapDocumentType(documentType, response))
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<String> loadUrl() {
        return requestToken()
                .map(this::buildSettingsUrl)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * The request is built from the document type alone. On success the mapped document takes the
     * type's name and one analytics event is recorded.
     */
    @Override
    public Single<ValviVelDocumentEntity> createDocument(
            ValviVelDocumentTypeEntity documentType, CompanyEntity company) {
        // The full request is logged before it is sent.
        ValviVelCreateDocumentRequest request = createRequestMapper.map(documentType);
        Logger.log(request.toString());
        return executor.execute(api.createDocument(request))
                .map(documentMapper::map)
                .map(doc -> applyDocumentName(documentType, doc))
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * Filtering happens in two stages. The server receives only an accepted flag and dates, and
     * matchesFilter then drops entries by stage code. A page can therefore hold fewer than
     * pageSize documents while the "last" flag still comes from the server. The period must not be
     * null, but its start and end may be, and then they are sent as null.
     */
    @Override
    public Single<ValviVelDocumentsPageEntity> loadDocuments(int page, int pageSize,
                                                                     ValviVelFilterEntity filter,
                                                                     PeriodEntity period) {
        DateStringConverter converter = new DateStringConverter("dd.MM.yyyy", "yyyy-MM-dd");
        // The third argument is "Y" only for ACCEPTED, so CURRENT, any other filter and null all
        // send "N". The fourth argument is always "N" and the fifth is always null.
        ValviVelJournalFiltersRequest filters = new ValviVelJournalFiltersRequest(
                period.getStart() != null ? converter.reverseMap(period.getStart()) : null,
                period.getEnd() != null ? converter.reverseMap(period.getEnd()) : null,
                filter == ValviVelFilterEntity.ACCEPTED ? "Y" : "N",
                "N",
                null);
        // The pagination constructor takes pageSize first and then page.
        ValviVelJournalRequest request = new ValviVelJournalRequest(
                filters, new ValviVelJournalPaginationRequest(pageSize, page));
        return executor.execute(api.getJournal(request))
                .flatMap(response -> loadDocumentsPage(filter, response))
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * This builds the same request as createDocument but sets the source document id on it, so the
     * server creates a copy. The returned document is named from documentType, as in
     * createDocument.
     */
    @Override
    public Single<ValviVelDocumentEntity> copyDocument(String documentId,
                                                                  ValviVelDocumentTypeEntity documentType,
                                                                  CompanyEntity company) {
        ValviVelCreateDocumentRequest request = createRequestMapper.map(documentType);
        request.setDocumentCopyId(documentId);
        Logger.log(request.toString());
        return executor.execute(api.createDocument(request))
                .map(documentMapper::map)
                .map(doc -> saveDocumentName(documentType, doc))
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<ValviVelSignDataEntity> getSignData(String documentId) {
        ValviVelDocRequest request = new ValviVelDocRequest(documentId);
        return executor.execute(api.getSignData(request))
                .map(ValviVelRepository::toSignData)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * The Single emits the printed form's content string exactly as returned. A response without
     * data ends the Single with a NullPointerException.
     */
    @Override
    public Single<String> getPdf(String documentId) {
        ValviVelDocRequest request = new ValviVelDocRequest(documentId);
        return executor.execute(api.getPrintedForm(request))
                .map(ValviVelRepository::extractPrintedFormContent)
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<Boolean> deleteDocument(String documentId) {
        ValviVelDocRequest request = new ValviVelDocRequest(documentId);
        return executor.execute(api.deleteDocument(request))
                .map(this::isSuccess)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * The passed entity is filled in place and then emitted, so the caller's object and the
     * emitted object are the same instance.
     */
    @Override
    public Single<ValviVelDocumentEntity> getDocument(ValviVelDocumentEntity document) {
        ValviVelDocRequest request = new ValviVelDocRequest(document.getId());
        return executor.execute(api.getDocument(request))
                .map(response -> fillDocument(document, response))
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<List<ValviVelReceiptEntity>> getReceipts(String documentId) {
        ValviVelDocRequest request = new ValviVelDocRequest(documentId);
        return executor.execute(api.getReceipts(request))
                .map(this::mapReceipts)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * The Single emits true when signing has finished and false while it is still pending. It
     * fails with a TranslatedError when the server reports an error state.
     */
    @Override
    public Single<Boolean> checkSignStatus(String operationId) {
        ValviVelSignRequest request = new ValviVelSignRequest(operationId);
        return executor.execute(api.getSigningState(request))
                .map(this::parseSigningState)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * The operation id travels in a ValviVelDocRequest, the same wrapper the per-document calls
     * use for document ids.
     */
    @Override
    public Single<ValviVelSignDataEntity> getDecryptData(String operationId) {
        ValviVelDocRequest request = new ValviVelDocRequest(operationId);
        return executor.execute(api.getDecryptData(request))
                .map(ValviVelRepository::toDecryptSignData)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * Edit and view URLs share one page path and differ only in the mode parameter set here.
     */
    @Override
    public Single<String> fetchUrl(String documentId) {
        Map<String, String> params = new HashMap<>();
        params.put("document_id", documentId);
        params.put("mode", "edit");
        return requestToken()
                .map(token -> buildEditUrl(params, token))
                .compose(schedulers.defaultErrorTransformer());
    }

    @Override
    public Single<String> fetchDocumentUrl(String documentId) {
        Map<String, String> params = new HashMap<>();
        params.put("document_id", documentId);
        params.put("mode", "view");
        return requestToken()
                .map(token -> buildViewUrl(params, token))
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * State codes are compared ignoring case. A null state throws a NullPointerException, which
     * fails the Single. For example, code "E" with an empty message throws a TranslatedError
     * carrying themeProvider's default message.
     */
    private Boolean parseSigningState(ValviVelDecryptDataStateResponse response) throws Exception {
        ValviVelDecryptDataStateResponse.State state = response.getState();
        if ("s".equalsIgnoreCase(state.getCode())) {
            return true;
        }
        if ("e".equalsIgnoreCase(state.getCode())) {
            String message = state.getMessage();
            if (StringUtils.isNullOrEmpty(message)) {
                message = themeProvider.getDefaultErrorMessage();
            }
            throw new TranslatedErrorHandler.TranslatedError(message);
        }
        return false;
    }

    /**
     * A null result maps to false.
     */
    private boolean isSuccess(ValviVelOperationResponse response) {
        return "success".equalsIgnoreCase(response.getResult());
    }

    private String buildEditUrl(Map<String, String> params, String token) throws Exception {
        return buildUrlWithParams("api/v2/page/document", token, params);
    }

    private String buildViewUrl(Map<String, String> params, String token) throws Exception {
        return buildUrlWithParams("api/v2/page/document", token, params);
    }

    private String buildSettingsUrl(String token) throws Exception {
        return buildUrl("api/v2/page/settings", token);
    }

    private List<ValviVelDocumentTypeEntity> mapDocumentTypes(ValviVelDocumentTypesResponse response) throws Exception {
        return documentTypeMapper.mapList(response.getDocumentTypes());
    }

    // Fails with the missing settings if any are reported; otherwise loads the period types for the document type.
    private SingleSource<ValviVelDocumentTypeEntity> mapDocumentType(ValviVelDocumentTypeEntity documentType,
                                      ValviVelDocumentTypeSettingsResponse response) throws Exception {
        // A null list and an empty list both count as "nothing needed".
        if (response.getNeededSettings() != null && !response.getNeededSettings().isEmpty()) {
            return Single.error(new NeededSettings(response.getNeededSettings()));
        }
        // This call must come before the mapper is applied to the period response. The period
        // request goes straight to api, not through executor, but the caller's
        // defaultErrorTransformer still covers it because flatMap comes before compose.
        settingsMapper.setDocumentType(documentType);
        return api.getPeriodTypes(new ValviVelDocTypeRequest(documentType.getId()))
                .map(settingsMapper::map);
    }

    /**
     * This writes the type name into the document and records a "Report"/"SaveReport" analytics
     * event on every successful create.
     */
    private ValviVelDocumentEntity applyDocumentName(ValviVelDocumentTypeEntity documentType, ValviVelDocumentEntity document) throws Exception {
        document.setName(documentType.getName());
        analytics.trackEvent("Report", "SaveReport");
        return document;
    }

    /**
     * This is the copy-path counterpart of applyDocumentName and does the same: it sets the name
     * and records the same event.
     */
    private ValviVelDocumentEntity saveDocumentName(ValviVelDocumentTypeEntity documentType, ValviVelDocumentEntity document) throws Exception {
        document.setName(documentType.getName());
        analytics.trackEvent("Report", "SaveReport");
        return document;
    }

    private SingleSource<ValviVelDocumentsPageEntity> loadDocumentsPage(
            ValviVelFilterEntity filter, ValviVelJournalResponse response) throws Exception {
        List<ValviVelDocumentResponse> documents = response.getDocuments();
        // A null document list gives an empty page marked as last, which stops further paging. A
        // non-null list is filtered, mapped and paged on Schedulers.computation().
        if (documents != null) {
            return Observable.fromIterable(documents)
                    .filter(r -> matchesFilter(filter, r))
                    .map(documentMapper::map)
                    .toList()
                    .map(docs -> toDocumentsPage(response, docs))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        }
        return Single.just(new ValviVelDocumentsPageEntity(Collections.emptyList(), true));
    }

    // Stage code "3" marks an accepted document.
    private static boolean matchesFilter(ValviVelFilterEntity filter,
                                         ValviVelDocumentResponse response) throws Exception {
        String stage = response.getStageCode();
        // With CURRENT, stage codes ["1", "3", null] keep "1" and null, since a null stage is not
        // "3". With ACCEPTED only "3" is kept. Any other filter, including null, keeps all three.
        return filter == ValviVelFilterEntity.CURRENT
                ? !"3".equals(stage)
                : filter == ValviVelFilterEntity.ACCEPTED
                ? "3".equals(stage)
                : true;
    }

    private static ValviVelDocumentsPageEntity toDocumentsPage(
            ValviVelJournalResponse response, List<ValviVelDocumentEntity> mapped) throws Exception {
        // Only an exact "Y" marks the last page. The comparison is case-sensitive, unlike the "y"
        // checks elsewhere in this class.
        return new ValviVelDocumentsPageEntity(mapped, "Y".equals(response.getLast()));
    }

    private static ValviVelDocumentTaxUpdateSign toTaxUpdateSign(ValviVelTaxSettingsSignResponse response) throws Exception {
        return new ValviVelDocumentTaxUpdateSign(response.getSignData(), response.getOperationId());
    }

    /**
     * Codes map ignoring case: "s" gives State.S and "a" gives State.A. "e" throws a
     * TranslatedError, using the default message when the server's message is empty. Any other
     * code gives an entity whose state is null.
     */
    private ValviVelDocumentTaxUpdateStateEntity parseTaxUpdateState(
            ValviVelTaxSignStateResponse response) throws Exception {
        ValviVelTaxSignStateResponse.State state = response.getState();
        if ("s".equalsIgnoreCase(state.getCode())) {
            return new ValviVelDocumentTaxUpdateStateEntity(ValviVelDocumentTaxUpdateStateEntity.State.S);
        }
        if ("a".equalsIgnoreCase(state.getCode())) {
            return new ValviVelDocumentTaxUpdateStateEntity(ValviVelDocumentTaxUpdateStateEntity.State.A);
        }
        if ("e".equalsIgnoreCase(state.getCode())) {
            String message = state.getMessage();
            if (StringUtils.isNullOrEmpty(message)) {
                message = themeProvider.getDefaultErrorMessage();
            }
            throw new TranslatedErrorHandler.TranslatedError(message);
        }
        return new ValviVelDocumentTaxUpdateStateEntity(null);
    }

    private static Boolean isUpdateNeeded(ValviVelTaxSettingsResponse response) throws Exception {
        return "y".equalsIgnoreCase(response.getNeedUpdate());
    }

    /**
     * When data is null the entity comes back unchanged. The receipt count is set only when counts
     * are present. The four action flags are set only when actions are present, so the entity's
     * earlier values survive a response without them.
     */
    private static ValviVelDocumentEntity fillDocument(ValviVelDocumentEntity entity,
                                                                  ValviVelGetDocumentResponse response) throws Exception {
        ValviVelGetDocumentResponse.Data data = response.getData();
        if (data != null) {
            entity.setDocumentTypeId(data.getDocumentTypeId());
            ValviVelGetDocumentResponse.Data.ReceiptsCounts receiptsCounts = data.getReceiptsCounts();
            if (receiptsCounts != null) {
                entity.setReceiptsTotalCount(receiptsCounts.getTotal());
            }
            ValviVelGetDocumentResponse.Data.Actions actions = data.getActions();
            if (actions != null) {
                // Each flag is true only for "y" in any case. Any other value, including null,
                // sets it to false.
                entity.setSignEnabled("y".equalsIgnoreCase(actions.getSign()));
                entity.setDeleteEnabled("y".equalsIgnoreCase(actions.getDelete()));
                entity.setDownloadPrintedFormEnabled("y".equalsIgnoreCase(actions.getDownload_printed_form()));
                entity.setEditEnabled("y".equalsIgnoreCase(actions.getEdit()));
            }
        }
        return entity;
    }

    private static String extractPrintedFormContent(ValviVelGetPrintedFormResponse response) throws Exception {
        return response.getData().getContent();
    }

    private List<ValviVelReceiptEntity> mapReceipts(ValviVelGetReceiptsResponse response) throws Exception {
        return receiptMapper.mapList(response.getReceipts());
    }

    /**
     * This passes the operation id and sign data through unchanged. toDecryptSignData builds the
     * same entity type from the decrypt response.
     */
    private static ValviVelSignDataEntity toSignData(ValviVelGetSignDataResponse response) throws Exception {
        return new ValviVelSignDataEntity(response.getOperationId(), response.getData());
    }

    private static ValviVelSignDataEntity toDecryptSignData(ValviVelGetDecryptDataResponse response) throws Exception {
        return new ValviVelSignDataEntity(response.getOperationId(), response.getData());
    }
}

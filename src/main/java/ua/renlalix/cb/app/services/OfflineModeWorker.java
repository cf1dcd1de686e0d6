package ua.renlalix.cb.app.services;

import functions.Function;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.core.app.NotificationCompat;
import androidx.core.util.Pair;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import errors.CodedException;
import errors.ConnectionException;
import errors.UnrecoverableException;

import offline.OfflineStorage;

import app.config.SessionData;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.mapper.CompanyMapper;
import app.mapper.TemplateMapper;

import repository.CompaniesApi;
import app.account.PaymentTemplatesRepository;

import app.analytics.Operation;
import app.analytics.SessionClient;

import app.context.AppContextProvider;
import app.schedulers.AppSchedulers;
import util.OptionalValue;

import rxandroid.AndroidSchedulers;
import accounts.AccountsApi;
import javax.inject.Provider;
import logging.Logger;
import app.period.ChildWorkerFactory;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.OfflineServiceEntity;
import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.domain.models.CompaniesRequestBody;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;

import rx.Observable;
import rx.ObservableSource;
import rx.ObservableTransformer;
import rx.Single;
import rx.SingleSource;
import rx.SingleTransformer;

/**
 * Builds the offline copy of the user's data. It first uploads templates created offline, then
 * refreshes companies, their accounts and their templates, and prunes stored companies. The whole
 * chain ends in success even when a step fails.
 */
public class OfflineModeWorker extends RxWorker {

    public static final String WORK_TAG = OfflineModeWorker.class.getCanonicalName() + ":tag";

    /**
     * The ids come from the class name hash, so they stay stable across runs. The sync-result
     * notification is offset so it does not replace the foreground one.
     */
    private static final int NOTIFICATION_ID = OfflineModeWorker.class.getCanonicalName().hashCode();
    private static final int SYNC_NOTIFICATION_ID = NOTIFICATION_ID + 806239899;

    /**
     * Company type restrictions are compared in lower case against this list; companies whose
     * restriction matches are left out of the offline data.
     */
    private static final List<String> restrictedTypes = Arrays.asList("a", "b", "c");

    private final AppContextProvider resources;
    private final SessionData session;
    private final UserSession userStore;
    private final CompaniesApi companiesApi;
    private final AccountsApi accountsRepository;
    private final PaymentTemplatesRepository templatesRepository;
    private final OfflineStorage offlineStorage;
    private final CompanyMapper companyMapper;
    private final TemplateMapper templateMapper;
    private final SessionClient analytics;

    public OfflineModeWorker(Context context,
                             WorkerParameters workerParams,
                             AppContextProvider resources,
                             SessionData session,
                             UserSession userStore,
                             CompaniesApi companiesApi,
                             AccountsApi accountsRepository,
                             PaymentTemplatesRepository templatesRepository,
                             OfflineStorage offlineStorage,
                             CompanyMapper companyMapper,
                             TemplateMapper templateMapper,
                             SessionClient analytics) {
        super(context, workerParams);
        this.resources = resources;
        this.session = session;
        this.userStore = userStore;
        this.companiesApi = companiesApi;
        this.accountsRepository = accountsRepository;
        this.templatesRepository = templatesRepository;
        this.offlineStorage = offlineStorage;
        this.companyMapper = companyMapper;
        this.templateMapper = templateMapper;
        this.analytics = analytics;
    }

    /**
     * Without usable biometrics or a session, the sync is marked completed and the work succeeds
     * without doing anything. Otherwise it runs as foreground work.
     */
    @Override
    public Single<ListenableWorker.Result> createWork() {
        if (!isSyncAvailable()) {
            offlineStorage.setSyncCompleted(true);
            return Single.t(ListenableWorker.Result.c());
        }
        n(new ForegroundInfo(NOTIFICATION_ID, buildSyncNotification(getApplicationContext())));
        // Order matters. Pending offline templates are uploaded before the server lists are
        // fetched, so local entries are deleted or linked before a fresh template list is saved.
        // Any error at any step is swallowed into a success result.
        return offlineStorage.getStoredUser()
                .p(this::checkUser)
                .p(this::syncData)
                .p(this::fetchCompanies)
                .u(this::mapCompanies)
                .p(OfflineModeWorker::filterCompanies)
                .p(this::loadAccounts)
                .p(this::loadTemplates)
                .p(this::saveCompanies)
                .e(companiesSyncMapper())
                .u(OfflineModeWorker::toResult)
                .A(ListenableWorker.Result.c())
                .H(AppSchedulers.io());
    }

    private SingleSource<CompaniesResponse> fetchCompanies(SyncResult result) throws Exception {
        // A single page with size 100000 at offset 0 is meant to return every company in one
        // request.
        CompaniesRequestBody requestBody = new CompaniesRequestBody(100000, 0);
        return companiesApi.requestCompanies(requestBody)
                .r0(this::onCompaniesError)
                .G0();
    }

    private ObservableSource<CompaniesResponse> onCompaniesError(Throwable e) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDError", "Companies"));
        return Observable.Q(e);
    }

    private List<CompanyEntity> mapCompanies(CompaniesResponse it) throws Exception {
        return companyMapper.mapList(it.getCompanies());
    }

    /**
     * Keeps companies that have a type and whose restriction is not in restrictedTypes. An empty
     * input gives an empty list.
     */
    private static SingleSource<List<CompanyEntity>> filterCompanies(List<CompanyEntity> entities) throws Exception {
        return Observable.f0(entities)
                .S(OfflineModeWorker::hasType)
                .S(OfflineModeWorker::isAllowedType)
                .h1();
    }

    private static boolean hasType(CompanyEntity it) throws Exception {
        return it.getType() != null;
    }

    private static boolean isAllowedType(CompanyEntity it) throws Exception {
        String t = it.getTypeRestriction();
        return t == null || !restrictedTypes.contains(t.toLowerCase());
    }

    private SingleSource<List<CompanyEntity>> loadAccounts(List<CompanyEntity> entities) throws Exception {
        return Observable.f0(entities)
                .o(companyAccountsMapper())
                .h1();
    }

    private ObservableTransformer<CompanyEntity, CompanyEntity> companyAccountsMapper() {
        return it -> it.V((Function<CompanyEntity, ObservableSource<? extends CompanyEntity>>) this::syncCompanyAccounts);
    }

    /**
     * Reloads accounts only when nothing is stored or the server time is newer. For example, a
     * stored time of 1000 with a server time of 1000 skips the load, and 1001 triggers it. A null
     * time on either side always reloads.
     */
    private ObservableSource<CompanyEntity> syncCompanyAccounts(CompanyEntity company) throws Exception {
        OptionalValue<CompanyEntity> storedEntityOptional = offlineStorage.findCompany(company.getId());

        if (storedEntityOptional.isPresent()) {
            Long accountsLastTime = storedEntityOptional.get().getAccountUpdateLastTime();
            Long templateLastTime = company.getAccountUpdateLastTime();

            // accounts stored offline are not older than the company's: nothing to load
            if (templateLastTime != null && accountsLastTime != null && templateLastTime <= accountsLastTime) {
                return Observable.m0(company);
            }
        }

        // On failure, the error is reported and then replaced by the company, so one company's
        // account error never stops the others.
        return accountsRepository.getAccounts(company.getId())
                .x(this::onAccountsError)
                .p(accountsDTOs -> saveAccounts(company, accountsDTOs))
                .O()
                .n0(cm -> keepCompanyEntity(company, cm))
                .t0(company);
    }

    private SingleSource<List> onAccountsError(Throwable e) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDError", "Accounts"));
        return Single.m(e);
    }

    private SingleSource<List> saveAccounts(CompanyEntity company, List accountsDTOs) throws Exception {
        return offlineStorage.saveAccounts(company.getId(), accountsDTOs);
    }

    private static CompanyEntity keepCompanyEntity(CompanyEntity company, Object cm) throws Exception {
        return company;
    }

    private static CompanyEntity keepTemplateEntity(CompanyEntity company, Object cm) throws Exception {
        return company;
    }

    private SingleSource<List<CompanyEntity>> loadTemplates(List<CompanyEntity> entities) throws Exception {
        return Observable.f0(entities)
                .o(companyTemplatesMapper())
                .h1();
    }

    private ObservableTransformer<CompanyEntity, CompanyEntity> companyTemplatesMapper() {
        return it -> it.V((Function<CompanyEntity, ObservableSource<CompanyEntity>>) this::syncCompanyTemplates);
    }

    /**
     * Passes the stored template timestamp, if any, so the repository can load only changes. With
     * no stored company or time, the value is empty.
     */
    private ObservableSource<CompanyEntity> syncCompanyTemplates(CompanyEntity company) throws Exception {
        OptionalValue<CompanyEntity> storedEntityOptional = offlineStorage.findCompany(company.getId());
        OptionalValue<Long> templateLastTime = OptionalValue.empty();
        if (storedEntityOptional.isPresent()) {
            Long t = storedEntityOptional.get().getTemplateUpdateLastTime();
            if (t != null) {
                templateLastTime = OptionalValue.of(t);
            }
        }

        // On success, the templates service is marked false before the templates are mapped and
        // saved. Errors end up as the unchanged company.
        return templatesRepository.observeTemplates(company, templateLastTime)
                .x(throwable -> onTemplatesError(company, throwable))
                .p(templates -> loadCachedTemplates(company, templates))
                .u(templateMapper::mapList)
                .p(templateEntities -> saveTemplates(company, templateEntities))
                .O()
                .n0(cm -> keepTemplateEntity(company, cm))
                .t0(company);
    }

    private SingleSource<List> loadCachedTemplates(CompanyEntity company, List templates) throws Exception {
        return offlineStorage.setServiceState(company.getId(), OfflineServiceEntity.TEMPLATES, false)
                .p(it -> returnTemplates(templates, it));
    }

    private static SingleSource<List> returnTemplates(List dtoList, Boolean ignore) throws Exception {
        return Single.t(dtoList);
    }

    /**
     * A connection error marks the templates service true and still fails the stream. An
     * UnrecoverableException fails without analytics; anything else is reported as a TPM error.
     */
    private SingleSource<List> onTemplatesError(CompanyEntity company, Throwable throwable) throws Exception {
        if (throwable instanceof ConnectionException) {
            return offlineStorage.setServiceState(company.getId(), OfflineServiceEntity.TEMPLATES, true)
                    .p(it -> onTemplateFallback(throwable, it));
        }
        if (throwable instanceof UnrecoverableException) {
            return Single.m(throwable);
        }
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDError", "TPM"));
        return Single.m(throwable);
    }

    private static SingleSource<List> onTemplateFallback(Throwable throwable, Boolean ignore) throws Exception {
        return Single.m(throwable);
    }

    private SingleSource<List<TemplateEntity>> saveTemplates(CompanyEntity company, List<TemplateEntity> templates) throws Exception {
        return offlineStorage.saveTemplates(company.getId(), templates);
    }

    private SingleTransformer<List<CompanyEntity>, List<CompanyEntity>> companiesSyncMapper() {
        return it -> it
                .p(OfflineModeWorker.this::syncCompanies);
    }

    /**
     * Runs deleteCompany for every company in the final list. If any deletion result is non-empty,
     * success is logged once. The output is always the input list, whatever was deleted.
     */
    private SingleSource<List<CompanyEntity>> syncCompanies(List<CompanyEntity> companies) throws Exception {
        return Observable.f0(companies)
                .V(c -> deleteCompanyData(c))
                .S(OfflineModeWorker::hasItems)
                .U0(1L)
                .K(this::logAccountsSuccess)
                .x(Collections.emptyList())
                .h1()
                .u(ignore -> keepList(companies, ignore));
    }

    private static List<CompanyEntity> keepList(List<CompanyEntity> companies, List ignore) throws Exception {
        return companies;
    }

    private static List<CompanyEntity> keepTemplates(List<CompanyEntity> companies, Object ignore) throws Exception {
        return companies;
    }

    private void logAccountsSuccess(List ignore) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDSuccess"));
    }

    private ObservableSource<List> deleteCompanyData(CompanyEntity c) throws Exception {
        return offlineStorage.deleteCompany(c.getId()).O();
    }

    private static boolean hasItems(List it) throws Exception {
        return !it.isEmpty();
    }

    /**
     * Cancels by the tag that enqueue also uses as the unique work name.
     */
    public static void cancelSync(Context context) {
        Logger.log("OfflineModeWorker cancel");
        WorkManager.getInstance(context).b(WORK_TAG);
    }

    public static void enqueue(Context context) {
        Logger.log("OfflineModeWorker enqueue");
        Constraints constraints = new Constraints.Builder()
                .build();
        // KEEP leaves an already queued or running sync in place instead of starting a second one.
        WorkManager.getInstance(context).f(WORK_TAG, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(OfflineModeWorker.class)
                        .setConstraints(constraints)
                        .build());
    }

    /**
     * The errors and templates lists are filled by side effects while each company's offline
     * templates upload, then read once by computeResult.
     */
    private Single<SyncResult> loadSyncData() {
        List<Throwable> errors = new ArrayList<>();
        List<Template> templates = new ArrayList<>();

        return offlineStorage.getCompanies()
                .p(entities -> syncEntities(errors, templates, entities))
                .u(v -> computeResult(errors, templates, v));
    }

    private Single<Pair<List<Throwable>, List<Template>>> uploadTemplates(CompanyEntity company, List<TemplateEntity> entities) {
        List<Throwable> errors = new ArrayList<>();
        List<Template> templates = new ArrayList<>();

        return Observable.f0(entities)
                .V(templateEntity -> uploadTemplate(company, errors, templates, templateEntity))
                .h1()
                .u(v -> combineResults(errors, templates, v));
    }

    private SingleSource<List<Pair<List<Throwable>, List<Template>>>> syncEntities(List<Throwable> errors, List<Template> templates, List<CompanyEntity> entities) throws Exception {
        return Observable.f0(entities)
                .V(it -> syncEntityCompany(errors, templates, it))
                .h1();
    }

    private ObservableSource<Pair<List<Throwable>, List<Template>>> syncEntityCompany(List<Throwable> errors, List<Template> templates, CompanyEntity company) throws Exception {
        return offlineStorage.getOfflineTemplates(company.getId())
                .p(it -> syncTemplatesFor(company, it))
                .O()
                .K(result -> collectResults(errors, templates, result));
    }

    private static void collectResults(List<Throwable> errors, List<Template> templates, Pair<List<Throwable>, List<Template>> result) throws Exception {
        errors.addAll(result.first);
        templates.addAll(result.second);
    }

    /**
     * Marks the sync unfinished as soon as any company's offline templates are processed.
     * computeResult sets it back to completed at the end.
     */
    private SingleSource<Pair<List<Throwable>, List<Template>>> syncTemplatesFor(CompanyEntity company, List<TemplateEntity> templateEntities) throws Exception {
        offlineStorage.setSyncCompleted(false);
        return uploadTemplates(company, templateEntities);
    }

    private static ObservableSource<Template> collectError(List<Throwable> errors, Throwable it) throws Exception {
        errors.add(it);
        return Observable.P();
    }

    private Single<SyncResult> finishSync(SyncResult result) {
        return Single.t(result)
                .j(this::notifyResult);
    }

    /**
     * Nothing is shown when no template was uploaded and no error occurred. An error outranks
     * success, because computeResult checks errors first.
     */
    private void notifyResult(SyncResult result, Throwable throwable) throws Exception {
        if (result == SyncResult.NOTHING) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (result == SyncResult.SUCCESS) {
            notificationManager.notify(SYNC_NOTIFICATION_ID, buildSuccessNotification(getApplicationContext()));
        } else if (result == SyncResult.ERROR) {
            notificationManager.notify(SYNC_NOTIFICATION_ID, buildErrorNotification(getApplicationContext()));
        }
    }

    /**
     * Any upload error gives ERROR even if other templates succeeded. Success needs at least one
     * uploaded template.
     */
    private SyncResult computeResult(List<Throwable> errors, List<Template> templates, List results) throws Exception {
        offlineStorage.setSyncCompleted(true);
        if (!errors.isEmpty()) {
            return SyncResult.ERROR;
        } else if (!templates.isEmpty()) {
            return SyncResult.SUCCESS;
        } else {
            return SyncResult.NOTHING;
        }
    }

    private static Pair<List<Throwable>, List<Template>> combineResults(List<Throwable> errors, List<Template> templates, List v) throws Exception {
        return Pair.create(errors, templates);
    }

    /**
     * After a successful upload, the local entry is deleted, the link is stored and success is
     * logged. An upload failure records a per-template error message, then lands in the errors
     * list. Either way the other templates continue.
     */
    private ObservableSource<Template> uploadTemplate(CompanyEntity c, List<Throwable> errors, List<Template> templates, TemplateEntity it) throws Exception {
        return templatesRepository.createNamedCopy(templateMapper.reverseMap(it), c.getId())
                .K(e -> markTemplateUploaded(it, e))
                .r0(throwable -> onTemplateUploadError(it, throwable))
                .K(template -> saveTemplateLink(c, it, template))
                .K(OfflineModeWorker.this::logTemplateSuccess)
                .r0(throwable -> collectError(errors, throwable))
                .K(templates::add);
    }

    private void saveTemplateLink(CompanyEntity c, TemplateEntity it, Template template) throws Exception {
        offlineStorage.linkTemplate(c.getId(), it.getId());
    }

    private void markTemplateUploaded(TemplateEntity entity, Template t) throws Exception {
        offlineStorage.deleteTemplate(entity.getId());
    }

    private void logTemplateSuccess(Template t) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceTPMSuccess"));
    }

    /**
     * Without an error code, a generic message is stored and analytics receives "undefined" as the
     * code.
     */
    private ObservableSource<Template> onTemplateUploadError(TemplateEntity templateToSync, Throwable throwable) throws Exception {
        String code;
        if (throwable instanceof CodedException) {
            code = ((CodedException) throwable).getCode();
        } else {
            code = null;
        }
        String message;
        if (code != null) {
            message = resources.getContext().getString(R.string.create_online_template_with_code_error_msg, code);
        } else {
            message = resources.getContext().getString(R.string.create_online_template_without_code_error_msg);
            code = "undefined";
        }
        offlineStorage.setTemplateError(templateToSync.getId(), message);
        analytics.submitResult(new Operation("Offline", "OfflineServiceTPMError", code));
        return Observable.Q(throwable);
    }

    private static ListenableWorker.Result toResult(List<CompanyEntity> it) throws Exception {
        return ListenableWorker.Result.c();
    }

    /**
     * Always continues with the current session user. Stored data is cleared only when the cached
     * user differs.
     */
    private SingleSource<UserEntity> checkUser(OptionalValue<UserEntity> it) throws Exception {
        UserEntity user = userStore.getUser();
        if (it.isPresent()) {
            UserEntity userCache = it.get();
            // another user logged in: drop the stored offline data
            if (!user.getId().equals(userCache.getId())) {
                offlineStorage.clear();
                offlineStorage.saveUser(user);
            }
        } else {
            offlineStorage.saveUser(user);
        }
        return Single.t(user);
    }

    /**
     * Result notifications are posted from the main thread, then the work returns to the io
     * scheduler for the rest of the chain.
     */
    private SingleSource<SyncResult> syncData(UserEntity ignore) throws Exception {
        return loadSyncData()
                .w(AndroidSchedulers.a())
                .p(this::finishSync)
                .w(AppSchedulers.io());
    }

    private SingleSource<List<CompanyEntity>> saveCompanies(List<CompanyEntity> companies) throws Exception {
        return offlineStorage.saveCompanies(companies)
                .u(ignore -> keepTemplates(companies, ignore));
    }

    /**
     * Any exception while checking, including a missing context, is recorded and treated as sync
     * unavailable.
     */
    private boolean isSyncAvailable() {
        try {
            // 255: any biometric authenticator has to be usable
            int available = BiometricManager.from(resources.getContext()).canAuthenticate(255);
            if (available != BiometricManager.BIOMETRIC_SUCCESS) {
                return false;
            }
            return session.getLogin() != null && session.getToken() != null;
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public enum SyncResult {
        ERROR, NOTHING, SUCCESS
    }

    public Notification buildSyncNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Synchronization")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.synchronization))
                .setSmallIcon(R.drawable.ic_stat_autorenew);
        // On API 26 and above, a notification must have a channel. The channel is created or
        // updated on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(createNotificationChannel().getId());
        }
        return builder.build();
    }

    public Notification buildErrorNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Synchronization")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.upload_offline_templates_error))
                .setSmallIcon(R.drawable.ic_no_internet)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(createNotificationChannel().getId());
        }
        return builder.build();
    }

    public Notification buildSuccessNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Synchronization")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.upload_offline_templates_success))
                .setSmallIcon(R.drawable.ic_no_internet_green)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(createNotificationChannel().getId());
        }
        return builder.build();
    }

    private NotificationChannel createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("Synchronization", "Synchronization", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);
        // Clearing the sound keeps the sync notifications silent.
        channel.setSound(null, null);
        if (notificationManager != null)
            notificationManager.createNotificationChannel(channel);
        return channel;
    }

    /**
     * Supplies the worker's dependencies from providers, taking a fresh get() for each worker it
     * creates.
     */
    public static class Factory implements ChildWorkerFactory {

        private final Provider<AppContextProvider> resourcesProvider;
        private final Provider<SessionData> sessionProvider;
        private final Provider<UserSession> userStoreProvider;
        private final Provider<CompaniesApi> companiesApiProvider;
        private final Provider<AccountsApi> accountsRepositoryProvider;
        private final Provider<PaymentTemplatesRepository> templatesRepositoryProvider;
        private final Provider<OfflineStorage> offlineStorageProvider;
        private final Provider<CompanyMapper> companyMapperProvider;
        private final Provider<TemplateMapper> templateMapperProvider;
        private final Provider<SessionClient> analyticsProvider;

        public Factory(Provider<AppContextProvider> resourcesProvider,
                       Provider<SessionData> sessionProvider,
                       Provider<UserSession> userStoreProvider,
                       Provider<CompaniesApi> companiesApiProvider,
                       Provider<AccountsApi> accountsRepositoryProvider,
                       Provider<PaymentTemplatesRepository> templatesRepositoryProvider,
                       Provider<OfflineStorage> offlineStorageProvider,
                       Provider<CompanyMapper> companyMapperProvider,
                       Provider<TemplateMapper> templateMapperProvider,
                       Provider<SessionClient> analyticsProvider) {
            this.resourcesProvider = resourcesProvider;
            this.sessionProvider = sessionProvider;
            this.userStoreProvider = userStoreProvider;
            this.companiesApiProvider = companiesApiProvider;
            this.accountsRepositoryProvider = accountsRepositoryProvider;
            this.templatesRepositoryProvider = templatesRepositoryProvider;
            this.offlineStorageProvider = offlineStorageProvider;
            this.companyMapperProvider = companyMapperProvider;
            this.templateMapperProvider = templateMapperProvider;
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public ListenableWorker create(Context context, WorkerParameters params) {
            return new OfflineModeWorker(context, params,
                    resourcesProvider.get(),
                    sessionProvider.get(),
                    userStoreProvider.get(),
                    companiesApiProvider.get(),
                    accountsRepositoryProvider.get(),
                    templatesRepositoryProvider.get(),
                    offlineStorageProvider.get(),
                    companyMapperProvider.get(),
                    templateMapperProvider.get(),
                    analyticsProvider.get());
        }
    }
}

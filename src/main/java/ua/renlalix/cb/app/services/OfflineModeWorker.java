/*
 * Background WorkManager job that uploads locally stored templates and then refreshes the local
 * copy of companies, their accounts and their templates from the server. createWork runs one
 * RxJava chain on the io scheduler. The chain reconciles the cached user with the logged-in one,
 * uploads each company's stored templates and posts a result notification. It then fetches and
 * filters companies, loads accounts and templates per company, saves the companies and runs a
 * final per-company delete pass. Per-company account and template failures are swallowed so the
 * company still flows on, and any other error ends the chain with a success result. offlineStorage
 * holds the shared state, including the sync-completed flag, which is cleared while templates
 * upload and set again when the pass ends or the job is skipped.
 */
package ua.renlalix.cb.app.services;

import io.reactivex.functions.Function;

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

import exceptions.ApiException;
import errors.ConnectionException;
import errors.UnrecoverableException;

import data.repository.OfflineStorage;

import app.config.SessionData;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.mapper.CompanyMapper;
import app.mapper.TemplateMapper;

import app.account.Privat24Api;
import app.account.PaymentTemplatesRepository;

import app.analytics.Operation;
import app.analytics.SessionClient;

import app.context.AppContextProvider;
import app.schedulers.AppSchedulers;
import app.util.Maybe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import api.AccountsApi;
import javax.inject.Provider;
import logging.Logger;
import workers.ChildWorkerFactory;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.OfflineServiceEntity;
import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.domain.models.CompaniesRequestBody;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.json.CompaniesResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class OfflineModeWorker extends RxWorker {

    /**
     * Unique work name shared by enqueue and cancelSync, so both address the same job.
     */
    public static final String WORK_TAG = OfflineModeWorker.class.getCanonicalName() + ":tag";

    /**
     * Id of the foreground notification shown while the job runs.
     */
    private static final int NOTIFICATION_ID = OfflineModeWorker.class.getCanonicalName().hashCode();
    /**
     * Kept apart from the foreground notification's id. The success and error notifications share
     * it, so a newer result replaces an older one.
     */
    private static final int SYNC_NOTIFICATION_ID = NOTIFICATION_ID + 806239899;

    /**
     * Compared against a company's lowercased type restriction in isAllowedType.
     */
    private static final List<String> restrictedTypes = Arrays.asList("a", "b", "c");

    private final AppContextProvider resources;
    private final SessionData session;
    private final UserSession userStore;
    private final Privat24Api companiesApi;
    private final AccountsApi accountsRepository;
    private final PaymentTemplatesRepository templatesRepository;
    private final OfflineStorage offlineStorage;
    private final CompanyMapper companyMapper;
    private final TemplateMapper templateMapper;
    private final SessionClient analytics;

    /**
     * Built by Factory below, with each dependency resolved from its provider.
     */
    public OfflineModeWorker(Context context,
                             WorkerParameters workerParams,
                             AppContextProvider resources,
                             SessionData session,
                             UserSession userStore,
                             Privat24Api companiesApi,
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

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // A skipped run still marks sync as completed and reports success without going to the
        // foreground.
        if (!isSyncAvailable()) {
            offlineStorage.setSyncCompleted(true);
            return Single.just(ListenableWorker.Result.success());
        }
        // Promotes the job to the foreground with the sync notification before any storage or
        // network work starts.
        setForegroundAsync(new ForegroundInfo(NOTIFICATION_ID, buildSyncNotification(getApplicationContext())));
        // getUser emits a Maybe of the cached user. Each stage feeds the next, and fetchCompanies
        // ignores the sync result, so the template upload only has to finish before companies are
        // fetched.
        return offlineStorage.getUser()
                .flatMap(this::checkUser)
                .flatMap(this::syncData)
                .flatMap(this::fetchCompanies)
                .map(this::mapCompanies)
                .flatMap(OfflineModeWorker::filterCompanies)
                .flatMap(this::loadAccounts)
                .flatMap(this::loadTemplates)
                .flatMap(this::saveCompanies)
                .compose(companiesSyncMapper())
                .map(OfflineModeWorker::toResult)
                .onErrorReturnItem(ListenableWorker.Result.success())
                .subscribeOn(AppSchedulers.io());
    }

    /**
     * The result argument only orders this call after syncData. singleOrError fails the stream
     * unless the request emits exactly one response.
     */
    private SingleSource<CompaniesResponse> fetchCompanies(SyncResult result) throws Exception {
        CompaniesRequestBody requestBody = new CompaniesRequestBody(100000, 0);
        return companiesApi.requestCompanies(requestBody)
                .onErrorResumeNext((Function<Throwable, ObservableSource<CompaniesResponse>>) this::onCompaniesError)
                .singleOrError();
    }

    /**
     * Records a companies-load analytics event, then re-emits the same error for the top-level
     * handler in createWork.
     */
    private ObservableSource<CompaniesResponse> onCompaniesError(Throwable e) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDError", "Companies"));
        return Observable.error(e);
    }

    private List<CompanyEntity> mapCompanies(CompaniesResponse it) throws Exception {
        return companyMapper.mapList(it.getCompanies());
    }

    /**
     * Example: a company with a null type is dropped, one whose restriction lowercases to a listed
     * value is dropped, and one with a null restriction is kept.
     */
    private static SingleSource<List<CompanyEntity>> filterCompanies(List<CompanyEntity> entities) throws Exception {
        return Observable.fromIterable(entities)
                .filter(OfflineModeWorker::hasType)
                .filter(OfflineModeWorker::isAllowedType)
                .toList();
    }

    private static boolean hasType(CompanyEntity it) throws Exception {
        return it.getType() != null;
    }

    private static boolean isAllowedType(CompanyEntity it) throws Exception {
        String t = it.getTypeRestriction();
        return t == null || !restrictedTypes.contains(t.toLowerCase());
    }

    /**
     * flatMap may deliver companies in a different order than the input. Each company emits
     * exactly once, so the list keeps its size.
     */
    private SingleSource<List<CompanyEntity>> loadAccounts(List<CompanyEntity> entities) throws Exception {
        return Observable.fromIterable(entities)
                .compose(companyAccountsMapper())
                .toList();
    }

    private ObservableTransformer<CompanyEntity, CompanyEntity> companyAccountsMapper() {
        return it -> it.flatMap((Function<CompanyEntity, ObservableSource<? extends CompanyEntity>>) this::syncCompanyAccounts);
    }

    /**
     * Loads accounts for one company unless the stored copy is fresh. The company is emitted
     * exactly once either way, even when loading or saving fails.
     */
    private ObservableSource<CompanyEntity> syncCompanyAccounts(CompanyEntity company) throws Exception {
        Maybe<CompanyEntity> storedEntityOptional = offlineStorage.getCompany(company.getId());

        if (storedEntityOptional.isPresent()) {
            Long accountsLastTime = storedEntityOptional.get().getAccountUpdateLastTime();
            // The incoming company's account timestamp, compared with the stored company's.
            Long templateLastTime = company.getAccountUpdateLastTime();

            // accounts stored offline are not older than the company's: nothing to load
            if (templateLastTime != null && accountsLastTime != null && templateLastTime <= accountsLastTime) {
                // Example: with a stored time of 500, an incoming 400 or 500 returns here. An
                // incoming 600, or a null on either side, falls through to a reload.
                return Observable.just(company);
            }
        }

        // onAccountsError only reports and rethrows. The final onErrorReturnItem then keeps the
        // company in the list despite the failure.
        return accountsRepository.getAccountsFor(company.getId())
                .onErrorResumeNext(this::onAccountsError)
                .flatMap(accountsDTOs -> saveAccounts(company, accountsDTOs))
                .toObservable()
                .map(cm -> keepCompanyEntity(company, cm))
                .onErrorReturnItem(company);
    }

    private <T> SingleSource<T> onAccountsError(Throwable e) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDError", "Accounts"));
        return Single.error(e);
    }

    /**
     * The emitted list is used only to order the next step.
     */
    private SingleSource<List> saveAccounts(CompanyEntity company, List accountsDTOs) throws Exception {
        return offlineStorage.saveAccountList(company.getId(), accountsDTOs);
    }

    /**
     * Restores the company once the save has emitted; cm is ignored.
     */
    private static CompanyEntity keepCompanyEntity(CompanyEntity company, Object cm) throws Exception {
        return company;
    }

    private static CompanyEntity keepTemplateEntity(CompanyEntity company, Object cm) throws Exception {
        return company;
    }

    /**
     * Same shape as loadAccounts, running syncCompanyTemplates for each company.
     */
    private SingleSource<List<CompanyEntity>> loadTemplates(List<CompanyEntity> entities) throws Exception {
        return Observable.fromIterable(entities)
                .compose(companyTemplatesMapper())
                .toList();
    }

    private ObservableTransformer<CompanyEntity, CompanyEntity> companyTemplatesMapper() {
        return it -> it.flatMap((Function<CompanyEntity, ObservableSource<CompanyEntity>>) this::syncCompanyTemplates);
    }

    /**
     * Passes the stored template time, or an empty Maybe when there is no stored company or its
     * time is null. Like syncCompanyAccounts, it emits the company exactly once.
     */
    private ObservableSource<CompanyEntity> syncCompanyTemplates(CompanyEntity company) throws Exception {
        Maybe<CompanyEntity> storedEntityOptional = offlineStorage.getCompany(company.getId());
        Maybe<Long> templateLastTime = Maybe.empty();
        if (storedEntityOptional.isPresent()) {
            Long t = storedEntityOptional.get().getTemplateUpdateLastTime();
            if (t != null) {
                templateLastTime = Maybe.of(t);
            }
        }

        // On success, the company's TEMPLATES access flag is set to false before mapping and
        // saving. Errors pass through onTemplatesError and then become the company via
        // onErrorReturnItem.
        return templatesRepository.observeTemplates(company, templateLastTime)
                .onErrorResumeNext(throwable -> onTemplatesError(company, throwable))
                .flatMap(templates -> loadCachedTemplates(company, templates))
                .map(templateMapper::mapList)
                .flatMap(templateEntities -> saveTemplates(company, templateEntities))
                .toObservable()
                .map(cm -> keepTemplateEntity(company, cm))
                .onErrorReturnItem(company);
    }

    /**
     * The access update's Boolean is discarded, and the original DTO list passes on.
     */
    private SingleSource<List> loadCachedTemplates(CompanyEntity company, List templates) throws Exception {
        return offlineStorage.updateServiceAccess(company.getId(), OfflineServiceEntity.TEMPLATES, false)
                .flatMap(it -> returnTemplates(templates, it));
    }

    private static SingleSource<List> returnTemplates(List dtoList, Boolean ignore) throws Exception {
        return Single.just(dtoList);
    }

    /**
     * All three cases rethrow. A ConnectionException first sets the company's TEMPLATES access
     * flag to true, an UnrecoverableException is rethrown with no side effect, and any other error
     * is reported to analytics.
     */
    private <T> SingleSource<T> onTemplatesError(CompanyEntity company, Throwable throwable) throws Exception {
        if (throwable instanceof ConnectionException) {
            return offlineStorage.updateServiceAccess(company.getId(), OfflineServiceEntity.TEMPLATES, true)
                    .flatMap(it -> onTemplateFallback(throwable, it));
        }
        if (throwable instanceof UnrecoverableException) {
            return Single.error(throwable);
        }
        analytics.submitResult(new Operation("Offline", "OfflineServiceBDError", "TPM"));
        return Single.error(throwable);
    }

    /**
     * Re-emits the original error after the flag update finishes, ignoring the update's result.
     */
    private static <T> SingleSource<T> onTemplateFallback(Throwable throwable, Boolean ignore) throws Exception {
        return Single.error(throwable);
    }

    private SingleSource<List<TemplateEntity>> saveTemplates(CompanyEntity company, List<TemplateEntity> templates) throws Exception {
        return (SingleSource) offlineStorage.saveTemplateList(company.getId(), templates);
    }

    private SingleTransformer<List<CompanyEntity>, List<CompanyEntity>> companiesSyncMapper() {
        return it -> it
                .flatMap(OfflineModeWorker.this::syncCompanies);
    }

    /**
     * Deletes stored data per company and sends one success analytics event if at least one delete
     * emitted a non-empty list. The input companies are always returned. Example: delete results
     * [x], [] and [y] log once, while all-empty results or no companies log nothing.
     */
    private SingleSource<List<CompanyEntity>> syncCompanies(List<CompanyEntity> companies) throws Exception {
        return Observable.fromIterable(companies)
                .flatMap(c -> deleteCompanyData(c))
                .filter(OfflineModeWorker::hasItems)
                .toList()
                .toObservable()
                .filter(OfflineModeWorker::hasItems)
                .doOnNext(this::logAccountsSuccess)
                .defaultIfEmpty(Collections.emptyList())
                .toList()
                .map(ignore -> keepList(companies, ignore));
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
        return offlineStorage.deleteCompany(c.getId()).toObservable();
    }

    private static boolean hasItems(List it) throws Exception {
        return !it.isEmpty();
    }

    /**
     * Cancels the pending or running job enqueued under WORK_TAG.
     */
    public static void cancelSync(Context context) {
        Logger.log("OfflineModeWorker cancel");
        WorkManager.getInstance(context).cancelUniqueWork(WORK_TAG);
    }

    public static void enqueue(Context context) {
        Logger.log("OfflineModeWorker enqueue");
        // No constraints are added, so the builder's defaults apply.
        Constraints constraints = new Constraints.Builder()
                .build();
        // KEEP leaves an existing pending or running job in place and drops this request.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_TAG, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(OfflineModeWorker.class)
                        .setConstraints(constraints)
                        .build());
    }

    /**
     * Every company's upload fills these two lists as results arrive. computeResult reads them
     * once after all companies finish, so they hold the totals for the whole pass.
     */
    private Single<SyncResult> loadSyncData() {
        List<Throwable> errors = new ArrayList<>();
        List<Template> templates = new ArrayList<>();

        return offlineStorage.getCompanies()
                .flatMap(entities -> syncEntities(errors, templates, entities))
                .map(v -> computeResult(errors, templates, v));
    }

    /**
     * Uploads each stored template of one company. Failures are collected rather than propagated,
     * so this Single still emits the pair of errors and uploaded templates when some uploads fail.
     */
    private Single<Pair<List<Throwable>, List<Template>>> uploadTemplates(CompanyEntity company, List<TemplateEntity> entities) {
        List<Throwable> errors = new ArrayList<>();
        List<Template> templates = new ArrayList<>();

        return Observable.fromIterable(entities)
                .flatMap(templateEntity -> uploadTemplate(company, errors, templates, templateEntity))
                .toList()
                .map(v -> combineResults(errors, templates, v));
    }

    private SingleSource<List<Pair<List<Throwable>, List<Template>>>> syncEntities(List<Throwable> errors, List<Template> templates, List<CompanyEntity> entities) throws Exception {
        return Observable.fromIterable(entities)
                .flatMap(it -> syncEntityCompany(errors, templates, it))
                .toList();
    }

    /**
     * doOnNext merges this company's pair into the outer lists shared by loadSyncData.
     */
    private ObservableSource<Pair<List<Throwable>, List<Template>>> syncEntityCompany(List<Throwable> errors, List<Template> templates, CompanyEntity company) throws Exception {
        return offlineStorage.getTemplates(company.getId())
                .flatMap(it -> syncTemplatesFor(company, it))
                .toObservable()
                .doOnNext(result -> collectResults(errors, templates, result));
    }

    private static void collectResults(List<Throwable> errors, List<Template> templates, Pair<List<Throwable>, List<Template>> result) throws Exception {
        errors.addAll(result.first);
        templates.addAll(result.second);
    }

    private SingleSource<Pair<List<Throwable>, List<Template>>> syncTemplatesFor(CompanyEntity company, List<TemplateEntity> templateEntities) throws Exception {
        // Cleared before each company's upload and set again by computeResult after the whole
        // pass, so it reads false while uploads are in progress.
        offlineStorage.setSyncCompleted(false);
        return uploadTemplates(company, templateEntities);
    }

    /**
     * Records the error and ends this template's stream empty, so the remaining templates still
     * upload.
     */
    private static ObservableSource<Template> collectError(List<Throwable> errors, Throwable it) throws Exception {
        errors.add(it);
        return Observable.empty();
    }

    /**
     * Runs on the main thread, because syncData switches to it before this call.
     */
    private Single<SyncResult> finishSync(SyncResult result) {
        return Single.just(result)
                .doOnEvent(this::notifyResult);
    }

    /**
     * doOnEvent calls this with the emitted result and a null throwable, since Single.just does
     * not fail. NOTHING posts no notification.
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
     * Errors take priority. Two uploads and one failure give ERROR, two uploads and no failures
     * give SUCCESS, and no stored templates give NOTHING. The results list only signals
     * completion.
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

    /**
     * Returns the lists filled by uploadTemplate; v only signals that all uploads finished.
     */
    private static Pair<List<Throwable>, List<Template>> combineResults(List<Throwable> errors, List<Template> templates, List v) throws Exception {
        return Pair.create(errors, templates);
    }

    /**
     * Per template, this uploads a copy, deletes the local entity once the server returns it,
     * links it, logs success and adds it to the uploaded list. An upload failure is first stored
     * as the template's error message and skips the later doOnNext steps. The second
     * onErrorResumeNext then collects it. A failure while linking or logging skips
     * setTemplateError and is collected the same way.
     */
    private ObservableSource<Template> uploadTemplate(CompanyEntity c, List<Throwable> errors, List<Template> templates, TemplateEntity it) throws Exception {
        return templatesRepository.createNamedCopy(templateMapper.reverseMap(it), c.getId())
                .doOnNext(e -> markTemplateUploaded(it, e))
                .onErrorResumeNext((Function<Throwable, ObservableSource<Template>>) throwable -> onTemplateUploadError(it, throwable))
                .doOnNext(template -> saveTemplateLink(c, it, template))
                .doOnNext(OfflineModeWorker.this::logTemplateSuccess)
                .onErrorResumeNext((Function<Throwable, ObservableSource<Template>>) throwable -> collectError(errors, throwable))
                .doOnNext(templates::add);
    }

    private void saveTemplateLink(CompanyEntity c, TemplateEntity it, Template template) throws Exception {
        // Links by the local template id; the returned server template is not used here.
        offlineStorage.linkTemplate(c.getId(), it.getId());
    }

    private void markTemplateUploaded(TemplateEntity entity, Template t) throws Exception {
        offlineStorage.deleteTemplate(entity.getId());
    }

    private void logTemplateSuccess(Template t) throws Exception {
        analytics.submitResult(new Operation("Offline", "OfflineServiceTPMSuccess"));
    }

    /**
     * With an ApiException carrying code E, the stored message includes E and analytics receives
     * E. Otherwise the generic message is stored and analytics receives "undefined". The original
     * error is rethrown in both cases.
     */
    private ObservableSource<Template> onTemplateUploadError(TemplateEntity templateToSync, Throwable throwable) throws Exception {
        String code;
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getErrorCode();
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
        return Observable.error(throwable);
    }

    private static ListenableWorker.Result toResult(List<CompanyEntity> it) throws Exception {
        return ListenableWorker.Result.success();
    }

    /**
     * A cached user with a different id wipes all offline data before the session user is saved.
     * With no cached user, the session user is simply saved. The chain always continues with the
     * session's user, and an exception here ends it with success.
     */
    private SingleSource<UserEntity> checkUser(Maybe<UserEntity> it) throws Exception {
        UserEntity user = userStore.getUser();
        if (it.isPresent()) {
            UserEntity userCache = it.get();
            // another user logged in: drop the stored offline data
            if (!user.getId().equals(userCache.getId())) {
                offlineStorage.clearAll();
                offlineStorage.saveUser(user);
            }
        } else {
            offlineStorage.saveUser(user);
        }
        return Single.just(user);
    }

    private SingleSource<SyncResult> syncData(UserEntity ignore) throws Exception {
        // Switches to the main thread for finishSync and back to io, so fetchCompanies and later
        // stages run off the main thread.
        return loadSyncData()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::finishSync)
                .observeOn(AppSchedulers.io());
    }

    /**
     * Emits the same company list once storage confirms the save.
     */
    private SingleSource<List<CompanyEntity>> saveCompanies(List<CompanyEntity> companies) throws Exception {
        return offlineStorage.saveCompanyList(companies)
                .map(ignore -> keepTemplates(companies, ignore));
    }

    /**
     * Requires both a usable biometric authenticator and a stored encrypted password with its IV.
     * Any throwable, for example from the biometric query, is recorded and treated as unavailable.
     */
    private boolean isSyncAvailable() {
        try {
            // 255: any biometric authenticator has to be usable
            int available = BiometricManager.from(resources.getContext()).canAuthenticate(255);
            if (available != BiometricManager.BIOMETRIC_SUCCESS) {
                return false;
            }
            return session.getEncryptedPasswordIv() != null && session.getEncryptedPassword() != null;
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Outcome of the template upload pass. computeResult picks it, and it only decides which
     * notification is posted.
     */
    public enum SyncResult {
        ERROR, NOTHING, SUCCESS
    }

    /**
     * All three builders use the "Synchronization" channel id. On API 26 and later, the channel is
     * registered again on every build.
     */
    public Notification buildSyncNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Synchronization")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.synchronization))
                .setSmallIcon(R.drawable.ic_stat_autorenew);
        // NotificationChannel exists only from API 26, so createNotificationChannel is reached
        // only behind this check.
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

    /**
     * Registering a channel whose id already exists does not add a second one. The returned object
     * is used only for its id, and the channel plays no sound.
     */
    private NotificationChannel createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("Synchronization", "Synchronization", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);
        channel.setSound(null, null);
        // A null manager skips registration, but the channel id is still returned to the builder.
        if (notificationManager != null)
            notificationManager.createNotificationChannel(channel);
        return channel;
    }

    /**
     * Creates the worker with the caller's context and parameters, resolving each dependency from
     * its provider at creation time.
     */
    public static class Factory implements ChildWorkerFactory {

        private final Provider<AppContextProvider> resourcesProvider;
        private final Provider<SessionData> sessionProvider;
        private final Provider<UserSession> userStoreProvider;
        private final Provider<Privat24Api> companiesApiProvider;
        private final Provider<AccountsApi> accountsRepositoryProvider;
        private final Provider<PaymentTemplatesRepository> templatesRepositoryProvider;
        private final Provider<OfflineStorage> offlineStorageProvider;
        private final Provider<CompanyMapper> companyMapperProvider;
        private final Provider<TemplateMapper> templateMapperProvider;
        private final Provider<SessionClient> analyticsProvider;

        public Factory(Provider<AppContextProvider> resourcesProvider,
                       Provider<SessionData> sessionProvider,
                       Provider<UserSession> userStoreProvider,
                       Provider<Privat24Api> companiesApiProvider,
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

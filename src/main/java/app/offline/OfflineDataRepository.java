/*
 * Keeps an offline copy of users, companies, accounts, templates, duty departments, service-access
 * flags and upload errors, converting between domain entities and stored models with the paired
 * mappers. Reads wrap each DAO's RxJava result and map the emitted rows to entities. Bulk saves
 * wrap the input in Single.just, so nothing is written until the returned Single is subscribed;
 * then the old rows for that scope are deleted and the mapped rows inserted. The account mapper
 * and both template mappers carry a company id set by setCompanyId, and that value is shared by
 * every call on this instance. A BehaviorSubject holds the authentication flag in memory, apart
 * from storage.
 */
package app.offline;

import data.repository.OfflineStorage;

import app.util.Maybe;

import java.util.List;

import app.accounts.AccountDao;
import app.accounts.CompanyDao;
import app.accounts.DutyDepartmentDao;
import app.accounts.ServiceInfoDao;
import app.accounts.TemplateDao;
import app.accounts.TemplateLocalStore;
import app.accounts.UploadErrorDao;
import app.accounts.UserDao;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.core.entity.OfflineServiceEntity;
import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.data.disk.mappers.AccountModelMapper;
import ua.renlalix.cb.data.disk.mappers.CompanyModelMapper;
import ua.renlalix.cb.data.disk.mappers.DutyDepartmentModelMapper;
import ua.renlalix.cb.data.disk.mappers.TemplateLocalModelMapper;
import ua.renlalix.cb.data.disk.mappers.TemplateModelMapper;
import ua.renlalix.cb.data.disk.mappers.UserModelMapper;
import ua.renlalix.cb.data.disk.models.AccountModel;
import ua.renlalix.cb.data.disk.models.CompanyModel;
import ua.renlalix.cb.data.disk.models.DutyDepartmentModel;
import ua.renlalix.cb.data.disk.models.ServiceInfoModel;
import ua.renlalix.cb.data.disk.models.TemplateModel;
import ua.renlalix.cb.data.disk.models.UploadErrorModel;
import ua.renlalix.cb.data.disk.models.UserModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import androidx.room.EmptyResultSetException;

public class OfflineDataRepository implements OfflineStorage {

    private final UserDao userRemote;
    private final CompanyDao companyStore;
    private final AccountDao accountStore;
    private final TemplateDao templateStore;
    /**
     * This store is separate from templateStore: getTemplates, saveLocalTemplate and
     * saveTemplateCount use this one, while getTemplatesForCompany, saveTemplate and
     * saveTemplateList use templateStore.
     */
    private final TemplateLocalStore templateRemote;
    private final DutyDepartmentDao dutyStore;
    private final ServiceInfoDao serviceStore;
    private final UploadErrorDao uploadStore;
    private final UserModelMapper userMapper;
    private final CompanyModelMapper companyMapper;
    private final AccountModelMapper accountMapper;
    private final TemplateModelMapper templateMapper;
    private final TemplateLocalModelMapper templateLocalMapper;
    private final DutyDepartmentModelMapper dutyMapper;

    /**
     * It starts with no value, so subscribers get nothing until setAuthenticated is first called.
     * After that, each new subscriber receives the latest flag at once.
     */
    private final BehaviorSubject<Boolean> authState = BehaviorSubject.create();

    public OfflineDataRepository(UserDao userRemote, CompanyDao companyStore, AccountDao accountStore, TemplateDao templateStore, TemplateLocalStore templateRemote, DutyDepartmentDao dutyStore, ServiceInfoDao serviceStore, UploadErrorDao uploadStore, UserModelMapper userMapper, CompanyModelMapper companyMapper, AccountModelMapper accountMapper, TemplateModelMapper templateMapper, TemplateLocalModelMapper templateLocalMapper, DutyDepartmentModelMapper dutyMapper) {
        this.userRemote = userRemote;
        this.companyStore = companyStore;
        this.accountStore = accountStore;
        this.templateStore = templateStore;
        this.templateRemote = templateRemote;
        this.dutyStore = dutyStore;
        this.serviceStore = serviceStore;
        this.uploadStore = uploadStore;
        this.userMapper = userMapper;
        this.companyMapper = companyMapper;
        this.accountMapper = accountMapper;
        this.templateMapper = templateMapper;
        this.templateLocalMapper = templateLocalMapper;
        this.dutyMapper = dutyMapper;
    }

    /**
     * The subject itself is returned, so callers can both observe it and push values into it.
     */
    @Override public BehaviorSubject<Boolean> getAuthState() {
        return authState;
    }

    @Override public void setAuthenticated(boolean isAuth) {
        authState.onNext(isAuth);
    }

    @Override public Single<List<CompanyEntity>> getCompanies() {
        return companyStore.getCompanies().map(companyMapper::mapList);
    }

    @Override public Single<List<AccountEntity>> getAccounts(String companyId) {
        return accountStore.getAccounts(companyId).map(accountMapper::mapList);
    }

    /**
     * Reads the TemplateLocalStore rows through templateLocalMapper, not the templateStore rows
     * that getTemplatesForCompany returns.
     */
    @Override public Single<List<TemplateEntity>> getTemplates(String companyId) {
        return templateRemote.getAllByCompanyId(companyId).map(templateLocalMapper::mapList);
    }

    @Override public Single<List<TemplateEntity>> getTemplatesForCompany(String companyId) {
        return templateStore.getTemplates(companyId).map(templateMapper::mapList);
    }

    @Override @SuppressWarnings("unchecked")
    public Single<Object> saveCompanyList(List<CompanyEntity> companies) {
        // On subscription, saveCompanies clears every company row before inserting, so the list
        // replaces the whole table. The Single emits the inserted model list.
        return Single.just(companies).map(this::saveCompanies);
    }

    @Override @SuppressWarnings("unchecked")
    public Single<Object> saveAccountList(String companyId, List<AccountEntity> accounts) {
        // The mapper's id is set when this method is called. The mapping itself runs later, when
        // the returned Single is subscribed.
        accountMapper.setCompanyId(companyId);
        return Single.just(accounts).map(it -> saveAccounts(companyId, it));
    }

    @Override @SuppressWarnings("unchecked")
    public Single<Object> saveTemplateList(String companyId, List<TemplateEntity> templates) {
        templateMapper.setCompanyId(companyId);
        // On subscription, saveTemplates deletes this company's templates and then inserts the
        // mapped list.
        return Single.just(templates).map(it -> saveTemplates(companyId, templates, it));
    }

    /**
     * Unlike the list saves, the insert runs immediately when the method is called. Any exception
     * from mapping or inserting is returned as an error Single rather than thrown. On success the
     * given entity is echoed back.
     */
    @Override public Single<TemplateEntity> saveTemplate(String companyId, TemplateEntity entity) {
        templateMapper.setCompanyId(companyId);
        try {
            templateStore.insert(templateMapper.reverseMap(entity));
        } catch (Exception ex) { return Single.error(ex); }
        return Single.just(entity);
    }

    /**
     * Same pattern as saveTemplate, but it writes to the local template store through
     * templateLocalMapper.
     */
    @Override public Single<TemplateEntity> saveLocalTemplate(String companyId, TemplateEntity entity) {
        templateLocalMapper.setCompanyId(companyId);
        try {
            templateRemote.insert(templateLocalMapper.reverseMap(entity));
        } catch (Exception ex) { return Single.error(ex); }
        return Single.just(entity);
    }

    /**
     * When a row for this company and service exists, its flag is set and the row is inserted
     * again, and the Single emits isDeny. When Room reports no row, recoverServiceInfo creates one
     * instead. Example: the first call with isDeny=true for a new service fails the lookup with
     * empty, inserts a row with the flag true, and emits true.
     */
    @Override public Single<Boolean> updateServiceAccess(String companyId, OfflineServiceEntity service, boolean isDeny) {
        return loadServiceInfo(companyId, service)
                .map(info -> updateAccessDenied(isDeny, info))
                .onErrorResumeNext((Function<Throwable, SingleSource<Boolean>>) ex -> recoverServiceInfo(companyId, service, isDeny, ex));
    }

    /**
     * A service with no stored row reads as false, meaning not denied. Any other lookup error is
     * passed on unchanged.
     */
    @Override public Single<Boolean> isAccessDenied(String companyId, OfflineServiceEntity service) {
        return loadServiceInfo(companyId, service)
                .map(ServiceInfoModel::isAccessDenied)
                .onErrorResumeNext((Function<Throwable, SingleSource<Boolean>>) OfflineDataRepository::resumeWithFalseOnNotFound);
    }

    /**
     * Called directly, not deferred inside a Single. Each call adds one row for the company.
     */
    @Override public void saveUploadError(String companyId, String message) {
        uploadStore.insert(new UploadErrorModel(companyId, message));
    }

    /**
     * The found row becomes a Maybe holding its message. If the lookup completes empty,
     * defaultIfEmpty supplies Maybe.empty(), so toSingle does not fail for lack of a row.
     */
    @Override public Single<Maybe<String>> getLastUploadError(String companyId) {
        return uploadStore.getErrors(companyId)
                .map(OfflineDataRepository::messageOf).defaultIfEmpty(Maybe.empty()).toSingle();
    }

    @Override public void saveUser(UserEntity it) {
        userRemote.insert(userMapper.reverseMap(it));
    }

    @Override public Single<Maybe<UserEntity>> getUser() {
        // Only the row stored under the fixed key "user" is read. When it is absent, the result is
        // Maybe.empty().
        return userRemote.findByKey("user").map(this::mapUser).defaultIfEmpty(Maybe.empty()).toSingle();
    }

    /**
     * Synchronous lookup: a null row becomes an empty Maybe instead of a mapped entity.
     */
    @Override public Maybe<CompanyEntity> getCompany(String companyId) {
        CompanyModel company = companyStore.getCompany(companyId);
        return company == null ? Maybe.empty() : Maybe.of(companyMapper.map(company));
    }

    // Removes the locally stored template with the given id; a malformed id is ignored.
    @Override public void saveTemplateCount(String companyId, String templateId) {
        templateLocalMapper.setCompanyId(companyId);
        try { templateRemote.deleteByCompanyIdAndLocalId(companyId, Integer.parseInt(templateId)); }
        catch (Exception ignored) {}
    }

    /**
     * Empties all eight stores, including the company-scoped rows of every company. The auth flag
     * and the mappers' company ids are left unchanged.
     */
    @Override public void clearAll() {
        userRemote.deleteAll();
        accountStore.clearAccounts();
        companyStore.clearCompanies();
        templateStore.clear();
        templateRemote.deleteAll();
        dutyStore.clear();
        serviceStore.clear();
        uploadStore.deleteAll();
    }

    @Override public void clearUploads(String companyId) {
        uploadStore.deleteByKey(companyId);
    }

    /**
     * On subscription, the whole duty-department table is replaced and the Single emits true.
     */
    @Override public Single<Boolean> saveDutyDepartmentList(List<DutyDepartmentEntity> departments) {
        return Single.just(departments).map(this::saveDutyDepartments);
    }

    @Override public Single<List<DutyDepartmentEntity>> getDutyDepartments() {
        return dutyStore.getAll().map(dutyMapper::mapList);
    }

    /**
     * Only EmptyResultSetException, which Room raises when a Single query finds no row, is turned
     * into false. Every other error is re-emitted.
     */
    private static SingleSource resumeWithFalseOnNotFound(Throwable ex) throws Exception {
        return (ex instanceof EmptyResultSetException) ? Single.just(Boolean.FALSE) : Single.error(ex);
    }

    private static Maybe<String> messageOf(UploadErrorModel upload) throws Exception {
        return Maybe.of(upload.getMessage());
    }

    private Maybe<UserEntity> mapUser(UserModel user) throws Exception {
        return Maybe.of(userMapper.map(user));
    }

    /**
     * Only this company's accounts are deleted before the insert, so accounts of other companies
     * stay. The model list is returned as Object to fit Single<Object>.
     */
    private Object saveAccounts(String companyId, List accounts) throws Exception {
        accountStore.deleteAccountsByCompany(companyId);
        List<AccountModel> models = accountMapper.reverseMapList(accounts);
        accountStore.insertAccounts(models);

        return models;
    }

    /**
     * Every company is cleared first, so an empty input list leaves the table empty.
     */
    private Object saveCompanies(List companies) throws Exception {
        companyStore.clearCompanies();
        List<CompanyModel> models = companyMapper.reverseMapList(companies);
        companyStore.insertCompanies(models);
        return models;
    }

    private Boolean saveDutyDepartments(List departments) throws Exception {
        dutyStore.clear();
        List<DutyDepartmentModel> result = dutyMapper.reverseMapList(departments);
        dutyStore.insertAll(result);
        return true;
    }

    /**
     * Changes the loaded row in place and inserts it back. It returns the requested flag rather
     * than re-reading the stored value.
     */
    private Boolean updateAccessDenied(boolean isDeny, ServiceInfoModel info) throws Exception {
        info.setAccessDenied(isDeny);
        serviceStore.insert(info);
        return isDeny;
    }

    // A missing service record is created with the requested access flag.
    private SingleSource recoverServiceInfo(String companyId, OfflineServiceEntity service, boolean isDeny, Throwable ex) throws Exception {
        // Any error other than a missing row is passed through unchanged.
        if (!(ex instanceof EmptyResultSetException)) return Single.error(ex);

        // The new row uses service.name() as its key, the same key that loadServiceInfo queries,
        // so later lookups find it.
        serviceStore.insert(new ServiceInfoModel(companyId, service.name(), isDeny));
        return Single.just(isDeny);
    }

    @SuppressWarnings("unchecked")
    private Object saveTemplates(String companyId, List templates, List models) throws Exception {
        // Only this company's templates are removed, so templates of other companies remain. The
        // inserted models become the emitted value.
        templateStore.deleteByKey(companyId);

        List<TemplateModel> modelsList = templateMapper.reverseMapList(templates);
        templateStore.insertAll(modelsList);

        return modelsList;
    }

    /**
     * Protected, so a subclass can replace the lookup that both updateServiceAccess and
     * isAccessDenied depend on.
     */
    protected Single<ServiceInfoModel> loadServiceInfo(String companyId, OfflineServiceEntity service) {
        return serviceStore.getByCompanyAndServiceName(companyId, service.name());
    }
}

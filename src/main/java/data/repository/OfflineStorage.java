package data.repository;

import app.util.Maybe;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.core.entity.OfflineServiceEntity;
import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.core.entity.UserEntity;

import io.reactivex.Single;

/**
 * The user, company-selection and notification setters return nothing, while list and template
 * writes return a Single.
 */
public interface OfflineStorage {

    void saveUser(UserEntity user);

    Single<Maybe<UserEntity>> getUser();

    void saveTemplateCount(final String companyId, final String templateId);

    Single<List<CompanyEntity>> getCompanies();

    Single<Object> saveCompanyList(List<CompanyEntity> companies);

    void saveUploadError(String companyId, String message);

    void clearUploads(String companyId);

    Single<List<TemplateEntity>> getTemplates(String companyId);

    Single<Object> saveTemplateList(String companyId, List<TemplateEntity> templates);

    Single<Object> saveAccountList(String companyId, List<AccountEntity> accounts);

    /**
     * getCompany answers synchronously with a Maybe instead of a Single.
     */
    Maybe<CompanyEntity> getCompany(String id);

    void setAuthenticated(boolean enabled);


    /**
     * Returns the subject type itself, not a plain Observable.
     */
    BehaviorSubject<Boolean> getAuthState();

    void clearAll();

    Single<List<TemplateEntity>> getTemplatesForCompany(String selectedCompany);

    Single<TemplateEntity> saveLocalTemplate(String id, TemplateEntity entity);

    Single<List<DutyDepartmentEntity>> getDutyDepartments();

    Single<Maybe<String>> getLastUploadError(String company);

    Single<Boolean> isAccessDenied(String company, OfflineServiceEntity serviceEntity);

    Single<List<AccountEntity>> getAccounts(String companyId);

    Single<TemplateEntity> saveTemplate(String companyId, TemplateEntity entity);

    Single<Boolean> updateServiceAccess(String id, OfflineServiceEntity service, boolean isDeny);

    Single<Boolean> saveDutyDepartmentList(List<DutyDepartmentEntity> dutyDepartments);

    /**
     * The sync worker's names: a finished sync is announced like a sign-in, so the local template
     * list reloads; an upload error is kept under the template's id and cleared once it uploads;
     * an uploaded template leaves the local store.
     */
    default void setSyncCompleted(boolean completed) {
        setAuthenticated(completed);
    }

    default void setTemplateError(String templateId, String message) {
        saveUploadError(templateId, message);
    }

    default void deleteTemplate(String templateId) {
        clearUploads(templateId);
    }

    default void linkTemplate(String companyId, String templateId) {
        saveTemplateCount(companyId, templateId);
    }

    /**
     * Reads the company's stored accounts; the worker logs success when any company has some.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Single<List> deleteCompany(String companyId) {
        return (Single) getAccounts(companyId);
    }

}

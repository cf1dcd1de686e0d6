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

    void saveUserCompany(final String userId, final String selected);

    Single<List<CompanyEntity>> getCompanies();

    Single<Object> saveCompanies(List<CompanyEntity> companies);

    void setCompanyLogin(String companyId, String login);

    void selectCompany(String companyId);

    Single<List<TemplateEntity>> getTemplates(String companyId);

    Single<Object> saveTemplates(String companyId, List<TemplateEntity> templates);

    Single<Object> saveTemplateAccounts(String templateId, List<AccountEntity> accounts);

    /**
     * findCompany answers synchronously with a Maybe instead of a Single.
     */
    Maybe<CompanyEntity> findCompany(String id);

    void setNotificationsEnabled(boolean enabled);


    /**
     * Returns the subject type itself, not a plain Observable.
     */
    BehaviorSubject<Boolean> getAuthState();

    void clearSession();

    Single<List<TemplateEntity>> getTemplatesByCompany(String selectedCompany);

    Single<TemplateEntity> updateTemplateByName(String id, TemplateEntity entity);

    Single<List<DutyDepartmentEntity>> getDutyDepartments();

    Single<Maybe<String>> getCompanyName(String company);

    Single<Boolean> updateOfflineService(String company, OfflineServiceEntity serviceEntity);

    Single<List<AccountEntity>> getCompanyAccounts(String login);

    Single<TemplateEntity> updateTemplate(String serviceId, TemplateEntity entity);

    Single<Boolean> setOfflineService(String id, OfflineServiceEntity service, boolean b);

    Single<Boolean> checkDutyDepartments(List<DutyDepartmentEntity> dutyDepartments);

}

package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.AccountModel;

/**
 * Account storage keyed by company id.
 */
public interface AccountDao {
    void insertAccounts(List<AccountModel> accounts);

    /**
     * Returns the accounts of one company wrapped in a reactive type.
     */
    ub.p_2<List<AccountModel>> getAccounts(String companyId);

    void deleteAccountsByCompany(String companyId);

    void clearAccounts();
}

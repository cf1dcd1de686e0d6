/*
 * Declares the storage operations for account records: bulk insert, lookup by company returned as
 * an RxJava Single, delete by company, and clear all.
 */
package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.AccountModel;
import io.reactivex.Single;

public interface AccountDao {
    void insertAccounts(List<AccountModel> accounts);

    Single<List<AccountModel>> getAccounts(String companyId);

    void deleteAccountsByCompany(String companyId);

    void clearAccounts();
}

/*
 * Declares company storage: bulk insert, reading all as a Single, a blocking single lookup, and
 * clear.
 */
package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.CompanyModel;
import io.reactivex.Single;

public interface CompanyDao {
    void insertCompanies(List<CompanyModel> companies);

    Single<List<CompanyModel>> getCompanies();

    CompanyModel getCompany(String companyId);

    void clearCompanies();
}

/*
 * Store for local templates: insert one, list a company's templates as a Single, delete one row or
 * all.
 */
package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.TemplateLocalModel;
import io.reactivex.Single;

public interface TemplateLocalStore {
    void deleteAll();

    void deleteByCompanyIdAndLocalId(String companyId, int localId);

    Single<List<TemplateLocalModel>> getAllByCompanyId(String companyId);

    void insert(TemplateLocalModel templateLocalModel);
}

/*
 * Declares reading templates by key, and saving, deleting by key or clearing stored TemplateModel
 * records.
 */
package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.TemplateModel;
import io.reactivex.Single;

public interface TemplateDao {
    Single<List<TemplateModel>> getTemplates(String key);

    void insertAll(List<TemplateModel> templateModelList);

    void insert(TemplateModel templateModel);

    void deleteByKey(String key);

    void clear();
}

package app.accounts;

import java.util.List;

import ua.renlalix.cb.data.disk.models.TemplateModel;
import ub.p_2;

/**
 * Stored templates grouped under a string key.
 */
public interface TemplateDao {
    p_2<List<TemplateModel>> getTemplates(String key);

    void insertAll(List<TemplateModel> templateModelList);

    void insert(TemplateModel templateModel);

    /**
     * Removes the templates stored under the given key.
     */
    void deleteByKey(String key);

    void clear();
}

package app.accounts;

import ua.renlalix.cb.data.disk.models.UploadErrorModel;

/**
 * Storage operations for UploadErrorModel rows, each identified by a String key.
 */
public interface UploadErrorDao {
    void deleteAll();

    void deleteByKey(String key);

    ub.g_2<UploadErrorModel> getErrors(String key);

    void insert(UploadErrorModel uploadErrorModel);
}

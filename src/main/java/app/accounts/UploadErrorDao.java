/*
 * Upload error records: insert, fetch by key as a Maybe, delete by key or all.
 */
package app.accounts;

import ua.renlalix.cb.data.disk.models.UploadErrorModel;
import io.reactivex.Maybe;

public interface UploadErrorDao {
    void deleteAll();

    void deleteByKey(String key);

    Maybe<UploadErrorModel> getErrors(String key);

    void insert(UploadErrorModel uploadErrorModel);
}

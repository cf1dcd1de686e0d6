/*
 * Declares user storage: insert, lookup by key as a Maybe, and clearing all users.
 */
package app.accounts;

import ua.renlalix.cb.data.disk.models.UserModel;
import io.reactivex.Maybe;

public interface UserDao {
  void insert(final UserModel user);

  Maybe<UserModel> findByKey(final String key);

  void deleteAll();
}

package app.accounts;

import ua.renlalix.cb.data.disk.models.UserModel;

/**
 * Lookups go by the `key` column, not by id.
 */
public interface UserDao {
  void insert(final UserModel user);

  ub.g_2<UserModel> findByKey(final String key);

  void deleteAll();
}

/*
 * Narrows ResultCallback to MenuEntity results, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;
import ua.renlalix.cb.core.entity.MenuEntity;

public interface MenuCallback extends ResultCallback<MenuEntity> {
}

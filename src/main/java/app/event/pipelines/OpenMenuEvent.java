/*
 * Event built on BaseValueEvent, holding a MenuEntity and usable as a MenuCallback, identified by
 * a fixed tag.
 */
package app.event.pipelines;

import app.dialog.MenuCallback;
import app.event.BaseValueEvent;
import ua.renlalix.cb.core.entity.MenuEntity;

public class OpenMenuEvent extends BaseValueEvent<MenuEntity> implements MenuCallback {
    @Override
    public String getTag() {
        return "open_menu_event_pipelines_tag";
    }
}

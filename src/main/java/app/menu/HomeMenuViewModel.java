/*
 * Builds the side menu list for the home screen and publishes it through the parent's LiveData.
 * buildItems chooses entries from SessionData: offline sessions get a short list, and online ones
 * get the full list, with companies shown only when more than one is known. createItem maps a view
 * id to a NavItem with an icon, a localized label and a fixed key. refresh2 runs the parent's
 * refresh, which rebuilds the list and posts it.
 */
package app.menu;

import androidx.appcompat.content.res.AppCompatResources;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the resource provider and session flags for every rebuild; nothing is cached between
 * builds, so each refresh reads the current flags.
 */
public class HomeMenuViewModel extends MenuViewModel {

  private final AppContextProvider resources;
  private final SessionData flags;

  public HomeMenuViewModel(AppContextProvider resources, SessionData flags) {
    this.resources = resources;
    this.flags = flags;
  }

  @Override
  protected List<MenuEntry> buildItems() {
    List<MenuEntry> buf = new ArrayList<>();
    // The logo entry always sits at position 0 and is not a NavItem. MenuAdapter checks for
    // LogoItem to give it its own view type.
    buf.add(new LogoItem());
    buf.add(createItem(ViewIds.menu_id_home));
    // Offline, the list is logo, home, news, map and settings: five entries.
    if (flags.isOffline()) {
      buf.add(createItem(ViewIds.menu_id_news));
      buf.add(createItem(ViewIds.menu_id_map));
      buf.add(createItem(ViewIds.menu_id_settings));
    } else {
      buf.add(createItem(ViewIds.menu_id_news));
      buf.add(createItem(ViewIds.menu_id_qr_scanner));
      buf.add(createItem(ViewIds.menu_id_chat_online));
      // The test is strictly greater than one. With 2 companies the entry appears between chat and
      // map; with 1 or 0 it is left out.
      if (flags.getLastCompaniesSize() > 1) {
        buf.add(createItem(ViewIds.menu_id_companies));
      }
      buf.add(createItem(ViewIds.menu_id_map));
      buf.add(createItem(ViewIds.menu_id_feedback));
      buf.add(createItem(ViewIds.menu_id_settings));
    }

    return buf;
  }

  /**
   * Each branch reads the context afresh for the drawable and the label. An id with no branch,
   * such as menu_id_services, returns null.
   */
  protected MenuEntry createItem(int id) {
    if (id == ViewIds.menu_id_home) {
      NavItem newItem = new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(), DrawableIds.ic_menu_home),
          resources.getContext().getString(StringIds.menu_home),
          "key_home"
      );
      // Only the home entry starts selected, so a freshly built list highlights home.
      newItem.setSelected(true);
      return newItem;
    } else if (id == ViewIds.menu_id_news) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_news
          ),
          resources.getContext().getString(StringIds.menu_news),
          "key_news"
      );
    } else if (id == ViewIds.menu_id_qr_scanner) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_scan_qr
          ),
          resources.getContext().getString(StringIds.menu_scanner),
          "key_qr_scanner"
      );
    } else if (id == ViewIds.menu_id_companies) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_companies
          ),
          resources.getContext().getString(StringIds.menu_companies),
          "key_companies"
      );
    } else if (id == ViewIds.menu_id_chat_online) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_chat_online
          ),
          resources.getContext().getString(StringIds.menu_chat_online),
          "key_chat_online"
      );
    } else if (id == ViewIds.menu_id_feedback) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(), DrawableIds.ic_rate),
          resources.getContext().getString(StringIds.menu_feedback),
          "key_feedback"
      );
    } else if (id == ViewIds.menu_id_settings) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_settings
          ),
          resources.getContext().getString(StringIds.menu_settings),
          "key_settings"
      );
    } else if (id == ViewIds.menu_id_map) {
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_map
          ),
          resources.getContext().getString(StringIds.menu_map),
          "key_map"
      );
    } else if (id == ViewIds.menu_id_dev_settings) {
      // The label is the literal "Dev" joined to the settings string with no space between them.
      return new NavItem(
          id,
          AppCompatResources.getDrawable(resources.getContext(),
              DrawableIds.ic_document_tab_settings
          ),
          "Dev" + resources.getContext().getString(StringIds.menu_settings),
          "key_dev_settings"
      );
    }
    return null;
  }

  /**
   * Public entry to the protected refresh, so callers outside the hierarchy can trigger a rebuild
   * and post.
   */
  public void refresh2() {
    refresh();
  }
}

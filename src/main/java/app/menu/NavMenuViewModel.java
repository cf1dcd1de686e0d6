/*
 * Builds a company navigation menu in two shapes: a full list from buildItems, and a short bar
 * made of four fixed ids plus one saved tab id placed at index 3. The saved tab is kept as a key
 * string in SessionData, and rebuildCurrentIds turns it back into an id through the default items.
 * createItem makes a fresh entry for any known menu id on each call. Each selection method updates
 * selectedId and, for a non-fixed id, may save a new tab key, rebuild the bar ids and emit true on
 * selectionRelay. It then calls refresh and posts the rebuilt bar entries to menuItems. Offline
 * mode and the subclass's isReduced decide which entries the full list holds.
 */
package app.menu;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.config.SessionData;
import app.context.AppContextProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public abstract class NavMenuViewModel extends MenuViewModel {

    // TODO все хардкоды нужно вынести и на основании них построить все menu item'ы.
    private static final Integer[] fixedMenuIds = new Integer[] {
            ViewIds.menu_id_statement,
            ViewIds.menu_id_payments,
            ViewIds.menu_id_qr_scanner,
            ViewIds.menu_id_services
    };
    /**
     * Default items shown online, in this order. This array is also the lookup table that
     * getKeyById and getIdByKey search when online.
     */
    private static final Integer[] allMenuIds = new Integer[] {
            ViewIds.menu_id_templates,
            ViewIds.menu_id_inquiries,
            ViewIds.menu_id_fea,
            ViewIds.menu_id_salary_payouts,
            ViewIds.menu_id_credits,
            ViewIds.menu_id_deposits,
            ViewIds.menu_id_docs,
            ViewIds.menu_id_requisites,
            ViewIds.menu_id_corp_cards,
            ViewIds.menu_id_electronic_reporting
    };

    /**
     * Replaces allMenuIds when offline, both in the full list and in key lookups. An offline saved
     * key for, say, templates therefore matches nothing and resolves to defaultId.
     */
    private static final Integer[] depositRequisiteIds = new Integer[] {
            ViewIds.menu_id_deposits,
            ViewIds.menu_id_requisites
    };

    private final AppContextProvider contextProvider;
    private final SessionData settings;

    /**
     * Id that getIdByKey returns when the saved key matches no default item. buildCurrentItems
     * also uses it when a slot yields no entry.
     */
    private final int defaultId;
    /**
     * A PublishSubject, so only subscribers present at the moment of emission see an event.
     * Nothing is replayed to late subscribers.
     */
    private final PublishSubject<Boolean> selectionRelay = PublishSubject.create();
    private final MutableLiveData<List<MenuEntry>> menuItems = new MutableLiveData<>();
    /**
     * Menu ids for the short bar, by position. Until rebuildCurrentIds first runs, this holds only
     * nulls.
     */
    private Integer[] currentIds;
    /**
     * Stays 0 until one of the selection methods sets it. updateSelection compares it with each
     * entry id, so until then no item is marked selected.
     */
    private int selectedId;

    public NavMenuViewModel(AppContextProvider contextProvider,
                            SessionData settings) {
        this.contextProvider = contextProvider;
        this.settings = settings;
        // The array holds 4 nulls offline, or 5 online, until the first rebuild. getCount reports
        // that length until then. After a rebuild the length is always 5.
        this.currentIds = new Integer[settings.isOffline() ? 4 : 5];
        // если settings.isOffline(), дефолтным пунктом становится вкладка вкладов, в
        // противном случае вкладка шаблонов
        this.defaultId = settings.isOffline() ? ViewIds.menu_id_deposits : ViewIds.menu_id_templates;
    }

    /**
     * The result varies with mode. Online and not reduced, it gives statement, payments, the ten
     * allMenuIds items, services, feedback, qr, chat and settings, which is 17 entries. Online and
     * reduced, it gives statement, requisites, feedback, qr, chat and settings, which is 6.
     * Offline and not reduced, it gives statement, payments, deposits, requisites, services and
     * qr, which is 6. Offline and reduced drops payments, leaving 5.
     */
    @Override
    protected List<MenuEntry> buildItems() {
        List<MenuEntry> menuEntries = new ArrayList<>();
        // первым всегда идет "стандартная" кнопка выписки
        menuEntries.add(createItem(ViewIds.menu_id_statement));
        // вторым идут платежи
        if (!isReduced()) {
            menuEntries.add(createItem(ViewIds.menu_id_payments));
        }
        if (settings.isOffline()) {
            // далее список из кнопок по умолчанию
            menuEntries.addAll(buildDefaultItems());
            // далее кнопка обслуживания
            menuEntries.add(createItem(ViewIds.menu_id_services));
            menuEntries.add(createItem(ViewIds.menu_id_qr_scanner));
        } else {
            if (!isReduced()) {
                // далее список из кнопок по умолчанию
                menuEntries.addAll(buildDefaultItems());
                // далее кнопка обслуживания
                menuEntries.add(createItem(ViewIds.menu_id_services));
            } else {
                menuEntries.add(createItem(ViewIds.menu_id_requisites));
            }
            // далее идет кнопка отзывы
            menuEntries.add(createItem(ViewIds.menu_id_feedback));
            menuEntries.add(createItem(ViewIds.menu_id_qr_scanner));
            menuEntries.add(createItem(ViewIds.menu_id_chat_online));
            menuEntries.add(createItem(ViewIds.menu_id_settings));
        }

        // Must run before returning, so the list carries selection flags that match the current
        // selectedId.
        updateSelection(menuEntries);

        return menuEntries;
    }

    private List<MenuEntry> buildDefaultItems() {
        List<MenuEntry> entries = new ArrayList<>();
        // The list is rebuilt from scratch, with new drawables and strings, each time it is
        // called, including during every key lookup.
        Integer[] ids = settings.isOffline() ? depositRequisiteIds : allMenuIds;
        for (int id : ids) {
            MenuEntry item = createItem(id);
            // Skips any id that createItem does not recognise, so the list never contains nulls.
            if (item != null) {
                entries.add(item);
            }
        }
        return entries;
    }

    /**
     * Re-reads the saved key and rebuilds currentIds on every call. The result therefore follows
     * the settings even if the company tab was changed elsewhere.
     */
    private List<MenuEntry> buildCurrentItems() {
        rebuildCurrentIds();
        List<MenuEntry> entries = new ArrayList<>();
        for (int id : currentIds) {
            MenuEntry item = createItem(id);
            // Slot 3 is the only position not taken from fixedMenuIds, so the fallback writes
            // defaultId there and adds its entry in place of the missing one.
            if (item != null) {
                entries.add(item);
            } else {
                // fallback
                currentIds[3] = defaultId;
                entries.add(createItem(defaultId));
            }
        }
        return entries;
    }

    /**
     * Read on every buildItems call. A true result drops payments and, online, replaces the
     * default items and services with requisites alone.
     */
    protected abstract boolean isReduced();

    public LiveData<List<MenuEntry>> getMenuItems() {
        return menuItems;
    }

    /**
     * Rebuilds the whole bar on each call. For the five-slot bar, positions 0 to 4 are statement,
     * payments, qr, the saved tab and services. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public MenuEntry getItemAt(int position) {
        List<MenuEntry> items = buildCurrentItems();
        return items.get(position);
    }

    /**
     * Returns the array length, not the number of built entries. This gives 4 or 5 before the
     * first rebuild and 5 after it.
     */
    public int getCount() {
        return currentIds.length;
    }

    /**
     * hide stops callers from casting back to the subject and pushing their own events.
     */
    public Observable<Boolean> observeSelection() {
        return selectionRelay.hide();
    }

    /**
     * Picks the class by kind of entry. Tabs that can sit in the saved slot get ColoredNavItem
     * with a short title, description and color; plain buttons get NavItem. Each call creates a
     * new object, so a selected flag is never carried from one build to the next.
     */
    protected MenuEntry createItem(int menuId) {
        if (menuId == ViewIds.menu_id_statement) {
            return new NavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_statement),
                    contextProvider.getContext().getString(StringIds.menu_statement),
                    "key_statement"
            );
        } else if (menuId == ViewIds.menu_id_payments) {
            return new NavItem(menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_payments),
                    contextProvider.getContext().getString(StringIds.menu_payments),
                    "key_payments");
        } else if (menuId == ViewIds.menu_id_templates) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_templates),
                    contextProvider.getContext().getString(StringIds.menu_templates),
                    contextProvider.getContext().getString(StringIds.menu_templates_short),
                    contextProvider.getContext().getString(StringIds.menu_description_templates),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.temp),
                    "key_templates"
            );
        } else if (menuId == ViewIds.menu_id_fea) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_fea),
                    contextProvider.getContext().getString(StringIds.menu_fea),
                    contextProvider.getContext().getString(StringIds.menu_fea_short),
                    contextProvider.getContext().getString(StringIds.menu_description_fea),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.greenblue),
                    "key_fea"
            );
        } else if (menuId == ViewIds.menu_id_credits) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_credits),
                    contextProvider.getContext().getString(StringIds.menu_credits),
                    contextProvider.getContext().getString(StringIds.menu_credits),
                    contextProvider.getContext().getString(StringIds.menu_description_credits),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.temp),
                    "key_credits"
            );
        } else if (menuId == ViewIds.menu_id_deposits) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_deposits),
                    contextProvider.getContext().getString(StringIds.menu_deposits),
                    contextProvider.getContext().getString(StringIds.menu_deposits),
                    contextProvider.getContext().getString(StringIds.menu_description_deposits),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.purpleishBlue),
                    "key_deposits"
            );
        } else if (menuId == ViewIds.menu_id_docs) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_documents),
                    contextProvider.getContext().getString(StringIds.menu_docs),
                    contextProvider.getContext().getString(StringIds.menu_docs_short),
                    contextProvider.getContext().getString(StringIds.menu_description_docs),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.temp),
                    "key_docs"
            );
        } else if (menuId == ViewIds.menu_id_requisites) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_requisites),
                    contextProvider.getContext().getString(StringIds.menu_requisites),
                    contextProvider.getContext().getString(StringIds.menu_requisites),
                    contextProvider.getContext().getString(StringIds.menu_description_requisites),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.melon),
                    "key_requisites"
            );
        } else if (menuId == ViewIds.menu_id_services) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_services),
                    contextProvider.getContext().getString(StringIds.menu_services),
                    contextProvider.getContext().getString(StringIds.menu_services_short),
                    contextProvider.getContext().getString(StringIds.menu_services),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.black),
                    "key_services"
            );
        } else if (menuId == ViewIds.menu_id_create) {
            return new NavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_create),
                    contextProvider.getContext().getString(StringIds.menu_create),
                    "key_create"
            );
        } else if (menuId == ViewIds.menu_id_feedback) {
            return new NavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_rate),
                    contextProvider.getContext().getString(StringIds.menu_feedback),
                    "key_feedback"
            );
        } else if (menuId == ViewIds.menu_id_qr_scanner) {
            return new NavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_scan_qr),
                    contextProvider.getContext().getString(StringIds.menu_scanner),
                    "key_qr_scanner"
            );
        } else if (menuId == ViewIds.menu_id_chat_online) {
               return new NavItem(
                        menuId,
                        AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_chat_online),
                        contextProvider.getContext().getString(StringIds.menu_chat_online),
                        "key_chat_online"
               );
        } else if (menuId == ViewIds.menu_id_settings) {
               return new NavItem(
                        menuId,
                        AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_settings),
                        contextProvider.getContext().getString(StringIds.menu_settings),
                        "key_settings"
               );
        } else if (menuId == ViewIds.menu_id_corp_cards) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_corp_cards),
                    contextProvider.getContext().getString(StringIds.menu_corp_cards),
                    contextProvider.getContext().getString(StringIds.menu_corp_cards_short),
                    contextProvider.getContext().getString(StringIds.menu_description_corp_cards),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.tangerine),
                    "key_corp_cards"
            );
        } else if (menuId == ViewIds.menu_id_electronic_reporting) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_document_tab_electronic_reporting),
                    contextProvider.getContext().getString(StringIds.menu_electronic_reporting),
                    contextProvider.getContext().getString(StringIds.menu_electronic_reporting_short),
                    contextProvider.getContext().getString(StringIds.menu_description_electronic_reporting),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.temp),
                    "key_electronic_reporting"
            );
        } else if (menuId == ViewIds.menu_id_salary_payouts) {
            // Unlike its siblings, this color is parsed from a hex literal rather than loaded from
            // a color resource.
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_salary),
                    contextProvider.getContext().getString(StringIds.menu_salary_payouts),
                    contextProvider.getContext().getString(StringIds.menu_salary_payouts_short),
                    contextProvider.getContext().getString(StringIds.menu_description_salary_payouts),
                    Color.parseColor("#6ACAFF"),
                    "key_salary_payouts"
            );
        } else if (menuId == ViewIds.menu_id_inquiries) {
            return new ColoredNavItem(
                    menuId,
                    AppCompatResources.getDrawable(contextProvider.getContext(), DrawableIds.ic_inquiry),
                    contextProvider.getContext().getString(StringIds.inquiries),
                    contextProvider.getContext().getString(StringIds.inquiries),
                    contextProvider.getContext().getString(StringIds.menu_description_inquiry),
                    ContextCompat.getColor(contextProvider.getContext(), ColorIds.temp),
                    "key_inquiries"
            );
        }
        // Returned for any id not matched above. buildDefaultItems skips it, and buildCurrentItems
        // replaces it with defaultId.
        return null;
    }

    /**
     * Returns the bar position of id when it is already present. Otherwise id becomes the saved
     * tab and 3 is returned. Example: with bar [statement, payments, qr, templates, services],
     * selecting deposits finds no slot. It saves "key_deposits" and rebuilds, which gives
     * [statement, payments, qr, deposits, services], then returns 3.
     */
    public int selectMenuId(int id) {
        int position = -1;
        for (int i = 0; i < currentIds.length; i++) {
            // The null check matters because currentIds may still hold the constructor's nulls.
            // Unboxing a null for the == comparison would throw.
            if (currentIds[i] != null && currentIds[i] == id) {
                position = i;
                break;
            }
        }

        if (position == -1) {
            selectedId = id;
            // getKeyById only finds ids among the default items. For any other id, getIdByKey
            // later matches no item, so slot 3 gets defaultId instead.
            saveKey(getKeyById(id));
            rebuildCurrentIds();
            // Emits before refresh and publishItems, so observers learn the tab changed before the
            // new list is posted.
            selectionRelay.onNext(true);
            refresh();
            publishItems();
            return 3;
        }

        return position;
    }

    /**
     * Marks statement as selected without touching the saved tab or emitting on selectionRelay, so
     * the bar's slot 3 stays as it was.
     */
    public void resetSelection() {
        selectedId = ViewIds.menu_id_statement;
        refresh();
        publishItems();
    }

    /**
     * Behaves like selectItem, but builds the entry from the id with createItem first.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        MenuEntry entry = createItem(selectedId);

        // Fixed ids never become the saved tab. Selecting one only moves the selected flag.
        if (isSelectable(entry.getId())) {
            if (!entry.getKey().equals(getSavedKey())) {
                saveKey(entry.getKey());
                rebuildCurrentIds();
                selectionRelay.onNext(true);
            } else {
                saveKey(entry.getKey());
            }
        }

        refresh();
        publishItems();
    }

    /**
     * Example: the saved key is "key_deposits" and templates is selected. The keys differ, so
     * "key_templates" is saved, slot 3 becomes templates and true is emitted. Selecting deposits
     * again would only resave the same key.
     */
    public void selectItem(MenuEntry entry) {
        selectedId = entry.getId();

        if (isSelectable(entry.getId())) {
            if (!entry.getKey().equals(getSavedKey())) {
                saveKey(entry.getKey());
                rebuildCurrentIds();
                selectionRelay.onNext(true);
            } else {
                saveKey(entry.getKey());
            }
        }

        refresh();
        publishItems();
    }

    /**
     * Matches the index where rebuildCurrentIds inserts the saved tab, and the value selectMenuId
     * returns for a newly placed id.
     */
    public int getDefaultIndex() {
        return 3;
    }

    /**
     * The saved tab is stored in SessionData as the company tab key.
     */
    private String getSavedKey() {
        return settings.getCompanyTab();
    }

    /**
     * Searches only the current mode's default items, so ids such as statement or qr have no key
     * here.
     */
    private String getKeyById(int id) {
        List<MenuEntry> entries = buildDefaultItems();

        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getId() == id) {
                return entries.get(i).getKey();
            }
        }
        return "";
    }

    /**
     * Returns defaultId when nothing matches. A null saved key also lands here, since equals on a
     * non-null item key returns false for null.
     */
    private int getIdByKey(String key) {
        List<MenuEntry> entries = buildDefaultItems();

        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getKey().equals(key)) {
                return entries.get(i).getId();
            }
        }
        return defaultId;
    }

    /**
     * An id counts as selectable unless it is in fixedMenuIds. Only selectable ids are written as
     * the saved tab.
     */
    private boolean isSelectable(int id) {
        for (int menuId : fixedMenuIds) {
            if (menuId == id) {
                return false;
            }
        }
        return true;
    }

    private void saveKey(String key) {
        settings.setCompanyTab(key);
    }

    /**
     * Example: fixed [statement, payments, qr, services] with a saved id inserted at index 3 gives
     * [statement, payments, qr, saved, services]. The list is copied first because Arrays.asList
     * is fixed-size and cannot take an add.
     */
    private void rebuildCurrentIds() {
        List<Integer> ids = new ArrayList<>(Arrays.asList(fixedMenuIds));
        // сохранённый пункт всегда встаёт на позицию 3
        ids.add(3, getIdByKey(getSavedKey()));
        currentIds = ids.toArray(new Integer[0]);
    }

    private void publishItems() {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // runs, observers receive only the latest list.
        menuItems.postValue(buildCurrentItems());
    }

    private void updateSelection(List<MenuEntry> entries) {
        for (MenuEntry entry : entries) {
            // Only NavItem and its subclasses carry a selected flag. Any other MenuEntry, such as
            // LogoItem, is left untouched.
            if (entry instanceof NavItem) {
                ((NavItem) entry).setSelected(((NavItem) entry).getId() == selectedId);
            }
        }
    }
}

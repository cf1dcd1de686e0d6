/*
 * Keeps the company actions for each code in two places: an in-memory map keyed by code alone, and
 * SharedPreferences entries keyed by the user phone and code joined with an underscore. getActions
 * reads only the stored entry. fetchActions either answers from memory or loads the list from the
 * review source, adds missing ids in server order, then writes the result to both places.
 * updateActions sends a list to the source and, once that call succeeds, stores the same list in
 * both places. clear empties only the memory map, so stored entries outlive it.
 */
package app.melsatra;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.context.AppContextProvider;

import domain.CompanyActionsStorage;
import data.repository.ReviewDataSource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ua.renlalix.cb.core.entity.CompanyActionEntity;

import io.reactivex.Single;

public class CompanyActionRepository implements CompanyActionsStorage {
    private final ReviewDataSource api;
    /**
     * Keyed by code only, so lists loaded for different phones with the same code replace each
     * other here.
     */
    private final Map<String, List<CompanyActionEntity>> actionsCache;
    private final SharedPreferences prefs;

    public CompanyActionRepository(AppContextProvider contextProvider, ReviewDataSource api) {
        actionsCache = new HashMap<>();
        this.api = api;
        prefs = contextProvider.getContext().getSharedPreferences("app_actions", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        actionsCache.clear();
    }

    @Override
    public Single<List<CompanyActionEntity>> getActions(String code, String userPhone) {
        return Single.just(loadActions(code, userPhone));
    }

    @Override
    public Single<List<CompanyActionEntity>> fetchActions(String code, String userPhone, boolean forceFromCache, List<Integer> orderFromServer) {
        if (forceFromCache && actionsCache.containsKey(code)) {
            List<CompanyActionEntity> cachedActions = actionsCache.get(code);
            Objects.requireNonNull(cachedActions);
            return Single.just(cachedActions);
        }
        // On success the three steps run in this order, so the cache and preferences both hold the
        // list after missing ids have been added; a failed request changes neither.
        return api.getReviewActions(code)
                .doOnSuccess(list -> applyOrderFromServer(orderFromServer, list))
                .doOnSuccess(list -> cacheActions(code, list))
                .doOnSuccess(list -> saveActionsAfterLoad(code, userPhone, list));
    }

    @Override
    public Single<Boolean> updateActions(String code, String userPhone, List<CompanyActionEntity> list) {
        // The list is stored whenever the request succeeds, whatever Boolean it returns.
        return api.saveReviewActions(code, list)
                .doOnSuccess(result -> cacheActionsResult(code, list, result))
                .doOnSuccess(result -> saveActionsResult(code, userPhone, list, result));
    }

    private List<CompanyActionEntity> loadActions(String code, String userPhone) {
        List<CompanyActionEntity> actions;
        String key = userPhone + "_" + code;
        // A missing key gives a new empty list, and so does stored text that Gson cannot parse.
        if (!prefs.contains(key)) {
            return new ArrayList<>();
        }
        try {
            String actionsJson = prefs.getString(key, null);
            Type type = new TypeToken<List<CompanyActionEntity>>() {}.getType();
            actions = new Gson().fromJson(actionsJson, type);
        } catch (JsonSyntaxException e) {
            actions = new ArrayList<>();
        }
        return actions;
    }

    private void saveActions(String code, String userPhone, List<CompanyActionEntity> list) {
        try {
            String json = new Gson().toJson(list);
            String key = userPhone + "_" + code;
            // apply writes to disk in the background; any exception while serializing is printed
            // and swallowed, so the surrounding Single still succeeds.
            prefs.edit().putString(key, json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ids missing from the list are inserted at the front; the existing actions move one place down
    private void applyOrderFromServer(List<Integer> orderFromServer, List list) throws Exception {
        if (orderFromServer != null && orderFromServer.size() > 0) {
            // Reverses the caller's list in place. Because each missing id is then added at the
            // front, missing ids end up in server order: with order [5, 6] and neither id present,
            // 6 is inserted with order 0, then 6 moves to order 1 and 5 takes order 0, giving [5,
            // 6].
            Collections.reverse(orderFromServer);
            for (int actionId : orderFromServer) {
                boolean found = false;
                Iterator<CompanyActionEntity> iterator = list.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        CompanyActionEntity action = iterator.next();
                        if (action.getId() == actionId) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Every action already in the list, including ones inserted on earlier passes, has
                // its order raised by one.
                if (!found) {
                    for (int i = 0; i < list.size(); i++) {
                        CompanyActionEntity action = (CompanyActionEntity) list.get(i);
                        action.setOrder(action.getOrder() + 1);
                    }

                    list.add(0, new CompanyActionEntity(actionId, 0, true));
                }

            }
        }
    }

    private void cacheActions(String code, List list) throws Exception {
        actionsCache.put(code, list);
    }

    private void saveActionsAfterLoad(String code, String userPhone, List list) throws Exception {
        saveActions(code, userPhone, list);
    }

    private void cacheActionsResult(String code, List list, Boolean result) throws Exception {
        actionsCache.put(code, list);
    }

    private void saveActionsResult(String code, String userPhone, List list, Boolean result) throws Exception {
        saveActions(code, userPhone, list);
    }
}

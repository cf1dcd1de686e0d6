/*
 * Supplies the payments tab list from the server settings, from a per-company JSON file in app
 * storage named after the company id, or from a bundled payment_tabs.json read through
 * settingsStorage. fetchTabs maps the server list, or reloads the stored one when the server list
 * is empty, and writes it through persistTabs. It then discards that result and answers with a
 * fresh loadTabs read. Saved files hold only movable tabs, and every load through mapRawToTabs
 * puts ALL first and inserts ERRORS.
 */
package app.teldelia;

import android.content.Context;

import app.config.CompanySession;
import app.context.AppContextProvider;
import app.labels.RateLabels;
import app.schedulers.AppSchedulers;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.core.entity.PaymentsTabName;
import ua.renlalix.cb.data.network.mappers.ContentRow;
import ua.renlalix.cb.data.network.mappers.TeldeLiaSaveRequestMapper;
import ua.renlalix.cb.data.network.mappers.TabMapper;
import ua.renlalix.cb.data.network.response.PaymentTabResponse;
import ua.renlalix.cb.data.network.response.TeldeLiaResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import xf.TeldeLiaSource;

public class TeldeLiaRepository implements TeldeLiaSource {

    private final AppContextProvider contextProvider;
    private final RateLabels settingsStorage;
    private final TabMapper tabMapper;
    private final ContentRow responseMapper;
    private final TeldeLiaSaveRequestMapper saveRequestMapper;
    private final TeldeLiaApi api;
    private final NetworkErrorConverter schedulers;
    private final CompanySession session;

    public TeldeLiaRepository(
            AppContextProvider contextProvider,
            RateLabels settingsStorage,
            TabMapper tabMapper,
            ContentRow responseMapper,
            TeldeLiaSaveRequestMapper saveRequestMapper,
            TeldeLiaApi api,
            NetworkErrorConverter schedulers,
            CompanySession session) {
        this.contextProvider = contextProvider;
        this.settingsStorage = settingsStorage;
        this.tabMapper = tabMapper;
        this.responseMapper = responseMapper;
        this.saveRequestMapper = saveRequestMapper;
        this.api = api;
        this.schedulers = schedulers;
        this.session = session;
    }

    @Override
    public Single<List<PaymentsTab>> fetchTabs() {
        // A failed request is turned into a new TeldeLiaResponse, so errors carry on through
        // handleResponse instead of ending the chain.
        return api.getTeldeLia()
                .onErrorReturnItem(new TeldeLiaResponse())
                .flatMap(this::handleResponse)
                .flatMap(this::fallbackToLocal);
    }

    @Override
    public Single<List<PaymentsTab>> loadTabs() {
        // A null company id still yields a file name, null_payments_tab.json, through string
        // concatenation. A stored file that fails to load falls back to the bundled tabs.
        if (contextProvider.getContext().getFileStreamPath(session.getCompanyId() + "_payments_tab.json").exists()) {
            return loadLocalTabs().onErrorResumeNext(loadBundledTabs()).subscribeOn(AppSchedulers.io());
        } else {
            return loadBundledTabs().subscribeOn(AppSchedulers.io());
        }
    }

    @Override
    public Single<List<PaymentsTab>> persistTabs(final List<PaymentsTab> tabs) {
        // Removing non-movable tabs edits the caller's list in place, so the list passed in loses
        // them too.
        return Single.just(tabs)
                .map(TeldeLiaRepository::removeNonMovable)
                .map(this::saveLocal)
                .subscribeOn(AppSchedulers.io());
    }

    @Override
    public Single<List<PaymentsTab>> updateTabs(final List<PaymentsTab> tabs) {
        // On success the tabs passed in are emitted unchanged; the local file is not written here,
        // only by persistTabs.
        return api.saveTeldeLia(saveRequestMapper.map(tabs))
                .map(e -> tabs)
                .compose(schedulers.defaultErrorTransformer())
                .subscribeOn(AppSchedulers.io());
    }

    private SingleTransformer<List<PaymentTabResponse>, List<PaymentsTab>> mapRawToTabs() {
        // Both the stored-file path and the bundled path use this, so both gain the ALL and ERRORS
        // tabs.
        return single -> single.map(tabMapper::mapList)
                .map(TeldeLiaRepository::addDefaultTabs);
    }

    private SingleTransformer<TeldeLiaResponse, List<PaymentsTab>> mapResponseToTabs() {
        return single -> single.map(responseMapper::map).map(TeldeLiaRepository::ensureAllTabs);
    }

    private static List<PaymentsTab> ensureAllTabs(final List<PaymentsTab> tabs) throws
            Exception {
        // Each tab name that is absent from the server list and not fixed in position is appended
        // after the listed tabs, in enum order, built with false and true flags. The mapped list
        // must accept add.
        for (final PaymentsTabName name : PaymentsTabName.values()) {
            boolean found = false;
            for (final PaymentsTab tab : tabs) {
                if (tab.getTabName() == name) {
                    found = true;
                    break;
                }
            }
            if (!found && !name.isFixedPosition()) {
                tabs.add(new PaymentsTab(name, false, true));
            }
        }
        return tabs;
    }

    private static List<PaymentsTab> removeNonMovable(final List<PaymentsTab> tabs) throws
            Exception {
        // Removing through the iterator avoids the ConcurrentModificationException that a for-each
        // removal would raise.
        final Iterator<PaymentsTab> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isMovable()) {
                iterator.remove();
            }
        }
        return tabs;
    }

    private Single<List<PaymentsTab>> loadLocalTabs() {
        // The file is read only when the Single is subscribed, which puts the read on the io
        // scheduler that loadTabs chooses.
        return Single.just(this)
                .map(this::readLocalFile)
                .compose(mapRawToTabs());
    }

    private List<PaymentsTab> saveLocal(final List<PaymentsTab> tabs) throws Exception {
        try {
            // MODE_PRIVATE replaces any earlier file. An IOException is only printed, so
            // persistTabs still emits the tabs when the write fails. The text is written in the
            // default charset, the same one FileReader uses when reading it back.
            final FileOutputStream fos = contextProvider.getContext().openFileOutput(session
                    .getCompanyId() + "_payments_tab.json", Context.MODE_PRIVATE);
            final String s = new Gson().toJson(tabMapper.reverseMapList(tabs));
            fos.write(s.getBytes());
            fos.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return tabs;
    }

    private List<PaymentTabResponse> readLocalFile(final TeldeLiaRepository repository) throws
            Exception {
        final File file = contextProvider.getContext().getFileStreamPath(session.getCompanyId() +
                "_payments_tab.json");
        final Gson gson = new Gson();
        // An empty file makes Gson return null, which RxJava's map rejects, so loadTabs then
        // switches to the bundled tabs.
        return gson.fromJson(new FileReader(file), new RemoteTabsTypeToken(this).getType());
    }

    private SingleSource<List<PaymentsTab>> handleResponse(final TeldeLiaResponse response) throws Exception {
        // With no server tabs, the stored or bundled list is reloaded and written back, so a
        // company without a file gets one made from the bundled tabs.
        if (response.getTabs().isEmpty()) {
            return loadTabs().flatMap(this::persistTabs);
        } else {
            return Single.just(response)
                    .compose(mapResponseToTabs())
                    .flatMap(this::persistTabs);
        }
    }

    private SingleSource<List<PaymentsTab>> fallbackToLocal(final List<PaymentsTab> tabs) throws Exception {
        // The mapped tabs are ignored: the answer is re-read from the file just written, which
        // also adds ALL and ERRORS back.
        return loadTabs();
    }

    private Single<List<PaymentsTab>> loadBundledTabs() {
        return Single.just(this)
                .map(this::readBundled)
                .compose(mapRawToTabs());
    }

    private List<PaymentTabResponse> readBundled(final TeldeLiaRepository repository) throws
            Exception {
        // The bundled list comes from settingsStorage by file name, not from app file storage.
        final String json = settingsStorage.readFile("payment_tabs.json");
        final Gson gson = new Gson();
        return gson.fromJson(json, new LocalTabsTypeToken(this).getType());
    }

    private static List<PaymentsTab> addDefaultTabs(final List<PaymentsTab> tabs) throws
            Exception {
        final List<PaymentsTab> result = new ArrayList<>();
        result.add(new PaymentsTab(PaymentsTabName.ALL, true, false));

        // ERRORS goes after the last enabled tab that is followed by a disabled one, at most at position 4
        PaymentsTab prev = null;
        // Starts at 1, right after ALL, for an empty list or one with no step from an enabled tab
        // to a disabled one.
        int offerIdx = 1;
        for (PaymentsTab tab : tabs) {
            if (prev != null && prev.isEnabled() && !tab.isEnabled()) {
                offerIdx = result.size();
            }
            result.add(tab);
            prev = tab;
        }

        // Example: tabs A on, B on, C off, D off give offerIdx 3 and the order ALL, A, B, ERRORS,
        // C, D. Five enabled tabs followed by one disabled tab give 6, which is capped to 4.
        result.add(Math.min(offerIdx, 4), new PaymentsTab(PaymentsTabName.ERRORS, true, false));

        return result;
    }
}

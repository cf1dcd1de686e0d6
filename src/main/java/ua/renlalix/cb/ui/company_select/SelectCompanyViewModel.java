/*
 * Screen state for picking a company: it pages companies in through a CompanyListPresenter and
 * reports progress as ViewState values on networkState. loadMoreCompanies fetches the presenter's
 * current page on the io scheduler, appends the result, and sets EMPTY or SUCCESS from whichever
 * list, filtered or full, applies to this screen. onInit also relays the presenter's own state
 * stream, turning SUCCESS into EMPTY when that list is empty. All subscriptions are registered
 * with untilCleared. The launch arguments decide the empty text and which list counts.
 */
package ua.renlalix.cb.ui.company_select;

import io.reactivex.schedulers.Schedulers;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.ResourceProvider;

import payments.CompanyListPresenter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.domain.models.CompaniesPage;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SelectCompanyViewModel extends AppViewModel {

    /**
     * Written on the main thread: loadMoreCompanies sets it before subscribing, and all callbacks
     * observe on the main thread.
     */
    protected final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    protected final CompanyListPresenter companiesStorage;

    protected final ResourceProvider resProvider;

    /**
     * Launch arguments, read for the action id, the key type and the simple-list flag.
     */
    private final SelectCompanyArgs data;

    /**
     * Stored and returned only; nothing else in this class reads it.
     */
    private String qrCode;

    public SelectCompanyViewModel(CompanyListPresenter companiesStorage,
                                  ResourceProvider resProvider,
                                  SelectCompanyArgs data) {
        this.companiesStorage = companiesStorage;
        this.resProvider = resProvider;
        this.data = data;
    }

    /**
     * Returned boxed; useFilteredCompaniesList compares it against menu ids with ==, which unboxes
     * it.
     */
    public Integer getAppActionId() {
        return data.getAppActionId();
    }

    public String getCompaniesEmptyText() {
        // A simple list gets the plain empty text; otherwise the text for having no companies with
        // a sign-auth.
        if (data.isSimpleList()) {
            return resProvider.getString(R.string.empty_companies_list);
        } else {
            return resProvider.getString(R.string.no_companies_with_sign_auth_error_text);
        }
    }

    public ObservableList<Company> getCompaniesList() {
        return companiesStorage.getSelectedCompanies();
    }

    public ObservableList<Company> getFilteredCompaniesList() {
        return companiesStorage.getFilteredCompanies();
    }

    public KeyType getKeyType() {
        return data.getKeyType();
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public CompaniesPage getPage() {
        return companiesStorage.getCompaniesPage();
    }
    public String getQrCode() {
        return qrCode;
    }

    public void loadMoreCompanies() {
        // RUNNING is set before the request starts, so the view shows progress at once.
        networkState.setValue(ViewState.RUNNING);
        // The page is taken from the presenter at call time, so each call requests whatever page
        // the presenter currently holds.
        untilCleared(companiesStorage.loadCompanies(companiesStorage.getCompaniesPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // New companies are added to the presenter before the empty check, so the
                    // check sees the combined list.
                    companiesStorage.addCompanies(page.getCompanies());

                    // Example: with a key type set, an empty filtered list gives EMPTY even when
                    // the full list has entries.
                    ObservableList<Company> currentCompanies = useFilteredCompaniesList() ? getFilteredCompaniesList() : getCompaniesList();

                    if (currentCompanies.isEmpty()) {
                        networkState.setValue(ViewState.EMPTY);
                    } else {
                        networkState.setValue(ViewState.SUCCESS);
                    }
                }, e -> networkState.setValue(ViewState.failed(e))));
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The relay only ever turns SUCCESS into EMPTY and leaves non-empty SUCCESS to
        // loadMoreCompanies; every other state is copied to networkState as it is.
        untilCleared(companiesStorage
                .getStates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (e.getStatus() == ViewState.Status.SUCCESS) {
                        ObservableList<Company> currentCompanies = useFilteredCompaniesList() ? getFilteredCompaniesList() : getCompaniesList();
                        if (currentCompanies.isEmpty()) {
                            networkState.setValue(ViewState.EMPTY);
                        }
                    } else {
                        networkState.setValue(e);
                    }
                }));
    }

    public void reloadCompanies() {
        // clear and then reset run on the main thread before the load, in that order, so the new
        // load starts from an emptied list.
        untilCleared(Observable.just(this)
                .doOnNext(m -> companiesStorage.clear())
                .doOnNext(m -> companiesStorage.reset())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> loadMoreCompanies()));
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    // The filtered list applies when a key type is given or the action is a Smart ID one
    public boolean useFilteredCompaniesList() {
        return getKeyType() != null
                || getAppActionId() == R.id.menu_id_new_smart_id_key
                || getAppActionId() == R.id.menu_id_new_smart_id_stamp
                || getAppActionId() == R.id.menu_id_create_smart_id
                || getAppActionId() == R.id.menu_id_sign_smart_id;
    }

    /**
     * The offline variant returns false instead.
     */
    public boolean isSearchEnabled() {
        return true;
    }
}

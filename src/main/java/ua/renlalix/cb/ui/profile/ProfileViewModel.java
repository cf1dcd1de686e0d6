/*
 * Loads and holds the data behind the profile screen: the signed-in user, the phone and email
 * contacts and the list of profile accounts. onInit builds one chain, driven by retry events, that
 * fetches the user when the session has none cached, then the contacts, then the accounts, and
 * publishes the results on the main thread. networkState tracks that whole chain, while
 * accountsNetworkState tracks only the accounts, which reloadAccounts can also refresh on their
 * own. removeAccount and setAccountState change the loaded list in place without sending any
 * request.
 */
package ua.renlalix.cb.ui.profile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.LoginRepository;
import app.config.UserSession;
import app.navigation2.ProfileAccountRouter;
import app.domain.ProfileClient;

import java.util.Iterator;
import java.util.List;

import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.core.entity.ProfileContactEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class ProfileViewModel extends AppViewModel {

    private final ProfileClient profileClient;
    private final LoginRepository authService;
    private final ProfileAccountRouter router;
    /**
     * Shared session holder; onInit stores the user in it when it is missing, and getUserEntity
     * reads from it.
     */
    private final UserSession userProfile;
    /**
     * Set from the contact list; when several contacts share a type, the last one in the list
     * wins.
     */
    private final MutableLiveData<String> contactPhone = new MutableLiveData<>();
    private final MutableLiveData<String> contactEmail = new MutableLiveData<>();
    /**
     * State of the full user, contacts and accounts load started by onInit and by reload.
     */
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * State of the accounts section alone, set by both the full load and reloadAccounts; EMPTY
     * means the request succeeded but returned no accounts.
     */
    private final MutableLiveData<ViewState> accountsNetworkState = new MutableLiveData<>();
    /**
     * An observable list, so bound views are notified of each add, remove and clear.
     */
    private final ObservableList<ProfileAccountEntity> accountsList = new ObservableArrayList<>();

    public ProfileViewModel(
            ProfileClient profileClient,
            LoginRepository authService,
            ProfileAccountRouter router,
            UserSession userProfile
    ) {
        this.profileClient = profileClient;
        this.authService = authService;
        this.router = router;
        this.userProfile = userProfile;
    }

    public ObservableList<ProfileAccountEntity> getAccountsList() {
        return accountsList;
    }

    public LiveData<ViewState> getAccountsNetworkState() {
        return accountsNetworkState;
    }

    public LiveData<String> getContactEmail() {
        return contactEmail;
    }

    public LiveData<String> getContactPhone() {
        return contactPhone;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public UserEntity getUserEntity() {
        return userProfile.getUser();
    }

    /**
     * Hands back navigation to the router and returns false.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    public void onInit() {
        super.onInit();

        // Every retry event loads the user (if not cached), then the contacts, then the accounts.
        // A failed step is reported to networkState and dropped until the next retry.
        untilCleared(retryPublisher.toObservable()
                .switchMapSingle(a -> {
                    // When a user is already cached, the session request is skipped entirely, so
                    // no RUNNING state is posted for this step.
                    if (userProfile.getUser() == null) {
                        // An error is turned into a Single that never completes, which keeps the
                        // outer retry stream alive; if the error passed through, it would
                        // terminate that stream and later retry events would load nothing.
                        return authService.observeSessionData()
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(r -> networkState.postValue(ViewState.RUNNING))
                                .doOnError(t -> networkState.postValue(ViewState.failed(t)))
                                .onErrorResumeNext(t -> Single.never())
                                .doOnSuccess(session -> userProfile.setUser(session.getUserEntity()));
                    }
                    // This value only triggers the contacts step; the contacts request does not
                    // take the user as input.
                    return Single.just(userProfile.getUser());
                })
                .switchMapSingle(user -> profileClient.getContacts()
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(r -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(t -> networkState.postValue(ViewState.failed(t)))
                        .onErrorResumeNext(t -> Single.never())
                )
                .switchMapSingle(contactList -> profileClient.getAccounts()
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(r -> networkState.postValue(ViewState.RUNNING))
                        .doOnError(t -> networkState.postValue(ViewState.failed(t)))
                        .onErrorResumeNext(t -> Single.never())
                        .map(accounts -> Pair.create(contactList, accounts))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        r -> {
                            // Each stage uses switchMapSingle, so a retry that arrives while an
                            // earlier load is running cancels that load and only the newest one
                            // reaches this point. The list is cleared first so each load replaces
                            // the previous accounts instead of adding to them.
                            accountsList.clear();
                            final List<ProfileContactEntity> contacts = r.first;
                            // A null contact list leaves the previous phone and email values
                            // unchanged; contacts of any other type are ignored.
                            if (contacts != null) {
                                for (ProfileContactEntity c : contacts) {
                                    if (c.getType() == ProfileContactEntity.Type.PHONE) {
                                        contactPhone.setValue(c.getValue());
                                    } else if (c.getType() == ProfileContactEntity.Type.EMAIL) {
                                        contactEmail.setValue(c.getValue());
                                    }
                                }
                            }
                            final List<ProfileAccountEntity> accounts = r.second;
                            // An empty account list is reported as EMPTY for the accounts section,
                            // but the overall load still ends as SUCCESS.
                            if (accounts.isEmpty()) {
                                accountsNetworkState.postValue(ViewState.EMPTY);
                            } else {
                                accountsList.addAll(accounts);
                                accountsNetworkState.postValue(ViewState.SUCCESS);
                            }
                            networkState.postValue(ViewState.SUCCESS);
                        },
                        r -> networkState.postValue(ViewState.failed(r))
                ));
        // Starts the first load through the chain built above; reload sends the same event again
        // later.
        sendRetryEvent();
    }

    public void reload() {
        sendRetryEvent();
    }

    /**
     * Refreshes only the accounts in a separate subscription that leaves the contacts and
     * networkState untouched; a failure only marks accountsNetworkState as failed.
     */
    public void reloadAccounts() {
        // Cleared at once so the list stays empty while the request runs.
        accountsList.clear();
        untilCleared(profileClient.getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(r -> accountsNetworkState.postValue(ViewState.RUNNING))
                .subscribe(
                        accounts -> {
                            // Cleared again because the full load may have filled the list while
                            // this request was running, which would otherwise leave duplicate
                            // entries.
                            accountsList.clear();
                            if (accounts.isEmpty()) {
                                accountsNetworkState.postValue(ViewState.EMPTY);
                            } else {
                                accountsList.addAll(accounts);
                                accountsNetworkState.postValue(ViewState.SUCCESS);
                            }
                        },
                        t -> accountsNetworkState.postValue(ViewState.failed(t))
                ));
    }

    /**
     * Removes every loaded account with the given id; going through the iterator's remove keeps
     * the loop valid while the list shrinks. An unknown id changes nothing.
     */
    public void removeAccount(final int accountId) {
        final Iterator<ProfileAccountEntity> iterator = accountsList.iterator();
        while (iterator.hasNext()){
            final ProfileAccountEntity item = iterator.next();
            if(item.getId() == accountId) {
                iterator.remove();
            }
        }
    }

    /**
     * Updates the matching entities in place; the list is not changed structurally, so this call
     * sends no notification to its listeners.
     */
    public void setAccountState(final int accountId, final ProfileAccountEntity.AccountState state) {
        for (ProfileAccountEntity item : accountsList) {
            if(item.getId() == accountId) {
                item.setState(state);
            }
        }
    }
}

/*
 * Holds the action list for the setup screen. onInit loads the list remotely for the stored
 * company id and the current login. moveItem and toggleSelection edit that list and its items in
 * place, and save sends each action's id, position and selection back through JalvoTorService.
 * Progress goes to a Boolean LiveData around both requests, and the save outcome goes to one of
 * two SingleLiveEvent streams.
 */
package ua.renlalix.cb.presentation.ui.actionlabel_setup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.UserSession;
import app.livedata.SingleLiveEvent;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import company.actions.JalvoTorService;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActionSetupViewModel extends AppViewModel {

    private final MutableLiveData<List<AppActionItem>> actionsMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progressMutableLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Void> onSaveCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Throwable> onSaveErrorEvent = new SingleLiveEvent<>();

    private final JalvoTorService appActionInteractor;
    private final UserSession userProfile;
    /**
     * Must be set before onInit and save run, as both pass it to the service.
     */
    private String companyId;

    public ActionSetupViewModel(JalvoTorService appActionInteractor, UserSession userProfile) {
        this.appActionInteractor = appActionInteractor;
        this.userProfile = userProfile;
    }

    public LiveData<List<AppActionItem>> getActionsMutableLiveData() {
        return actionsMutableLiveData;
    }

    public LiveData<Void> getOnSaveCompleteEvent() {
        return onSaveCompleteEvent;
    }

    public LiveData<Throwable> getOnSaveErrorEvent() {
        return onSaveErrorEvent;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progressMutableLiveData;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The list is reordered in place and no new value is posted, so observers are not handed
        // the list again; the adapter applies the same move itself.
        List<AppActionItem> actions = getActionsMutableLiveData().getValue();
        if (actions != null) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(actions, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(actions, i, i - 1);
                }
            }
        }
    }

    public void toggleSelection(AppActionItem item) {
        // Changes the shared item object directly, with no LiveData update; save later reads this
        // flag.
        item.setSelected(!item.isSelected());
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Progress is set true on subscribe and false in doFinally, that is after success, error
        // or disposal. A load error is only printed and leaves the list unchanged.
        untilCleared(appActionInteractor.loadActionsRemote(companyId, userProfile.getLogin(), false)
                .doOnSubscribe(d -> progressMutableLiveData.postValue(Boolean.TRUE))
                .doFinally(() -> progressMutableLiveData.postValue(Boolean.FALSE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionsMutableLiveData::postValue, Throwable::printStackTrace));
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void save() {
        List<AppActionItem> items = getActionsMutableLiveData().getValue();
        List<CompanyActionEntity> actions = new ArrayList<>();
        // With no list loaded yet, save does nothing and shows no progress.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                AppActionItem item = items.get(i);
                // Each action's position is its list index. For example, [X selected, Y
                // unselected] sends (X id, 0, true) and (Y id, 1, false).
                actions.add(new CompanyActionEntity(item.getId(), i, item.isSelected()));
            }
            // Results are observed on the main thread, which the setValue call on the error event
            // requires.
            untilCleared(appActionInteractor.validateActions(companyId, userProfile.getLogin(), actions)
                    .doOnSubscribe(d -> progressMutableLiveData.postValue(Boolean.TRUE))
                    .doFinally(() -> progressMutableLiveData.postValue(Boolean.FALSE))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> onSaveCompleteEvent.call(), onSaveErrorEvent::setValue));
        }
    }
}

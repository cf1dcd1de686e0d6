/*
 * Holds the region list and the currently opened region for the offline branches dialog. onInit
 * reads departments from offline storage off the main thread, falls back to a bundled JSON asset
 * when storage returns none, and publishes the result on the main thread. A failure publishes an
 * empty list. setInfoEntity switches the dialog between the region screen and the branch screen.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.labels.RateLabels;

import data.repository.OfflineStorage;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import app.mapper.DutyDepartmentMapper;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.data.network.response.DutyDepartmentResponse;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.Single;

class OfflineBranchesViewModel extends AppViewModel {

    private final RateLabels systemResources;
    private final OfflineStorage offlineStorage;
    /**
     * Null means no region is open, and a non-null value is the region whose branches are shown.
     */
    private final MutableLiveData<DutyDepartmentEntity> infoEntityMutableLiveData = new MutableLiveData<>(null);
    /**
     * There is no initial value, so observers receive nothing until loading finishes.
     */
    private final MutableLiveData<List<DutyDepartmentEntity>> entitiesLiveData = new MutableLiveData<>();
    private final DutyDepartmentMapper dutyDepartmentEntityMapper;

    public OfflineBranchesViewModel(
            RateLabels systemResources,
            OfflineStorage offlineStorage,
            DutyDepartmentMapper dutyDepartmentMapper
    ) {
        this.systemResources = systemResources;
        this.offlineStorage = offlineStorage;
        this.dutyDepartmentEntityMapper = dutyDepartmentMapper;
    }

    public LiveData<List<DutyDepartmentEntity>> getEntitiesLiveData() {
        return entitiesLiveData;
    }

    public LiveData<DutyDepartmentEntity> getInfoEntityLiveData() {
        return infoEntityMutableLiveData;
    }

    @Override
    protected void onInit() {
        super.onInit();
        untilCleared(offlineStorage.getDutyDepartments()
                .flatMap(entities -> {
                    // Fall back to the bundled list when nothing is stored offline
                    if (entities.isEmpty()) {
                        String json = systemResources.readAsset("duty_departments.json");
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic List type that
                        // erasure would otherwise drop, so Gson builds DutyDepartmentResponse
                        // objects instead of maps.
                        Type type = new TypeToken<List<DutyDepartmentResponse>>() {
                        }.getType();
                        return Single.just(dutyDepartmentEntityMapper.mapList(gson.fromJson(json, type)));
                    } else {
                        return Single.just(entities);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entitiesLiveData::setValue,
                        throwable -> entitiesLiveData.setValue(Collections.emptyList())));
    }

    public void setInfoEntity(DutyDepartmentEntity info) {
        // setValue requires the main thread; the dialog calls this from click handlers, which run
        // there.
        infoEntityMutableLiveData.setValue(info);
    }
}

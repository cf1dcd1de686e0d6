/*
 * Holds the credit orders for the list, details and create screens. A master list holds every
 * loaded order, and an observable list holds the subset for the chosen group. Orders load once in
 * onInit and again on each retry event, which clears both lists first. After a load, the
 * previously chosen group is reapplied if any loaded order still has it. The common amount and the
 * sending of selected orders each report through their own ViewState LiveData. The clicked order
 * is passed to the details screen through creditOrderEntityLiveData.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import client.CreditOrdersClient;
import app.labels.CreditOrderLabels;
import app.dialog.StringResultCallback;

import events.EventBus;

import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.core.entity.MultipleActionResult;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RenviNorViewModel extends AppViewModel {

    /**
     * The master list: appended only by loadOrders and emptied only by clearOrdersGroup. Selection
     * flags on its entries are changed in place.
     */
    private final List<CreditOrderEntity> creditLimitOriginalEntities = new ArrayList<>();
    /**
     * The displayed subset. Being an ObservableArrayList, its changes reach the bound adapter.
     */
    private final ObservableList<CreditOrderEntity> creditLimitEntities = new ObservableArrayList<>();
    private final MutableLiveData<ViewState> progressLiveData = new MutableLiveData<>();
    private final MutableLiveData<CreditOrderGroupEntity> orderGroup = new MutableLiveData<>();
    private final MutableLiveData<ViewState> commonAmountNetworkState = new MutableLiveData<>();
    private final MutableLiveData<ViewState> sendOrdersNetworkState = new MutableLiveData<>();
    private final MutableLiveData<CreditOrderEntity> creditOrderEntityLiveData = new MutableLiveData<>();
    private final SessionClient analytics;
    private final EventBus applicationRouter;
    private final CreditOrdersClient renviNorClient;
    private final CreditOrderLabels creditConditionsResources;
    private final StringResultCallback creditOrderSendEventPipelines;
    private CreditOrderField<?> creditOrderField;
    /**
     * Not reset by clearOrdersGroup, so the group survives a reload and can be reapplied.
     */
    private CreditOrderGroupEntity selectedOrderGroup;
    private String commonAmount;

    public RenviNorViewModel(
            SessionClient analytics, EventBus applicationRouter,
            CreditOrdersClient renviNorClient,
            CreditOrderLabels creditConditionsResources,
            StringResultCallback creditOrderSendEventPipelines
    ) {
        this.analytics = analytics;
        this.applicationRouter = applicationRouter;
        this.renviNorClient = renviNorClient;
        this.creditConditionsResources = creditConditionsResources;
        this.creditOrderSendEventPipelines = creditOrderSendEventPipelines;
    }

    /**
     * Appends without clearing; setGroup clears the list just before calling this.
     */
    private void showAllOrders() {
        creditLimitEntities.addAll(creditLimitOriginalEntities);
    }

    /**
     * Filters on the computation scheduler and adds the result on the main thread. The displayed
     * list therefore stays empty briefly after setGroup clears it.
     */
    private void showOrdersByGroup(CreditOrderGroupEntity group) {
        untilCleared(
                Observable.fromIterable(creditLimitOriginalEntities)
                             .filter(arg -> arg.getGroup() == group)
                             .toList()
                             .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                             .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                             .subscribe(list -> creditLimitEntities.addAll(list))
        );
    }

    private void updateGroupName(CreditOrderGroupEntity group) {
        orderGroup.postValue(group);
    }

    /**
     * Posting null makes the list fragment remove its filter item. Both lists are emptied so that
     * the next load does not add duplicates.
     */
    public void clearOrdersGroup() {
        orderGroup.postValue(null);
        creditLimitOriginalEntities.clear();
        creditLimitEntities.clear();
    }

    /**
     * Only orders marked selected have their fields cleared; their selected flags stay as they
     * are.
     */
    public void clearSelectedOrderEntities() {
        for (CreditOrderEntity creditOrderEntity : creditLimitOriginalEntities) {
            if (creditOrderEntity.isSelected()) {
                for (CreditOrderField<?> creditOrderField : creditOrderEntity.getCreditOrderFieldEntities()) {
                    creditOrderField.clearSelection();
                }
            }
        }
    }

    public String getCommonAmount() {
        return commonAmount;
    }

    public LiveData<ViewState> getCommonAmountNetworkState() {
        return commonAmountNetworkState;
    }

    public ObservableList<CreditOrderEntity> getCreditLimitEntities() {
        return creditLimitEntities;
    }

    public List<CreditOrderEntity> getCreditLimitOriginalEntities() {
        return creditLimitOriginalEntities;
    }

    public LiveData<CreditOrderEntity> getCreditOrderEntityLiveData() {
        return creditOrderEntityLiveData;
    }

    public CreditOrderField<?> getCreditOrderField() {
        return creditOrderField;
    }

    public LiveData<CreditOrderGroupEntity> getOrderGroup() {
        return orderGroup;
    }

    /**
     * Returns ALL plus each distinct group of the loaded orders, sorted by enum ordinal. For
     * example, orders in groups X, Y, X give ALL, X and Y in declaration order.
     */
    public ArrayList<CreditOrderGroupEntity> getOrderGroups() {
        ArrayList<CreditOrderGroupEntity> groups = new ArrayList<>();
        groups.add(CreditOrderGroupEntity.ALL);
        Set<CreditOrderGroupEntity> set = new HashSet<>();
        for (CreditOrderEntity creditOrderEntity : creditLimitOriginalEntities) {
            set.add(creditOrderEntity.getGroup());
        }
        groups.addAll(set);
        Collections.sort(groups, (order1, order2) -> Integer.compare(
                order1.ordinal(),
                order2.ordinal()
        ));
        return groups;
    }

    public LiveData<ViewState> getProgressLiveData() {
        return progressLiveData;
    }

    /**
     * fromIterable over an in-memory list completes synchronously, so blockingGet returns on the
     * caller's thread without waiting on other work.
     */
    public List<CreditOrderEntity> getSelectedOrderEntities() {
        return Observable.fromIterable(creditLimitOriginalEntities)
                         .filter(CreditOrderEntity::isSelected)
                         .toList()
                         .blockingGet();
    }

    public LiveData<ViewState> getSendOrdersNetworkState() {
        return sendOrdersNetworkState;
    }

    /**
     * Posts RUNNING first. On success the amount is stored before SUCCESS is posted, so observers
     * can read getCommonAmount. On error the stored amount is replaced before the failure is
     * posted, so an old amount is not kept.
     */
    public void loadCommonAmount() {
        commonAmountNetworkState.postValue(ViewState.RUNNING);
        untilCleared(renviNorClient.fetchCommonAmount(getSelectedOrderEntities())
                                       .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                       .subscribe(
                                               amount -> {
                                                   commonAmount = amount;
                                                   commonAmountNetworkState.postValue(ViewState.SUCCESS);
                                               },
                                               error -> {
                                                   commonAmount = "";
                                                   commonAmountNetworkState.postValue(ViewState.failed(error));
                                               }
                                       ));
    }

    /**
     * Posts RUNNING on subscribe. An empty result posts EMPTY and leaves the lists alone.
     * Otherwise orders are appended, SUCCESS is posted, and a group is applied. For example, a
     * user filtered to group X whose reloaded data has no X orders falls back to ALL.
     */
    public void loadOrders() {
        untilCleared(renviNorClient.fetchOrders()
                                       .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                       .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                       .doOnSubscribe(it -> progressLiveData.postValue(ViewState.RUNNING))
                                       .subscribe(
                                               list -> {
                                                   if (list.isEmpty()) {
                                                       progressLiveData.postValue(ViewState.EMPTY);
                                                       return;
                                                   }

                                                   creditLimitOriginalEntities.addAll(list);
                                                   progressLiveData.postValue(ViewState.SUCCESS);

                                                   if (selectedOrderGroup != null && getOrderGroups().contains(
                                                           selectedOrderGroup
                                                   )) {
                                                       setGroup(selectedOrderGroup);
                                                   } else {
                                                       setGroup(CreditOrderGroupEntity.ALL);
                                                   }
                                               },
                                               error -> progressLiveData.postValue(ViewState.failed(error))
                                       ));
    }

    @Override
    protected void onInit() {
        super.onInit();
        // A retry clears both lists before loading, because loadOrders appends; without the clear,
        // each retry would duplicate the orders.
        untilCleared(retryPublisher.subscribe((it) -> {
            clearOrdersGroup();
            loadOrders();
        }));
        loadOrders();
    }

    /**
     * Sends every selected order. On a successful result, the id of the first returned order goes
     * to the callback, a success message is shown, SUCCESS is posted and the router finishes. A
     * result marked unsuccessful shows the labels' error message, and a stream error shows the
     * throwable's message; both post FAILED.
     */
    public void sendSelectedOrders() {
        sendOrdersNetworkState.postValue(ViewState.RUNNING);
        // collect all selected orders into a list
        List<CreditOrderEntity> entities = Observable.fromIterable(creditLimitOriginalEntities)
                                                     .filter(CreditOrderEntity::isSelected)
                                                     .toList()
                                                     .blockingGet();
        untilCleared(renviNorClient.sendOrders(entities)
                                       .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                       .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                       .subscribe(result -> {
                                           if (result.isSuccess()) {
                                               CreditOrderEntity entity = result.getList().get(0);
                                               creditOrderSendEventPipelines.onResult(entity.getId());
                                               applicationRouter.showSuccess(creditConditionsResources.getSuccessMessage(
                                                       result
                                               ));
                                               sendOrdersNetworkState.postValue(ViewState.SUCCESS);
                                               applicationRouter.finish();
                                           } else {
                                               applicationRouter.showError(creditConditionsResources.getErrorMessage(
                                                       result
                                               ));
                                               sendOrdersNetworkState.postValue(ViewState.failed(result.getError()));
                                           }
                                       }, error -> {
                                           applicationRouter.showError(error.getMessage());
                                           sendOrdersNetworkState.postValue(ViewState.failed(error));
                                       }));
    }

    /**
     * Uses postValue, so the details fragment receives the order on the main thread after this
     * call returns.
     */
    public void setCreditOrder(CreditOrderEntity entity) {
        creditOrderEntityLiveData.postValue(entity);
    }

    public void setCreditOrderField(CreditOrderField<?> creditOrderField) {
        this.creditOrderField = creditOrderField;
    }

    /**
     * Records the group for later reloads, empties the displayed list and posts the group for the
     * title. It then refills the list synchronously for ALL and asynchronously for any other
     * group.
     */
    public void setGroup(CreditOrderGroupEntity group) {
        selectedOrderGroup = group;
        creditLimitEntities.clear();
        updateGroupName(group);
        if (group == CreditOrderGroupEntity.ALL) {
            showAllOrders();
        } else {
            showOrdersByGroup(group);
        }
    }

    /**
     * Matches with equals, so every stored order equal to the argument is unselected.
     */
    public void unSelectOrder(CreditOrderEntity entity) {
        for (CreditOrderEntity order : creditLimitOriginalEntities) {
            if (order.equals(entity)) {
                order.setSelected(false);
            }
        }
    }

}

/*
 * Holds selection state shared by the card screens: the chosen corporate, the show-cards filter,
 * the operation type and status, the cards count, the corporates load state and the reporting
 * period. Each value lives in a MutableLiveData that callers only see as read-only LiveData. Every
 * setter uses setValue, so updates must be made on the main thread. The period starts from a
 * default period that is computed once at construction and is also used as a fallback and as the
 * latest selectable date.
 */
package ua.renlalix.cb.ui.corp_cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.PeriodUtils;

import java.util.Date;

import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

public class MelsaTraSharedViewModel extends AppViewModel {
    private final MutableLiveData<ViewState> loadCorporatesNetworkStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<CorporateEntity> corporateEntityMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ShowCardsType> showCardsTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Computed once when the view model is created and fixed for its lifetime. If the screen stays
     * open across a period boundary, the default, the fallback and the max date all keep the old
     * value.
     */
    private final PeriodEntity defaultPeriod = PeriodUtils.currentPeriod();
    private final MutableLiveData<CorporateCardOperationType> operationTypeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<CorporateCardOperationStatusType> operationStatusTypeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> cardsCountMutableLiveData = new MutableLiveData<>();
    /**
     * Seeded with the default period, so a new observer gets a period at once, before any
     * setPeriod call.
     */
    private final MutableLiveData<PeriodEntity> periodMutableLiveData = new MutableLiveData<>(defaultPeriod);

    public MelsaTraSharedViewModel() {

    }

    public LiveData<Integer> getCardsCountLiveData() {
        return cardsCountMutableLiveData;
    }

    public LiveData<CorporateEntity> getCorporateEntityLiveData() {
        return corporateEntityMutableLiveData;
    }

    public PeriodEntity getDefaultPeriod() {
        return defaultPeriod;
    }

    public LiveData<ViewState> getLoadCorporatesNetworkStateLiveData() {
        return loadCorporatesNetworkStateMutableLiveData;
    }

    /**
     * The upper bound for date choices is the end of the default period captured at construction,
     * not the currently selected period.
     */
    public Date getMaxDate() {
        return defaultPeriod.getEnd();
    }

    public LiveData<CorporateCardOperationStatusType> getOperationStatusTypeMutableLiveData() {
        return operationStatusTypeMutableLiveData;
    }

    public LiveData<CorporateCardOperationType> getOperationTypeMutableLiveData() {
        return operationTypeMutableLiveData;
    }

    public LiveData<PeriodEntity> getPeriodLiveData() {
        return periodMutableLiveData;
    }

    public LiveData<ShowCardsType> getShowCardsTypeLiveData() {
        return showCardsTypeMutableLiveData;
    }

    /**
     * Called from a background thread, setValue would throw. Every setter in this class has the
     * same main-thread rule.
     */
    public void setCardsCount(int cardsCount) {
        cardsCountMutableLiveData.setValue(cardsCount);
    }

    public void setCorporateEntity(CorporateEntity corporateEntity) {
        corporateEntityMutableLiveData.setValue(corporateEntity);
    }

    public void setLoadCorporatesNetworkState(ViewState viewState) {
        loadCorporatesNetworkStateMutableLiveData.setValue(viewState);
    }

    public void setOperationStatusType(CorporateCardOperationStatusType statusType) {
        operationStatusTypeMutableLiveData.setValue(statusType);
    }

    public void setOperationType(CorporateCardOperationType operationType) {
        operationTypeMutableLiveData.setValue(operationType);
    }

    /**
     * Only a period with both bounds null is replaced by the default. A period with one bound set
     * passes through unchanged, and a null period throws on the getStart call. For example, start
     * null and end null publishes the default period, while start set and end null is published as
     * given.
     */
    public void setPeriod(PeriodEntity period) {
        final PeriodEntity effectivePeriod;
        if (period.getStart() == null && period.getEnd() == null) {
            effectivePeriod = defaultPeriod;
        } else {
            effectivePeriod = period;
        }
        periodMutableLiveData.setValue(effectivePeriod);
    }

    public void setShowCardsType(ShowCardsType showCardsType) {
        showCardsTypeMutableLiveData.setValue(showCardsType);
    }
}

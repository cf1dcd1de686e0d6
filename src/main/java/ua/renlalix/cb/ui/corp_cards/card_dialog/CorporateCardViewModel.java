/*
 * Holds a corporate entity and a card entity, plus a LiveData flag telling observers whether the
 * card number is masked. The flag starts as true, so the number counts as masked until
 * setIsMaskedNumber changes it.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

public class CorporateCardViewModel extends AppViewModel {

    private final MutableLiveData<Boolean> isMaskedNumber = new MutableLiveData<>(true);

    private final CorporateCardEntity corporateCardEntity;
    private final CorporateEntity corporateEntity;

    public CorporateCardViewModel(CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {

        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
    }

    public CorporateCardEntity getCorporateCardEntity() {

        return corporateCardEntity;
    }

    public CorporateEntity getCorporateEntity() {

        return corporateEntity;
    }

    public LiveData<Boolean> getIsMaskedNumber() {
        return isMaskedNumber;
    }

    /**
     * postValue may be called from any thread, but it delivers the value to the main thread later.
     * Reading getIsMaskedNumber().getValue() right after this call can still return the old value.
     */
    public void setIsMaskedNumber(boolean value) {
        isMaskedNumber.postValue(value);
    }
}

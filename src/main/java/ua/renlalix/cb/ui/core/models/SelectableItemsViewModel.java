/*
 * Base for list screens whose documents can be selected. Subclasses supply the items, the current
 * selection and select-all for a given company. They post group-action state to
 * groupActionLiveData, which getGroupAction exposes as read-only LiveData.
 */
package ua.renlalix.cb.ui.core.models;

import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.ui.payments.GroupActionState;
import ua.renlalix.cb.utils.rest.models.Company;

public abstract class SelectableItemsViewModel {

    public abstract void setCompany(Company company);

    public abstract ObservableList<? extends ExchangeDocument> getItems();

    public abstract ObservableList<? extends ExchangeDocument> getSelectedItems();

    public abstract void selectAllItems();

    protected MutableLiveData<GroupActionState> groupActionLiveData = new MutableLiveData<>();

    public LiveData<GroupActionState> getGroupAction() {
        return groupActionLiveData;
    }
}

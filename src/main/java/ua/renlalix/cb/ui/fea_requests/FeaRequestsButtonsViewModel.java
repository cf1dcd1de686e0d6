/*
 * Works out which group actions the current selection of exchange requests allows, out of a
 * displayed list. Both lists come from the caller and are read live rather than copied here.
 * invalidate() maps each selected request, with the current company and exchange rates, through
 * the details mapper. It merges the per-item permissions into one GroupActionState and posts it to
 * groupActionLiveData. The company and rates are set separately and only take effect on the next
 * invalidate() call.
 */
package ua.renlalix.cb.ui.fea_requests;

import androidx.databinding.ObservableList;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.ui.core.models.SelectableItemsViewModel;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsData;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestSourceData;
import ua.renlalix.cb.ui.payments.GroupActionState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class FeaRequestsButtonsViewModel extends SelectableItemsViewModel {

    private final ObservableList<ExchangeRequest> dataList;
    private final ObservableList<ExchangeRequest> selectedList;
    private Company company;
    /**
     * Stays null until setFeaExchangeRatesEntity is called; invalidate passes it to the mapper
     * either way.
     */
    private FeaExchangeRatesEntity ratesEntity;
    private final ExchangeRequestDetailsDataMapper exchangeRequestDetailsDataMapper;

    public FeaRequestsButtonsViewModel(ObservableList<ExchangeRequest> dataList,
                                       ObservableList<ExchangeRequest> selectedList,
                                       Company company,
                                       ExchangeRequestDetailsDataMapper exchangeRequestDetailsDataMapper) {
        this.dataList = dataList;
        this.selectedList = selectedList;
        this.company = company;
        this.exchangeRequestDetailsDataMapper = exchangeRequestDetailsDataMapper;
    }

    @Override
    public ObservableList<? extends ExchangeDocument> getItems() {
        return dataList;
    }

    @Override
    public ObservableList<? extends ExchangeDocument> getSelectedItems() {
        return selectedList;
    }

    public void invalidate() {
        // Each flag starts true and is cleared by any selected item that does not allow that
        // action. With an empty selection all of them stay true, which the posted state masks with
        // isEmpty checks, except isAllNotSend.
        boolean isSign = true, isCopy = true, isSend = true, isDelete = true;
        boolean isAllNotSend = true;
        for (ExchangeRequest item : selectedList) {
            ExchangeRequestSourceData sourceData = new ExchangeRequestSourceData(company, item, ratesEntity);
            ExchangeRequestDetailsData detailsData = exchangeRequestDetailsDataMapper.map(sourceData);
            if (!detailsData.isCanSign()) isSign = false;
            if (!detailsData.isCanCopy()) isCopy = false;
            if (!detailsData.isCanSend()) isSend = false;
            if (!detailsData.isCanRemove()) isDelete = false;

            if (item.getPayment().getInnerOrderStatus() != ExchangePayment.OrderStatus.NOT_SEND)
                isAllNotSend = false;
        }

        // For example, 3 of 5 selected gives hasMore true and selectedAll false; with both lists
        // empty, selectedAll is true.
        boolean hasMore = selectedList.size() < dataList.size();
        boolean selectedAll = selectedList.size() == dataList.size();
        // Sign is offered only when every selected item can be signed and not all can be sent, and
        // send only in the reverse case, so the two are never enabled together.
        groupActionLiveData.postValue(new GroupActionState(
                hasMore,
                selectedAll,
                !selectedList.isEmpty() && isSign && !isSend,
                !selectedList.isEmpty() && isCopy,
                !selectedList.isEmpty() && isDelete,
                !selectedList.isEmpty() && isSend && !isSign,
                false,
                false,
                isAllNotSend
        ));
    }

    @Override
    public void selectAllItems() {
        // Replaces the selection with every data item, so no item is selected twice.
        selectedList.clear();
        selectedList.addAll(dataList);
    }

    @Override
    public void setCompany(Company company) {
        this.company = company;
    }

    public void setFeaExchangeRatesEntity(FeaExchangeRatesEntity ratesEntity) {
        this.ratesEntity = ratesEntity;
    }
}

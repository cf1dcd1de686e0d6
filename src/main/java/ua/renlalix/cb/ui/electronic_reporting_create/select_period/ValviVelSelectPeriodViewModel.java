/*
 * ViewModel for the period step. It keeps the reporting client passed by its factory and exposes a
 * network-state LiveData, and its onInit hook has an empty body. The fragment calls init on it in
 * onResume but takes its progress state from the create view model.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_period;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import reporting.ValviVelClient;

public class ValviVelSelectPeriodViewModel extends AppViewModel {

    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();

    private final ValviVelClient valviVelClient;

    public ValviVelSelectPeriodViewModel(ValviVelClient valviVelClient, CompanyEntity companyEntity) {
        this.valviVelClient = valviVelClient;

    }

    @Override
    protected void onInit() {

    }


    /**
     * Exposed as read-only LiveData, so observers cannot post values into it.
     */
    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }
}

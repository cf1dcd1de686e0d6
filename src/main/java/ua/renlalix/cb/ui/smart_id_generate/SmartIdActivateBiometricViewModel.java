/*
 * Specialises the shared Smart ID view model for the biometric-activation screen. It changes only
 * what happens when the user cancels the biometric prompt. Every other step runs through the
 * inherited SmartIdViewModel logic, with the same eleven dependencies passed straight to the
 * superclass.
 */
package ua.renlalix.cb.ui.smart_id_generate;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

import javax.inject.Provider;

public class SmartIdActivateBiometricViewModel extends SmartIdViewModel {

    public SmartIdActivateBiometricViewModel(ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service, PaymentTemplatesRepository templatesService, FeaRepository feaService, UserSession userProfile, SmartIdResources smartIdResources, Provider<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo, SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
    }

    /**
     * Posts a brand-new state rather than editing the current one, so the screen drops back to the
     * GENERATE step and observers see nothing carried over from the cancelled prompt.
     */
    @Override
    public void onCancelBiometric() {
        viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE));
    }

}

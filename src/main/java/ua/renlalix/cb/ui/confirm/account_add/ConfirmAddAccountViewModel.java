/*
 * Runs the add-login confirmation by mapping each step that the ConfirmViewModel base asks for
 * onto one ProfileClient call. The init source starts the operation from the stored login,
 * password and recreate flag, and emits a String. The cancel, channel-change, OTP and state
 * sources each take an operation id String and target the add-specific endpoints. The base class
 * decides the order in which these sources are subscribed.
 */
package ua.renlalix.cb.ui.confirm.account_add;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import io.reactivex.Single;

import app.domain.ProfileClient;

class ConfirmAddAccountViewModel extends ConfirmViewModel<ConfirmEntity> {
    private final ProfileClient profileClient;
    /**
     * The whole holder is kept, and its fields are read each time getInitSource is called.
     */
    private final ViewModelData viewModelData;

    public ConfirmAddAccountViewModel(ProfileClient profileClient,ViewModelData viewModelData) {
        this.profileClient = profileClient;
        this.viewModelData=viewModelData;
    }

    /**
     * The password is null and the flag false when the fragment came from create, not
     * createWithArguments.
     */
    @Override protected Single<String> getInitSource() { return profileClient.initAddAccount(viewModelData.getLogin(),viewModelData.getPassword(),viewModelData.isAllowToRecreate()); }
    @Override protected Single<Boolean> getCancelSource(String operationId) { return profileClient.cancelAddConfirm(operationId); }
    @Override protected Single<Boolean> getChangeChannelSource(String operationId,ConfirmChannel channel) { return profileClient.addChannel(operationId,channel); }
    @Override protected Single<Boolean> getSendOtpSource(String operationId,String otp) { return profileClient.addOtp(operationId,otp); }
    @Override protected Single<ConfirmEntity> getStateSource(String operationId) { return profileClient.getAddConfirmState(operationId); }
}

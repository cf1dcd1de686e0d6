package ua.renlalix.cb.ui.confirm.account_delete;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import ub.p_2;

import xf.ProfileClient;

/**
 * Confirmation flow for deleting a login. The login id is copied out of ViewModelData once, when
 * the view model is constructed.
 */
class ConfirmDeleteAccountViewModel extends ConfirmViewModel<ConfirmEntity> {
    private final ProfileClient profileClient;
    private final int loginId;

    public ConfirmDeleteAccountViewModel(ProfileClient profileClient,ViewModelData viewModelData) {
        this.profileClient = profileClient;
        this.loginId=viewModelData.getLoginId();
    }

    /**
     * Only init takes the login id. Later steps identify the flow by the operation id that init
     * produced.
     */
    @Override protected p_2<String> getInitSource() { return profileClient.initDeleteLogin(loginId); }
    @Override protected p_2<Boolean> getCancelSource(String operationId) { return profileClient.cancelDeleteLogin(operationId); }
    @Override protected p_2<Boolean> getChangeChannelSource(String operationId,ConfirmChannel channel) { return profileClient.changeDeleteLoginChannel(operationId,channel); }
    @Override protected p_2<Boolean> getSendOtpSource(String operationId,String otp) { return profileClient.sendDeleteLoginOtp(operationId,otp); }
    @Override protected p_2<ConfirmEntity> getStateSource(String operationId) { return profileClient.getDeleteLoginState(operationId); }
}

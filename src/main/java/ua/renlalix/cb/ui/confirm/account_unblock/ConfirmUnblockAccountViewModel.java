/*
 * Plugs the account-unblock calls of ProfileClient into the generic confirmation flow of
 * ConfirmViewModel. That flow covers starting the confirmation, polling its state, sending the
 * one-time code, switching channel and cancelling. The login data comes in through ViewModelData.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import io.reactivex.Single;

import app.domain.ProfileClient;

class ConfirmUnblockAccountViewModel extends ConfirmViewModel<ConfirmEntity> {
    private final ProfileClient profileClient;
    private final ViewModelData viewModelData;

    public ConfirmUnblockAccountViewModel(ProfileClient profileClient, ViewModelData viewModelData) {
        this.profileClient = profileClient;
        this.viewModelData = viewModelData;
    }

    @Override
    protected Single<Boolean> getCancelSource(String confirmRef) {
        return profileClient.cancelUnblock(confirmRef);
    }

    @Override
    protected Single<Boolean> getChangeChannelSource(String confirmRef, ConfirmChannel confirmChannel) {
        return profileClient.unblockChannel(confirmRef, confirmChannel);
    }

    @Override
    protected Single<String> getInitSource() {
        // The base class calls this only while it has no confirmation reference, and the returned
        // string becomes confirmRef for the other calls. The password is null when the fragment
        // was built through newInstance.
        return profileClient.initUnblockAccount(viewModelData.getId(),viewModelData.getLogin(),viewModelData.getPassword());
    }

    @Override
    protected Single<Boolean> getSendOtpSource(String confirmRef, String otp) {
        return profileClient.unblockOtp(confirmRef,otp);
    }

    @Override
    protected Single<ConfirmEntity> getStateSource(String confirmRef) {
        return profileClient.getUnblockConfirmState(confirmRef);
    }
}

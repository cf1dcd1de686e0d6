/*
 * Runs the delete-login confirmation by mapping each step that the ConfirmViewModel base requests
 * onto a ProfileClient call. The init source starts deletion of the stored login id and emits a
 * String. The cancel, channel-change, OTP and state sources each take an operation id String and
 * use the delete-specific endpoints. The base class decides when each source is subscribed.
 */
package ua.renlalix.cb.ui.confirm.account_delete;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import io.reactivex.Single;

import app.domain.ProfileClient;

class ConfirmDeleteAccountViewModel extends ConfirmViewModel<ConfirmEntity> {
    private final ProfileClient profileClient;
    private final int loginId;

    public ConfirmDeleteAccountViewModel(ProfileClient profileClient,ViewModelData viewModelData) {
        this.profileClient = profileClient;
        // Only the id is kept; it is copied out once, so the holder itself is not retained.
        this.loginId=viewModelData.getLoginId();
    }

    /**
     * With an absent argument the id is 0, which is passed through unchanged.
     */
    @Override protected Single<String> getInitSource() { return profileClient.initDeleteAccount(loginId); }
    @Override protected Single<Boolean> getCancelSource(String operationId) { return profileClient.cancelDelete(operationId); }
    @Override protected Single<Boolean> getChangeChannelSource(String operationId,ConfirmChannel channel) { return profileClient.deleteChannel(operationId,channel); }
    @Override protected Single<Boolean> getSendOtpSource(String operationId,String otp) { return profileClient.deleteOtp(operationId,otp); }
    @Override protected Single<ConfirmEntity> getStateSource(String operationId) { return profileClient.getDeleteConfirmState(operationId); }
}

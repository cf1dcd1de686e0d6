/*
 * Adds one step after the shared success handling: once signing has produced a result, it leaves
 * the native screen.
 */
package handlers;

import androidx.fragment.app.DialogFragment;

import app.navigation2.ProfileAccountRouter;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Ends signing of a document the Flutter module asked for: after the common success handling the
 * native screen is left, back to the module (whose waiting call the view model answers).
 */
public class FlutterSuccessViewStateHandler extends SuccessViewStateHandler2 {

    private final ProfileAccountRouter router;
    private final ModuleChannelBridge channelBridge;

    public FlutterSuccessViewStateHandler(ProfileAccountRouter router, ModuleChannelBridge channelBridge) {
        this.router = router;
        this.channelBridge = channelBridge;
    }

    /**
     * Runs the base handling first, so whatever the base class shows or sends happens before the
     * navigation.
     */
    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        super.handleSuccessEvent(state, fragment, vm);
        // Only a present result leads back. With an empty result the user stays on the signing
        // screen.
        if (state.getResult().isPresent()) {
            router.navigateBack();
        }
    }
}

/*
 * Uses the error section to show an informational notice asking the user to update their profile.
 * The message text supports tappable links, the icon is an info glyph tinted red, the primary
 * button reads OK and the secondary button is hidden. The dialog title is not touched.
 * handleRetryEvent dismisses the dialog, while cancel and success do nothing.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.context.AppContextProvider;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

public class NeedUpdateProfileViewStateHandler implements SmartIdViewStateHandler {

    /**
     * Needed only to resolve the red colour resource for the icon tint.
     */
    private final AppContextProvider context;

    public NeedUpdateProfileViewStateHandler(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        views.successLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.getRoot().setVisibility(View.VISIBLE);
        views.progressView.setVisibility(View.GONE);
        views.generateKeyLayout.getRoot().setVisibility(View.GONE);
        views.approveProgressLayout.getRoot().setVisibility(View.GONE);
        views.signLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.errorMessage.setText(R.string.need_update_profile_message);
        // Without a LinkMovementMethod, link spans in the message would display but not respond to
        // taps.
        views.errorLayout.errorMessage.setMovementMethod(new LinkMovementMethod());
        views.errorLayout.errorIcon.setImageResource(R.drawable.ic_info_black_24dp);
        // The tint goes through ImageViewCompat so it also applies on platform versions where
        // ImageView lacks native tint support; the colour is resolved against the provider's
        // Context.
        ImageViewCompat.setImageTintList(views.errorLayout.errorIcon,
                ColorStateList.valueOf(ContextCompat.getColor(context.getContext(), R.color.red)));
        views.errorLayout.primaryButton.setText(R.string.ok);
        // Only one button stays visible, so the primary button is the only way to act on this
        // notice.
        views.errorLayout.secondaryButton.setVisibility(View.GONE);
        views.confirmSmsLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        // The retry event just closes the dialog; no view-model call is made.
        fragment.dismiss();
    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }
}

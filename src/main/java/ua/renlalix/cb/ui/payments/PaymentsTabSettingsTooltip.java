/*
 * Shows a guide balloon below an anchor view, styled from the current theme, with a message whose
 * link opens the payment tab settings screen. show builds the layout through data binding and
 * stores the Balloon in the one balloon field. handleLink, onBackPressed and onDestroy each
 * dismiss and clear that field. Link taps reach handleLink through the movement method set on the
 * message text. Registered as a lifecycle observer, the object lets onDestroy close a balloon that
 * is still open.
 */
package ua.renlalix.cb.ui.payments;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.ArrowOrientationRules;

import com.skydoves.balloon.Balloon;

import app.core.UrlLinkMovementMethod;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.databinding.GuideTooltipBinding;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabScreen;

public class PaymentsTabSettingsTooltip implements DefaultLifecycleObserver {

    private final ThemeManager themeManager;
    private final ProfileAccountRouter router;
    private Balloon balloon;

    /**
     * Marker placed into the message text: handleLink compares each tapped link against it for an
     * exact match, so the value is the canonical class name followed by ":link".
     */
    public static final String LINK_TAG = PaymentsTabSettingsTooltip.class.getCanonicalName() + ":link";

    public PaymentsTabSettingsTooltip(ThemeManager themeManager, ProfileAccountRouter router) {
        this.themeManager = themeManager;
        this.router = router;
    }

    // Opens the tab settings screen when the link inside the tooltip text is tapped
    private boolean handleLink(String link) {
        if (link.equals(LINK_TAG)) {
            router.executeCommand(new PaymentsTabScreen());
            if (balloon != null) {
                balloon.dismiss();
                balloon = null;
            }
        }
        return true;
    }

    private void onBalloonClick(View view) {
        balloon.dismiss();
    }

    private void onBalloonTouch(View view, MotionEvent event) {
        balloon.dismiss();
    }

    /**
     * Calling this also dismisses an open tooltip, so a first press closes the balloon and returns
     * false, and a second press returns true.
     */
    public boolean allowBackPressed() {
        return onBackPressed();
    }

    // Dismisses an open tooltip; returns true only if no tooltip was shown
    public boolean onBackPressed() {
        if (balloon != null) {
            balloon.dismiss();
            balloon = null;
            return false;
        }
        return true;
    }

    public void show(View anchorView) {
        ThemeColors colors;
        int colorAccent;
        // The default theme takes its text colors from the default theme set and shows them on a
        // fixed light background; any other theme uses the dark blue set and that set's own
        // background color.
        if (themeManager.isDefaultTheme()) {
            colors = themeManager.getColors(R.string.theme_default_name);
            colorAccent = Color.parseColor("#F3FAFE");
        } else {
            colors = themeManager.getColors(R.string.theme_dark_blue_name);
            colorAccent = colors.getBackgroundColor();
        }

        Context ctx = anchorView.getContext();

        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        GuideTooltipBinding binding = GuideTooltipBinding.inflate(inflater);
        binding.setTm(themeManager);
        // Applies the layout's bound values now, before the colors and texts below are set on the
        // same views.
        binding.executePendingBindings();
        binding.titleText.setTextColor(colors.getTitleTextColor());
        binding.messageText.setTextColor(colors.getTextColor());
        ViewBindingAdapters.bindImageButtonTint(binding.closeButton, colors.getTextColor());
        binding.titleText.setText(R.string.payment_tab_settings_tooltip_header);
        // The message resource is formatted with LINK_TAG as its argument and then parsed as HTML,
        // so the link handleLink reacts to comes from this text.
        binding.messageText.setText(Html.fromHtml(ctx.getString(R.string.payment_tab_settings_tooltip_text, LINK_TAG)));
        binding.messageText.setMovementMethod(new UrlLinkMovementMethod(this::handleLink));

        // Clicks on the balloon do not dismiss it by themselves but reach onBalloonClick, which
        // does; a touch outside dismisses it. No overlay is drawn, and the arrow points up at the
        // anchor.
        balloon = new Balloon.Builder(ctx)
                .setOnBalloonClickListener(this::onBalloonClick)
                .setOnBalloonOutsideTouchListener(this::onBalloonTouch)
                .setLayout(binding.getRoot())
                .setBackgroundColor(colorAccent)
                .setCornerRadiusResource(R.dimen.rounded_background_radius)
                .setMarginResource(R.dimen.guide_inset)
                .setFocusable(false)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setDismissWhenClicked(false)
                .setDismissWhenOverlayClicked(true)
                .setDismissWhenTouchOutside(true)
                .setAlpha(1.0f)
                .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                .setIsVisibleOverlay(false)
                .build();
        balloon.showAlignBottom(anchorView);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (balloon != null) {
            balloon.dismiss();
            balloon = null;
        }
    }
}

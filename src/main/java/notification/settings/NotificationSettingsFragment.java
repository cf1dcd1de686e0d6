/*
 * Screen of notification switches: a master switch (item1) that stores the global notifications
 * flag and enables or disables the other rows, and per-type switches that turn push types on or
 * off through pushSettings. onCreateView inflates the layout, restarts the push token manager when
 * it has no token, sets each switch from stored state, and then subscribes row clicks and switch
 * changes. Every subscription is handed to unsubscribeOnDestoyView so it ends with the view. The
 * dependency fields are filled from outside and must be set before onCreateView, which reads all
 * of them except analytics.
 */
package notification.settings;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.core.PushTokenManager;
import app.navigation2.ProfileAccountRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.PushType;
import ua.renlalix.cb.databinding.MenuFragmentBinding;

import kotlin.Unit;

public class NotificationSettingsFragment extends BaseFragment {
    ThemeManager themeManager;
    ProfileAccountRouter router;
    PushTokenManager pushSettings;
    SessionClient analytics;
    SessionData settings;
    private MenuFragmentBinding binding;

    /**
     * The title click is treated as a back press; the boolean from onAllowBackPressed is dropped.
     */
    private void onNavigateUp(View v) throws Exception {
        onAllowBackPressed();
    }

    private void onInvoiceToggled(boolean isActive) {
        pushSettings.setActivity(PushType.Type.INVOICE, isActive);
    }

    private void onRejectedToggled(boolean isActive) {
        pushSettings.setActivity(PushType.Type.PAYMENT_REJECTED, isActive);
    }

    private void onRefinementToggled(boolean isActive) {
        pushSettings.setActivity(PushType.Type.PAYMENT_REFINEMENT_REQUISITES, isActive);
    }

    /**
     * Turning the session switch on enables NORMAL always and EXTENDED only with the flag, while
     * turning it off disables both whatever the flag is. Example: presentFop false, switch on, so
     * setActivities([NORMAL], true) runs and EXTENDED is left as it was.
     */
    private void onSessionToggled(boolean isActive) {
        if (isActive) {
            // Extended sessions are only enabled when the FOP flag was passed in
            List<PushType.Type> list = new ArrayList<>();
            list.add(PushType.Type.VED_SESSION_NORMAL);
            // requireArguments throws if no arguments were set; newInstance always sets them.
            if (requireArguments().getBoolean(KEY_PRESENT_FOP))
                list.add(PushType.Type.VED_SESSION_EXTENDED);
            pushSettings.setActivities(list, true);
        } else {
            List<PushType.Type> list = Arrays.asList(PushType.Type.VED_SESSION_NORMAL, PushType.Type.VED_SESSION_EXTENDED);
            pushSettings.setActivities(list, false);
        }
    }

    /**
     * Row clicks flip the switch only; the flip then reaches the push settings through that
     * switch's checkedChanges subscription. The Unit argument comes from RxView.clicks and is
     * ignored.
     */
    private void toggleInvoice(Unit v) throws Exception {
        binding.item2.switchView.toggle();
    }

    private void toggleRefinement(Unit v) throws Exception {
        binding.item4.switchView.toggle();
    }

    private void toggleSession(Unit v) throws Exception {
        binding.item6.switchView.toggle();
    }

    /**
     * Runs for the master switch. It stores the flag and sets clickable and enabled on the rows
     * and switches of items 5, 3, 2, 4 and 6. item1 is not touched, so the master switch stays
     * usable while the others are locked. Because this stream keeps its initial value, opening the
     * screen also writes the stored flag back to settings.
     */
    private void applyCheckedState(Boolean remember) throws Exception {
        settings.setNotificationsEnabled(remember);
        binding.item5.row.setClickable(remember);
        binding.item5.switchView.setEnabled(remember);
        binding.item3.row.setClickable(remember);
        binding.item3.switchView.setEnabled(remember);
        binding.item2.row.setClickable(remember);
        binding.item2.switchView.setEnabled(remember);
        binding.item4.row.setClickable(remember);
        binding.item4.switchView.setEnabled(remember);
        binding.item6.row.setClickable(remember);
        binding.item6.switchView.setEnabled(remember);
    }

    /**
     * Argument key for the flag that newInstance stores and onSessionToggled reads.
     */
    private final static String KEY_PRESENT_FOP = "key_present_fop";

    public static NotificationSettingsFragment newInstance(boolean presentFop) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_PRESENT_FOP, presentFop);
        NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onSignatureToggled(final boolean isActive) {
        pushSettings.setActivity(PushType.Type.SIGNATURE, isActive);
    }

    /**
     * Asks the router to go back and always reports false to the caller.
     */
    @Override
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings, container, false);
        // The theme manager is set before executePendingBindings so the themed bindings apply at
        // once, not on the next frame.
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe((v) -> onNavigateUp(v)));
        // Each row reuses one included layout, so its switch gets a freshly generated id to keep
        // the ids of the switches distinct.
        binding.item1.switchView.setId(View.generateViewId());
        binding.item5.switchView.setId(View.generateViewId());
        binding.item3.switchView.setId(View.generateViewId());
        binding.item2.switchView.setId(View.generateViewId());
        binding.item4.switchView.setId(View.generateViewId());

        // When the manager holds no push token, it is disposed and started again before the switch
        // states are read from it.
        if (TextUtils.isEmpty(pushSettings.getToken())) {
            pushSettings.dispose();
            pushSettings.start();
        }
        // The switches are seeded before any checkedChanges subscription exists, so these
        // setChecked calls reach no handler and write nothing back.
        boolean isVerified = settings.isNotificationsEnabled();
        binding.item1.switchView.setChecked(isVerified);
        binding.item5.switchView.setChecked(pushSettings.isActivity(PushType.Type.SIGNATURE));
        binding.item3.switchView.setChecked(pushSettings.isActivity(PushType.Type.PAYMENT_REJECTED));
        binding.item2.switchView.setChecked(pushSettings.isActivity(PushType.Type.INVOICE));
        binding.item4.switchView.setChecked(pushSettings.isActivity(PushType.Type.PAYMENT_REFINEMENT_REQUISITES));
        // The session switch shows on if either session type is active; for example, only EXTENDED
        // active still shows it checked.
        binding.item6.switchView.setChecked(pushSettings.isActivity(PushType.Type.VED_SESSION_NORMAL) || pushSettings.isActivity(PushType.Type.VED_SESSION_EXTENDED));

        // Clicks on a whole row toggle its switch, so a tap anywhere on the row has the same
        // effect as tapping the switch.
        unsubscribeOnDestoyView(RxView.clicks(binding.item1.getRoot()).subscribe((v) -> binding.item1.switchView.toggle()));
        unsubscribeOnDestoyView(RxView.clicks(binding.item5.getRoot()).subscribe((v) -> binding.item5.switchView.toggle()));
        unsubscribeOnDestoyView(RxView.clicks(binding.item3.getRoot()).subscribe((v) -> binding.item3.switchView.toggle()));
        unsubscribeOnDestoyView(RxView.clicks(binding.item2.getRoot()).subscribe(this::toggleInvoice));
        unsubscribeOnDestoyView(RxView.clicks(binding.item4.getRoot()).subscribe(this::toggleRefinement));
        unsubscribeOnDestoyView(RxView.clicks(binding.item6.getRoot()).subscribe(this::toggleSession));
        // This stream is subscribed without skipInitialValue(), so it also handles the current state at once and
        // sets row enabling on screen open.
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.item1.switchView).subscribe((remember) -> applyCheckedState(remember)));
        // skipInitialValue() drops the current value, so only user changes reach the push settings.
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.item5.switchView).skipInitialValue().subscribe((remember) -> onSignatureToggled(remember)));
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.item3.switchView).skipInitialValue().subscribe(this::onRejectedToggled));
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.item2.switchView).skipInitialValue().subscribe(this::onInvoiceToggled));
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.item4.switchView).skipInitialValue().subscribe(this::onRefinementToggled));
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.item6.switchView).skipInitialValue().subscribe(this::onSessionToggled));

        return binding.getRoot();
    }

}

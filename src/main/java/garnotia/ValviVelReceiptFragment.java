/*
 * Shows a title and a message and leaves the screen through the router when the title view is
 * clicked. newInstance stores both strings in the arguments Bundle, and onCreateView reads them
 * back into the bound views. The themeManager and presenter fields are package-private so the
 * injector can set them, and both must be set before onCreateView runs.
 */
package garnotia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ValviVelDialogBinding2;

public class ValviVelReceiptFragment extends BaseFragment {

    public static final String TAG = ValviVelReceiptFragment.class.getSimpleName();

    /**
     * Both keys start with the class's simple name, which keeps them apart from other entries in
     * the arguments Bundle.
     */
    protected static final String TITLE_KEY = TAG + ":titleKey";
    protected static final String TEXT_KEY = TAG + ":textKey";

    ThemeManager themeManager;

    ProfileAccountRouter presenter;

    private ValviVelDialogBinding2 binding;

    public static ValviVelReceiptFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(TEXT_KEY, message);
        ValviVelReceiptFragment fragment = new ValviVelReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToParent set to false because the fragment framework
        // attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_el_reporting_receipt, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        Bundle arguments = getArguments();

        // If the fragment was built without newInstance, there are no arguments, and the views
        // keep the text from the layout.
        if (arguments != null) {
            String title = arguments.getString(TITLE_KEY);
            String message = arguments.getString(TEXT_KEY);

            binding.titleView.setText(title);
            binding.messageText.setText(message);

        }

        // The subscription is registered for disposal when the view is destroyed, so a recreated
        // view does not leave an old subscriber calling the router.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(v -> {
            onConfirmClicked(v);

        }));


        return binding.getRoot();

    }

    /**
     * This only delegates to the injected router's exit method.
     */
    private void onConfirmClicked(View v) throws Exception {

        presenter.exit();
    }

}

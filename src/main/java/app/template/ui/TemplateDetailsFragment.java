/*
 * Shows one saved payment template, passed in the arguments with its company, and turns actions on
 * it into fragment results for the parent screen. Action events from the template view model go
 * through handleTemplateAction, which blocks some actions during an offline login and otherwise
 * posts the template under a request key, then navigates back. The overflow menu reaches the
 * parent the same way, through a SelectDialog whose choice comes back on SELECT_ACTION_KEY.
 * Favourite toggling stays inside the view model, and the toggle is disabled while a favourite
 * request runs. A structured-details section is inflated from a view stub only when some struct
 * field is non-empty.
 */
package app.template.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import templates.TemplatesFragment;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.DetailsBottomBinding;
import ua.renlalix.cb.databinding.TemplateFragmentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.template.TemplateViewModel;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Template;

public class TemplateDetailsFragment extends BaseFragment {
    /**
     * Also used as a prefix, which makes the select-dialog request key specific to this class.
     */
    public static final String CLASS_NAME = TemplateDetailsFragment.class.getCanonicalName();
    private static final String SELECT_ACTION_KEY = CLASS_NAME + "key_select_action";
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ThemeManager tm;
    @Inject
    SessionData sessionData;
    @Inject
    ProfileAccountRouter navigator;

    /**
     * Set in onCreateView; every method that touches it assumes the view already exists.
     */
    TemplateFragmentBinding binding;
    /**
     * Stays null until the struct stub is inflated and its binding is found.
     */
    private DetailsBottomBinding structBinding;

    /**
     * Both objects go into the arguments as parcelables. onCreateView and the result listener read
     * the template back by Template.TAG, and requireArguments fails if no arguments were set.
     */
    public static TemplateDetailsFragment newInstance(Company company,
                                                      Template template) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putParcelable(Template.TAG, template);
        TemplateDetailsFragment newFragment = new TemplateDetailsFragment();
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets that are already consumed are passed on untouched, so the bottom padding keeps
        // its last value.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(view, insets);
        }
        // The bottom system-bar inset becomes the root's bottom padding and the other sides keep
        // their padding; for example, a 48 px bar gives 48 px of bottom padding.
        Insets systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.root.setPadding(binding.root.getPaddingLeft(),
                binding.root.getPaddingTop(),
                binding.root.getPaddingRight(),
                systemWindowInsets.bottom);

        // The insets passed on have their bottom set to zero, so views below see no bottom inset
        // that the padding already covers.
        insets = new WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars(),
                        Insets.of(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, 0))
                .build();

        return super.onApplyWindowInsets(view, insets);
    }

    /**
     * Maps an action event to a fragment result for the parent and leaves this screen. Favourite
     * actions stay in the view model and keep the screen open.
     */
    private void handleTemplateAction(Template template, TemplateViewModel viewModel, TemplatesActionViewModel.ActionEvent actionEvent) {
        TemplatesActionViewModel.ActionType actionType = actionEvent.getAction();
        // In offline-login mode, creating a payment is always blocked, and editing or removing is
        // blocked only for non-local templates. The warning is shown and nothing is sent.
        if (sessionData.isOfflineLogin()) {
            if (actionType == TemplatesActionViewModel.ActionType.CREATE) {
                navigator.showWarning(getString(R.string.offline_mode_template_create_payment_warning));
                return;
            } else if (actionType == TemplatesActionViewModel.ActionType.EDIT && !template.isLocal()) {
                navigator.showWarning(getString(R.string.offline_mode_template_edit_warning));
                return;
            } else if (actionType == TemplatesActionViewModel.ActionType.REMOVE && !template.isLocal()) {
                navigator.showWarning(getString(R.string.offline_mode_template_remove_warning));
                return;
            }
        }

        // COPY is never blocked offline, and EDIT or REMOVE on a local template also reach this
        // point.
        String requestKey;
        switch (actionType) {
            case EDIT:
                requestKey = TemplatesFragment.keyEditTemplate;
                break;
            case COPY:
                requestKey = TemplatesFragment.keyCopyTemplate;
                break;
            case REMOVE:
                requestKey = TemplatesFragment.keyRemoveTemplate;
                break;
            case CREATE:
                requestKey = TemplatesFragment.keyCreatePayment;
                break;
            case ADD_TO_FAVORITE:
                viewModel.addToFavorite();
                return;
            case REMOVE_FROM_FAVORITE:
                viewModel.removeFromFavorite();
                return;
            // Any other action type is ignored: no result is sent and there is no navigation.
            default:
                return;
        }
        // The parent receives the template that was shown under the key chosen above, for example
        // keyRemoveTemplate for REMOVE.
        Bundle result = new Bundle();
        result.putParcelable(Template.TAG, template);
        getParentFragmentManager().setFragmentResult(requestKey, result);
        navigator.navigateBack();
    }

    /**
     * Builds the overflow list from the action view model's current permission values; the view
     * argument is not used.
     */
    private void showMoreActions(TemplateViewModel viewModel, View view) {
        LiveData<Boolean> editAllowed = viewModel.getActionVM().getEditAllowed();
        LiveData<Boolean> deleteAllowed = viewModel.getActionVM().getDeleteAllowed();

        List<SelectItem<String>> items = new ArrayList<>();
        // An entry appears only when its LiveData exists and holds TRUE, so a null LiveData or an
        // unset value leaves it out.
        if (editAllowed != null && Boolean.TRUE.equals(editAllowed.getValue())) {
            items.add(new StringItem(R.string.edit,
                    null,
                    R.drawable.ic_edit_24dp,
                    tm.getTheme().getIconColor(),
                    false,
                    TemplatesFragment.keyEditTemplate));
        }
        if (deleteAllowed != null && Boolean.TRUE.equals(deleteAllowed.getValue())) {
            items.add(new StringItem(R.string.copy,
                    null,
                    R.drawable.ic_copy_24dp,
                    tm.getTheme().getIconColor(),
                    false,
                    TemplatesFragment.keyCopyTemplate));
        }

        // The choice returns through SELECT_ACTION_KEY on the child fragment manager, which the
        // listener set in onCreate handles.
        SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(SELECT_ACTION_KEY, null, items);
        dialog.show(getChildFragmentManager(), SelectDialog.TAG);
    }

    /**
     * Picks the action by whether the add action is currently visible: visible means add,
     * otherwise remove.
     */
    private static void toggleFavorite(TemplateViewModel viewModel, View view) {
        if (viewModel.getActionVM().getAddToFavoriteVisible().getValue()) {
            viewModel.getActionVM().addToFavorite();
        } else {
            viewModel.getActionVM().removeFromFavorite();
        }
    }

    /**
     * The favourite toggle is disabled and its shadow dimmed to half opacity while a request is
     * running, or when an offline session shows a non-local template. Any other state restores
     * full opacity and the click listener.
     */
    private void updateFavoriteState(Template template, TemplateViewModel viewModel, ViewState viewState) {
        if (viewState.getStatus() == ViewState.Status.RUNNING) {
            binding.secondContainer.setOnClickListener(null);
            binding.secondShadow.setAlpha(0.5f);
        } else if (sessionData.isOfflineLogin() && !template.isLocal()) {
            binding.secondContainer.setOnClickListener(null);
            binding.secondShadow.setAlpha(0.5f);
        } else {
            binding.secondShadow.setAlpha(1f);
            binding.secondContainer.setOnClickListener(v -> toggleFavorite(viewModel, v));
        }
    }

    /**
     * Reveals the container and shows the upload error text as its title.
     */
    private void showUploadError(String s) {
        binding.container.setVisibility(View.VISIBLE);
        binding.titleText.setText(s);
    }

    /**
     * Runs once the stub inflates. The stub's binding takes the bottom view model already set on
     * the main binding, so both sections show the same data.
     */
    private void onStructInflated(ViewStub stub, View inflated) {
        structBinding = DataBindingUtil.getBinding(inflated);
        if (structBinding != null) {
            structBinding.setTm(tm);
            structBinding.setBottomViewModel(binding.getBottomViewModel());
            structBinding.executePendingBindings();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, so it is in place before the dialog can return. The chosen
        // item's value becomes the request key for the parent, the same keys handleTemplateAction
        // sends.
        getChildFragmentManager().setFragmentResultListener(SELECT_ACTION_KEY, this, (requestKey, result) -> {
            StringItem action = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);

            // A null item or missing arguments means nothing is sent and the screen stays open.
            if (action != null && getArguments() != null) {
                String resultKey = action.value();
                Template template = getArguments().getParcelable(Template.TAG);
                Bundle sendBundle = new Bundle();
                sendBundle.putParcelable(Template.TAG, template);
                getParentFragmentManager().setFragmentResult(resultKey, sendBundle);
                navigator.navigateBack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TemplateFragmentBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        // Theme values are applied at once; the lifecycle owner then lets LiveData expressions
        // keep updating the layout.
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // The action button behaves like the system back action.
        binding.actionButton.setOnClickListener(v -> requireActivity().onBackPressed());

        // Scoped to this fragment, so the same view model survives view recreation and backs the
        // top, bottom and action sections of the layout.
        TemplateViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(TemplateViewModel.class);

        binding.setActionsViewModel(viewModel.getActionVM());
        binding.setTopViewModel(viewModel);
        binding.setBottomViewModel(viewModel);

        Template template = requireArguments().getParcelable(Template.TAG);

        if (template.isLocal()) {
            binding.footerBinding.localLabel.setVisibility(View.VISIBLE);
        }

        // These observers follow the view lifecycle, so they stop when the view is destroyed and
        // are not duplicated when it is rebuilt.
        viewModel.getActionVM().getActionEvents().observe(getViewLifecycleOwner(), actionEvent -> handleTemplateAction(template, viewModel, actionEvent));
        // backButton opens the overflow action list built from the current permissions.
        binding.backButton.setOnClickListener(v -> showMoreActions(viewModel, v));
        binding.footerBinding.bottomDivider.setVisibility(View.GONE);
        viewModel.getFavoriteNetworkState().observe(getViewLifecycleOwner(), viewState -> updateFavoriteState(template, viewModel, viewState));
        viewModel.getUploadError().observe(getViewLifecycleOwner(), this::showUploadError);

        // The struct section is needed if any of code, category or type is non-empty; when all
        // three are empty the stub stays uninflated.
        if (!TextUtils.isEmpty(viewModel.getStructCode()) || !TextUtils.isEmpty(viewModel.getStructCategory()) || !TextUtils.isEmpty(viewModel.getStructType())) {
            // If the stub was already inflated on a rebuilt view, the existing binding is
            // refreshed with the current view model instead of inflating again.
            if (binding.structStub.isInflated() && structBinding != null) {
                structBinding.setTm(tm);
                structBinding.setBottomViewModel(viewModel);
                structBinding.executePendingBindings();
            } else {
                // getViewStub returns null once the stub is inflated, so the null check prevents a
                // second inflation.
                ViewStub viewStub = binding.structStub.getViewStub();
                if (viewStub != null) {
                    viewStub.setOnInflateListener(this::onStructInflated);
                    viewStub.inflate();
                }
            }
        }

        return binding.getRoot();
    }
}

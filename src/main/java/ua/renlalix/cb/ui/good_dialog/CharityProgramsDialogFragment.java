/*
 * Bottom sheet that loads charity programs through its view model and shows a progress, list,
 * error or empty view to match the load state. It returns the program the user taps to the parent
 * fragment manager under a caller-supplied request key. newInstance stores the key in the
 * arguments. onCreateView builds the view model from the injected factory, attaches the adapter
 * and subscribes to state changes and clicks, and onViewCreated then starts the view model. The
 * injected fields must be set before onCreateView runs, since it reads all three.
 */
package ua.renlalix.cb.ui.good_dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.core.entity.CharityProgramEntity;
import ua.renlalix.cb.databinding.CharityProgramsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;

import theme.ThemeManager;

import com.jakewharton.rxbinding3.view.RxView;

public class CharityProgramsDialogFragment extends InjectableBottomSheetDialog {

    public static final String TAG = CharityProgramsDialogFragment.class.getCanonicalName() + ":tag";
    /**
     * Argument and result keys are built from TAG, so they are tied to this class; callers read
     * the chosen program from the result bundle under RESULT_DATA.
     */
    private static final String ARG_REQUEST_KEY = TAG + ":request_key";
    public static final String RESULT_DATA = TAG + ":data";


    private void setResultAndDismiss(CharityProgramEntity result) throws Exception {
        // Without a request key nothing is delivered, and the sheet stays open after a tap.
        String requestKey = requireArguments().getString(ARG_REQUEST_KEY, null);
        if (requestKey != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(RESULT_DATA, result);
            // The result goes to the parent fragment manager, so the listener must be registered
            // there under the same request key.
            getParentFragmentManager().setFragmentResult(requestKey, bundle);
            dismiss();
        }
    }

    public static CharityProgramsDialogFragment newInstance(String requestKey) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_REQUEST_KEY, requestKey);
        CharityProgramsDialogFragment fragment = new CharityProgramsDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * These three fields are package-private so the members injector can assign them.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager tm;
    CharityProgramsAdapter adapter;
    private CharityProgramsViewModel viewModel;
    private CharityProgramsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CharityProgramsViewModel.class);
        binding = CharityProgramsBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        binding.programList.setAdapter(adapter);

        // Each status sets all four views, so exactly one of progress bar, list, error container
        // or empty text is visible, whatever the previous state was.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), state -> {
            switch (state.getStatus()) {
                case RUNNING:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.programList.setVisibility(View.GONE);
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    binding.progressBar.setVisibility(View.GONE);
                    binding.programList.setVisibility(View.VISIBLE);
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.GONE);
                    // The list is filled only on SUCCESS, from the view model's entities as they
                    // stand at that moment.
                    adapter.setItems(viewModel.getEntities());
                    break;
                case FAILED:
                    binding.progressBar.setVisibility(View.GONE);
                    binding.programList.setVisibility(View.GONE);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.errorText.setText(state.getMessage());
                    binding.emptyText.setVisibility(View.GONE);
                    break;
                case EMPTY:
                    binding.progressBar.setVisibility(View.GONE);
                    binding.programList.setVisibility(View.GONE);
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });

        unsubscribeOnDestroy(
                RxView.clicks(binding.closeButton).subscribe(it -> {
                    viewModel.sendRetryEvent();
                })
        );

        unsubscribeOnDestroy(
                adapter.itemClicks().subscribe(it -> setResultAndDismiss(it))
        );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView, so the state observer is already attached when the view
        // model starts.
        viewModel.init();
    }

}

/*
 * Dialog that shows a list of selectable items passed in its arguments and hands the chosen item
 * back to its target fragment as an activity result. When the list is missing or empty it shows a
 * message panel instead. The items must be Serializable to travel in the arguments bundle and in
 * the result intent.
 */
package ui.selectdialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import app.res.DimenRes;
import app.res.StyleRes;

import recycler.decoration.DividerDecoration;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseDialogFragment;
import ua.renlalix.cb.presentation.databinding.SelectDialogBinding;

public abstract class ListSelectDialog<T extends RegularType<?>> extends BaseDialogFragment {

    public static final String TAG = ListSelectDialog.class.getCanonicalName();

    public static final String LIST_KEY = ListSelectDialog.class.getCanonicalName() + ":list";
    public static final String EMPTY_TEXT_KEY = ListSelectDialog.class.getCanonicalName() + ":empty_text";

    public static final String RESULT_KEY = ListSelectDialog.class.getCanonicalName() + ":result";

    /**
     * Set in onCreateView; the helpers that use it must run only after that.
     */
    SelectDialogBinding binding;

    /**
     * Package-private so ListDialogInjector can set it.
     */
    @Inject
    ThemeManager tm;

    private static Intent resultIntent(RegularType regularType) throws Exception {
        // The chosen item travels under RESULT_KEY, which the target fragment reads back in
        // onActivityResult.
        return new Intent().putExtra(RESULT_KEY, regularType);
    }

    private void dismissWithResult(Intent intent) throws Exception {
        dismiss();
        if (getTargetFragment() != null) {
            // Result code -1 equals Activity.RESULT_OK, and nothing is delivered when no target
            // fragment was set.
            getTargetFragment().onActivityResult(getTargetRequestCode(), -1, intent);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void showMessage(String string) {
        // A null message keeps the title the layout already has.
        if (string != null) {
            binding.title.setText(string);
        }
        binding.container.setVisibility(View.VISIBLE);
        binding.list.setVisibility(View.GONE);
    }


    @Override public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getDialog().getWindow() != null) {
            // Done here, after the dialog and its window exist.
            getDialog().getWindow().getAttributes().windowAnimations = StyleRes.DialogAnimation_2;
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's own title bar is removed, so the layout's title view is the only title.
        Dialog dialog = new Dialog(requireActivity(), StyleRes.Dialog_No_Border);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectDialogBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (getArguments() != null) {
            // The list must have been stored as a Serializable ArrayList under LIST_KEY.
            ArrayList<T> list = (ArrayList<T>) getArguments().getSerializable(LIST_KEY);
            if (list == null || list.isEmpty()) {
                showMessage(getArguments().getString(EMPTY_TEXT_KEY));
            } else {
                binding.container.setVisibility(View.GONE);
                binding.list.setVisibility(View.VISIBLE);
                SelectItemAdapter<T> adapter = new SelectItemAdapter<>(list);
                binding.list.setAdapter(adapter);
                DividerDecoration divider = new DividerDecoration.Builder(requireContext())
                        .setColorRes(android.R.color.white)
                        .setHeightRes(DimenRes.divider)
                        .setInsetsRes(DimenRes.divider_margin)
                        .setIncludeLast(false)
                        .build();
                // The last item gets no divider.
                binding.list.addItemDecoration(divider);
                // a selected item is delivered to the target fragment as an activity result
                unsubscribeOnDestroy(adapter.getSelectionClicks().map(ListSelectDialog::resultIntent)
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::dismissWithResult));
            }
        } else {
            this.showMessage(null);
        }

        // The close button dismisses without sending any result.
        binding.closeButton.setOnClickListener(this::onCancelClick);

        return binding.getRoot();
    }

}

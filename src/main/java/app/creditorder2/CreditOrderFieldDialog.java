/*
 * Bottom sheet that lists the values of the credit order field held by a RenviNorViewModel and
 * reports each change back to its target fragment. The field comes from the view model, the
 * injected adapter draws it, and the adapter's two streams plus the select button feed three
 * handlers. Each handler clears the field's error when the field is no longer empty, then calls
 * the target's onActivityResult with the two positions given to newInstance. The chosen values are
 * not in the Intent, so the target has to read them from the field itself.
 */
package app.creditorder2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import renvinor.CreditOrderFieldValueAdapter;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.DialogOrderFieldSelectBinding;
import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorViewModel;

/**
 * Bottom sheet for choosing values of one credit order field held by the shared
 * RenviNorViewModel.
 */
public class CreditOrderFieldDialog extends InjectableBottomSheetDialog {

	public static final String TAG = CreditOrderFieldDialog.class.getCanonicalName() + ":tag";

	/**
	 * Both keys serve twice: as argument keys written by newInstance and as extra keys in the
	 * result Intent, carrying the two ints back unchanged.
	 */
	public static final String PARENT_POSITION_KEY = TAG + ":parent_positon";
	public static final String LIST_POSITION_KEY = TAG + ":list_positon";

	ViewModelProvider.Factory viewModelFactory;

	ThemeManager themeManager;

	CreditOrderFieldValueAdapter adapter;

	@Override
	public View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	) {
		DialogOrderFieldSelectBinding binding =
			DialogOrderFieldSelectBinding.inflate(inflater, container, false);
		binding.setTm(themeManager);
		binding.executePendingBindings();

		RenviNorViewModel model;
		// With a parent fragment the model comes from that parent's ViewModelStore, so the dialog
		// gets the instance the parent holds; without one the dialog gets a model scoped to
		// itself.
		if (getParentFragment() != null) {
			model = ViewModelProviders
				.of(getParentFragment(), viewModelFactory)
				.get(RenviNorViewModel.class);
		} else {
			model = ViewModelProviders
				.of(this, viewModelFactory)
				.get(RenviNorViewModel.class);
		}
		final CreditOrderField creditOrderField = model.getCreditOrderField();

		// Defaults to single choice when the model holds no field, which also hides the select
		// button below.
		boolean isMultiple = false;
		if (creditOrderField != null) {
            isMultiple = creditOrderField.isMultiple();
			adapter.setField(creditOrderField);
		}

		binding.list.setAdapter(adapter);
		// Shows the field header only when a field is set.
		if (creditOrderField != null) {
			binding.title.setText(creditOrderField.getHeader());
		}
		binding.selectButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
		binding.selectButton.setOnClickListener(v -> onFieldClicked(creditOrderField, v));
		// Checked toggles report without dismissing, so a multiple-choice sheet stays open, while
		// a single selection closes it; both subscriptions are disposed when the dialog is
		// destroyed.
		unsubscribeOnDestroy(adapter
			.checkedObservable()
			.subscribe(value -> onSelectionChanged(creditOrderField, value)));
		unsubscribeOnDestroy(adapter
			.selectionObservable()
			.subscribe(value -> onValueSelected(creditOrderField, value)));
		return binding.getRoot();
	}

	/**
	 * Handler for the select button, which is shown only for multiple fields: closes the sheet and
	 * then reports the positions.
	 */
	private void onFieldClicked(CreditOrderField creditOrderField, View view) {
		dismiss();
		if (getTargetFragment() != null) {
			if (!creditOrderField.isEmpty()) {
				creditOrderField.setError(null);
			}
			Intent data = new Intent();
			data.putExtra(PARENT_POSITION_KEY, getArguments().getInt(PARENT_POSITION_KEY));
			data.putExtra(LIST_POSITION_KEY, getArguments().getInt(LIST_POSITION_KEY));
			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
		}
	}

	private void onSelectionChanged(CreditOrderField creditOrderField, Boolean value) throws Exception {
		if (getTargetFragment() != null) {
			if (!creditOrderField.isEmpty()) {
				creditOrderField.setError(null);
			}
			Intent data = new Intent();
			data.putExtra(PARENT_POSITION_KEY, getArguments().getInt(PARENT_POSITION_KEY));
			data.putExtra(LIST_POSITION_KEY, getArguments().getInt(LIST_POSITION_KEY));
			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
		}
	}

	private void onValueSelected(CreditOrderField creditOrderField, CreditOrderFieldValueEntity value) throws Exception {
		dismiss();
		if (getTargetFragment() != null) {
			if (!creditOrderField.isEmpty()) {
				creditOrderField.setError(null);
			}
			Intent data = new Intent();
			data.putExtra(PARENT_POSITION_KEY, getArguments().getInt(PARENT_POSITION_KEY));
			data.putExtra(LIST_POSITION_KEY, getArguments().getInt(LIST_POSITION_KEY));
			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
		}
	}

	/**
	 * position and selections are echoed unchanged in every result, so the target can tell which
	 * field and list entry the result belongs to.
	 */
	public static CreditOrderFieldDialog newInstance(int position, int selections) {
		Bundle b = new Bundle();
		b.putInt(PARENT_POSITION_KEY, position);
		b.putInt(LIST_POSITION_KEY, selections);
		CreditOrderFieldDialog dialog = new CreditOrderFieldDialog();
		dialog.setArguments(b);
		return dialog;
	}
}

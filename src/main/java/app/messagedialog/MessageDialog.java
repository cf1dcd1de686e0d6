/*
 * Borderless message dialog whose header, message and cancel text arrive as arguments from
 * MessageDialogBuilder. onCreateView binds them, hides an empty header or message, makes an empty
 * cancel button invisible and picks a loading animation from the theme's locked flag. A cancel
 * tap, debounced 200 ms, posts result 1 to the parent fragment manager under the request key and
 * then dismisses. The builder always uses TAG as that key.
 */
package app.messagedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.concurrent.TimeUnit;

import app.res.DrawableResIds;
import app.res.StyleRes;
import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseDialogFragment;
import ua.renlalix.cb.presentation.databinding.DialogMessageBinding;

public class MessageDialog extends BaseDialogFragment {
	public static final String TAG = MessageDialog.class.getCanonicalName();
	public static final String DATA_KEY = TAG + ":data";

	private static final String HEADER_KEY = TAG + ":header";
	private static final String MESSAGE_KEY = TAG + ":message";
	private static final String CANCEL_BUTTON_KEY = TAG + ":cancel_button";

	private static final String REQUEST_KEY = TAG + ":requestKey";
	public static final String RESULT_KEY = TAG + ":result";

	ThemeManager themeManager;

	DialogMessageBinding binding;

	/**
	 * Does nothing without arguments or a request key. The parcelable under DATA_KEY is copied
	 * into the result unchanged, or null if absent, so the listener can tell results apart by it.
	 */
	private void sendResult(int value) {
		if (getArguments() != null) {
			final String requestKey = getArguments().getString(REQUEST_KEY, null);
			if (requestKey != null) {
				Parcelable data = getArguments().getParcelable(DATA_KEY);
				Bundle b = new Bundle();
				b.putInt(RESULT_KEY, value);
				b.putParcelable(DATA_KEY, data);
				getParentFragmentManager().setFragmentResult(requestKey, b);
			}
		}

	}

	/**
	 * Collects the text values and writes them into a fresh argument Bundle in build(); unset
	 * values are stored as null, which the getString calls with defaults in onCreateView turn into
	 * those defaults.
	 */
	public static class MessageDialogBuilder {

		private String header;
		private String message;
		private String cancelButton;
		private String requestKey;

		public MessageDialogBuilder() {
			this.requestKey = TAG;
		}

		public MessageDialogBuilder setHeader(String header) {
			this.header = header;
			return this;
		}

		public MessageDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public MessageDialog build() {
			Bundle bundle = new Bundle();
			bundle.putString(REQUEST_KEY, requestKey);

			bundle.putString(HEADER_KEY, header);
			bundle.putString(MESSAGE_KEY, message);
			bundle.putString(CANCEL_BUTTON_KEY, cancelButton);
			MessageDialog messageDialog = new MessageDialog();
			messageDialog.setArguments(bundle);
			return messageDialog;
		}
	}

	/**
	 * An empty cancel text makes the button INVISIBLE, keeping its space in the layout, while an
	 * empty message uses GONE and collapses it.
	 */
	private void updateCancelText(String cancel) {
		if (TextUtils.isEmpty(cancel)) {
			binding.cancelButton.setVisibility(View.INVISIBLE);
		} else {
			binding.cancelButton.setText(cancel);
			binding.cancelButton.setVisibility(View.VISIBLE);
		}
	}

	private void updateMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			binding.message.setVisibility(View.GONE);
		} else {
			binding.message.setText(message);
			binding.message.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * These public setters act on the bound views, so they only work after onCreateView has set
	 * binding.
	 */
	public void setCancelText(String cancel) {
		updateCancelText(cancel);
	}

	public void setMessage(String value) {
		updateMessage(value);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Custom borderless style with the title feature removed; requestWindowFeature must run
		// before the dialog's content is set.
		Dialog dialog = new Dialog(getActivity(), StyleRes.Dialog_No_Border);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DialogMessageBinding.inflate(inflater, container, false);
		binding.setTm(themeManager);
		binding.executePendingBindings();
		final Bundle arguments = requireArguments();

		final String header = arguments.getString(HEADER_KEY, "");
		if (TextUtils.isEmpty(header)) {
			binding.header.setVisibility(View.GONE);
		} else {
			binding.header.setText(header);
			binding.header.setVisibility(View.VISIBLE);
		}

		updateMessage(arguments.getString(MESSAGE_KEY, null));

		updateCancelText(arguments.getString(CANCEL_BUTTON_KEY, ""));

		unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.cancelButton)
				.debounce(200, TimeUnit.MILLISECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(o -> {
					// Posts the result first, then dismisses; both run on the main thread because
					// debounce emits on a background scheduler.
					sendResult(1);
					dismiss();
				}));

		// themeManager must be injected before onCreateView or this throws.
		if (themeManager.getTheme().isLocked()) {
			binding.animation.setAnimation(DrawableResIds.box_loading_green);
		} else {
			binding.animation.setAnimation(DrawableResIds.box_loading);
		}

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The window may be missing when the fragment shows no dialog; when present, the dialog is
		// sized to its content and given its animation style.
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().getAttributes().windowAnimations = StyleRes.DialogAnimation_2;
			getDialog().getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			getDialog().getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
	}
}

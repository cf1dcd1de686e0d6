/*
 * Shows a message dialog that is configured entirely through its arguments Bundle:
 * MessageDialogBuilder fills the Bundle, and onCreateView reads it to decide which header,
 * message, icon, image and buttons are visible. Confirm and cancel clicks report in two ways at
 * once. The first is the older target-fragment or ResultListener-activity callback with RESULT_OK
 * or RESULT_CANCELED. The second is a FragmentManager fragment result under the request key,
 * carrying RESULT_KEY 0 or 1 and any ARG_DATA payload. A cancel by back press or outside touch
 * goes through onCancel and reports the same cancel results. themeManager and eventDispatcher are
 * set by MessageDialogMembersInjector and must be in place before onCreateView.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;

import events.EventDispatcher;
import events.CopySuccessEvent;

import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StyleRes;

import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseDialogFragment;
import ua.renlalix.cb.presentation.databinding.MessageDialogBinding;

import kotlin.Unit;

/**
 * Диалоговое окно
 */
public class MessageDialogFragment extends BaseDialogFragment {

    /**
     * Also the builder's default request key, so a listener registered under TAG receives results
     * from dialogs that never set one.
     */
    public static final String TAG = MessageDialogFragment.class.getCanonicalName();
    /**
     * Public so receivers can read the payload under the same key, both from the result Intent
     * extras and from the fragment result Bundle.
     */
    public static final String ARG_DATA = MessageDialogFragment.class.getCanonicalName() + ":data";
    /**
     * Key of the int result code in the fragment result Bundle: 0 after confirm, 1 after cancel or
     * onCancel.
     */
    public static final String RESULT_KEY = TAG + ":result";

    /**
     * Each argument key is prefixed with the canonical class name, so it cannot clash with keys
     * other code puts in the same Bundle.
     */
    private static final String ARG_HEADER = MessageDialogFragment.class.getCanonicalName() + ":header";
    private static final String ARG_SHOW_CLOSE_BUTTON = MessageDialogFragment.class.getCanonicalName() + ":show_close_button";
    private static final String ARG_MESSAGE = MessageDialogFragment.class.getCanonicalName() + ":message";
    private static final String ARG_IMAGE_RES_ID = MessageDialogFragment.class.getCanonicalName() + ":image_res_id";
    private static final String ARG_IMAGE_TINT_COLOR = MessageDialogFragment.class.getCanonicalName() + ":image_tint_color";
    private static final String ARG_CONFIRM_BUTTON = MessageDialogFragment.class.getCanonicalName() + ":confirm_button";
    private static final String ARG_CANCEL_BUTTON = MessageDialogFragment.class.getCanonicalName() + ":cancel_button";
    private static final String ARG_ALLOW_DISMISS = MessageDialogFragment.class.getCanonicalName() + ":allow_dismiss";
    private static final String ARG_REQ_CODE = MessageDialogFragment.class.getCanonicalName() + ":req_code";
    private static final String ARG_SHOW_HEADER_AS_MESSAGE = MessageDialogFragment.class.getCanonicalName() + ":show_header_as_message";
    private static final String ARG_SHOW_ICON = MessageDialogFragment.class.getCanonicalName() + ":show_icon";
    private static final String ARG_ICON_DRAWABLE_RES = MessageDialogFragment.class.getCanonicalName() + ":icon_drawable_res";
    private static final String ARG_SHOW_HELP_ONLINE = MessageDialogFragment.class.getCanonicalName() + ":show_help_online";
    private static final String ARG_SHOW_EXTERNAL_LOGIN_BUTTON = MessageDialogFragment.class.getCanonicalName() + ":show_button_login_using_privat24";
    private static final String ARG_REQUEST_KEY = TAG + ":requestKey";

    /**
     * Package-private so MessageDialogMembersInjector can assign it; onCreateView binds it into
     * the layout.
     */
    ThemeManager themeManager;

    /**
     * Used only from click handlers, for the copy-success event and the external login request.
     */
    EventDispatcher eventDispatcher;

    /**
     * An activity implements this to receive results when the dialog has no target fragment.
     * reqCode is ARG_REQ_CODE, or -1 if it was never set, and data is null on cancel.
     */
    public interface ResultListener {
        void onResult(int resultCode, int reqCode, Intent data);
    }

    /**
     * If the clipboard service is unavailable (null), nothing is copied, but the caller still
     * shows its success toast.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Declares Exception so it fits RxJava's Consumer, whose accept may throw. The order is copy,
     * toast, dismiss, then the CopySuccessEvent; the toast uses requireContext() while the
     * fragment is still attached.
     */
    private void onCopyClicked(CharSequence message, Unit clickEvent) throws Exception {
        copyToClipboard(message.toString());
        Toast.makeText(requireContext(), StringIds.feedback_error_text_success_copied_message, Toast.LENGTH_LONG).show();
        dismiss();

        eventDispatcher.dispatch(new CopySuccessEvent());
    }

    /**
     * The legacy callback fires first, then the fragment result 0. If allowDismiss is false the
     * dialog stays open, and every later confirm reports again.
     */
    private void onConfirmClicked(boolean allowDismiss, Unit clickEvent) throws Exception {
        notifyTargetConfirmed();
        sendFragmentResult(0);
        if (allowDismiss) {
            dismiss();
        }

    }

    /**
     * Mirrors onConfirmClicked with RESULT_CANCELED and the fragment result 1; no ARG_DATA payload
     * is sent through the legacy path.
     */
    private void onCancelClicked(boolean allowDismiss, Unit clickEvent) throws Exception {
        notifyTargetCancelled();
        sendFragmentResult(1);
        if (allowDismiss) {
            dismiss();
        }
    }

    /**
     * Сообщает подписку о том, что диалоговое окно отменено
     */
    @Deprecated
    private void notifyTargetCancelled() {
        // A target fragment takes precedence, and the activity listener is only tried when there
        // is none; an activity that does not implement ResultListener gets nothing.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        } else {
            if (getActivity() instanceof ResultListener) {
                int reqCode = getArguments().getInt(ARG_REQ_CODE, -1);
                ((ResultListener) getActivity()).onResult(Activity.RESULT_CANCELED, reqCode, null);
            }
        }
    }

    /**
     * Сообщает подписку о том, что диалоговое окно подтверждено
     */
    @Deprecated
    private void notifyTargetConfirmed() {
        Intent data = new Intent();
        // The payload is copied as a Parcelable when it is one, and otherwise through the
        // Serializable overload. If no ARG_DATA was stored, the else branch runs and puts a null
        // extra.
        if (getArguments().get(ARG_DATA) instanceof Parcelable) {
            data.putExtra(ARG_DATA, (Parcelable) getArguments().getParcelable(ARG_DATA));
        } else {
            data.putExtra(ARG_DATA, getArguments().getSerializable(ARG_DATA));
        }
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        } else {
            if (getActivity() instanceof ResultListener) {
                int reqCode = getArguments().getInt(ARG_REQ_CODE, -1);
                ((ResultListener) getActivity()).onResult(Activity.RESULT_OK, reqCode, data);
            }
        }
    }

    /**
     * Посылает результат с использованием FragmentManager API<br />
     *
     * @param result код результата
     */
    private void sendFragmentResult(final int result) {
        // Sends a result only when a request key is stored. The builder stores TAG by default, so
        // builder-made dialogs always post unless setRequestKey(null) was called.
        if (getArguments() != null) {
            final String requestKey = getArguments().getString(ARG_REQUEST_KEY, null);
            if (requestKey != null) {
                // Null when the builder had no data, because build omits ARG_DATA then; the Bundle
                // then maps ARG_DATA to null.
                final Parcelable data = getArguments().getParcelable(ARG_DATA);
                final Bundle bundle = new Bundle();
                bundle.putInt(RESULT_KEY, result);
                bundle.putParcelable(ARG_DATA, data);
                // Delivered to the listener that the parent FragmentManager holds for this exact
                // key.
                getParentFragmentManager().setFragmentResult(requestKey, bundle);
            }
        }
    }

    /**
     * Позволяет назначить код запроса
     *
     * @param requestCode значение кода запроса, которое хотелось бы установить
     */
    public void setRequestCode(int requestCode) {
        // Writes into the existing arguments, so it must be called before a click reports. It does
        // nothing on a fragment that has no arguments.
        if (getArguments() != null) {
            getArguments().putInt(ARG_REQ_CODE, requestCode);
        }
    }

    /**
     * Runs when the dialog itself is cancelled (back press or outside touch), not when the button
     * handlers call dismiss(). It reports RESULT_CANCELED and the fragment result 1 before the
     * superclass handles the cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        } else if (getActivity() instanceof ResultListener) {
            if (getArguments() != null) {
                int reqCode = getArguments().getInt(ARG_REQ_CODE, -1);
                ((ResultListener) getActivity()).onResult(Activity.RESULT_CANCELED, reqCode, null);
            }
        }
        sendFragmentResult(1);
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the no-border style. The no-title feature must be requested
        // before any content is set on the dialog.
        Dialog dialog = new Dialog(getActivity(), StyleRes.Dialog_No_Border);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding receives themeManager, so injection must already have happened.
        // executePendingBindings applies the theme now, before the views are adjusted below.
        final MessageDialogBinding binding = MessageDialogBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        final Bundle arguments = requireArguments();

        // whether the dialog closes after a button click
        final boolean allowDismiss = arguments.getBoolean(ARG_ALLOW_DISMISS, true);

        // create header
        String header = arguments.getString(ARG_HEADER, "");

        // create message
        CharSequence message = arguments.getCharSequence(ARG_MESSAGE, "");

        // create icon
        if (arguments.getBoolean(ARG_SHOW_ICON)) {
            // If the builder stored no icon (iconRes 0) or stored 0, the warning drawable is shown
            // instead.
            int iconResId = arguments.containsKey(ARG_ICON_DRAWABLE_RES) ? arguments.getInt(ARG_ICON_DRAWABLE_RES) : 0;
            if (iconResId == 0) {
                iconResId = DrawableIds.ic_warning;
            }
            binding.icon.setImageResource(iconResId);
            binding.icon.setVisibility(View.VISIBLE);
        }

        // The close button only dismisses, so neither result path reports anything for it.
        if (arguments.getBoolean(ARG_SHOW_CLOSE_BUTTON)) {
            binding.closeButton.setVisibility(View.VISIBLE);
            unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.closeButton)
                    .subscribe(clickEvent -> dismiss()));
        } else {
            binding.closeButton.setVisibility(View.GONE);
        }

        // The external login button replaces the whole confirm/cancel container. Its click
        // dismisses first and then asks the dispatcher for the external login, with no result
        // sent.
        if (arguments.getBoolean(ARG_SHOW_EXTERNAL_LOGIN_BUTTON)) {
            binding.buttonsContainer.setVisibility(View.GONE);
            binding.externalLoginButton.setVisibility(View.VISIBLE);
            unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.externalLoginButton)
                    .subscribe(clickEvent -> {
                        dismiss();
                        eventDispatcher.requestExternalLogin();
                    }));
        } else {
            binding.buttonsContainer.setVisibility(View.VISIBLE);
            binding.externalLoginButton.setVisibility(View.GONE);
        }

        // The help button copies the message text only, never the header, so a header-only dialog
        // copies an empty string.
        if (arguments.getBoolean(ARG_SHOW_HELP_ONLINE)) {
            final CharSequence finalMessage = message;
            binding.helpOnlineButton.setVisibility(View.VISIBLE);

            unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.helpOnlineButton)
                    .subscribe(clickEvent -> onCopyClicked(finalMessage, clickEvent)));
        }

        // Example: header "Error" with an empty message and the builder default
        // showHeaderAsMessage true puts "Error" in the message view. When both texts are empty no
        // branch runs, and both views keep the visibility from the layout.
        if (TextUtils.isEmpty(message) && !TextUtils.isEmpty(header)) {
            // Только заголовок
            if (arguments.getBoolean(ARG_SHOW_HEADER_AS_MESSAGE)) {
                // показываем хэадер как сообщение
                binding.headerText.setVisibility(View.GONE);
                binding.messageText.setText(header);
                binding.messageText.setVisibility(View.VISIBLE);
            } else {
                // показываем хэадер как заголовок
                binding.messageText.setVisibility(View.GONE);
                binding.headerText.setText(header);
                binding.headerText.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.isEmpty(header) && !TextUtils.isEmpty(message)) {
            // Только сообщение
            binding.headerText.setVisibility(View.GONE);
            binding.messageText.setText(message);
            binding.messageText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(header) && !TextUtils.isEmpty(message)) {
            // И хэадер и сообщение
            binding.headerText.setText(header);
            binding.headerText.setVisibility(View.VISIBLE);

            binding.messageText.setText(message);
            binding.messageText.setVisibility(View.VISIBLE);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.messageText.getLayoutParams();
        // The top margin of the message is 24 when the icon is shown and 8 otherwise, in the
        // dimension's pixel value; the float is truncated by the int cast.
        int margin = (int) (arguments.getBoolean(ARG_SHOW_ICON) ?
                getResources().getDimension(DimenRes.default_margin_24) :
                getResources().getDimension(DimenRes.default_margin_8));
        layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin);
        binding.messageText.setLayoutParams(layoutParams);

        // create image
        int imageResId = arguments.getInt(ARG_IMAGE_RES_ID, 0);
        if (imageResId != 0) {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageResource(imageResId);
            // A tint of 0 means "no tint", so a fully transparent color value cannot be applied as
            // a tint.
            int imageTintColor = arguments.getInt(ARG_IMAGE_TINT_COLOR, 0);
            // apply tint if set
            if (imageTintColor != 0) {
                ImageViewCompat.setImageTintList(binding.image, ColorStateList.valueOf(imageTintColor));
            }
        } else {
            binding.image.setVisibility(View.GONE);
        }

        // A button without text is hidden, and the click streams subscribed below get no clicks
        // from a hidden view.
        if (arguments.getString(ARG_CONFIRM_BUTTON, null) != null) {
            binding.confirmButton.setText(arguments.getString(ARG_CONFIRM_BUTTON));
        } else {
            binding.confirmButton.setVisibility(View.GONE);
        }

        if (arguments.getString(ARG_CANCEL_BUTTON, null) != null) {
            binding.cancelButton.setText(arguments.getString(ARG_CANCEL_BUTTON));
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }

        // Clicks are throttled to one per 200 ms and delivered on AndroidSchedulers.mainThread(), so a
        // double tap does not report twice.
        unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.confirmButton).debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(clickEvent -> onConfirmClicked(allowDismiss, clickEvent)));

        unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.cancelButton).debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(clickEvent -> onCancelClicked(allowDismiss, clickEvent)));

        // Makes links inside the header and message clickable; the message is a CharSequence, so
        // any spans it carries reach the view.
        binding.headerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // window animation and wrap-content size
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Guarded because getDialog() is null when the fragment is shown embedded rather than
            // as a dialog. The attributes are changed in place to set the animation style and size
            // the window to its content.
            getDialog().getWindow().getAttributes().windowAnimations = StyleRes.DialogAnimation_2;
            getDialog().getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * The type Message dialog builder.
     */
    public static class MessageDialogBuilder {
        /**
         * Each field maps onto one argument key in build; the setters only store values and return
         * this for chaining.
         */
        private CharSequence message;
        private Parcelable data;
        /**
         * Defaults to TAG, so sendFragmentResult posts even when no key was chosen.
         */
        private String requestKey = MessageDialogFragment.TAG;
        private String confirmButton;
        private String cancelButton;
        private String header;
        private boolean showCloseButton;
        private int imageResId;
        private int imageTintColor;
        /**
         * A boxed Boolean, so null can mean "not set": build then omits the key and the fragment
         * falls back to true.
         */
        private Boolean allowDismiss;
        /**
         * Defaults to true, so a dialog that has only a header shows it as message text unless
         * this is turned off.
         */
        private boolean showHeaderAsMessage = true;
        private boolean showIcon;
        /**
         * 0 means no custom icon; build skips it and the fragment uses the warning drawable when
         * showIcon is true.
         */
        private int iconRes;
        private boolean showHelpOnline;
        private boolean showExternalLogin;

        public MessageDialogBuilder() {
        }

        public MessageDialogBuilder(String message) {
            this.message = message;
        }

        /**
         * Sets message.
         *
         * @param message the message
         * @return the message
         */
        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setRequestKey(String requestKey) {
            this.requestKey = requestKey;
            return this;
        }

        public MessageDialogBuilder setData(Parcelable data) {
            this.data = data;
            return this;
        }

        /**
         * Sets confirm button.
         *
         * @param confirmButton the confirm button
         * @return the confirm button
         */
        public MessageDialogBuilder setConfirmButton(String confirmButton) {
            this.confirmButton = confirmButton;
            return this;
        }

        /**
         * Sets cancel button.
         *
         * @param cancelButton the cancel button
         * @return the cancel button
         */
        public MessageDialogBuilder setCancelButton(String cancelButton) {
            this.cancelButton = cancelButton;
            return this;
        }

        /**
         * Sets header.
         *
         * @param header the header
         * @return the header
         */
        public MessageDialogBuilder setHeader(String header) {
            this.header = header;
            return this;
        }

        /**
         * Sets field for showing button to close dialog
         *
         * @param showCloseButton true to show the close button
         * @return {@link MessageDialogBuilder}
         */
        public MessageDialogBuilder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public MessageDialogBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public MessageDialogBuilder setImageTintColor(int imageTintColor) {
            this.imageTintColor = imageTintColor;
            return this;
        }

        /**
         * Sets allow dismiss.
         *
         * @param allowDismiss whether the dialog is dismissed after the confirm or
         *                     cancel button is clicked.
         * @return the allow dismiss
         */
        public MessageDialogBuilder setAllowDismiss(Boolean allowDismiss) {
            this.allowDismiss = allowDismiss;
            return this;
        }

        /**
         * Decide whether header should be displayed as message when no other message has been set.
         * False means show as section title above message, True means show as section message.
         *
         * @param value True to render header as message.
         */
        public MessageDialogBuilder setShowHeaderAsMessage(boolean value) {
            showHeaderAsMessage = value;
            return this;
        }

        /**
         * Позволяет включить отображение картинки возле сообщения диалоговой панели
         *
         * @param value <code>true</code> : отображать картинку (по-умолчанию {@link DrawableIds#ic_warning})<br />
         *              <code>false</code> : не отображать иконку (значение по-умолчанию)
         * @return {@link MessageDialogBuilder}
         */
        public MessageDialogBuilder setShowIcon(boolean value) {
            this.showIcon = value;
            return this;
        }

        /**
         * Позволяет установить картинку возле текста сообщения панели диалога
         *
         * @param res ресурс картинки android
         * @return {@link MessageDialogBuilder}
         */
        public MessageDialogBuilder setIconRes(int res) {
            this.iconRes = res;
            return this;
        }

        /**
         * Позволяет включить кнопку помощи онлайн панели {@link MessageDialogFragment},
         * которая копирует текст сообщения в буфер обмена
         *
         * @param showHelpOnline значение true, если необходимо установить видимость кнопки
         * @return {@link MessageDialogBuilder}
         */
        public MessageDialogBuilder setShowHelpOnline(boolean showHelpOnline) {
            this.showHelpOnline = showHelpOnline;
            return this;
        }

        public MessageDialogBuilder setShowExternalLogin(boolean showExternalLogin) {
            this.showExternalLogin = showExternalLogin;
            return this;
        }

        /**
         * Builds {@link MessageDialogFragment}
         *
         * @return the message dialog fragment
         */
        public MessageDialogBuilder setTitle(String title) {
            // This and the methods down to negativeButtonText only forward to the setters above,
            // so either spelling writes the same field and the last call wins.
            return setHeader(title);
        }

        public MessageDialogBuilder setPositiveButton(String text) {
            return setConfirmButton(text);
        }

        public MessageDialogBuilder setPositiveButtonText(String text) {
            return setConfirmButton(text);
        }

        public MessageDialogBuilder setPositiveText(String text) {
            return setConfirmButton(text);
        }

        public MessageDialogBuilder setNegativeButton(String text) {
            return setCancelButton(text);
        }

        public MessageDialogBuilder setNegativeButtonText(String text) {
            return setCancelButton(text);
        }

        public MessageDialogBuilder setNegativeText(String text) {
            return setCancelButton(text);
        }

        public MessageDialogBuilder setIcon(int imageResId) {
            return setImageResId(imageResId);
        }

        public MessageDialogBuilder setIconTint(int imageTintColor) {
            return setImageTintColor(imageTintColor);
        }

        public MessageDialogBuilder requestKey(String requestKey) {
            return setRequestKey(requestKey);
        }

        public MessageDialogBuilder title(String title) {
            return setHeader(title);
        }

        public MessageDialogBuilder message(CharSequence message) {
            return setMessage(message);
        }

        public MessageDialogBuilder positiveButtonText(String text) {
            return setConfirmButton(text);
        }

        public MessageDialogBuilder negativeButtonText(String text) {
            return setCancelButton(text);
        }

        public MessageDialogFragment build() {
            // Each call creates a fresh Bundle and fragment, so one builder can produce several
            // independent dialogs. Null strings are stored as null values, which the fragment
            // reads as "absent".
            Bundle args = new Bundle();
            args.putString(ARG_REQUEST_KEY, requestKey);
            args.putString(ARG_HEADER, header);
            args.putBoolean(ARG_SHOW_CLOSE_BUTTON, showCloseButton);
            args.putCharSequence(ARG_MESSAGE, message);
            args.putInt(ARG_IMAGE_RES_ID, imageResId);
            args.putInt(ARG_IMAGE_TINT_COLOR, imageTintColor);
            args.putString(ARG_CONFIRM_BUTTON, confirmButton);
            args.putString(ARG_CANCEL_BUTTON, cancelButton);
            // A null payload is left out, so the fragment's ARG_DATA lookups return null.
            if (data != null) {
                args.putParcelable(ARG_DATA, data);
            }
            // Only an explicit choice is stored; otherwise the fragment's default of true applies.
            if (allowDismiss != null) {
                args.putBoolean(ARG_ALLOW_DISMISS, allowDismiss);
            }
            args.putBoolean(ARG_SHOW_HEADER_AS_MESSAGE, showHeaderAsMessage);
            args.putBoolean(ARG_SHOW_ICON, showIcon);
            // The icon key is written only for a nonzero resource, so containsKey in onCreateView
            // tells a custom icon from the default.
            if (iconRes != 0) {
                args.putInt(ARG_ICON_DRAWABLE_RES, iconRes);
            }
            args.putBoolean(ARG_SHOW_HELP_ONLINE, showHelpOnline);
            args.putBoolean(ARG_SHOW_EXTERNAL_LOGIN_BUTTON, showExternalLogin);
            MessageDialogFragment fragment = new MessageDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The same builder under the shorter name some screens use.
     */
    public static class Builder extends MessageDialogBuilder {
    }
}

/*
 * Lays out one EditText for each BlockRange in a horizontal row, and together the fields form a
 * one-time code. setupSegments sorts the ranges by position and builds a field for each, with its
 * id set to the position and its tag to the range. After adding the fields it calls bindInputs to
 * wire Rx streams. A full field passes focus to the field whose id is one higher, backspace in an
 * empty field edits the previous one, and filling the last field publishes the whole code on
 * otpSubject. reset and onDetachedFromWindow clear the subscriptions, and reset rebinds them.
 */
package ua.renlalix.cb.presentation.views.segmentedview;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DimenRes;
import app.res.DrawableIds;

import java.util.List;

import ui.keyboard.KeyboardUtils;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import app.blocks.BlockRange;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import theme.ThemeManager;

public class SegmentedView extends LinearLayout {

    protected ThemeManager theme;
    /**
     * Per-field listeners created by bindInputs; reset clears them before binding again, so they
     * are not stacked.
     */
    private final CompositeDisposable inputDisposables = new CompositeDisposable();
    private final CompositeDisposable loadDisposables = new CompositeDisposable();
    /**
     * A PublishSubject, so subscribers receive only codes completed after they subscribe.
     */
    private final PublishSubject<String> otpSubject = PublishSubject.create();
    /**
     * The sorted ranges, stored by emitSegments before createSegment runs, because isFirstSegment
     * looks segments up here.
     */
    private List<BlockRange> segments;
    /**
     * Gates the keyboard-on-focus stream of the first field; set by setupSegments.
     */
    private boolean enabled;
    /**
     * With the default 0, fields keep their wrap_content width and take no extra space.
     */
    private float editTextWeight = 0.0f;

    public SegmentedView(Context context) {
        this(context, null);
    }

    public SegmentedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static Boolean isDeleteKeyDown(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    private static boolean isTrue(Boolean value) throws Exception {
        return value;
    }

    /**
     * Ignores its argument and returns the flag set in setupSegments, so the filter passes focus
     * events only when that flag is on.
     */
    private boolean isFlagSet(Boolean value) throws Exception {
        return enabled;
    }

    /**
     * Serves as onError of the setup stream, so a failure ends it silently, with no further fields
     * added and no bindInputs call.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private EditText getEditTextAt(int position, KeyEvent event) throws Exception {
        return (EditText) getChildAt(position);
    }

    private View getChildView(int position, Boolean value) throws Exception {
        return getChildAt(position);
    }

    private void showKeyboard(View view) throws Exception {
        KeyboardUtils.showKeyboardWithFlagsDelayed(getContext(), view, InputMethodManager.SHOW_IMPLICIT);
    }

    // Removes the last character; in an empty segment it removes the last character of the previous one.
    private void handleBackspace(EditText editText) throws Exception {
        if (editText.length() > 0) {
            editText.getText().delete(editText.length() - 1, editText.length());
        } else if (indexOfChild(editText) > 0) {
            EditText prevEditText = (EditText) getChildAt(indexOfChild(editText) - 1);
            String text = prevEditText.getText().toString();
            // For example, a previous field holding "12" becomes "1", with the cursor placed at
            // its end.
            prevEditText.setText(text.substring(0, text.length() - 1));
            prevEditText.setSelection(prevEditText.length());
            // moveFocus disables the emptied field, so only the previous one stays editable.
            moveFocus(editText, prevEditText);
        }
    }

    /**
     * The next field is enabled before requestFocus because a disabled view cannot take focus.
     */
    private void moveFocus(TextView currentEditText, TextView nextEditText) {
        nextEditText.setSelected(true);
        nextEditText.setEnabled(true);
        nextEditText.requestFocus();

        currentEditText.setSelected(false);
        currentEditText.setEnabled(false);
    }

    // A full segment passes focus to the next one; after the last one the code is emitted.
    private void onTextChanged(TextViewTextChangeEvent event) throws Exception {
        final BlockRange segment = (BlockRange) event.getView().getTag();
        // Ids equal positions, so this finds the next field only when positions are consecutive;
        // with positions 0, 1 and 2, field 2 finds no id 3, and a null result marks the last
        // field.
        final EditText nextEditText = findViewById(segment.getPosition() + 1);

        // Only an exact match counts; a field of length 3 moves on at its third digit.
        if (event.getText().length() == segment.getLength()) {
            if (nextEditText == null) {
                event.getView().clearFocus();
                event.getView().setEnabled(false);
                event.getView().setSelected(false);
                updateOtp();
            } else {
                moveFocus(event.getView(), nextEditText);
            }
        }
    }

    private void updateOtp() {
        final String otp = getOtpText();
        otpSubject.onNext(otp);
    }

    private void bindInputs() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            // The keyboard stream is bound only to the first field. distinctUntilChanged drops
            // repeated focus values, and the filters let through only focus gains.
            if (i == 0) {
                inputDisposables.add(
                        RxView.focusChanges(getChildAt(i))
                                .distinctUntilChanged()
                                .filter(value -> isFlagSet(value))
                                .filter(value -> isTrue(value))
                                .map(value -> getChildView(index, value))
                                .subscribe(view -> showKeyboard(view))
                );
            }

            // Each backspace key-down on field index is routed to handleBackspace with that field.
            inputDisposables.add(
                    RxView.keys(getChildAt(i), event -> isDeleteKeyDown(event))
                            .map(event -> getEditTextAt(index, event))
                            .subscribe(editText -> handleBackspace(editText))
            );

            inputDisposables.add(
                    RxTextView.textChangeEvents((TextView) getChildAt(i))
                            .skipInitialValue()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(event -> onTextChanged(event))
            );
        }
    }

    private boolean isFirstSegment(BlockRange segment) {
        return segments.indexOf(segment) == 0;
    }

    public void focusFirst() {
        if (getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }

    /**
     * hide exposes only an Observable, so callers cannot push codes into the subject.
     */
    public Observable<String> getOptSubject() {
        return otpSubject.hide();
    }

    /**
     * Children are in sorted position order, so fields holding "12", "34" and "56" give "123456".
     */
    public String getOtpText() {
        StringBuilder otp = new StringBuilder();

        for (int i = 0; i < getChildCount(); i++) {
            otp.append(((EditText) getChildAt(i)).getText().toString());
        }

        return otp.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // clear disposes the subscriptions but keeps both composites usable if the view is
        // attached and set up again.
        inputDisposables.clear();
        loadDisposables.clear();
    }

    public void reset() {
        // Old listeners are cleared first, so they do not see the text being emptied below and
        // rebinding does not duplicate them.
        inputDisposables.clear();

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(false);
            ((EditText) getChildAt(i)).setText(null);
        }

        // Needs at least one child, so reset must be called after setup has added the fields.
        getChildAt(0).setEnabled(true);

        bindInputs();
    }

    /**
     * Default field for subclasses to override; theme must already be set, which setupSegments
     * does before creating any field.
     */
    protected EditText createEditText() {
        final SegmentedEditText editText = new SegmentedEditText(getContext());
        editText.setTextColor(theme.getColors().getTextColor());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setBackgroundResource(DrawableIds.bkg_segmented_view_default);

        return editText;
    }

    public void setup(ThemeManager theme, BlockRange[] segments) {
        setupSegments(theme, segments, true);
    }

    /**
     * Orders the ranges by ascending position.
     */
    private static int compareByPosition(BlockRange a, BlockRange b) {
        return Double.compare(a.getPosition(), b.getPosition());
    }

    private ObservableSource<BlockRange> emitSegments(final List<BlockRange> segments) throws Exception {
        this.segments = segments;

        return Observable.fromIterable(segments);
    }

    private EditText createSegment(final BlockRange segment) throws Exception {
        final EditText editText = createEditText();
        // The id is the position that onTextChanged adds one to when it looks for the next field.
        editText.setId(segment.getPosition());
        editText.setTag(segment);
        // Only the first range's field starts enabled; focus movement enables the others one at a
        // time.
        editText.setEnabled(isFirstSegment(segment));
        editText.setImeOptions(0);
        editText.setGravity(Gravity.CENTER);
        // Width in ems is the segment length plus one; a 3-digit segment is 4 ems wide.
        editText.setEms(segment.getLength() + 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
        }

        if (isFirstSegment(segment)) {
            editText.setSelected(true);
            editText.requestFocus();
        } else {
            editText.setSelected(false);
        }

        return editText;
    }

    private void applyLayoutParams(final EditText editText) throws Exception {
        // getChildCount is read before this field is added, because addView runs after doOnNext,
        // so a count of 0 means this is the first field. That field gets 1 dp on every side, and
        // later fields also get the 16 margin on the left as a gap.
        final int margin_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        final int margin_16 = (int) getResources().getDimension(DimenRes.default_margin_16);

        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if (getChildCount() == 0) {
            params.setMargins(margin_1, margin_1, margin_1, margin_1);
        } else {
            params.setMargins(margin_16, margin_1, margin_1, margin_1);
        }

        params.weight = editTextWeight;
        editText.setLayoutParams(params);
    }

    public void setupSegments(ThemeManager themeManager, BlockRange[] segments, boolean enabled) {
        theme = themeManager;
        this.enabled = enabled;

        // The stream has no scheduler, so it runs synchronously and the fields are added before
        // this method returns. toList collects the sorted ranges, and flatMap emits them again one
        // at a time.
        loadDisposables.add(
                Observable.fromArray(segments)
                        .sorted((a, b) -> compareByPosition(a, b))
                        .toList()
                        .toObservable()
                        .flatMap(segmentList -> emitSegments(segmentList))
                        .map(segment -> createSegment(segment))
                        .doOnNext(editText -> applyLayoutParams(editText))
                        .subscribe(editText -> addView(editText), throwable -> ignoreError(throwable), () -> bindInputs())
        );

    }

    /**
     * Affects only fields created afterwards, because layout params are set when a field is built.
     */
    public void setEditTextWeight(float weight) {
        editTextWeight = weight;
    }
}

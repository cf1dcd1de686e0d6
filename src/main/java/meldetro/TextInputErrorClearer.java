package meldetro;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import ua.renlalix.cb.presentation.views.HintContentView;

/**
 * Clears a field's validation error as soon as the user acts on the field: a text input once its
 * text changes, a picker field (HintContentView) once it is tapped. Each method takes the input
 * layout, the edit text or the hint field, whichever the screen holds.
 */
public final class TextInputErrorClearer {

    private TextInputErrorClearer() {
    }

    public static void attach(View field) {
        clearOnUserAction(field);
    }

    public static void attachLayoutErrorClearer(View field) {
        clearOnUserAction(field);
    }

    public static void attachHintErrorClearer(View field) {
        clearOnUserAction(field);
    }

    public static void attachToLayout(View field) {
        clearOnUserAction(field);
    }

    public static void attachToInput(View field) {
        clearOnUserAction(field);
    }

    public static void attachToEditText(View field) {
        clearOnUserAction(field);
    }

    public static void clearErrorOnClick(View field) {
        clearOnUserAction(field);
    }

    public static void clearErrorOnTextChange(View field) {
        clearOnUserAction(field);
    }

    private static void clearOnUserAction(View field) {
        if (field instanceof HintContentView) {
            HintContentView hint = (HintContentView) field;
            // A touch listener that consumes nothing, so the screen's own click listener (the
            // picker it opens) stays in place.
            hint.setOnTouchListener((v, event) -> {
                hint.setError(null);
                return false;
            });
        } else if (field instanceof TextInputLayout) {
            TextInputLayout layout = (TextInputLayout) field;
            if (layout.getEditText() != null) {
                layout.getEditText().addTextChangedListener(new ClearingWatcher(() -> layout.setError(null)));
            }
        } else if (field instanceof EditText) {
            EditText editText = (EditText) field;
            TextInputLayout layout = findLayout(editText);
            editText.addTextChangedListener(new ClearingWatcher(() -> {
                if (layout != null) {
                    layout.setError(null);
                } else {
                    editText.setError(null);
                }
            }));
        }
    }

    private static TextInputLayout findLayout(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private static final class ClearingWatcher implements TextWatcher {

        private final Runnable clear;

        ClearingWatcher(Runnable clear) {
            this.clear = clear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clear.run();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}

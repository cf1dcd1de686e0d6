/*
 * Turns an EditText into an amount field: the filter blocks a second decimal separator, and each
 * change is normalised, regrouped by ThousandsFormatter and suffixed with the currency code. The
 * text saved in beforeTextChanged lets onTextChanged protect the suffix, handle a deleted group
 * space and place the cursor.
 */
package app.text.format;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

public class AmountTextWatcher implements TextWatcher, InputFilter {
    private final EditText editText;
    private final ThousandsFormatter formatter = new ThousandsFormatter();
    /**
     * Text as it stood before the current edit; onTextChanged relies on beforeTextChanged having
     * set it first.
     */
    private String previousText;
    private String currency;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
        this.currency = "UAH";
        setupEditText(editText);
    }

    public AmountTextWatcher(EditText editText, String currency) {
        this.editText = editText;
        this.currency = currency;
        setupEditText(editText);
    }

    public AmountTextWatcher(EditText editText, String currency, int decimalDigits) {
        this.editText = editText;
        this.currency = currency;
        formatter.setDecimalDigits(decimalDigits);
        setupEditText(editText);
    }

    private void setupEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        // Replaces any existing filters so this object is the only one; the key listener allows
        // digits, dot and comma, and commas become dots later.
        editText.setFilters(new InputFilter[]{this});
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // With no dot in the field yet anything passes; once one exists, an insertion containing a
        // dot or comma is dropped whole, e.g. pasting 1.5 into 2.0 inserts nothing.
        if (!dest.toString().contains(".")) return null;
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.' || source.charAt(i) == ',') {
                return "";
            }
        }
        return null;
    }

    @Override
    public void onTextChanged(CharSequence editable, int start, int before, int count) {
        // Detached while it rewrites the text and reattached at the end, so its own setText and
        // setSelection do not re-enter it.
        editText.removeTextChangedListener(this);
        String originalString = editable.toString().replaceAll(",", ".");
        if (originalString.length() == 1 &&
                originalString.equals(".")) originalString = "0" + originalString;

        // Deleting a grouping space also removes the character before it, so backspace over the
        // space in 1 234 yields 234 rather than regrouping back to 1 234.
        if (previousText.substring(start).startsWith(" ")
                && previousText.length() > originalString.length()) {
            originalString = originalString.substring(0, start - 1)
                    + originalString.substring(start);
        }
        // If the edit removed part of the currency suffix, the previous text is restored so the
        // suffix cannot be deleted.
        if (!TextUtils.isEmpty(currency) && previousText.contains(currency)
                && !originalString.contains(currency)) {
            originalString = previousText;
        }
        String numberString = originalString;
        if (!TextUtils.isEmpty(currency)) {
            numberString = originalString.replace(currency, "");
        }

        String formattedString = formatter.formatText(numberString);
        String prev = previousText;

        if (TextUtils.isEmpty(currency)) {
            editText.setText(formattedString);
        } else {
            editText.setText(String.format("%s %s", formattedString, currency));
        }
        int cursor;
        // The cursor keeps its offset from the edit start, shifted by the total length change,
        // plus one when the text shrank.
        if (prev.length() > originalString.length()) {
            cursor = start + (editText.getText().length() - prev.length()) + 1;
        } else {
            cursor = start + (editText.getText().length() - prev.length());
        }

        if (TextUtils.isEmpty(currency)) {
            int pos = Math.min(cursor, editText.getText().length());
            int tmp = Math.min(Math.max(1, pos), editText.getText().length());
            editText.setSelection(tmp);
        } else {
            // With a currency the cursor may not pass the space before the code, e.g. in 1 234 UAH
            // it stops at index 5.
            int pos = Math.min(cursor, editText.getText().length() - (currency.length() + 1));
            int tmp = Math.max(0, pos);
            editText.setSelection(tmp);
        }

        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

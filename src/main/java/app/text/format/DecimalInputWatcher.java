/*
 * Reformats a decimal number field after each edit: the integer part is cut to maxIntegerDigits
 * and grouped with spaces by NumberUtils, and the fractional part is cut to decimalPlaces digits.
 * Only afterTextChanged does work; the editing flag stops the replace calls inside formatInput
 * from re-entering it.
 */
package app.text.format;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public class DecimalInputWatcher implements TextWatcher {

    /**
     * Defaults are two fractional digits and nine integer digits.
     */
    private int decimalPlaces = 2;
    private int maxIntegerDigits = 9;
    private boolean editing = false;
    private InputFilter inputFilter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Replaces the field's filters with the single configured one, or with none when it is null.
     */
    private void formatInput(Editable text) {
        text.setFilters(inputFilter != null ? new InputFilter[]{inputFilter} : new InputFilter[0]);
        // A lone dot becomes 0. so the field never holds a bare separator.
        if (text.toString().startsWith(".") && text.toString().length() == 1) {
            text.clear();
            text.append("0.");
            return;
        }

        if (text.toString().contains(".")) {
            // split drops trailing empty pieces, so 12. gives one piece and a text made only of
            // dots gives none.
            String[] pieces = text.toString().split("\\.");

            if (pieces.length == 0) {
                return;
            }
            String strippedString = NumberUtils.stripNonNumeric(pieces[0]);
            // An integer part over the limit is cut and regrouped, e.g. with 9 digits 1234567890.5
            // becomes 123 456 789.5; processing stops here unless the fraction is also too long.
            if (strippedString.length() > maxIntegerDigits) {
                String formatted = NumberUtils.formatWithSpaces(strippedString.substring(0, maxIntegerDigits));
                try {
                    text.replace(
                            0,
                            pieces[0].length(),
                            formatted);
                } catch (NumberFormatException ex) {
                    text.clear();
                }
                if (pieces.length > 1 && pieces[1].length() > decimalPlaces) {
                    // do nothing
                } else {
                    return;
                }
            }

            // A missing fraction, as in 12., becomes an empty string.
            String strippedDecimalString = pieces.length > 1 ?
                    NumberUtils.stripNonNumeric(pieces[1]) : "";

            // A fraction longer than decimalPlaces replaces everything after the first dot with
            // its first decimalPlaces digits, e.g. 12.345 becomes 12.34.
            if (strippedDecimalString.length() > decimalPlaces) {

                int indexOfDecimal = NumberUtils.indexOfDecimal(text.toString());
                String decimalPart = strippedDecimalString.substring(0, decimalPlaces);
                try {
                    text.replace(indexOfDecimal + 1, text.length(), decimalPart);
                } catch (NumberFormatException ex) {
                    text.clear();
                }

                return;
            }
            // Otherwise the fraction is rewritten with its stripped digits and the integer part
            // regrouped, so 1234.5 becomes 1 234.5.
            text.replace(NumberUtils.indexOfDecimal(text.toString()) + 1, text.length(), strippedDecimalString);
            // formatWithSpaces throws NumberFormatException on an empty integer part, as in .5,
            // which clears the field.
            try {
                String numericalOnlyPreDecimalString = NumberUtils.stripNonNumeric(pieces[0]);
                int indexOfDecimal = NumberUtils.indexOfDecimal(text.toString());
                text.replace(0, indexOfDecimal, NumberUtils.formatWithSpaces(numericalOnlyPreDecimalString));
            } catch (NumberFormatException ex) {
                text.clear();
            }
        } else {
            // Without a dot the whole text is stripped, cut to maxIntegerDigits and grouped, e.g.
            // 1234567 becomes 1 234 567.
            String strippedString = NumberUtils.stripNonNumeric(text.toString());
            if (strippedString.length() > maxIntegerDigits) {
                String formatted = NumberUtils.formatWithSpaces(strippedString.substring(0, maxIntegerDigits));
                try {
                    text.replace(
                            0,
                            text.length(),
                            formatted);
                } catch (NumberFormatException ex) {
                    text.clear();
                }
            } else {
                try {
                    text.replace(
                            0,
                            text.length(),
                            NumberUtils.formatWithSpaces(strippedString));
                } catch (NumberFormatException ex) {
                    text.clear();
                }
            }
        }
    }

    public void setDecimalPlaces(int tmpDecimalPlaces) {
        this.decimalPlaces = tmpDecimalPlaces;
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        // Set during formatInput so the edits it makes, which call back into this watcher, return
        // at once; an emptied field is left alone.
        if (editing) {
            return;
        }
        if (s.length() > 0) {
            editing = true;
            formatInput(s);
            editing = false;
        }
    }

    public void setInputFilter(InputFilter inputFilter) {
        this.inputFilter = inputFilter;
    }

    public void setMaxIntegerDigits(int maxIntegerDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
    }
}

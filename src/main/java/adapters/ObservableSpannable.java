/*
 * A data-binding field that keeps its own Spannable instead of the superclass value, so get never
 * returns null. Every set ends in the two-argument CharSequence setter. That setter copies the
 * text into a new SpannableString and notifies listeners only when the plain text differs. Because
 * the check uses toString, setting a bold "abc" over a plain "abc" keeps the old spans and sends
 * no notification.
 */
package adapters;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public class ObservableSpannable extends ObservableField<CharSequence> {

	private Spannable value = new SpannableString("");

	public ObservableSpannable() {
		super();
	}

	/**
	 * Dependencies handed to the superclass make this field notify its own listeners whenever any
	 * of them changes.
	 */
	public ObservableSpannable(Spannable value, Observable... dependencies) {
		super(dependencies);
		this.value = value;
	}

	public ObservableSpannable(Spannable value) {
		super();
		this.value = value;
	}

	public ObservableSpannable(Observable... dependencies) {
		super(dependencies);
	}

	public void clear() {
		set("");
	}

	public boolean isEmpty() {
		return (value == null || value.toString().isEmpty());
	}

	public String getStringValue() {
		return get().toString();
	}

	@Override
	public Spannable get() {
		// A null value, possible through the constructors, reads as a fresh empty SpannableString.
		return (value == null ? new SpannableString("") : value);
	}

	public void set(String value) {
		set(value, true);
	}

	public void set(String value, boolean butifier) {
		if (value == null) {
			value = "";
		}
		set(new SpannableString(value), butifier);
	}

	@Override
	public void set(CharSequence value) {
		set(value, true);
	}

	public void set(CharSequence value, boolean buttifier) {
		if (value == null) {
			value = new SpannableString("");
		}
		if (!this.value.toString().contentEquals(value)) {
			this.value = new SpannableString(value);
			if (buttifier) {
				notifyChange();
			} else {
				super.notifyChange();
			}
		}
	}

}

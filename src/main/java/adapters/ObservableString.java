/*
 * Works like ObservableSpannable but stores any CharSequence by reference, without copying it, and
 * get returns it as a String ("" when null). Setting null stores "", so after clear the value is
 * empty, not null. Listeners are notified only when the text content differs.
 */
package adapters;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField<CharSequence> {

	private CharSequence value = "";

	public ObservableString() {
		super();
	}

	public ObservableString(CharSequence value, Observable... dependencies) {
		super(dependencies);
		this.value = value;
	}

	public ObservableString(CharSequence value) {
		super();
		this.value = value;
	}

	public ObservableString(Observable... dependencies) {
		super(dependencies);
	}

	public void clear() {
		set(null);
	}

	public boolean isEmpty() {
		return (value == null || value.toString().isEmpty());
	}

	@Override
	public String get() {
		return value != null ? value.toString() : "";
	}

	@Override
	public void set(CharSequence value) {
		if (value == null) {
			value = "";
		}
		// Only content is compared: setting a different object such as a StringBuilder holding
		// "ab" over "ab" changes nothing and notifies no one.
		if (!this.value.toString().contentEquals(value)) {
			this.value = value;
			notifyChange();
		}
	}

	public void set(String value, boolean butifier) {
		if (value == null) {
			value = "";
		}
		if (!this.value.toString().contentEquals(value)) {
			this.value = value;
			if (butifier) {
				notifyChange();
			} else {
				super.notifyChange();
			}
		}
	}

}

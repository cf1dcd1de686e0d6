/*
 * An abstract RuntimeException whose final getMessage builds its text from three subclass hooks: b
 * gives a prefix when no message was passed, a gives internal state appended after a newline, and
 * j transforms the result. The field k is the limit passed to the static helpers.
 */
package org.junit.jupiter.params.shadow.com.univocity.parsers.common;

import java.util.Arrays;

abstract class a_2 extends RuntimeException {

	private static final long serialVersionUID = -2993096896413328423L;
	protected int k = -1;

	protected a_2(String message, Throwable cause) {
		super(message, cause);
	}

	protected static String c(String message, String key, Object val) {
		// Null values, empty text and negative numbers are skipped, so an index of -1 never
		// appears; any other value is appended as "key=value", after a comma when text already
		// exists.
		if (val == null || val.toString().isEmpty()) {
			return message;
		}
		if (val instanceof Number && ((Number) val).intValue() < 0) {
			return message;
		}

		message = message + (message.isEmpty() ? "" : ", ") + key + "=";
		if (val.getClass().isArray()) {
			message = message + Arrays.toString((Object[]) val);
		} else {
			message = message + val;
		}
		return message;
	}

	public static String d(int limit, CharSequence value) {
		return b_2.g(limit, value);
	}

	protected String f(CharSequence value) {
		return d(k, value);
	}

	protected String g(Object value) {
		return b_2.h(k, value);
	}

	@Override
	public final String getMessage() {
		String message = super.getMessage();
		if (message == null) message = b() + ": ";
		String state = a();
		if(state != null && !state.isEmpty()) {
			message = message + '\n' + "Internal state when error was thrown: " + state;
		}
		return j(message);
	}

	protected Object[] i(Object[] array) {
		return h(k, array);
	}

	public static Object[] h(int limit, Object[] array) {
		// Returns null for a null array or a limit of 0; for any other limit it returns the same
		// array unchanged.
		if (array == null || limit == 0) {
			return null;
		}
		return array;
	}

	protected abstract String a();

	protected abstract String b();

	protected abstract String j(String message);

}

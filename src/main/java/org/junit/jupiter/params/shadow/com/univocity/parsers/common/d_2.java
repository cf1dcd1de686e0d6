/*
 * An exception for errors in parsed input that can hold the row, a column index or name, a current
 * value, named details and context text. Its a lists the context, the inherited state, then row,
 * value, columnName and columnIndex, leaving out empty ones; its j fills in placeholders. When k
 * is 0, the setters discard their input and j returns the message unchanged.
 */
package org.junit.jupiter.params.shadow.com.univocity.parsers.common;

import java.util.HashMap;
import java.util.Map;

public class d_2 extends m_2 {

	private static final long serialVersionUID = 1410975527141918215L;

	private Object[] u;
	private String s;
	private int t;
	private Object v;
	/**
	 * Named details that j looks up for placeholders other than {value}.
	 */
	private Map<String, Object> w = new HashMap<String, Object>();
	private boolean x = true;

	private boolean y = false;

	public d_2(String message) {
		this(message, null);
	}

	public d_2(String message, Throwable cause) {
		this(message, -1, null, cause);
	}

	public d_2(String message, Object[] row, Throwable cause) {
		this(message, -1, row, cause);
	}

	public d_2(String message, int columnIndex, Object[] row, Throwable cause) {
		super(null, message, cause);
		z(columnIndex);
		this.u = row;
	}

	@Override
	protected String b() {
		return "Error processing parsed input";
	}

	// Maps the column index through the selected indexes, when there are any.
	private int s() {
		// Only an index inside r's bounds is mapped: with r = {4, 7}, t = 1 gives 7 and t = 2
		// gives 2.
		if (r != null && t < r.length && t > -1) {
			return r[t];
		}
		return t;
	}

	private String z = null;

	public void A(String contextMessage) {
		// Blank context is stored as null, so a() adds no empty line for it.
		if (contextMessage == null || contextMessage.trim().isEmpty()) {
			contextMessage = null;
		}
		this.z = contextMessage;
	}

    public final void B(Object[] row) {
		if (k == 0) {
			row = null;
		}
		this.u = row;
	}

	public final void C(Object value) {
		if (k == 0) {
			value = null;
		}
		// A null value is stored as the string "null", so u() reports that string rather than
		// falling back to the row cell.
		this.v = (value == null ? "null" : value);
	}

	public final void D(String key, Object value) {
		if (k == 0) {
			value = null;
		}
		w.put(key, value);
	}

	@Override
	protected String a() {
		String state = (z == null ? "" : z + '\n') + super.a();
		Object[] row = t();
		if (row != null) {
			// Cloning keeps the g conversion of each cell from changing the stored row.
			row = row.clone();
			for (int i = 0; i < row.length; i++) {
				row[i] = g(row[i]);
			}
		}

		state = c(state, "row", row);
		state = c(state, "value", g(u()));
		state = c(state, "columnName", o());
		state = c(state, "columnIndex", n());
		return state;
	}

	// Replaces {name} placeholders with the current value or a matching detail.
	@Override
	protected final String j(String message) {
		if (k == 0 || message == null) {
			return message;
		}

		StringBuilder out = new StringBuilder(message.length());

		int lastPosition = 0;
		int position = 0;
		int open;

		// Placeholders without a known non-null value stay as written; for example, "bad {value}"
		// with v = 5 becomes "bad " followed by g of 5.
		while ((open = message.indexOf('{', position)) != -1 && (position = message.indexOf('}', open)) != -1) {
			String detail = message.substring(open + 1, position);
			Object detailVal = null;
			if ("value".equals(detail)) {
				detailVal = v;
			} else if (w.containsKey(detail)) {
				detailVal = w.get(detail);
			}

			if (detailVal != null) {
				String valStr = g(detailVal);
				// lastPosition holds the last replaced '}', so copying resumes just past it; a
				// value of 0 means nothing has been replaced yet.
				out.append(message, lastPosition != 0 ? lastPosition + 1 : 0, open);
				out.append(valStr);
				lastPosition = position;
			}
		}
		out.append(message, lastPosition != 0 ? lastPosition + 1 : 0, message.length());

		return out.toString();
	}

	public final int n() {
		return this.t;
	}

	public String o() {
		if (s != null) {
			return s;
		}
		String[] headers = k();

		if (headers != null && s() != -1 && s() < headers.length) {
			return headers[s()];
		}
		return null;
	}

	public final Object[] t() {
		return i(u);
	}

	public final Object u() {
		if (k == 0) {
			return null;
		}
		// An explicit value takes precedence over the row cell at the column index.
		if (v != null) {
			return v;
		} else if (u != null && t != -1 && t < u.length) {
			return u[t];
		}
		return null;
	}

	public boolean v() {
		return y;
	}

	public final void x(j_2 result) {
		// This is true only for a non-null result that is not a g_2.
		y = result != null && !(result instanceof g_2);
	}

	public final void y() {
		x = false;
	}

	public final void z(int columnIndex) {
		this.t = columnIndex;
	}

}

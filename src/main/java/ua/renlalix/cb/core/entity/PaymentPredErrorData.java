/*
 * Extends ErrorData with params and pred strings, copying code, label and message out of an
 * existing ErrorData at construction.
 */
package ua.renlalix.cb.core.entity;

public class PaymentPredErrorData extends ErrorData{

	public static final String PRED_UNHANDLED_ERROR = "unhandle error";

	private final String params;
	private final String pred;

	public PaymentPredErrorData(ErrorData error, String params, String pred) {
		// The error argument must be non-null, since its getters run before anything else.
		super(error.getCode(), error.getLabel(), error.getMessage());
		this.params = params;
		this.pred = pred;
	}

	public String getParams() {
		return params;
	}

	public String getPred() {
		return pred;
	}
}

package ua.renlalix.cb.core.entity;

import com.google.gson.annotations.SerializedName;

public class PushType {

	private Type type;
	private boolean activity;

	public PushType(Type type, boolean activity) {
		this.type = type;
		this.activity = activity;
	}

	public Type getType() {
		return type;
	}

	public boolean isActivity() {
		return activity;
	}

	public void setActivity(boolean activity) {
		this.activity = activity;
	}

	public void setType(Type type) {
		this.type = type;
	}


	/**
	 * Serialized names come from the @SerializedName annotations, while toString gives the lowercased constant
	 * name. These differ for PAYMENT_REJECTED, for example "payment_rejected" against
	 * "payment_rejected_push_text".
	 */
	public enum Type {
		@SerializedName("signature") SIGNATURE,
		@SerializedName("payment_rejected_push_text") PAYMENT_REJECTED,
		@SerializedName("invoice") INVOICE,
		@SerializedName("payment_refinement_requisites") PAYMENT_REFINEMENT_REQUISITES,
		@SerializedName("ved_session_normal") VED_SESSION_NORMAL,
		@SerializedName("ved_session_extended") VED_SESSION_EXTENDED;

		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}
}

/*
 * Turns Smart ID server error codes into user messages and supplies the Smart ID password, OTP,
 * antifraud and button texts of SmartIdResources. The texts come from string resources, and the
 * resource for an error is chosen by matching the code: three specific codes have their own
 * messages, and any other non-empty code is shown inside a common message.
 */
package app.credit.text;

import android.text.TextUtils;

import app.context.AppContextProvider;
import app.labels.SmartIdResources;
import app.mapper.StringResourceIds;

public class SmartIdErrorMessages implements SmartIdResources {

	/**
	 * Queried for the Context on every call; the class keeps no other state.
	 */
	private final AppContextProvider context;

	public SmartIdErrorMessages(AppContextProvider context) {
		this.context = context;
	}

	@Override
	public String getServerErrorMessage(String errorCode) {
		// null and "" are both treated as empty and give the unexpected-error text.
		if (TextUtils.isEmpty(errorCode)) {
			return context.getContext().getString(StringResourceIds.smart_id_unexpected_server_error_message);
		} else if ("539".equals(errorCode)) {
			return context.getContext().getString(StringResourceIds.smart_id_wrong_password_message);
		} else if ("575".equals(errorCode)) {
			return context.getContext().getString(StringResourceIds.smart_id_error_575);
		} else if ("CF013".equalsIgnoreCase(errorCode)) {
			return context.getContext().getString(StringResourceIds.smart_id_error_cf013);
		} else {
			// Any other code, e.g. "600", is formatted into the common server-error message as is.
			return context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, errorCode);
		}
	}

	@Override
	public String getAntifraudRefererMessage() {
		return context.getContext().getString(StringResourceIds.smart_id_antifraud_error_referer_message);
	}

	@Override
	public String getPasswordValidationMessage() {
		return context.getContext().getString(StringResourceIds.smart_id_password_validation_message);
	}

	@Override
	public String getRevokeButtonTitle() {
		return context.getContext().getString(StringResourceIds.smart_id_revoke_button_title);
	}

	@Override
	public String getSequenceOfThreeIdenticalMessage() {
		return context.getContext().getString(StringResourceIds.smart_id_password_validation_message_sequence_of_three_identical);
	}

	@Override
	public String getApproveToStampButtonTitle() {
		return context.getContext().getString(StringResourceIds.smart_id_approve_to_stamp_button_title);
	}

	@Override
	public String getAntifraudDeclineMessage() {
		return context.getContext().getString(StringResourceIds.smart_id_antifraud_error_decline_message);
	}

	@Override
	public String getWrongOtpMessage() {
		return context.getContext().getString(StringResourceIds.smart_id_wrong_otp_message);
	}

	@Override
	public String getPasswordHint() {
		return context.getContext().getString(StringResourceIds.smart_id_password_hint);
	}

	@Override
	public String getApproveSignButtonTitle() {
		return context.getContext().getString(StringResourceIds.smart_id_approve_sign_button_title);
	}
}

/*
 * Maps deposit types, states, order statuses and order types, rate ranges and terms to localized
 * strings from app resources, and also builds error messages. Most methods are direct lookups
 * through the context. getFullRateDescription also reads rates from a DepositsStorage, which must
 * be supplied through setDepositsStorage first or the method throws. Term and range texts use
 * plural resources, so the unit word agrees with the number.
 */
package app.credit.text;

import android.content.res.Resources;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.context.AppContextProvider;
import app.labels.DepositLabels;
import app.mapper.MessageResourceIds;
import app.mapper.StringResourceIds;
import data.repository.DepositsStorage;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRangeEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.core.entity.DepositsType;

public class DepositStrings implements DepositLabels {

	private final AppContextProvider context;
	/**
	 * Stays null until setDepositsStorage is called. getFullRateDescription refuses to run while
	 * it is null.
	 */
	private DepositsStorage depositsStorage;

	public DepositStrings(AppContextProvider context) {
		this.context = context;
	}

	@Override
	public void setDepositsStorage(DepositsStorage depositsStorage) {
		this.depositsStorage = depositsStorage;
	}

	@Override
	public String getDepositTypeName(DepositTypeEntity depositType) {
		// Switching on a null enum throws NullPointerException. Constants not listed fall to
		// default and return null.
		switch (depositType) {
		case DTP:
			return context.getContext().getString(StringResourceIds.deposit_type_dtp);
		case DTR:
			return context.getContext().getString(StringResourceIds.deposit_type_dtp);
		case DSM:
			return context.getContext().getString(StringResourceIds.deposit_type_dsm);
		case DSR:
			return context.getContext().getString(StringResourceIds.deposit_type_dsr);
		case DSE:
			return context.getContext().getString(StringResourceIds.deposit_type_dse);
		case DTC:
			return context.getContext().getString(StringResourceIds.deposit_type_dtc);
		case DSI:
			return context.getContext().getString(StringResourceIds.deposit_type_dsi);
		case DSQ:
			return context.getContext().getString(StringResourceIds.deposit_type_dsq);
		default:
			return null;
		}
	}

	@Override
	public String getDepositStateName(DepositEntity.State state) {
		// Any state other than the four listed returns null, and a null state throws at the
		// switch.
		switch (state) {
		case ACTIVE:
			return context.getContext().getString(StringResourceIds.deposit_state_a);
		case NEW:
			return context.getContext().getString(StringResourceIds.deposit_state_n);
		case CLOSED:
			return context.getContext().getString(StringResourceIds.deposit_state_c);
		case BLOCKED:
			return context.getContext().getString(StringResourceIds.deposit_state_b);
		default:
			return null;
		}
	}

	/**
	 * Formats a rate's term range in months or in days, depending on the rate's range type.
	 * Returns null when the rate has no range.
	 */
	@Override
	public String getRateRange(DepositRateEntity depositRate) {
		DepositRangeEntity range = depositRate.getRange();
		if (range == null) {
			return null;
		}

		Resources res = context.getContext().getResources();
		int min = range.getRangeStart();
		int max = range.getRangeEnd();
		boolean inMonths = depositRate.getRangeType() == DepositRateEntity.RangeType.MONTH;
        // Equal bounds give one value. For example, start and end of 12 in months give the
        // plurals_months text for 12. This is checked first, so a 0 to 0 range lands here.
        if (min == max) {
            return res.getQuantityString(inMonths ? MessageResourceIds.plurals_months : MessageResourceIds.plurals_days, max, max);
        } else if (max == 0) {
            return res.getQuantityString(inMonths ? MessageResourceIds.plurals_months_from : MessageResourceIds.plurals_days_from, min, min);
        } else {
            // Here the start is a bare number and only the end carries the unit. For example, 3
            // and 6 months give "3 - " followed by the plurals_months text for 6.
            return min + " - " + res.getQuantityString(inMonths ? MessageResourceIds.plurals_months : MessageResourceIds.plurals_days, max, max);
        }
	}

	@Override
	public String getDepositTerm(DepositEntity deposit) {
		Resources res = context.getContext().getResources();
		// For current deposits the term is the getMind value in days, and the dates are not read.
		if (DepositsType.CURRENT.isPresent(deposit)) {
			return res.getQuantityString(MessageResourceIds.plurals_days, deposit.getMind(), deposit.getMind());
		}

		// Other deposits need both dates. If either is missing, the method returns null.
		if (deposit.getStartDate() == null || deposit.getExpirationDate() == null) {
			return null;
		}

		try {
			// Both dates are cut to whole days in UTC before the difference is taken
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Formatting and then parsing drops the time of day. A start at 15:00 UTC and an
			// expiry at 09:00 UTC thirty days later give exactly 30, whereas the raw millisecond
			// difference of 29 days 18 hours would truncate to 29.
			long start = sdf.parse(sdf.format(deposit.getStartDate())).getTime();
			long end = sdf.parse(sdf.format(deposit.getExpirationDate())).getTime();

			// toDays truncates toward zero, so only whole days count.
			int durationDays = (int) TimeUnit.MILLISECONDS.toDays(end - start);

			return res.getQuantityString(MessageResourceIds.plurals_days, durationDays, durationDays);
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	public String getOrderStatusName(DepositOrderEntity order) {
		DepositOrderEntity.Status status = order.getStatus();
		// Returns early because the switch below would throw on a null status.
		if (status == null) {
			return null;
		}
		switch (status) {
            // Both processing-stage statuses share one label.
            case ON_PROCESSING:
            case DOCUMENT_WORKING_IN_THE_BANK:
                return context.getContext().getString(StringResourceIds.deposit_order_status_on_processing);
            case FOR_SIGNATURE:
                return context.getContext().getString(StringResourceIds.deposit_order_status_for_signature);
            case SIGNED:
                return context.getContext().getString(StringResourceIds.signed);
            // A completed order is labelled by its type. Opening and termination get specific
            // texts, and any other type, or no type at all, gets the generic processed text.
            case COMPLETE:
                // Checked before the inner switch, which would throw on a null type.
                if (order.getType() == null) {
                    return context.getContext().getString(StringResourceIds.application_is_processed);
                }
                switch (order.getType()) {
                    case OPENING_DEPOSIT:
                        return context.getContext().getString(StringResourceIds.deposit_order_status_is_open);
                    case TERMINATION_DEPOSIT:
                        return context.getContext().getString(StringResourceIds.deposit_order_status_is_closed);
                    default:
                        return context.getContext().getString(StringResourceIds.application_is_processed);
                }
            // Both error statuses share one label.
            case ERROR:
            case PAYMENT_ERROR:
                return context.getContext().getString(StringResourceIds.deposit_order_status_error);
            case EXPIRED:
                return context.getContext().getString(StringResourceIds.deposit_order_status_expired);
            case PAYMENT_IN_PROCESSING:
                return context.getContext().getString(StringResourceIds.deposit_order_status_payment_in_processing);
            // Statuses not listed return null.
            default:
                return null;
        }
	}

	@Override
	public String getOrderTypeName(DepositOrderEntity.Type type) {
		// A null type gets the same default label as any unlisted type, never null.
		if (type == null) {
			return context.getContext().getString(StringResourceIds.deposit_order_type_default);
		}
		switch (type) {
            case OPENING_DEPOSIT:
                return context.getContext().getString(StringResourceIds.deposit_order_type_opening);
            case TERMINATION_DEPOSIT:
                return context.getContext().getString(StringResourceIds.deposit_order_type_termination);
            case WITHDRAWAL_DEPOSIT:
                return context.getContext().getString(StringResourceIds.deposit_order_type_withdrawal);
            case CHANGE_CONDITIONS:
                return context.getContext().getString(StringResourceIds.deposit_order_type_change_conditions);
            default:
                return context.getContext().getString(StringResourceIds.deposit_order_type_default);
        }
	}

	@Override
	public String getFullRateDescription(DepositTypeEntity depositType) {
		// Checked for every deposit type, not only DSI. The storage must be set even when the
		// rates are not read.
		if (this.depositsStorage == null) {
			throw new IllegalArgumentException("Invalid depositsStorage");
		}
		switch (depositType) {
            case DTP:
                return context.getContext().getString(StringResourceIds.rate_full_DTP);
            case DSM:
                return context.getContext().getString(StringResourceIds.rate_full_DSM);
            case DSR:
                return context.getContext().getString(StringResourceIds.rate_full_DSR);
            case DSE:
                return context.getContext().getString(StringResourceIds.rate_full_DSE);
            case DTC:
                return context.getContext().getString(StringResourceIds.rate_full_DTC);
            case DSI:
                // The DSI description shows the UAH DSM rate for the 30-60 range
                DepositRatesEntity rates = this.depositsStorage.getRates(CurrencyEntity.UAH, DepositTypeEntity.DSM);
                // Missing UAH DSM rates, or no rate for the 30 to 60 range, both fall through to
                // the template filled with "-".
                if (rates != null) {
                    DepositRateEntity range = rates.getRateEntityByRange(30, 60);
                    if (range != null) {
                        // The rate is first formatted with the percents resource, then inserted
                        // into the DSI template.
                        String rate = this.context.getContext().getString(StringResourceIds.percents, range.getRate());
                        return this.context.getContext().getString(StringResourceIds.rate_full_DSI, rate);
                    }
                }
                return this.context.getContext().getString(StringResourceIds.rate_full_DSI, "-");
            case DSQ:
                return context.getContext().getString(StringResourceIds.rate_full_DSQ);
            default:
                return null;
        }
	}

	/**
	 * Returns null for any input.
	 */
	@Override
	public String getText(String depositType) {
		return null;
	}

	@Override
	public String getServerErrorMessage(String serverError) {
		// TextUtils.isEmpty treats null and "" alike, so neither reaches the formatted template.
		return TextUtils.isEmpty(serverError) ?
				context.getContext().getString(StringResourceIds.smart_id_unexpected_server_error_message) :
				context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, serverError);
	}

	@Override
	public String getAccessDeniedMessage() {
		return context.getContext().getString(StringResourceIds.access_denied_deposits);
	}

	@Override
	public String getNoConnectionMessage() {
		return context.getContext().getString(StringResourceIds.msg_network_error);
	}
}

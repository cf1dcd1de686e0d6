/*
 * Formats a credit order schedule entity into display text by delegating wholly to
 * CreditOrderLabels. The conversion runs only in that one direction.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditOrderLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderScheduleEntity;

/**
 * Форматирует график погашения кредитной заявки в строку
 */
public class CreditOrderScheduleTextMapper extends Converter<CreditOrderScheduleEntity, String> {
	private final CreditOrderLabels formatter;

	/**
	 * Only the forward direction exists; the formatted string cannot be parsed back.
	 */
	public CreditOrderScheduleTextMapper(CreditOrderLabels formatter) {
		this.formatter = formatter;
	}

	/**
	 * The output, including how a null source is handled, is whatever formatSchedule returns. This
	 * class adds no checks or formatting of its own.
	 */
	@Override
	public String map(CreditOrderScheduleEntity source) {
		return formatter.formatSchedule(source);
	}

	@Override
	public CreditOrderScheduleEntity reverseMap(String source) {
		// The formatted schedule cannot be turned back into an entity.
		throw new UnsupportedOperationException("reverseMap unsupported");
	}
}

/*
 * Holds a date range with an optional title, all changeable through setters. Two periods are equal
 * when start, end and title all match, a null matching only null, and hashCode combines the same
 * three fields.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Date;

public class PeriodEntity implements Serializable {
	private Date startDate;
	private Date endDate;
	private String title;

	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public PeriodEntity() {

	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PeriodEntity entity = (PeriodEntity) o;

		if (startDate != null ? !startDate.equals(entity.startDate) : entity.startDate != null) return false;
		if (endDate != null ? !endDate.equals(entity.endDate) : entity.endDate != null) return false;
		return title != null ? title.equals(entity.title) : entity.title == null;
	}

	/**
	 * Returns the stored Date itself, so changing it through that reference also changes this
	 * period's equality and hashCode.
	 */
	public Date getEnd() {
		return endDate;
	}

	public Date getStart() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		int result = startDate != null ? startDate.hashCode() : 0;
		// Standard 31-multiplier combination; with all three fields null the result is 0.
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		return result;
	}

	public void setEnd(Date endDate) {
		this.endDate = endDate;
	}

	public void setStart(Date startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Title stays null, so this period is not equal to one with the same dates and a title.
	 */
	public PeriodEntity(Date startDate, Date endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public PeriodEntity(Date startDate, Date endDate, String title) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.title = title;
	}
}

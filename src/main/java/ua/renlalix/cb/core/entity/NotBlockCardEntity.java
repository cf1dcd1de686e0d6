/*
 * Holds a country, a list of city names and a period, all fixed at construction; the getter
 * returns the same list reference the constructor received, so callers share it.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class NotBlockCardEntity {
	private final String country;
	private final List<String> cities;
	private final PeriodEntity period;

	public NotBlockCardEntity(String country, List<String> cities, PeriodEntity period) {
		this.country = country;
		this.cities = cities;
		this.period = period;
	}

	public List<String> getCities() {
		return cities;
	}

	public String getCountry() {
		return country;
	}

	public PeriodEntity getPeriod() {
		return period;
	}
}

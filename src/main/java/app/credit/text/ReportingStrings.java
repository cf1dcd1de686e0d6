/*
 * Supplies localized month and quarter names from string arrays, reporting stage names resolved by
 * resource name, a theme key derived from the active theme, and server error messages. Array
 * lookups return null for out-of-range indexes instead of throwing, and stage lookups fall back to
 * "-".
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.AmountLabels;
import app.mapper.DateNamesResourceIds;
import app.mapper.StringResourceIds;
import theme.ThemeManager;
import app.util2.StringUtils;

public class ReportingStrings implements AmountLabels {

	private final AppContextProvider context;
	private final ThemeManager settings;
	private final String packageName;

	public ReportingStrings(AppContextProvider context, ThemeManager settings) {
		this.context = context;
		this.settings = settings;
		// Cached once for every getIdentifier call made by getReportingStageName.
		this.packageName = context.getContext().getPackageName();
	}

	@Override
	public String getMonthName(int month) {
		String[] monthNames = context.getContext().getResources().getStringArray(DateNamesResourceIds.month_names);
		// Indexes are zero-based into the resource array. With n entries, valid values run from 0
		// to n-1, and -1 or n returns null.
		return month < 0 || month >= monthNames.length ? null : monthNames[month];
	}

	@Override
	public String getQuarterName(int range) {
		String[] monthRanges = context.getContext().getResources().getStringArray(DateNamesResourceIds.quarter_names);
		return range < 0 || range >= monthRanges.length ? null : monthRanges[range];
	}

	@Override
	public String getQuarterCumulativeName(int month) {
		String[] monthRanges = context.getContext().getResources().getStringArray(DateNamesResourceIds.quarter_cumulative_names);
		return month < 0 || month >= monthRanges.length ? null : monthRanges[month];
	}

	@Override
	public String getText(String value) {
		return null;
	}

	@Override
	public String getReportingStageName(String state) {
		// The state is appended without lowercasing, so its case must match the resource name.
		String value = "electronic_reporting_stage_name_" + state;
		int resId = context.getResources2().getIdentifier(value, "string", packageName);
		if (resId == 0) {
			return "-";
		}
		return context.getContext().getString(resId);
	}

	@Override
	public String getThemeName() {
		// The active theme is identified by its name resource id. Each of the four known ids maps
		// to a fixed key, and any other theme throws IllegalArgumentException.
		int theme = settings.getCurrentTheme().getNameResId();

		if (theme == StringResourceIds.theme_default_name) {
			return "light_blue";
		} else if (theme == StringResourceIds.theme_dark_blue_name) {
			return "dark_blue";
		} else if (theme == StringResourceIds.theme_dark_green_name) {
			return "dark_green";
		} else if (theme == StringResourceIds.theme_light_green_name) {
			return "light_green";
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public String getServerErrorMessage(String serverError) {
		return StringUtils.isNullOrEmpty(serverError) ?
				context.getContext().getString(StringResourceIds.unexpected_server_error_message) :
				context.getContext().getString(StringResourceIds.common_server_error_message, serverError);
	}

	@Override
	public String getUnexpectedErrorMessage() {
		// Reuses getServerErrorMessage with no server text supplied.
		return getServerErrorMessage(null);
	}
}

/*
 * A bottom sheet that lets the user pick a single date or a date range on a calendar view and
 * returns the choice as a fragment result. PeriodPickerDialogBuilder stores the mode, the
 * preselected start and end, and the min and max dates in the arguments. onCreateView reads them,
 * bounds the calendar, and shows the selection in a label that clears it when tapped. Pressing
 * apply reads the calendar's selection, posts it under the request key as the whole PeriodEntity
 * plus its start and end dates, then dismisses. The sheet takes its 85% height and expanded
 * opening from BottomSheetDialog.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.res.ArrayRes;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.databinding.PeriodPickerDialogBinding;

import kotlin.Unit;

/**
 * Класс для настройки диалога выбора периода
 */
public class PeriodPickerDialog extends BottomSheetDialog {

    /**
     * Also the builder's default request key.
     */
    public static final String TAG = PeriodPickerDialog.class.getSimpleName();
    /**
     * The argument key under which the request key string is stored, not the request key itself;
     * sendResult looks up the stored string through it.
     */
    public static final String REQUEST_KEY = TAG + ":requestKey";

    private static final String ARG_MODE_SINGLE = TAG + ":mode_single";
    private static final String ARG_START_DATE = TAG + ":startDate";
    private static final String ARG_END_DATE = TAG + ":endDate";
    private static final String ARG_MIN_DATE = TAG + ":minDate";
    private static final String ARG_MAX_DATE = TAG + ":maxDate";
    /**
     * The public result keys let the receiver read the period or just its two dates from the
     * result Bundle.
     */
    public static final String RESULT_START_DATE = TAG + ":result_start_date";
    public static final String RESULT_END_DATE = TAG + ":result_end_date";
    public static final String RESULT_PERIOD = TAG + ":result_period";

    /**
     * Set by PeriodPickerDialogMembersInjector before onCreateView binds it.
     */
    ThemeManager themeManager;
    /**
     * Assigned in onCreateView, and read later by the label callback and the apply handler.
     */
    private PeriodPickerDialogBinding binding;

    /**
     * A fixed day.month.year pattern with Locale.US, so digits do not change with the device
     * locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    /**
     * When start and end are the same, a single date is shown; otherwise "start - end".
     * Date.equals compares exact milliseconds, so one day at two different times shows as a range.
     * If either date is missing, the label is hidden and the text is emptied.
     */
    private void showPeriodLabel(PeriodEntity period) {
        String dates = "";
        Date start = period.getStart();
        Date end = period.getEnd();
        if (start != null && end != null) {
            if (start.equals(end)) {
                dates = dateFormat.format(start);
            } else {
                dates = String.format("%s - %s", dateFormat.format(start), dateFormat.format(end));
            }
            binding.periodLabel.setVisibility(View.VISIBLE);
        } else {
            binding.periodLabel.setVisibility(View.GONE);
        }
        binding.periodText.setText(dates);
    }

    /**
     * Maps an apply click to whatever the calendar holds when the debounced click is delivered.
     */
    private PeriodEntity currentSelection(Unit clickEvent) throws Exception {
        return binding.calendar.getSelection();
    }

    /**
     * The result is posted before dismiss, while the parent FragmentManager is still reachable.
     */
    private void onApplyClicked(PeriodEntity selection) throws Exception {
        sendResult(selection);
        dismiss();
    }

    /**
     * Start and end are stored again separately, so a receiver can skip PeriodEntity; null dates
     * are stored as null values.
     */
    private void sendResult(PeriodEntity period) {
        String requestKey = requireArguments().getString(REQUEST_KEY);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_PERIOD, period);
        bundle.putSerializable(RESULT_START_DATE, period.getStart());
        bundle.putSerializable(RESULT_END_DATE, period.getEnd());
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    /**
     * Fills views named day_1, day_2 and so on with the short day names, matching array index i to
     * day_(i+1): seven values fill day_1 to day_7. Names that have no id (0) are skipped.
     */
    private void fillDayLabels() {
        String[] days = getResources().getStringArray(ArrayRes.days_short_values);
        for (int i = 0; i < days.length; i++) {
            int resId = getResources().getIdentifier("day_" + (i + 1), "id", requireContext().getPackageName());
            if (resId != 0) {
                ((TextView) binding.getRoot().findViewById(resId)).setText(days[i]);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PeriodPickerDialogBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // Read data from bundle
        boolean singleMode = getArguments().getBoolean(ARG_MODE_SINGLE, false);
        Date selectedStartDate = (Date) getArguments().getSerializable(ARG_START_DATE);
        Date selectedEndDate = (Date) getArguments().getSerializable(ARG_END_DATE);
        PeriodEntity selection = new PeriodEntity(selectedStartDate, selectedEndDate);

        // The calendar always starts at a fixed early date. Its end starts at the current time.
        Calendar oldestYear = GregorianCalendar.getInstance();
        oldestYear.set(2010,0, 1, 0, 0, 0);
        Calendar neverDayYear = GregorianCalendar.getInstance();

        Date minDate = (Date) getArguments().getSerializable(ARG_MIN_DATE);
        Date maxDate = (Date) getArguments().getSerializable(ARG_MAX_DATE);
        // The calendar's end is the later of now and maxDate: a maxDate one year ahead moves the
        // end there, while a past maxDate leaves it at now.
        if (maxDate != null && maxDate.getTime() >= neverDayYear.getTimeInMillis()) {
            neverDayYear.setTime(maxDate);
        }

        // Runs after inflation, because it looks the day label views up in the binding's root.
        fillDayLabels();

        // showPeriodLabel is passed as the callback through which the calendar view reports a
        // period to the label.
        binding.calendar.setupCalendar(oldestYear, neverDayYear, minDate, maxDate, selection, singleMode, (period) -> showPeriodLabel(period));
        binding.periodLabel.setOnClickListener(view -> {
            binding.calendar.resetSelection();
        });

        unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.periodLabel)
                .subscribe(event -> binding.calendar.resetSelection()));

        // Debouncing on the main-thread scheduler keeps map and subscribe on the main thread,
        // where the calendar is read and the dialog dismissed. Taps within 200 ms restart the
        // wait, so only the last one applies.
        unsubscribeOnDestroy(com.jakewharton.rxbinding3.view.RxView.clicks(binding.applyButton)
                .debounce(200L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::currentSelection)
                .subscribe(this::onApplyClicked));

        return binding.getRoot();
    }

    /**
     * Builder for creating calendar dialog fragment instance
     */
    public static class PeriodPickerDialogBuilder {
        private boolean singleMode;
        private Date startDate;
        private Date endDate;
        private Date minDate;
        private Date maxDate;
        /**
         * Final, so the key is fixed when the builder is constructed; the no-argument constructor
         * uses TAG.
         */
        private final String requestKey;

        public PeriodPickerDialogBuilder() {
            this(TAG);
        }

        public PeriodPickerDialogBuilder(String requestKey) {
            this.requestKey = requestKey;
        }

        public PeriodPickerDialogBuilder setEndDate(Date date) {
            this.endDate = date;
            return this;
        }

        public PeriodPickerDialogBuilder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public PeriodPickerDialogBuilder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public PeriodPickerDialogBuilder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        /**
         * The range's start becomes the minimum and its end the maximum selectable date.
         */
        public PeriodPickerDialogBuilder setMinMaxRange(PeriodEntity range) {
            setMinDate(range.getStart());
            setMaxDate(range.getEnd());
            return this;
        }

        public PeriodPickerDialogBuilder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public PeriodPickerDialogBuilder setSelectedPeriod(PeriodEntity period) {
            setStartDate(period.getStart());
            setEndDate(period.getEnd());
            return this;
        }

        /**
         * This and the following methods only forward to the setters above.
         */
        public PeriodPickerDialogBuilder setPeriod(PeriodEntity period) {
            return setSelectedPeriod(period);
        }

        public PeriodPickerDialogBuilder setDateMinMaxPeriod(PeriodEntity range) {
            return setMinMaxRange(range);
        }

        public PeriodPickerDialogBuilder setStart(Date startDate) {
            return setStartDate(startDate);
        }

        public PeriodPickerDialogBuilder setEnd(Date endDate) {
            return setEndDate(endDate);
        }

        public PeriodPickerDialogBuilder setSingleDate(boolean singleMode) {
            return setSingleMode(singleMode);
        }

        public PeriodPickerDialogBuilder period(PeriodEntity period) {
            return setSelectedPeriod(period);
        }

        public PeriodPickerDialogBuilder maxDate(Date maxDate) {
            return setMaxDate(maxDate);
        }

        public PeriodPickerDialog build() {
            // Null dates are stored as null values and read back as null in onCreateView.
            Bundle args = new Bundle();
            args.putString(REQUEST_KEY, requestKey);
            args.putBoolean(ARG_MODE_SINGLE, singleMode);
            args.putSerializable(ARG_MIN_DATE, minDate);
            args.putSerializable(ARG_MAX_DATE, maxDate);
            args.putSerializable(ARG_START_DATE, startDate);
            args.putSerializable(ARG_END_DATE, endDate);
            PeriodPickerDialog fragment = new PeriodPickerDialog();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The same builder under the shorter name some screens use.
     */
    public static class Builder extends PeriodPickerDialogBuilder {

        /**
         * Builder offers only the constructor that takes a key, so the TAG default is reached only
         * through PeriodPickerDialogBuilder().
         */
        public Builder(String requestKey) {
            super(requestKey);
        }
    }
}

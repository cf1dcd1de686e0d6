/*
 * Shows a scrollable calendar as a seven-column vertical grid in which month title items span the
 * whole row, and passes day taps to a CalendarAdapter that holds the selection. Colors and text
 * sizes come from XML attributes or the setters and reach the adapter only when setupCalendar
 * builds it. For that reason setupCalendar must run before the view is attached, restored or
 * queried. Taps select a day; in range mode, long presses also start a drag through a FooterView
 * touch listener, and the click subscriptions last from attach to detach. A HeaderDecoration adds
 * space above month items and paints a bar there.
 */
package ua.renlalix.cb.presentation.views.daterangepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.dateutil.DateUtils;
import app.res.Styleables;
import ua.renlalix.cb.core.entity.PeriodEntity;

import telranex.PeriodListener;
import io.reactivex.disposables.CompositeDisposable;

public class DateRangePicker extends RecyclerView {

    /**
     * Holds the click subscriptions made in onAttachedToWindow; it is cleared, not disposed, on
     * detach, so a later attach can add to it again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private CalendarAdapter calendarAdapter;
    private FooterView footerView;

    private int todayAccentColor;
    private int selectedColor;
    private int rangeColor;

    private int selectedTextColor;
    private int rangeTextColor;
    private int primaryTextColor;
    private int secondaryTextColor;
    private int disabledTextColor;

    private int titleTextSize;
    private int textSize;

    public DateRangePicker(Context context) {
        this(context, null);
    }

    public DateRangePicker(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateRangePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, every color and text size keeps Java's default of 0, so the colors
        // are fully transparent until a setter runs.
        if (attrs != null) {
            TypedArray ta =
                    getContext().getTheme().obtainStyledAttributes(attrs, Styleables.DateRangePicker,  0, 0);
            try {
                // Each color attribute falls back to black when it is not set.
                todayAccentColor =
                        ta.getColor(Styleables.DateRangePicker_drp_todayAccentColor , Color.BLACK);
                selectedColor =
                        ta.getColor(Styleables.DateRangePicker_drp_selectedColor, Color.BLACK);
                rangeColor =
                        ta.getColor(Styleables.DateRangePicker_drp_rangeColor, Color.BLACK);

                selectedTextColor =
                        ta.getColor(Styleables.DateRangePicker_drp_selectedTextColor, Color.BLACK);
                rangeTextColor =
                        ta.getColor(Styleables.DateRangePicker_drp_rangeTextColor, Color.BLACK);
                primaryTextColor =
                        ta.getColor(Styleables.DateRangePicker_drp_primaryTextColor, Color.BLACK);
                secondaryTextColor =
                        ta.getColor(Styleables.DateRangePicker_drp_secondaryTextColor, Color.BLACK);
                disabledTextColor =
                        ta.getColor(Styleables.DateRangePicker_drp_disabledTextColor, Color.BLACK);

                // The text sizes default to 12sp for titles and 14sp for days, converted to pixels
                // for the current display.
                titleTextSize =
                        ta.getDimensionPixelSize(Styleables.DateRangePicker_drp_titleTextSize,
                                                 (int) TypedValue.applyDimension(
                                                         TypedValue.COMPLEX_UNIT_SP, 12,
                                                         context.getResources().getDisplayMetrics()));
                textSize =
                        ta.getDimensionPixelSize(Styleables.DateRangePicker_drp_textSize,
                                                 (int) TypedValue.applyDimension(
                                                         TypedValue.COMPLEX_UNIT_SP, 14,
                                                         context.getResources().getDisplayMetrics()));
            } finally {
                // Releases the TypedArray after reading, even when a read throws.
                ta.recycle();
            }
        }

        int columns = 7;
        GridLayoutManager glm = new GridLayoutManager(context, columns, VERTICAL, false);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Queries the adapter on each layout pass, so it relies on setupCalendar having
            // installed one.
            @Override
            public int getSpanSize(int position) {
                // Month header rows (view type -1) span the whole week
                return getAdapter().getItemViewType(position) == -1 ? 7 : 1;
            }
        });
        setLayoutManager(glm);
        // With a header height of 0, month items get only the 16dp top margin, and the bar from
        // onDraw has no height.
        addItemDecoration(new HeaderDecoration(0));
    }

    /**
     * Static forms of the setters that take the picker as the first argument. Like the setters,
     * they only store the value, which reaches the adapter at the next setupCalendar.
     */
    public static void setRangeColor(DateRangePicker picker, int rangeColor) {
        picker.setRangeColor(rangeColor);
    }

    public static void setRangeTextColor(DateRangePicker picker, int rangeTextColor) {
        picker.setRangeTextColor(rangeTextColor);
    }

    public static void setSelectedColor(DateRangePicker picker, int selectedColor) {
        picker.setSelectedColor(selectedColor);
    }

    public static void setSelectedTextColor(DateRangePicker picker, int selectedTextColor) {
        picker.setSelectedTextColor(selectedTextColor);
    }

    public static void setTodayAccentColor(DateRangePicker picker, int todayAccentColor) {
        picker.setTodayAccentColor(todayAccentColor);
    }

    public static void setDisabledTextColor(DateRangePicker picker, int disabledTextColor) {
        picker.setDisabledTextColor(disabledTextColor);
    }

    public static void setPrimaryTextColor(DateRangePicker picker, int primaryTextColor) {
        picker.setPrimaryTextColor(primaryTextColor);
    }

    public static void setSecondaryTextColor(DateRangePicker picker, int secondaryTextColor) {
        picker.setSecondaryTextColor(secondaryTextColor);
    }

    /**
     * Keeps the RGB channels and scales only the alpha: a fully opaque color with a ratio of 0.1
     * gives alpha round(25.5) = 26.
     */
    private int withScaledAlpha(int color, float ratio) {
        int a = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    /**
     * Scrolls rather than setting any text: to the adapter's end position when both ends of the
     * selection are set, otherwise to its current index.
     */
    private void updateTitle(PeriodEntity selection) {
        if (selection != null && selection.getStart() != null && selection.getEnd() != null) {
            scrollToPosition(calendarAdapter.getEndPosition());
        } else {
            scrollToPosition(calendarAdapter.getCurrentIndex());
        }
    }

    /**
     * Handles a short tap by passing the adapter position of the tapped view to selectDay. The
     * throws clause matches the RxJava consumer that the lambda implements.
     */
    private void onStartDayClicked(View view) throws Exception {
        int index = getChildAdapterPosition(view);
        calendarAdapter.selectDay(index);

    }

    /**
     * Handles a long press by selecting the day like a tap. In range mode, where a FooterView
     * exists, it also starts a drag from that position.
     */
    private void onEndDayClicked(View view) throws Exception {
        int index = getChildAdapterPosition(view);
        calendarAdapter.selectDay(index);

        if (footerView != null) {
            footerView.startDrag(index);
        }
    }

    public void clearSelection() {
        calendarAdapter.clearSelection();
    }

    /**
     * Has the same effect as clearSelection.
     */
    public void resetSelection() {
        clearSelection();
    }

    /**
     * Call order matters here. The adapter is built from the style fields as they are now, and the
     * bounds are set after setAdapter. The scroll waits for layout, and the callback is invoked at
     * once with the initial selection, so it must not be null.
     */
    public void setupCalendar(Calendar startCal,
                              Calendar endCal,
                              Date minSelectableDate,
                              Date maxSelectableDate,
                              PeriodEntity selectedDates,
                              boolean usingSingleDate,
                              PeriodListener callback) {

        SimpleDateFormat monthNameFormat = DateUtils.fullMonthFormat(getContext());
        // Formats day numbers without zero padding; the range background gets the range color at
        // 10% of its alpha.
        SimpleDateFormat dateFormatter =
                new SimpleDateFormat("d", Locale.US);

        (calendarAdapter = new CalendarAdapter(monthNameFormat, dateFormatter,
                                              startCal, endCal,
                                              selectedDates, usingSingleDate,
                                              todayAccentColor,
                                              selectedColor,
                                              withScaledAlpha(rangeColor, 0.1f),
                                              selectedTextColor, primaryTextColor,
                                              secondaryTextColor, disabledTextColor,
                                              rangeTextColor, titleTextSize, textSize))
                .setListener(callback);

        setAdapter(calendarAdapter);


        if (minSelectableDate != null) {
            calendarAdapter.setMinDate(minSelectableDate);
        }
        if (maxSelectableDate != null) {
            calendarAdapter.setMaxDate(maxSelectableDate);
        }

        // Posted so the scroll runs after the grid has been laid out with the new adapter.
        post(new Runnable() {
            @Override
            public void run() {
                updateTitle(selectedDates);
            }
        });

        callback.onPeriodSelected(selectedDates);

        // The drag listener exists only in range mode, so footerView stays null for single-date
        // pickers.
        if (!usingSingleDate) {
            addOnItemTouchListener(footerView = new FooterView());
            footerView.setSelectionListener(calendarAdapter);
        }

        // Turning off change animations makes item updates rebind in place instead of cross-fading
        // the selected cells.
        final ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator instanceof  SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Needs setupCalendar to have run, because calendarAdapter is null before that.
     */
    public PeriodEntity getSelection() {
        return calendarAdapter.getPeriod();
    }

    @Override
    protected void onAttachedToWindow() {
        // calendarAdapter must already exist here, so setupCalendar has to be called before the
        // view is attached to a window.
        super.onAttachedToWindow();
        subscriptions.add(calendarAdapter
                                             .getClickObservable()
                                             .subscribe(view -> onStartDayClicked(view)));
        subscriptions.add(calendarAdapter
                                             .getLongClickObservable()
                                             .subscribe(view -> onEndDayClicked(view)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the current subscriptions but keeps the container usable for the next
        // attach.
        subscriptions.clear();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only state produced by onSaveInstanceState carries the adapter's selection; any other
        // state goes to RecyclerView unchanged.
        if (state instanceof CalendarAdapter.SavedState) {
            CalendarAdapter.SavedState ss = (CalendarAdapter.SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            calendarAdapter.restoreState(ss);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps RecyclerView's own state so that onRestoreInstanceState can unwrap it and hand the
        // rest to the adapter.
        CalendarAdapter.SavedState ss = new CalendarAdapter.SavedState(superState);
        calendarAdapter.saveState(ss);
        return ss;
    }

    /**
     * Parses a day.month.year string with dots, unlike the grid's dash pattern, and selects it as
     * a one-day period. A parse failure throws before the adapter is touched.
     */
    public void setDate(String date) throws ParseException {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        final Date value = sdf.parse(date);
        calendarAdapter.setPeriod(new PeriodEntity(value, value));
    }

    public void setDisabledTextColor(int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    /**
     * Delegates to the adapter's resetToBounds.
     */
    public void setMaxPeriod() {
        calendarAdapter.resetToBounds();
    }

    /**
     * Both strings are parsed before the adapter is called, so a bad end string leaves the current
     * period as it was.
     */
    public void setPeriod(String start, String end) throws ParseException {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        final Date startDate = sdf.parse(start);
        final Date endDate = sdf.parse(end);
        calendarAdapter.setPeriod(new PeriodEntity(startDate, endDate));
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setRangeColor(int rangeColor) {
        this.rangeColor = rangeColor;
    }

    public void setRangeTextColor(int rangeTextColor) {
        this.rangeTextColor = rangeTextColor;
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * Only stored; the adapter receives the value at the next setupCalendar.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTodayAccentColor(int todayAccentColor) {
        this.todayAccentColor = todayAccentColor;
    }

    /**
     * Gives month items extra space above them and paints a dark gray bar in that space.
     */
    private class HeaderDecoration extends ItemDecoration {

        private final Paint paint;
        private final int headerHeight;
        private final int paddingLeft;
        private final int paddingRight;
        private final int topMargin;

        HeaderDecoration(int headerHeight) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // COMPLEX_UNIT_PX returns the value unchanged, so headerHeight is already in pixels.
            this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, headerHeight, dm);
            this.paddingLeft = 0;
            this.paddingRight = 0;
            // 16dp converted to pixels for this display.
            this.topMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
            paint = new Paint();
            paint.setColor(Color.DKGRAY);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Month items get the margin plus the header height above them; other items get only
            // the header height.
            if (DateRangePicker.this.getChildViewHolder(view) instanceof CalendarAdapter.MonthViewHolder) {
                outRect.set(0, topMargin + headerHeight, 0, 0);
            } else {
                outRect.set(0, headerHeight, 0, 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            int childCount = parent.getChildCount();
            // Starts at 1, so the first visible child gets no bar even when it is a month item.
            for (int layoutPos = 1; layoutPos < childCount; layoutPos++) {
                View view = parent.getChildAt(layoutPos);

                if (DateRangePicker.this.getChildViewHolder(view) instanceof CalendarAdapter.MonthViewHolder) {
                    // The bar starts halfway up the top margin and is headerHeight tall.
                    int top = view.getTop() - topMargin/2;
                    int bottom = (top + headerHeight);
                    int left = view.getLeft() + paddingLeft;
                    int right = view.getRight() - paddingRight;

                    c.save();
                    c.drawRect(left, top, right, bottom, paint);
                    c.restore();
                }
            }
        }
    }
}

/*
 * Shows a scrollable calendar in a RecyclerView and keeps a selected span of cells as two adapter
 * positions, startPos and endPos. Each item's view type comes from the CalendarGrid: type -1
 * inflates a month header, -2 an empty filler, and any other value a day cell, whose bind methods
 * colour themselves from startPos, endPos and the min/max bounds. Taps and long presses are only
 * forwarded as views through Rx observables; callers turn them into selectDay, or into a
 * FooterView drag that calls selectRange through the SelectionListener interface. Every change of
 * the selection goes through notifyPeriodChanged, which redraws all cells and reports the period
 * to the listener.
 */
package ua.renlalix.cb.presentation.views.daterangepicker;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DimenRes;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import telranex.PeriodListener;
import io.reactivex.subjects.PublishSubject;
import ua.renlalix.cb.core.entity.PeriodEntity;
import io.reactivex.Observable;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FooterView.SelectionListener {
    /**
     * Day cells push their item view here on click; the adapter itself does not act on it,
     * subscribers of getClickObservable decide what to select.
     */
    private final PublishSubject<View> clickSubject = PublishSubject.create();
    private final PublishSubject<View> longClickSubject = PublishSubject.create();
    private final SimpleDateFormat monthFormat;
    private final SimpleDateFormat dayFormat;
    private final int rangeCircleColor;
    private final int selectedDayColor;
    private final int edgeDayColor;
    private final int dayTextColor;
    private final int disabledTextColor;
    private final int textColor;
    private final int inRangeTextColor;
    private final int monthTextSize;
    private final int dayTextSize;
    private final Mode mode;
    private final int rangeColor;
    /**
     * Positions into model.getCells(); 0 for both means no selection, which cannot clash with a
     * real day because isSelectable rejects position 0.
     */
    private int startPos = 0;
    private int endPos = 0;
    /**
     * One Calendar shared by every MonthViewHolder and mutated during each bind, so it holds no
     * lasting state.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Inclusive bounds of days that can be clicked or selected; cells outside them are drawn
     * disabled.
     */
    private int minPosition;
    private int maxPosition;

    /**
     * Only used by selectDay in MULTIPLY mode: while it still holds both a start and an end, the
     * next tap begins a new selection.
     */
    private PeriodEntity period;
    private PeriodListener listener;
    private final CalendarGrid model;

    /**
     * Returns false, so the long press is reported to Android as not consumed.
     */
    private boolean onItemLongClick(View v) {
        longClickSubject.onNext(v);
        return false;
    }

    /**
     * SINGLE keeps startPos equal to endPos on every selection; MULTIPLY allows a span.
     */
    private enum Mode {
        SINGLE, MULTIPLY
    }

    /**
     * Redraws every item, since moving either end changes the look of all cells between them and
     * of month headers.
     */
    private void notifyPeriodChanged() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPeriodSelected(getPeriod());
        }
    }

    /**
     * Builds the period from the millisecond values stored at the two positions; if either value
     * is zero or negative (for example the cleared state, position 0), an empty PeriodEntity is
     * returned instead.
     */
    public PeriodEntity getPeriod() {
        if (model.getCells()[startPos] > 0 && model.getCells()[endPos] > 0) {
            return new PeriodEntity(new Date(model.getCells()[startPos]), new Date(model.getCells()[endPos]));
        } else {
            return new PeriodEntity();
        }
    }

    public CalendarAdapter(SimpleDateFormat monthFormat, SimpleDateFormat dayFormat,
                           Calendar minDate, Calendar maxDate, PeriodEntity period,
                           boolean lastDay, int rangeCircleColor, int selectedDayColor, int rangeColor,
                           int edgeDayColor, int dayTextColor, int disabledTextColor, int textColor,
                           int inRangeTextColor, int monthTextSize, int dayTextSize) {
        this.monthFormat = monthFormat;
        this.dayFormat = dayFormat;
        this.rangeCircleColor = rangeCircleColor;
        this.selectedDayColor = selectedDayColor;
        this.edgeDayColor = edgeDayColor;
        this.dayTextColor = dayTextColor;
        this.disabledTextColor = disabledTextColor;
        this.textColor = textColor;
        this.inRangeTextColor = inRangeTextColor;
        this.monthTextSize = monthTextSize;
        this.dayTextSize = dayTextSize;
        // lastDay selects SINGLE mode, where only one day can be chosen.
        this.mode = lastDay ? Mode.SINGLE : Mode.MULTIPLY;
        this.rangeColor = rangeColor;
        this.model = new CalendarGrid(minDate, maxDate);
        minPosition = 0;
        // By default the whole grid is selectable, from index 0 to the last cell.
        maxPosition = model.getCells().length - 1;
        this.period = period;
        // The initial selection is taken only when both ends are present; otherwise both positions
        // stay 0, meaning nothing selected.
        if (period != null && period.getStart() != null && period.getEnd() != null) {
            this.startPos = model.indexOfDate(period.getStart());
            this.endPos = model.indexOfDate(period.getEnd());
        }
    }

    /**
     * Copies the saved positions without notifying, so the caller must trigger a redraw if the
     * views already exist.
     */
    void restoreState(SavedState state) {
        startPos = state.startPos;
        endPos = state.endPos;
    }

    public void saveState(SavedState ss) {
        ss.startPos = startPos;
        ss.endPos = endPos;
    }

    /**
     * Takes effect on the next bind; no redraw is requested here. resetToBounds also selects up to
     * this position.
     */
    public void setMaxDate(Date maxDate) {
        maxPosition = model.indexOfDate(maxDate);
    }

    /**
     * Selects the full allowed span from minPosition to maxPosition and redraws.
     */
    public void resetToBounds() {
        startPos = minPosition;
        endPos = maxPosition;

        notifyPeriodChanged();
    }

    public void setMinDate(Date minDate) {
        minPosition = model.indexOfDate(minDate);
    }

    public void setListener(PeriodListener listener) {
        this.listener = listener;
    }

    /**
     * Each end is updated only when present, so a period with just a start keeps the previous
     * endPos.
     */
    public void setPeriod(PeriodEntity period) {
        this.period = period;
        if (period != null) {
            Date start = period.getStart();
            if (start != null) {
                startPos = model.indexOfDate(start);
            }
            Date end = period.getEnd();
            if (end != null) {
                endPos = model.indexOfDate(end);
            }

        }
        notifyPeriodChanged();
    }

    /**
     * Single-tap selection logic: in SINGLE mode the tapped day becomes both ends.
     */
    public void selectDay(int position) {
        if (mode == Mode.SINGLE) {
            startPos = position;
            endPos = position;
        } else if (startPos == 0 && endPos == 0 || (period != null && period.getStart() != null && period.getEnd() != null)) {
            startPos = position;
            endPos = position;

            if (period != null) {
                period.setStart(null);
                period.setEnd(null);
            }
        } else {
            // With one day selected, a later day extends the end and an earlier day extends the
            // start; e.g. start=end=20, tapping 25 gives 20..25.
            if (startPos == endPos && position > endPos) {
                endPos = position;
            } else if (startPos == endPos && position < startPos) {
                startPos = position;
            } else {
                // Tapping the single selected day again, or tapping while a span already exists,
                // restarts at that day; e.g. with 20..25 selected, tapping 30 gives 30..30.
                startPos = position;
                endPos = position;
            }
        }

        notifyPeriodChanged();
    }

    @Override
    public void selectRange(int start, int end) {
        switch (mode) {
            case SINGLE:
                // In SINGLE mode only the end of a dragged range counts, so the last day under the
                // finger is selected.
                startPos = end;
                endPos = end;
                break;
            case MULTIPLY:
                startPos = start;
                endPos = end;
                break;
        }

        notifyPeriodChanged();
    }

    @Override
    public boolean isSelectable(int position) {
        // A position is selectable only inside the min/max bounds, above the 0 sentinel, inside
        // the array, and not on a cell whose value is -1 or -2, the same values used as month and
        // empty view types.
        return position >= minPosition && position <= maxPosition && position > 0
                && position < model.getCells().length && model.getCells()[position] != -2
                && model.getCells()[position] != -1;
    }

    @Override
    public int getItemCount() {
        return model.getCells().length;
    }

    @Override
    public int getItemViewType(int position) {
        // The grid's value for the position doubles as the view type, matched against -1 and -2 in
        // onCreateViewHolder.
        return model.getDayAt(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MonthViewHolder) {
            ((MonthViewHolder) holder).bind(position);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(position);
        } else if (holder instanceof DayViewHolder) {
            // The today flag is passed to DayViewHolder.bind as its isSelected argument.
            final boolean today = model.isTodayCell(position);
            final boolean inRange = position >= minPosition && position <= maxPosition;
            ((DayViewHolder) holder).bind(position, model.getCells()[position], today, inRange);

            // Click listeners are attached only to in-range days; the enabled state below is set
            // for every day cell so out-of-range cells show as disabled.
            if (inRange) {
                holder.itemView.setOnClickListener(clickSubject::onNext);
                holder.itemView.setOnLongClickListener(this::onItemLongClick);
            }
            holder.itemView.setEnabled(inRange);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case -1:
                return new MonthViewHolder(inflater.inflate(LayoutIds.item_daterange_month, parent, false));
            case -2:
                return new EmptyViewHolder(inflater.inflate(LayoutIds.item_daterange_empty, parent, false));
            default:
                // any other view type is a day cell
                return new DayViewHolder(inflater.inflate(LayoutIds.item_daterange_day, parent, false));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Day holders mutate their selection view's layout rules while binding, so these are
        // cleared before the holder is reused for another position.
        if (holder instanceof DayViewHolder) {
            ((DayViewHolder) holder).recycle();
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final View emptyView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(ViewIds.empty);
        }

        /**
         * Filler cells inside the selected span get the range colour so the band looks continuous
         * across gaps in a week row.
         */
        public void bind(int position) {
            if (position >= startPos && position <= endPos) {
                emptyView.setBackgroundColor(rangeColor);
            } else {
                emptyView.setBackgroundResource(0);
            }
        }
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthText;

        MonthViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(ViewIds.month_text);
        }

        public void bind(int position) {
            // The value from nextValidIndex is used as a timestamp, and the shared calendar is
            // moved to the last day of that month.
            final long currMonthCell = model.nextValidIndex(position);
            calendar.setTimeInMillis(currMonthCell);

            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

            // Both values are measured back from the grid's start; endPosDiff <= currMonthEnd
            // reduces to the end cell's time being at or after the month's last day.
            final long endPosDiff = model.getStartMillis() - model.getCells()[endPos];
            final long currMonthEnd = model.getStartMillis() - calendar.getTimeInMillis();

            // A header is highlighted when its month value is not before the start cell and the
            // selection end reaches the month's last day; otherwise it uses the disabled colour.
            if (currMonthCell >= model.getCells()[startPos] && endPosDiff <= currMonthEnd) {
                monthText.setTextColor(selectedDayColor);
            } else {
                monthText.setTextColor(disabledTextColor);
            }

            monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, monthTextSize);
            monthText.setText(monthFormat.format(calendar.getTime()));
        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayText;
        private final ImageView image;
        private final View selection;

        DayViewHolder(View itemView) {
            super(itemView);
            this.dayText = itemView.findViewById(ViewIds.day_text);
            this.image = itemView.findViewById(ViewIds.image);
            this.selection = itemView.findViewById(ViewIds.selection);
        }

        /**
         * Draws the today marker: a full-size circle in rangeCircleColor with a half-size circle
         * in edgeDayColor layered on top, inset by 1 dp.
         */
        private void applyCircle(int dayHeight) {
            final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.setColorFilter(new PorterDuffColorFilter(rangeCircleColor, PorterDuff.Mode.SRC_IN));
            circle.setIntrinsicHeight(dayHeight);
            circle.setIntrinsicWidth(dayHeight);

            final ShapeDrawable edge = new ShapeDrawable(new OvalShape());
            edge.setColorFilter(new PorterDuffColorFilter(edgeDayColor, PorterDuff.Mode.SRC_IN));

            // E.g. a 96 px day gives a 48 px inner circle.
            final int edgeSize = (int) (dayHeight * .5F);
            edge.setIntrinsicHeight(edgeSize);
            edge.setIntrinsicWidth(edgeSize);

            final int dp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, itemView.getResources().getDisplayMetrics());

            final LayerDrawable result = new LayerDrawable(new Drawable[]{circle, new InsetDrawable(edge, dp1)});

            image.setImageDrawable(result);
        }

        /**
         * Picks one of several looks by comparing the position with startPos and endPos; the today
         * case is checked first, then the normal selection states.
         */
        public void bind(int position, long cell, boolean isSelected, boolean inRange) {
            int textColor = dayTextColor;
            final int dayHeight = itemView.getResources().getDimensionPixelSize(DimenRes.calendar_item_day_size);
            // Today outside the selected span: marker only, no range band.
            if (isSelected && (endPos < position || startPos > position)) {
                applyCircle(dayHeight);
                selection.setBackgroundResource(0);
            } else if (isSelected && startPos < position && endPos > position) {
                applyCircle(dayHeight);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selection.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);

                selection.setBackgroundColor(rangeColor);
            } else {
                // Start and end on the same day: a solid circle in selectedDayColor and no band.
                if (startPos == position && endPos == position) {
                    textColor = edgeDayColor;
                    final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                    circle.setColorFilter(new PorterDuffColorFilter(selectedDayColor, PorterDuff.Mode.SRC_IN));
                    circle.setIntrinsicHeight(dayHeight);
                    circle.setIntrinsicWidth(dayHeight);
                    image.setImageDrawable(circle);

                    selection.setBackgroundResource(0);
                } else if (position == startPos) {
                    textColor = edgeDayColor;
                    final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                    circle.setColorFilter(new PorterDuffColorFilter(selectedDayColor, PorterDuff.Mode.SRC_IN));
                    circle.setIntrinsicHeight(dayHeight);
                    circle.setIntrinsicWidth(dayHeight);
                    image.setImageDrawable(circle);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selection.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_START, ViewIds.day_text);
                    params.setMarginStart((int) (dayHeight / 2.5F));
                    selection.setLayoutParams(params);

                    selection.setBackgroundColor(rangeColor);
                } else if (position == endPos) {
                    textColor = edgeDayColor;
                    final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                    circle.setColorFilter(new PorterDuffColorFilter(selectedDayColor, PorterDuff.Mode.SRC_IN));
                    circle.setIntrinsicHeight(dayHeight);
                    circle.setIntrinsicWidth(dayHeight);
                    image.setImageDrawable(circle);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selection.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_END, ViewIds.day_text);
                    params.setMarginEnd((int) (dayHeight / 2.5F));
                    selection.setLayoutParams(params);

                    selection.setBackgroundColor(rangeColor);
                } else if (position > startPos && position < endPos) {
                    textColor = inRangeTextColor;
                    image.setImageResource(0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selection.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    selection.setLayoutParams(params);

                    selection.setBackgroundColor(rangeColor);
                } else {
                    image.setImageResource(0);
                    selection.setBackgroundResource(0);
                }
            }
            // Days outside the min/max bounds always use the adapter-level textColor, overriding
            // whatever the branch above chose.
            if (inRange) {
                dayText.setTextColor(textColor);
            } else {
                dayText.setTextColor(CalendarAdapter.this.textColor);
            }
            dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dayTextSize);
            // The absolute value is formatted, so a negative cell value still shows its date.
            dayText.setText(dayFormat.format(new Date(Math.abs(cell))));
        }

        /**
         * Undoes every rule and margin bind may add; RelativeLayout rules accumulate on the shared
         * LayoutParams, so without this a reused holder would keep alignments from its previous
         * position.
         */
        public void recycle() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selection.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_END);
            params.removeRule(RelativeLayout.ALIGN_START);
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);

            params.setMarginStart(0);
            params.setMarginEnd(0);
        }
    }

    /**
     * Returns to the 0/0 no-selection state; getPeriod will then report an empty period.
     */
    public void clearSelection() {
        startPos = 0;
        endPos = 0;

        notifyPeriodChanged();
    }

    public int getCurrentIndex() {
        return model.indexOfToday();
    }

    public int getEndPosition() {
        return endPos;
    }

    public Observable<View> getClickObservable() {
        // hide() keeps subscribers from casting back to the subject and emitting into it.
        return clickSubject.hide();
    }

    public Observable<View> getLongClickObservable() {
        return longClickSubject.hide();
    }

    public static class SavedState extends View.BaseSavedState {
        int startPos;
        int endPos;

        /**
         * ClassLoaderCreator lets Android pass a class loader for restoring the parent's
         * superstate.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return createFromParcel(source, null);
            }

            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                // The Parcel-plus-ClassLoader constructor of BaseSavedState exists only from API
                // 24 (N), so older versions use the Parcel-only constructor.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SavedState(source, loader) : new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the two positions after the superstate, in the same order writeToParcel writes
         * them.
         */
        private SavedState(Parcel parcel) {
            super(parcel);
            startPos = parcel.readInt();
            endPos = parcel.readInt();
        }

        SavedState(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
            startPos = parcel.readInt();
            endPos = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superstate must be written first because the constructors read it before the two
            // ints.
            super.writeToParcel(dest, flags);
            dest.writeInt(startPos);
            dest.writeInt(endPos);
        }
    }
}

package app.dialog;

import java.util.Date;

import callback.ResultCallback;
import ua.renlalix.cb.core.entity.PeriodEntity;

public interface PeriodSelectionCallback extends ResultCallback<PeriodSelectionCallback.PeriodResult> {

  /** The requests to pick a period, each with the period to start from. */
  default io.reactivex.Observable<PeriodResult> getRequests() {
    return observe();
  }

  /** Asks for a period to be picked, starting from the given one. */
  default void onPeriodSelected(PeriodResult request) {
    onResult(request);
  }

  /**
   * Holds the chosen period together with its start and end dates and whether the user set a
   * custom range.
   */
  class PeriodResult {
    private final PeriodEntity period;
    private final Date start;
    private final Date end;
    private final boolean custom;

    public PeriodResult(PeriodEntity heir, Date start, Date end, boolean custom) {
      this.period = heir;
      this.start = start;
      this.end = end;
      this.custom = custom;
    }

    public Date getEnd() {
      return end;
    }

    public Date getStart() {
      return start;
    }

    public PeriodEntity getPeriod() {
      return period;
    }

    public boolean isCustom() {
      return custom;
    }
  }

}

/*
 * Narrows ResultCallback to PeriodEntity; onPeriodSelected forwards to onResult, and periods
 * returns the inherited observe() stream of delivered periods.
 */
package app.dialog;

import callback.ResultCallback;
import ua.renlalix.cb.core.entity.PeriodEntity;

public interface PeriodCallback extends ResultCallback<PeriodEntity> {

    default void onPeriodSelected(PeriodEntity period) {
        onResult(period);
    }

    /** The periods chosen, as they are delivered. */
    default io.reactivex.Observable<PeriodEntity> periods() {
        return observe();
    }
}

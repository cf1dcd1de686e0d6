/*
 * Single-method callback, so it can be implemented with a lambda or method reference taking the
 * PeriodEntity.
 */
package telranex;

import ua.renlalix.cb.core.entity.PeriodEntity;

/**
 * Told the period chosen in a date range picker, each time the selection changes.
 */
public interface PeriodListener {

    void onPeriodSelected(PeriodEntity period);
}

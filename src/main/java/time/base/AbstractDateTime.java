package time.base;

import org.joda.convert.ToString;

public abstract class AbstractDateTime extends AbstractInstant
{
    protected AbstractDateTime()
    {
        super();
    }
    
    // Field access
    // -----------------------------------------------------------------------
    /**
     * Get the day of week field value.
     *
     * @return the day of week
     */
    public int getDayOfWeek() {
        // Reads the value through the chronology from g() at the instant from f(); both must be
        // available before this is called.
        return g().K().b(f());
    }

    /**
     * Get the week of a week based year field value.
     *
     * @return the week of a week based year
     */
    public int getWeekOfWeekyear() {
        return g().P().b(f());
    }

    /**
     * Overridden only to carry the ToString marker; the text itself comes from AbstractInstant.
     */
    @ToString
    @Override
    public String toString() {
        return super.toString();
    }

}

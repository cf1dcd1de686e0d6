package time.base;

import java.io.Serializable;

import me.q_2;

import org.joda.time.f_2;

/**
 * Holds the instant as millis plus a chronology. Both fields are volatile, but they are written
 * separately rather than as one step.
 */
public abstract class BaseDateTime extends AbstractDateTime implements Serializable
{
    
    /** Serialization version */
    private static final long serialVersionUID = -6728882245981L;

    /** The millis */
    private volatile long millis;
    /** The chronology to use */
    private volatile org.joda.time.a_2 chronology;

    /**
     * Constructs an instance using the current millis and the default chronology.
     */
    public BaseDateTime()
    {
        this(org.joda.time.e_2.b(), q_2.X());
    }


    /**
     * At either extreme millis value, the chronology is replaced with the result of
     * chronology.N().
     */
    private void fixChronology()
    {
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            chronology = chronology.N();
        }
    }

    // Instant
    //-----------------------------------------------------------------------
    /**
     * Sets the milliseconds of the datetime.
     * <p>
     * The chronology is unchanged by this method.
     *
     * @param newMillis  the new millis
     */
    protected void setMillis(long newMillis)
    {
        // Passes the current chronology to checkInstant, so a subclass override can adjust the
        // value; the chronology itself is left as it is.
        this.millis = checkInstant(newMillis, this.chronology);
    }

    /**
     * Gets the milliseconds of the instant.
     *
     * @return the millis
     */
    @Override
    public long f()
    {
        return millis;
    }

    // Chronology
    //-----------------------------------------------------------------------
    /**
     * Gets the chronology of the instant.
     *
     * @return the chronology
     */
    @Override
    public org.joda.time.a_2 g()
    {
        return chronology;
    }

    // Constructors
    // -----------------------------------------------------------------------
    /**
     * Selects the chronology to use.
     *
     * @param chronology  the chronology to use
     * @return the selected chronology
     */
    protected org.joda.time.a_2 selectChronology(org.joda.time.a_2 chronology)
    {
        return org.joda.time.e_2.c(chronology);
    }

    /**
     * Constructs an instance set to the specified millisecond instant
     * in the specified zone.
     *
     * @param instant  the milliseconds
     * @param zone  the zone to use
     */
    public BaseDateTime(long instant, f_2 zone)
    {
        this(instant, q_2.Y(zone));
    }

    /**
     * Constructs an instance set to the specified millisecond instant
     * using the specified chronology.
     *
     * @param instant  the milliseconds
     * @param chronology  the chronology to use
     */
    public BaseDateTime(long instant, org.joda.time.a_2 chronology)
    {
        super();
        // The chronology has to be chosen first, because checkInstant and fixChronology both read
        // it.
        this.chronology = selectChronology(chronology);
        this.millis = checkInstant(instant, this.chronology);
        // Runs last so that it sees the millis after checkInstant.
        fixChronology();
    }

    /**
     * By default, returns the instant unchanged. An override runs with the chronology already
     * selected.
     */
    protected long checkInstant(long instant, org.joda.time.a_2 chronology)
    {
        return instant;
    }

}

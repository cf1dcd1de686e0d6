package time.base;

import app.time.g_2;

import org.joda.convert.ToString;
import org.joda.time.format.j_2;
import org.joda.time.o_2;

public abstract class AbstractInstant implements o_2
{
    protected AbstractInstant() {
        super();
    }

    /**
     * Orders by millis only and ignores the chronology, so a result of zero does not imply
     * equals(). A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(o_2 instant) {
        if (this == instant) {
            return 0;
        }
        long otherMillis = instant.f();
        long thisMillis = f();
        if (thisMillis == otherMillis) {
            return 0;
        } else if (thisMillis < otherMillis) {
            return -1;
        } else {
            return 1;
        }
    }
    
    /**
     * Compares this instant with the specified object for equality based
     * on the millisecond instant and the chronology.
     *
     * @param instant  an object to check against
     * @return true if the millis and the chronology are equal
     */
    @Override
    public boolean equals(Object instant) {
        // must be o_2 to be equal
        if (this == instant) {
            return true;
        }
        if (instant instanceof o_2 == false) {
            return false;
        }
        o_2 other = (o_2) instant;
        // must have the same millis and chronology
        return (f() == other.f() && g_2.a(g(), other.g()));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millis into an int, then adds the chronology hash. Example: millis
        // 0x100000002 gives 2 ^ 1 = 3 before the addition.
        return (int) (f() ^ (f() >>> 32)) + g().hashCode();
    }

    @ToString
    @Override
    public String toString() {
        return j_2.b().g(this);
    }

}

package time.base;

import app.time.g_2;

import org.joda.time.p_2;

public abstract class AbstractPartial
            implements p_2, Comparable<p_2>
{
    protected AbstractPartial()
    {
        super();
    }

    // Compare
    //-----------------------------------------------------------------------
    public int compareTo(p_2 partial)
    {
        if (this == partial) {
            return 0;
        }        
        // Only partials with the same field types in the same order can be ordered; a size or type
        // mismatch throws ClassCastException.
        if (size() != partial.size()) {
            throw new ClassCastException("ReadablePartial objects must have matching field types");
        }
        int len = size();
        for (int i = 0; i < len; i++) {
            // Field types are compared by reference, so distinct instances that describe the same
            // type still count as a mismatch.
            if (s(i) != partial.s(i)) {
                throw new ClassCastException("ReadablePartial objects must have matching field types");
            }
        }
        int len1 = size();
        // Values are compared from index 0 upward, so earlier fields decide first; the chronology
        // is not compared here, unlike equals().
        for (int i = 0; i < len1; i++) {
            if (x(i) > partial.x(i)) {
                return 1;
            } else if (x(i) < partial.x(i)) {
                return -1;
            }
        }
        return 0;
    }

    // Equals and hashcode
    //-----------------------------------------------------------------------
    
    /**
     * Compares this object with the specified object for equality based
     * on the value and the chronology.  All partial fields are compared.
     * 
     * @param partialObj  a readable partial object to check against
     * @return true if all fields and the chronology are equal
     */
    @Override
    public boolean equals(Object partialObj) {
        if (this == partialObj) {
            return true;
        }        
        if (partialObj instanceof p_2 == false) {
            return false;
        }
        p_2 partial = (p_2) partialObj;
        if (size() != partial.size()) {
            return false;
        }
        int len = size();
        for (int i = 0; i < len; i++) {
            if (x(i) != partial.x(i) ||
                s(i) != partial.s(i)) {
                
                return false;
            }
        }

        return g_2.a(g(), partial.g());
    }

    /**
     * Gets a hash code that is compatible with the equals method.
     * 
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        int total = 157;
        for (int i = 0, isize = size(); i < isize; i++) {
            // Overflow wraps silently. Example: a single field of value 5 gives 23 * 157 + 5 =
            // 3616 before the type hash is mixed in.
            total = 23 * total + x(i);
            total = 23 * total + s(i).hashCode();
        }
        return total + g().hashCode();
    }

    
    /** 
     * Gets the field type at the specified index.
     *
     * @param index  the index to retrieve
     * @return the field type
     */
    @Override
    public org.joda.time.d_2 s(int index) {
        return getField(index, g()).t();
    }
    
    /**
     * Subclasses map an index to the field for the given chronology; s() derives every field type
     * from this, so equals and hashCode depend on it.
     */
    protected abstract org.joda.time.c_2 getField(int index, org.joda.time.a_2 chrono);


}

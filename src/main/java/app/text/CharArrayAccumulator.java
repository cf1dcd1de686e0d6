/*
 * Collects characters in a fixed-size array and turns them into a String on demand. drain also
 * empties the accumulator, while toString leaves it intact; with nothing appended, both return the
 * initial string.
 */
package app.text;

public class CharArrayAccumulator implements TextAccumulator {
    char[] buffer;

    int start;
    int end;

    final String initialString;
    final char[] initialChars;

    final int limit;

    public CharArrayAccumulator(int capacity, String initialValue, int max) {
        limit = max;
        buffer = new char[capacity];
        initialString = initialValue;
        if (initialValue == null) {
            initialChars = null;
        } else {
            initialChars = initialValue.toCharArray();
        }
    }

    @Override
    public String drain() {
        String result = initialString;
        int length = end;
        int offset = start;
        if (length > offset) {
            // start is only ever zero here, so this copies the first end characters. With capacity
            // 8 and "ab" appended, it returns "ab", and the next drain returns initialString.
            result = new String(buffer, 0, length - offset);
        }
        end = 0;
        start = 0;
        return result;
    }

    @Override
    public void append(char c) {
        // There is no growth or check, so appending past the constructor's capacity throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = buffer;
        int index = end;
        end = index + 1;
        chars[index] = c;
    }

    @Override
    public final String subSequence(int from, int to) {
        return new String(buffer, from, to - from);
    }

    @Override
    public final char charAt(int index) {
        // The index addresses the raw buffer and is not checked against length.
        return buffer[index];
    }

    @Override
    public final int length() {
        return end - start;
    }

    @Override
    public final String toString() {
        String str = initialString;
        int length = end;
        int offset = start;
        if (length > offset) {
            str = new String(buffer, 0, length - offset);
        }
        return str;
    }
}

/*
 * A d_2 that differs only in its fallback message prefix, which names validation instead of
 * processing.
 */
package org.junit.jupiter.params.shadow.com.univocity.parsers.common;

public class e_2 extends d_2 {

    private static final long serialVersionUID = 3110975527111918123L;

    public e_2(String message) {
        super(message);
    }

    @Override
    protected String b() {
        return "Error validating parsed input";
    }
}

/*
 * Secondary detail entry of a credit order: a name wrapped in Maybe and a list of value strings,
 * both fixed at construction.
 */
package ua.renlalix.cb.core.entity;

import app.util.Maybe;

import java.util.List;

public class CreditOrderDetailsSecondEntity {

    private final Maybe<String> name;
    private final List<String> values;

    public CreditOrderDetailsSecondEntity(Maybe<String> name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    public Maybe<String> getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}

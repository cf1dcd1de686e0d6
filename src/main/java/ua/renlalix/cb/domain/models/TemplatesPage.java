/*
 * Mutable holder for one page of templates, with the page number, the template type and the search
 * query it was loaded for, and whether another page follows. hasNext starts as true, so a new page
 * counts as having more until a caller clears the flag.
 */
package ua.renlalix.cb.domain.models;

import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.rest.models.TemplatesType;

public class TemplatesPage {

    private List<Template> templates;
    private int number;
    private TemplatesType type;
    private String query;
    private boolean hasNext = true;

    /**
     * Returns an empty list instead of null, both before setList is called and after it is given
     * null.
     */
    public List<Template> getList() {
        return this.templates == null ? Collections.emptyList() : this.templates;
    }

    public int getNumber() {
        return number;
    }

    public String getQuery() {
        return query;
    }

    public TemplatesType getType() {
        return type;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<Template> templates) {
        this.templates = templates;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setType(TemplatesType type) {
        this.type = type;
    }
}

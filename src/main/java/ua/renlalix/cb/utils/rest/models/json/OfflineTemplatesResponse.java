/*
 * A TemplatesResponse built in code from a given list and next-page flag, not parsed from JSON.
 * Only the two overridden getters are served; the inherited response field stays null, so the id,
 * name and number getters return null.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.Template;

public class OfflineTemplatesResponse extends TemplatesResponse {

    private final List<Template> templates;

    private final boolean hasNext;

    public OfflineTemplatesResponse(List<Template> templates, boolean hasNext) {
        this.templates = templates;
        this.hasNext = hasNext;
    }


    @Override
    public List<Template> getTemplates() {
        return templates;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

}

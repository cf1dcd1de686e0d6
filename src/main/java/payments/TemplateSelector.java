package payments;

import io.reactivex.functions.BiFunction;

import ua.renlalix.cb.utils.rest.models.Template;

class TemplateSelector implements BiFunction<Template, Template, Template> {

    private Template templateForCopy;

    final TemplateManager manager;

    TemplateSelector(TemplateManager manager) {
        this.manager = manager;
    }

    // Keeps the first template while it belongs to the current user, otherwise takes the next one
    @Override
    public Template apply(Template template1, Template template2) {
        // A template not owned by the current user is replaced by the next one in the group.
        if (!template1.getMyUserID().equals(template1.getUserID())) {
            templateForCopy = template2;
        } else {
            templateForCopy = template1;
        }
        return templateForCopy;
    }
}

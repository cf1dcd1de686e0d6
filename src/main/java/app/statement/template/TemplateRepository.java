package app.statement.template;

import java.util.List;

import ub.k_2;

/**
 * Source of the statement templates.
 */
public interface TemplateRepository {

    k_2<List<Template>> getTemplates();

}

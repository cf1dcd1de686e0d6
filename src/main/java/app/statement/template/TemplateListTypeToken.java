/*
 * A Gson type token that captures the generic List<Template> type, so the template JSON can be
 * read as a list.
 */
package app.statement.template;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TemplateListTypeToken extends TypeToken<List<Template>> {

    final TemplateRepositoryImpl repository;

    TemplateListTypeToken(TemplateRepositoryImpl repository) {
        this.repository = repository;
    }
}

/*
 * Supplies statement templates as an Observable list.
 */
package app.statement.template;

import java.util.List;

import io.reactivex.Observable;

public interface TemplateRepository {

    Observable<List<Template>> getTemplates();

}

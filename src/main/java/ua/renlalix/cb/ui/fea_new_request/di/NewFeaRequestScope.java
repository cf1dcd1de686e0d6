/*
 * Annotation kept at run time and placed on each provide method of NewFeaRequestModule.
 */
package ua.renlalix.cb.ui.fea_new_request.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NewFeaRequestScope {
}

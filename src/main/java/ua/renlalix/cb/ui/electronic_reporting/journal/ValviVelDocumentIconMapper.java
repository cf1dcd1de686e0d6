/*
 * Picks the icon for a document from its service code. Only "nal" and "stat" have drawables; a
 * null document or any other code yields null, and the reverse direction is not supported.
 */
package ua.renlalix.cb.ui.electronic_reporting.journal;

import android.graphics.drawable.Drawable;

import app.resources.ResourceProvider;
import app.util.Converter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;

public class ValviVelDocumentIconMapper extends Converter<ValviVelDocumentEntity, Drawable> {

    private final ResourceProvider resourceProvider;

    public ValviVelDocumentIconMapper(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Drawable map(ValviVelDocumentEntity value) {
        if (value == null) {
            return null;
        }

        String serviceCode = value.getServiceCode();


        // The literal is the receiver, so a null service code falls through to the null result
        // instead of throwing.
        if ("nal".equals(serviceCode)) {
            return resourceProvider.getDrawable(R.drawable.ic_service_code_nal);
        } else if ("stat".equals(serviceCode)) {
            return resourceProvider.getDrawable(R.drawable.ic_service_code_stat);
        } else {
            return null;
        }
    }

    @Override
    public ValviVelDocumentEntity reverseMap(Drawable value) {
        throw new UnsupportedOperationException();
    }

}

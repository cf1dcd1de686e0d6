/*
 * Converts locally stored templates by reusing TemplateModelMapper for all shared fields. The
 * integer local id then replaces the entity id, and the entity is flagged as local.
 */
package ua.renlalix.cb.data.disk.mappers;

import android.text.TextUtils;

import app.util.Converter;

import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.data.disk.models.TemplateLocalModel;

public class TemplateLocalModelMapper extends Converter<TemplateLocalModel, TemplateEntity> {
    private final TemplateModelMapper templateModelMapper;

    public TemplateLocalModelMapper(TemplateModelMapper templateModelMapper) {
        this.templateModelMapper = templateModelMapper;
    }

    /**
     * The company id lives in the wrapped mapper, so it must be set before reverseMap for local
     * models to carry it.
     */
    public void setCompanyId(String companyId) {
        templateModelMapper.setCompanyId(companyId);
    }

    @Override
    public TemplateEntity map(TemplateLocalModel from) {
        TemplateEntity entity = templateModelMapper.map(from);
        // Overwrites whatever id the shared mapper copied; for example localId 7 gives the entity
        // id "7", which reverseMap parses back to 7.
        entity.setId(String.valueOf(from.localId));
        entity.setLocal(true);
        return entity;
    }

    @Override
    public TemplateLocalModel reverseMap(TemplateEntity resource) {
        TemplateLocalModel model = new TemplateLocalModel(templateModelMapper.reverseMap(resource));
        // An empty or null id skips parsing, so the model keeps whatever localId its constructor
        // left.
        if (!TextUtils.isEmpty(resource.getId())) {
            try {
                model.localId = Integer.parseInt(resource.getId());
            } catch (Exception e) {
                // non-numeric id: the local id stays unset
            }
        }
        return model;
    }
}

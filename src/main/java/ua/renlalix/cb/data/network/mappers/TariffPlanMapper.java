/*
 * Converts one tariff from the tariff plan response into an entity. It takes the title from the
 * title data, converts the main and additional maintenance through a helper that drops untitled
 * entries, and adds one description per description entry. The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.TariffPlanEntity;
import ua.renlalix.cb.data.network.response.TariffPlanResponse;

public class TariffPlanMapper extends Converter<TariffPlanResponse.Tariff, TariffPlanEntity> {

    private TariffPlanEntity.Maintenance mapMaintenance(TariffPlanResponse.Tariff.MaintenanceData.Maintenance from) {
        // An entry with a null title is dropped even if its value fields are filled, so the entity
        // gets null rather than a blank maintenance.
        if (from != null && from.getTitle() != null)
            return new TariffPlanEntity.Maintenance(from.getTitle(), from.getValue(), from.getAdditionalValue());
        else
            return null;
    }

    @Override
    public TariffPlanEntity map(TariffPlanResponse.Tariff value) {
        // The title data is dereferenced without a check, so a tariff without it throws.
        String title = value.getTitleData().getTitle();

        TariffPlanEntity.Maintenance mainMaintenance, addMaintenance;

        TariffPlanResponse.Tariff.MaintenanceData maintenanceData = value.getTariffMaintenanceData();

        // A missing maintenance block leaves both entries null, as do untitled entries inside it.
        if (maintenanceData != null) {
            mainMaintenance = mapMaintenance(maintenanceData.getMainMaintenance());
            addMaintenance = mapMaintenance(maintenanceData.getAdditionalMaintenance());
        } else {
            mainMaintenance = null;
            addMaintenance = null;
        }

        List<TariffPlanEntity.Description> descriptions = new ArrayList<>();

        // The list is not null-checked, so a null list throws. Order is kept, and unlike
        // maintenance, descriptions without a title are still added.
        for (TariffPlanResponse.Tariff.DescriptionData describeData : value.getTariffDescriptionDataList())
            descriptions.add(new TariffPlanEntity.Description(describeData.getTitle(),
                    describeData.getValue(),
                    describeData.getAdditionalValue()));

        return new TariffPlanEntity(value.getCode(),
                value.getAvailableForCompanyTypes(),
                value.getCommissionWhenChangingTariffToCodeList(),
                title, mainMaintenance, addMaintenance, descriptions);
    }

    @Override
    public TariffPlanResponse.Tariff reverseMap(TariffPlanEntity value) {
        throw new UnsupportedOperationException();
    }

}

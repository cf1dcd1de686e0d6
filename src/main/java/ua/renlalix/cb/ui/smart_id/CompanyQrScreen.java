/*
 * Navigation screen that hands a Company and its QR data entity to the destination screen; both
 * values are set once in the constructor and are never changed afterwards.
 */
package ua.renlalix.cb.ui.smart_id;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyQrScreen extends Screen {
    private final Company company;
    private final SmartIdQrDataEntity qrData;

    public CompanyQrScreen(Company company, SmartIdQrDataEntity qrData) {
        this.company = company;
        this.qrData = qrData;
    }

    public Company getCompany() {
        return company;
    }

    public SmartIdQrDataEntity getQrData() {
        return qrData;
    }
}

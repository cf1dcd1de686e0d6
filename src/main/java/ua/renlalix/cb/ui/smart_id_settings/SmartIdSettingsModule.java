package ua.renlalix.cb.ui.smart_id_settings;

import ua.renlalix.cb.core.entity.CompanyEntity;

public class SmartIdSettingsModule {

    /**
     * Creates simple arguments class with company and isStamp values
     *
     * @param fragment      smart id settings fragment
     * @param companyEntity company entity
     * @return the arguments
     */
    SmartIdSettingsViewModel.ViewModelArguments createArguments(SmartIdSettingsFragment fragment, CompanyEntity companyEntity) {
        // requireArguments throws if the fragment was created without arguments; a missing flag
        // reads as false.
        boolean isStamp = fragment.requireArguments().getBoolean(SmartIdSettingsFragment.STAMP_KEY);
        return new SmartIdSettingsViewModel.ViewModelArguments(isStamp, companyEntity);
    }
}

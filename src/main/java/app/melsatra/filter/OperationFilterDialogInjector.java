/*
 * Dagger member injector for OperationFilterDialog whose static methods each assign one
 * package-private field: statusMapper, typeMapper or tm, where injectViewModel sets tm to the
 * given ThemeManager. injectMembers throws UnsupportedOperationException, so these fields are set
 * only through the static methods. They must be set before onCreateView, which uses tm and both
 * mappers while building the chips.
 */
package app.melsatra.filter;

import dagger.MembersInjector;

import theme.ThemeManager;

import ua.renlalix.cb.data.network.mappers.CorporateCardStatusMapper;
import ua.renlalix.cb.data.network.mappers.OperationEntityMapper;

public final class OperationFilterDialogInjector implements MembersInjector<OperationFilterDialog> {
    public static void injectStatusMapper(OperationFilterDialog operationFilterDialog, CorporateCardStatusMapper corporateCardStatusMapper) {
        operationFilterDialog.statusMapper = corporateCardStatusMapper;
    }

    public static void injectTypeMapper(OperationFilterDialog operationFilterDialog, OperationEntityMapper operationEntityMapper) {
        operationFilterDialog.typeMapper = operationEntityMapper;
    }

    public static void injectViewModel(OperationFilterDialog operationFilterDialog, ThemeManager themeManager) {
        operationFilterDialog.tm = themeManager;
    }

    @Override
    public void injectMembers(OperationFilterDialog instance) {
        throw new UnsupportedOperationException();
    }
}

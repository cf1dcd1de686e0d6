package app.account2;

import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderEntity;

/**
 * Filters credit orders; the parameter holds credit orders despite its name.
 */
public interface CreditOrderFilter {

    List<CreditOrderEntity> filterRenviNor(List<CreditOrderEntity> accounts);
}

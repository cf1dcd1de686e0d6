/*
 * Fixes the order of three corporate types, CORPORATE, ACCOUNT_KEY and FUEL, and maps between list
 * positions and types; indexOfType returns -1 for a type that is not in the list.
 */
package corp.cards.tabs;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.core.entity.CorporateEntity.Type;

public class CorporateTypeList {

    private final List<Type> types;

    public CorporateTypeList() {
        types = Arrays.asList(
                Type.CORPORATE, Type.ACCOUNT_KEY, Type.FUEL
        );
    }

    public Type getType(int position) {
        return types.get(position);
    }

    public int getCount() {
        return types.size();
    }

    public int indexOfType(Type type) {
        return types.indexOf(type);
    }
}

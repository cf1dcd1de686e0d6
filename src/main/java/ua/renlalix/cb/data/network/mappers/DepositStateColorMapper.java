/*
 * Chooses the status colour for a deposit state; the mapping runs in one direction only, and
 * reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.StatusColor;

/**
 * Holds no state, so one instance can serve any number of calls.
 */
public class DepositStateColorMapper extends Converter<DepositEntity.State, StatusColor> {

    /**
     * A null state and any state without its own case both map to GRAY.
     */
    @Override
    public StatusColor map(DepositEntity.State state) {
        if (state != null) {
            // Switching on a null enum throws NullPointerException, which is why the null check
            // encloses the switch.
            switch (state) {
                case NEW:
                    return StatusColor.BLUE;
                case ACTIVE:
                    return StatusColor.GREEN;
                // Blocked and closed deposits share the red status.
                case BLOCKED:
                case CLOSED:
                    return StatusColor.RED;
                // Every State constant without its own case, whatever it is, shows gray.
                default:
                    return StatusColor.GRAY;
            }
        }
        return StatusColor.GRAY;
    }

    @Override
    public DepositEntity.State reverseMap(StatusColor entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

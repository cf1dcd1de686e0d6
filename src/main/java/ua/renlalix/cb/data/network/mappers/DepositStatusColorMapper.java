/*
 * Gives each deposit order status a display color, with gray for null and for any status not
 * listed; the reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.StatusColor;

public class DepositStatusColorMapper extends Converter<DepositOrderEntity.Status, StatusColor> {

    @Override
    public StatusColor map(DepositOrderEntity.Status status) {
        if (status == null)
            return StatusColor.GRAY;

        switch (status) {
            case FOR_SIGNATURE:
                return StatusColor.ORANGE;
            case SIGNED:
                return StatusColor.PURPLE;
            // PAYMENT_ERROR has no return of its own and falls through to ERROR, so both show red.
            case PAYMENT_ERROR:

            case ERROR:
                return StatusColor.RED;

            case COMPLETE:
                return StatusColor.BLUE;

            // These statuses and any other, such as EXPIRED, reach the default and show gray.
            case PAYMENT_IN_PROCESSING:
            case ON_PROCESSING:
            case DOCUMENT_WORKING_IN_THE_BANK:
            default:
                return StatusColor.GRAY;
        }
    }

    @Override
    public DepositOrderEntity.Status reverseMap(StatusColor statusColor) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

/*
 * Contract the form binds to for the payment purpose section: the editable purpose text and
 * structured category and type, limit data for the payment type, and a toggle for the extra-info
 * block.
 */
package ua.renlalix.cb.ui.payment_new;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import ua.renlalix.cb.ui.core.models.DestinationLimit;

public interface NewPaymentDestinationViewModel {

    ObservableField<CharSequence> getDestination();

    LiveData<DestinationLimit> getPaymentType();

    ObservableField<CharSequence> getStructCategory();

    ObservableField<CharSequence> getStructType();

    void showAdditionalInfo(boolean value);

    ObservableBoolean showAdditionalInfo();

}

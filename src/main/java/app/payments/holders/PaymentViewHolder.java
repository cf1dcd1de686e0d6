/*
 * Binds one Payment into a list row inflated from list_item_payment. The constructor builds a
 * PaymentPayerViewModel for this holder from the shared payer view model, theme, resources and
 * status colours. Each bind puts the new payment into that wrapper, then hands the theme, the
 * wrapper and the shared PaymentsViewModel to the layout binding and applies them at once.
 */
package app.payments.holders;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.color.StatusColorMapper;
import app.resources.ResourceProvider;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.PaymentPayerBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentViewHolder extends BindingViewHolder<PaymentPayerBinding, Payment> {
    private final ThemeManager tm;
    private final PaymentsViewModel paymentsViewModel;
    private final LifecycleOwner lifecycleOwner;
    private final PaymentPayerViewModel payerViewModel;

    public PaymentViewHolder(ViewGroup parent, ThemeManager themeManager,
                             ResourceProvider resourceProvider,
                             PaymentsViewModel paymentsViewModel,
                             PaymentPayerViewModel viewModel,
                             StatusColorMapper statusColorMapper,
                             LifecycleOwner lifecycleOwner) {
        super(BindingViewHolder.inflate(R.layout.list_item_payment, parent));
        this.tm = themeManager;
        this.paymentsViewModel = paymentsViewModel;
        this.lifecycleOwner = lifecycleOwner;
        // One wrapper per holder, reused every time the holder is recycled; setPayment replaces
        // its content on each bind.
        payerViewModel = new PaymentPayerViewModel(
                viewModel,
                themeManager,
                resourceProvider,
                statusColorMapper);
    }

    @Override
    public void bind(Payment item) {
        payerViewModel.setPayment(item);
        binding.setTm(tm);
        binding.setPayerViewModel(payerViewModel);
        binding.setPaymentsViewModel(paymentsViewModel);
        // Applies the new values now, so a recycled row shows the new payment at once rather than
        // on a later frame.
        binding.executePendingBindings();
        // With a lifecycle owner set, LiveData-backed expressions in the layout keep updating
        // after the first bind.
        binding.setLifecycleOwner(lifecycleOwner);
    }
}

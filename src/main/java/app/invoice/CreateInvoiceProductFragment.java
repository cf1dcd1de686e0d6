/*
 * Second step of invoice creation: edits the invoice's product list, checks names, saves through
 * CreateInvoiceProductViewModel and answers a pending Flutter MethodChannel call with the saved
 * document. onCreateView obtains the view model first because setupList and the observers read it,
 * then wires adapter click streams to the VAT picker, the info dialog and removal. Edits to the
 * list are debounced into a totals calculation off the main thread, and the formatted strings go
 * back to the view model. The save button runs name validation; success calls saveOrEdit, and the
 * view model's save event answers the static result once.
 */
package app.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.core.AndroidUtils;
import app.invoice.products.InvoiceProductsAdapter;
import app.navigation2.ProfileAccountRouter;
import app.config.SessionData;
import theme.ThemeManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.core.entity.InvoiceVatEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.databinding.FragmentCreateInvoiceProductBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.create_invoice_product.CreateInvoiceProductViewModel;
import ua.renlalix.cb.ui.invoice_info.InvoiceInfoFragment;

import ui.keyboard.KeyboardUtils;

import recycler.decoration.TopSpaceDecoration;
import com.jakewharton.rxbinding3.view.RxView;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;
import kotlin.Unit;

public class CreateInvoiceProductFragment extends BaseFragment {

    public static final String TAG = CreateInvoiceProductFragment.class.getSimpleName();
    private static final String REQUEST_KEY_SELECT_VAT = TAG + ":request_key_select_vat";

    protected static final String KEY_DEST_ACTION = TAG + ":key_dest_action";
    protected static final String KEY_DETAILS = TAG + ":key_details";

    // Result handed over by newInstance, answered once the document has been saved.
    private static final AtomicReference<MethodChannel.Result> pendingFlutterResult = new AtomicReference<>();

    CreateInvoiceProductViewModel viewModel;

    private FragmentCreateInvoiceProductBinding binding;

    ViewModelProvider.Factory viewModelFactory;

    ThemeManager themeManager;

    InvoiceProductsAdapter adapter;

    ProfileAccountRouter navigator;

    SessionData vatSelector;

    Provider<InvoiceVatStringMapper> vatMapperProvider;

    AmountFormatMapper amountMapper;

    /**
     * Waits 100 ms, totals the products off the main thread and hands the formatted result to
     * showTotals on the main thread; errors are only logged, and the subscription is dropped with
     * the view.
     */
    private void scheduleTotalsUpdate(List<InvoiceProductEntity> products) {
        unsubscribeOnDestoyView(
                Observable
                        .timer(100L, TimeUnit.MILLISECONDS)
                        .map(it -> calculateTotals(products, it))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showTotals,
                                logging.Logger::d
                        )
        );
    }

    /**
     * Sums the parsed amounts and each amount times its VAT rate, then scales the VAT sum once.
     * Example: 100.00 at rate 20 and 50.00 at rate 0 give a net sum of 150.00, a raw VAT sum of
     * 2000, VAT 20.00 and a total of 170.00.
     */
    private InvoiceTotals calculateTotals(List products, Long it) throws Exception {
        BigDecimal sumVat = BigDecimal.ZERO;
        BigDecimal sumWithoutVat = BigDecimal.ZERO;
        for (Object el : products) {
            InvoiceProductEntity e = (InvoiceProductEntity) el;
            BigDecimal amount = amountMapper.reverseMap(e.getAmount());
            BigDecimal vat = new BigDecimal(e.getVat().getValue());
            sumWithoutVat = sumWithoutVat.add(amount);
            sumVat = sumVat.add(amount.multiply(vat));
        }

        // VAT rates are percentages
        sumVat = sumVat.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_EVEN);

        // Rounding happens only on the VAT total, half-even to two places (a raw 1234.5 becomes
        // 12.34), and the total adds that rounded VAT to the net sum as parsed.
        BigDecimal sum = sumWithoutVat.add(sumVat);
        return new InvoiceTotals(amountMapper.map(sumWithoutVat), amountMapper.map(sumVat), amountMapper.map(sum));
    }

    private void showTotals(InvoiceTotals it) throws Exception {
        viewModel.setTotalAmount(it.getSumWithoutVat(), it.getVat(), it.getSum());
    }

    /**
     * Hides the keyboard before the title click reaches onAllowBackPressed, since it runs in
     * doOnNext ahead of the subscriber.
     */
    private void onTitleClicked(View view) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

    private List provideItems(Unit it) throws Exception {
        return viewModel.getItems();
    }

    /**
     * Marks the first product with an empty name and returns its index, clearing errors on the
     * products checked before it; products after it keep their previous error state. Returns -1
     * when every name is filled, which onValidationResult treats as valid.
     */
    private Integer validateProductNames(List items) throws Exception {
        for (InvoiceProductEntity item : (List<InvoiceProductEntity>) items) {
            if (TextUtils.isEmpty(item.getName())) {
                item.setErrorName(getString(R.string.fill_field));
                return items.indexOf(item);
            } else {
                item.setErrorName(null);
            }
        }
        return -1;
    }

    /**
     * Scrolls the outer scroll view to the row's y; getChildAt treats pos as a child index of the
     * list, so it must match a laid-out row.
     */
    private void scrollToPosition(Integer pos) {
        float y = binding.list.getChildAt(pos).getY();
        binding.scrollView.fling(0);
        binding.scrollView.smoothScrollTo(0, (int) y);
    }

    private void onValidationResult(Integer err) throws Exception {
        if (err == -1) {
            viewModel.saveOrEdit();
        } else {
            // The failed row is notified with a payload so it rebinds and shows its error; the
            // scroll is posted 200 ms later so the rebind lands first.
            adapter.notifyItemChanged(err, new Object());
            binding.scrollView.postDelayed(
                    () -> scrollToPosition(err)
                    , 200);
        }
    }

    /**
     * getAndSet(null) answers the pending result at most once, and a save with nothing pending
     * does nothing. DocumentResultMap reads this fragment's view model, so it must be built while
     * that field is set.
     */
    private void onSaveCompleted(ElectronicDocumentEntity document) {
        MethodChannel.Result result = pendingFlutterResult.getAndSet(null);
        if (result != null) {
            result.success(new DocumentResultMap(this, document));
        }
    }

    /**
     * The header view is visible only while the request is RUNNING and hidden in every other
     * status.
     */
    private void onNetworkStateChanged(ViewState viewState) {
        if (viewState.getStatus() == ViewState.Status.RUNNING) {
            binding.header.setVisibility(View.VISIBLE);
        } else {
            binding.header.setVisibility(View.GONE);
        }
    }

    private void showAmounts(InvoiceDetailsEntity amount) {
        // The text views are not filled in name order: first holds the net sum, third the VAT and
        // second the total.
        binding.firstText.setText(amount.getSumWithoutVat());
        binding.thirdText.setText(amount.getVat());
        binding.secondText.setText(amount.getSum());
    }

    private void setupTitle() {
        binding.titleView.setSubtitleTextColor(themeManager.getTheme().getSubtitleTextColor());
        binding.titleView.setSubtitle(getString(R.string.step, 2, 2));
    }

    /**
     * Replaces the adapter's list whenever the view model signals an item change; the Void payload
     * carries nothing.
     */
    private void refreshItems(Void ignore) {
        adapter.setItems(viewModel.getItems());
    }

    /**
     * The result is stored statically rather than in the bundle, so it is lost if the process
     * dies. A later newInstance with another result answers the unanswered one with null first.
     */
    public static CreateInvoiceProductFragment newInstance(CompanyEntity company, InvoiceDetailsDestinationAction action, InvoiceDetailsEntity details, MethodChannel.Result result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CompanyEntity.TAG, company);
        bundle.putSerializable(KEY_DEST_ACTION, action);
        bundle.putSerializable(KEY_DETAILS, details);
        CreateInvoiceProductFragment fragment = new CreateInvoiceProductFragment();
        fragment.setArguments(bundle);
        // Passing the same result object twice does not answer it early.
        MethodChannel.Result previous = pendingFlutterResult.getAndSet(result);
        if (previous != null && previous != result) {
            previous.success(null);
        }
        return fragment;
    }

    /**
     * Result of the VAT picker: the StringItem's value is the enum name written in showVatDialog,
     * so valueOf restores the entity. It applies to the product saved before the dialog opened,
     * refreshes that row and stores the choice in vatSelector; nothing happens if the item or the
     * saved product is null.
     */
    private void onVatSelected(String requestKey, Bundle result) {
        SelectItem restult = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        InvoiceProductEntity productEntity = viewModel.getInvoiceProductEntitySaved();
        if (restult != null && productEntity != null) {
            InvoiceVatEntity vatEntity = InvoiceVatEntity.valueOf((String) restult.value());
            productEntity.setVat(vatEntity);
            adapter.notifyItemChanged(viewModel.getItems().indexOf(productEntity));
            vatSelector.setInvoiceVat(vatEntity);
        }
    }

    private void onProductInfoRequested(InvoiceProductEntity model) throws Exception {
        showProductInfoDialog();
    }

    /**
     * Focus moves to the root and the keyboard closes before the product goes, so no field in the
     * removed row keeps focus.
     */
    private void onRemoveProduct(InvoiceProductEntity invoiceProductEntity) throws Exception {
        binding.getRoot().requestFocus();
        AndroidUtils.hideActivityKeyboard(getActivity());
        viewModel.removeProduct(invoiceProductEntity);
    }

    private void setupList() {
        adapter.setItems(viewModel.getItems());

        binding.list.setAdapter(adapter);
        binding.list.setNestedScrollingEnabled(false);
        binding.list.addItemDecoration(new TopSpaceDecoration(requireContext(), 12.0F));
        // Each click stream is debounced 200 ms so a burst of taps acts once, on the last tap;
        // debounce emits on a background scheduler, hence observeOn main.
        unsubscribeOnDestoyView(
                adapter.errorClicks()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onProductInfoRequested)
        );
        unsubscribeOnDestoyView(
                adapter.vatClicks()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showVatDialog)
        );
        unsubscribeOnDestoyView(
                adapter.deleteClicks()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRemoveProduct)
        );
        // Item edits are debounced too, so a run of changes schedules one totals update;
        // scheduleTotalsUpdate sets its own threads for the work.
        unsubscribeOnDestoyView(
                adapter.observeItems()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .subscribe(this::scheduleTotalsUpdate)
        );
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and
        // resume with the next view.
        viewModel.getUpdateItemsEvent().observe(getViewLifecycleOwner(), this::refreshItems);
    }

    private void showProductInfoDialog() {
        if (isAdded()) {
            String tag = SelectDialog.TAG;
            // Uses SelectDialog.TAG like the VAT picker, so neither dialog opens while the other
            // is showing, and a repeated tap cannot stack copies.
            if (getChildFragmentManager().findFragmentByTag(tag) == null) {
                InvoiceInfoFragment dialog = InvoiceInfoFragment.newInstance();
                dialog.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void showVatDialog(InvoiceProductEntity vatModel) {
        if (!isAdded() || getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) != null) {
            return;
        }

        // The product is saved in the view model before the picker opens because the result
        // arrives later in onVatSelected with only the chosen value.
        viewModel.setInvoiceProductEntitySaved(vatModel);
        ArrayList<SelectItem> list = new ArrayList<>();

        InvoiceVatEntity[] items = InvoiceVatEntity.values();
        InvoiceVatStringMapper mapper = vatMapperProvider.get();

        // One choice per InvoiceVatEntity constant: the text comes from the mapper, and the value
        // is the constant's name so onVatSelected can turn it back.
        for (InvoiceVatEntity vatEntity : items) {
            list.add(new StringItem.Builder()
                    .setText(mapper.map(vatEntity))
                    .setValue(vatEntity.name())
                    .build());
        }

        DialogFragment dialog = SelectDialog.newInstanceWithoutEmptyText(
                REQUEST_KEY_SELECT_VAT,
                getString(R.string.select_vat),
                list);

        dialog.show(getChildFragmentManager(), SelectDialog.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is fetched first: setupList and the observers below read it, and
        // DocumentDataMap later reaches it through this field.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateInvoiceProductViewModel.class);
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_create_invoice_product,
                container,
                false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        setupTitle();
        setupList();

        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable()
                        .doOnNext(this::onTitleClicked)
                        .subscribe(v -> viewModel.onAllowBackPressed())
        );

        unsubscribeOnDestoyView(
                RxView.clicks(binding.cardView)
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> viewModel.addProduct())
        );

        // Save taps are not debounced; each tap validates the current items on the main thread,
        // and only a list with all names filled reaches saveOrEdit.
        unsubscribeOnDestoyView(
                RxView.clicks(binding.button)
                        .map(this::provideItems)
                        .map(this::validateProductNames)
                        .subscribe(this::onValidationResult)
        );

        viewModel.getCompleteSaveEvent().observe(getViewLifecycleOwner(), this::onSaveCompleted);
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::onNetworkStateChanged);
        viewModel.getAmount().observe(getViewLifecycleOwner(), this::showAmounts);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume against the view lifecycle; setting a listener for the same
        // key replaces the old one, so repeated resumes do not stack listeners.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_VAT, getViewLifecycleOwner(), this::onVatSelected);
    }

    /**
     * Holds the three totals already formatted by amountMapper, ready to pass to the view model.
     */
    private static class InvoiceTotals {
        private final String sumWithoutVat;
        private final String vat;
        private final String sum;

        public InvoiceTotals(String sumWithoutVat, String vat, String sum) {
            this.sumWithoutVat = sumWithoutVat;
            this.vat = vat;
            this.sum = sum;
        }

        public String getSumWithoutVat() {
            return sumWithoutVat;
        }

        public String getSum() {
            return sum;
        }

        public String getVat() {
            return vat;
        }
    }
}

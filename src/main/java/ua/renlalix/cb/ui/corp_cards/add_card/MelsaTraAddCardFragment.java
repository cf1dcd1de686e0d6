/*
 * Shows the add-card form for a corporate entity, pushes user choices into
 * MelsaTraAddCardViewModel and renders its LiveData back onto radio groups and input layouts. A
 * radio change calls a view-model setter, and the LiveData observer then checks the matching radio
 * and toggles layouts, so the view model holds the selection. Submitting calls add(). Validation
 * errors come back through the error event and appear on the matching input, while a successful
 * add opens a confirmation dialog. When that dialog reports success, the fragment hands the
 * AddCardModel to its parent fragment manager under RESULT_ADD_NEW_CARD and navigates back.
 */
package ua.renlalix.cb.ui.corp_cards.add_card;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.navigation2.ProfileAccountRouter;

import app.text.format.DigitGroupingWatcher;
import app.text.format.PlusPrefixWatcher;

import validation.ValidationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AddCardModel;
import ua.renlalix.cb.core.entity.CardType;
import ua.renlalix.cb.core.entity.CorporateCardCustomerEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PaymentSystemType;
import ua.renlalix.cb.databinding.MelsaTraAddCardBinding;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;
import ua.renlalix.cb.ui.corp_cards.add_card_confirm.AddCardConfirmFragment;

import ui.keyboard.KeyboardUtils;

import com.jakewharton.rxbinding3.widget.RxRadioGroup;

import kotlin.Unit;

import meldetro.TextInputErrorClearer;

public class MelsaTraAddCardFragment extends BaseFragment {

    public static final String CLASS_NAME = MelsaTraAddCardFragment.class.getSimpleName();

    /**
     * Argument keys carry the class name as a prefix so they stay distinct from other keys;
     * MelsaTraAddCardModule in the same package reads them back.
     */
    protected static final String KEY_CORPORATE = CLASS_NAME + ":key_corporate";
    protected static final String KEY_CUSTOMERS = CLASS_NAME + ":key_customers";
    /**
     * Request keys tie each child dialog's result to the listener registered for it in onResume.
     */
    private static final String REQUEST_KEY_SELECT_CUSTOMER = CLASS_NAME + ":request_key_select_customer";
    private static final String REQUEST_KEY_CONFIRM_CARD = CLASS_NAME + ":request_key_confirm_card";

    /**
     * The parent fragment manager receives the finished card model under RESULT_ADD_NEW_CARD,
     * stored in the bundle under RESULT_KEY_CARD.
     */
    public static final String RESULT_ADD_NEW_CARD = CLASS_NAME + ":result_add_new_card";
    public static final String RESULT_KEY_CARD = CLASS_NAME + ":result_key_card";

    /**
     * Injected through MelsaTraAddCardFragment_MembersInjector and needed by onCreateView, which
     * uses viewModelFactory to get the view model and tm for the binding.
     */
    ThemeManager tm;
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter router;

    private MelsaTraAddCardViewModel viewModel;
    private MelsaTraAddCardBinding binding;

    /**
     * typeRadioFive maps to PHYSICAL and typeRadioOne to DIGITAL; any other id is ignored. The
     * Integer is unboxed against the int from getId, so ids compare by value.
     */
    private void onCardTypeChecked(Integer id) throws Exception {
        if (id == binding.typeRadioFive.getId()) {
            viewModel.setCardType(CardType.PHYSICAL);
        } else if (id == binding.typeRadioOne.getId()) {
            viewModel.setCardType(CardType.DIGITAL);
        }
    }

    /**
     * typeRadioSix selects VISA and typeRadioThree selects MASTER_CARD in the secondary group;
     * other ids are ignored.
     */
    private void onPaymentSystemChecked(Integer id) throws Exception {
        if (id == binding.typeRadioSix.getId()) {
            viewModel.setPaymentSystem(PaymentSystemType.VISA);
        } else if (id == binding.typeRadioThree.getId()) {
            viewModel.setPaymentSystem(PaymentSystemType.MASTER_CARD);
        }
    }

    /**
     * The keyboard is hidden and focus moved to formLayout before add(), which reads the inputs
     * from the view model's ObservableString fields rather than from the views.
     */
    private void onAddCardClicked(Unit clickEvent) throws Exception {
        KeyboardUtils.hideKeyboard(getActivity());
        binding.formLayout.requestFocus();
        viewModel.add();
    }

    /**
     * Any value other than PHYSICAL, including null, renders as DIGITAL; each branch shows one
     * shadow and hides the other.
     */
    private void renderCardType(CardType cardType) {
        if (cardType == CardType.PHYSICAL) {
            binding.typeRadioFive.setChecked(true);

            binding.thirdShadow.setVisibility(View.GONE);
            binding.firstShadow.setVisibility(View.VISIBLE);
        } else {
            binding.typeRadioOne.setChecked(true);

            binding.thirdShadow.setVisibility(View.VISIBLE);
            binding.firstShadow.setVisibility(View.GONE);

        }
    }

    /**
     * A null or unknown payment system clears the secondary group, so no radio stays checked, e.g.
     * when onInit seeds it with no saved system.
     */
    private void renderPaymentSystem(PaymentSystemType paymentSystemType) {
        if (paymentSystemType == PaymentSystemType.VISA) {
            binding.typeRadioSix.setChecked(true);
        } else if (paymentSystemType == PaymentSystemType.MASTER_CARD) {
            binding.typeRadioThree.setChecked(true);
        } else {
            binding.secondaryRadioGroup.clearCheck();
        }
    }

    /**
     * Observed only for ACCOUNT_KEY entities, where hintView shows the selected customer's full
     * name in place of the recipient inputs.
     */
    private void renderCustomer(CorporateCardCustomerEntity corporateCardCustomerEntity) {
        binding.hintView.setText(corporateCardCustomerEntity.getFullName());
    }

    /**
     * typeRadioFour turns phone mode on and typeRadioTwo turns it off.
     */
    private void onUsePhoneChecked(Integer id) throws Exception {
        if (id == binding.typeRadioFour.getId()) {
            viewModel.setIsUsePhone(true);
        } else if (id == binding.typeRadioTwo.getId()) {
            viewModel.setIsUsePhone(false);
        }
    }


    /**
     * Maps a ValidationException tag to an input layout. The phone error goes to cvvLayout and the
     * inn error to expiryLayout, the layouts renderUsePhone shows for each mode. Untagged or
     * unknown tags become a router warning, and any other throwable a plain message. For a field
     * error, the layout's drawing rect is requested on screen so a scrolling parent brings it into
     * view.
     */
    private void handleError(Throwable throwable) {
        View viewToScroll = null;
        if (throwable instanceof ValidationException) {
            String tag = ((ValidationException) throwable).getTag();
            if (TextUtils.equals(tag, "tag_card_number")) {
                binding.numberLayout.setError(throwable.getMessage());
                viewToScroll = binding.numberLayout;
            } else if (TextUtils.equals(tag, "tag_phone")) {
                binding.cvvLayout.setError(throwable.getMessage());
                viewToScroll = binding.cvvLayout;
            } else if (TextUtils.equals(tag, "tag_inn")) {
                binding.expiryLayout.setError(throwable.getMessage());
                viewToScroll = binding.expiryLayout;
            } else if (TextUtils.equals(tag, "tag_fio")) {
                binding.holderLayout.setError(throwable.getMessage());
                viewToScroll = binding.holderLayout;
            } else {
                router.showWarning(throwable.getMessage());
            }

        } else {
            router.showMessage(throwable.getMessage());
        }

        if (viewToScroll != null) {
            Rect rect = new Rect();
            viewToScroll.getDrawingRect(rect);
            viewToScroll.requestRectangleOnScreen(rect, false);
        }
    }

    /**
     * Phone mode shows cvvLayout and hides expiryLayout, and the other mode does the reverse, so
     * only the input being validated is visible.
     */
    private void renderUsePhone(Boolean isUsePhone) {
        if (isUsePhone) {
            binding.typeRadioFour.setChecked(true);
            binding.cvvLayout.setVisibility(View.VISIBLE);
            binding.expiryLayout.setVisibility(View.GONE);
        } else {
            binding.typeRadioTwo.setChecked(true);
            binding.cvvLayout.setVisibility(View.GONE);
            binding.expiryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the keyboard; the back navigation for this click is done by the subscribe step in
     * onCreateView.
     */
    private void onCustomerFieldClicked(View event) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

    /**
     * Passes the view model's list, which is null when no customers argument reached the fragment;
     * the picker then opens empty.
     */
    private void onCustomersRequested(Unit event) throws Exception {
        showCustomerPicker(viewModel.getCustomers());
    }

    /**
     * The dialog returns the StringItem built in showCustomerPicker, whose value is the customer
     * id. A missing item leaves the current customer unchanged.
     */
    private void onCustomerSelected(
            final String requestKey,
            final Bundle result
    ) {
        StringItem stringItem = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (stringItem != null) {
            final String id = stringItem.value();
            viewModel.setCurrentCustomerEntityById(id);
        }
    }

    /**
     * Only result code 0 proceeds. The ref from the confirm dialog is stored on the model from the
     * latest add() call before the model is sent to the parent and the screen navigates back. If
     * add() never built a model, nothing happens.
     */
    private void onCardAddConfirmed(
            final String requestKey,
            final Bundle result
    ) {

        int confirmResult = result.getInt(BaseConfirmFragment.RESULT_KEY);
        if (confirmResult == 0) {
            final String ref = result.getString(AddCardConfirmFragment.RESULT_KEY_REF);
            AddCardModel addCardModel = viewModel.getAddCardModel();
            if (addCardModel != null) {
                addCardModel.setRef(ref);
                final Bundle resultBundle = new Bundle();
                resultBundle.putSerializable(RESULT_KEY_CARD, addCardModel);
                getParentFragmentManager().setFragmentResult(RESULT_ADD_NEW_CARD, resultBundle);
                viewModel.onAllowBackPressed();
            }
        }
    }

    /**
     * Customers are stored only when the list is Serializable, e.g. an ArrayList. Otherwise
     * KEY_CUSTOMERS is absent, the module supplies an empty Maybe, and the view model has no
     * customers.
     */
    public static MelsaTraAddCardFragment newInstance(
            final CorporateEntity corporateEntity,
            final List<CorporateCardCustomerEntity> customers
    ) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CORPORATE, corporateEntity);
        if (customers instanceof Serializable) {
            args.putSerializable(KEY_CUSTOMERS, (Serializable) customers);
        }
        MelsaTraAddCardFragment fragment = new MelsaTraAddCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The isAdded check keeps the child fragment manager from being used while detached. The tag
     * lookup stops a second confirm dialog from stacking if the complete event fires while one is
     * open.
     */
    private void showConfirmDialog(MelsaTraAddNewCardConfirmEntity melsaTraAddNewCardConfirmEntity) {
        if (isAdded()) {
            final FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager.findFragmentByTag(BaseConfirmFragment.BASE_TAG) == null) {
                final AddCardConfirmFragment addCardConfirmFragment = AddCardConfirmFragment.newInstance(
                        REQUEST_KEY_CONFIRM_CARD,
                        viewModel.getCorporateEntity(),
                        melsaTraAddNewCardConfirmEntity
                );
                addCardConfirmFragment.show(
                        getChildFragmentManager(),
                        BaseConfirmFragment.BASE_TAG
                );
            }
        }
    }

    /**
     * Each customer becomes a StringItem of full name and id, so onCustomerSelected can map the
     * pick back by id; a null list yields an empty dialog. The same tag check prevents duplicate
     * pickers.
     */
    private void showCustomerPicker(final List<CorporateCardCustomerEntity> customers) {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
                //get translates string
                String title = requireContext().getString(R.string.trusted_authorized_person);
                ArrayList<SelectItem> list = new ArrayList<>();
                if (customers != null) {
                    for (CorporateCardCustomerEntity corporateCardCustomerEntity :
                            customers) {
                        list.add(
                                new StringItem(
                                        corporateCardCustomerEntity.getFullName(),
                                        corporateCardCustomerEntity.getId()
                                )
                        );
                    }
                }
                SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText(
                        REQUEST_KEY_SELECT_CUSTOMER,
                        title,
                        list);
                dialog.show(
                        getChildFragmentManager(),
                        SelectDialog.TAG
                );
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to this fragment through the injected factory, so the same view model instance is
        // returned if the view is created again while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MelsaTraAddCardViewModel.class);

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_corp_cards_add_card,
                container,
                false
        );
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // With a lifecycle owner set, LiveData used in the layout expressions updates the views.
        binding.setLifecycleOwner(this);

        // Groups card digits while typing. add() strips non-digits before validation, so the
        // grouping characters never reach the validator or the storage call.
        binding.numberInput.addTextChangedListener(new DigitGroupingWatcher());

        CorporateEntity corporateEntity = viewModel.getCorporateEntity();

        // Add card type
        unsubscribeOnDestoyView(
                RxRadioGroup
                        .checkedChanges(binding.primaryRadioGroup)
                        .skipInitialValue()
                        .subscribe(
                                integer -> {
                                    // skipInitialValue drops the group's state at subscription
                                    // time, so only user changes reach the view model; the
                                    // observer registered below then checks the matching radio.
                                    onCardTypeChecked(integer);
                                }
                        )
        );

        // Payment system type---begin
        unsubscribeOnDestoyView(
                RxRadioGroup
                        .checkedChanges(binding.secondaryRadioGroup)
                        .skipInitialValue()
                        .subscribe(
                                integer -> {
                                    onPaymentSystemChecked(integer);
                                }
                        )
        );
        // The view model starts at DIGITAL, so the digital radio is checked on the first render.
        viewModel
                .getCardTypeLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        type -> {
                            renderCardType(type);
                        }
                );

        viewModel
                .getPaymentSystemLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        type -> {
                            renderPaymentSystem(type);
                        }
                );

        // Payment system type---end

        //  need to hide cvv and expiry input and show hintView
        if (corporateEntity.getType() == CorporateEntity.Type.ACCOUNT_KEY) {
            // ACCOUNT_KEY entities choose a customer from hintView instead of typing contact and
            // recipient data, so the phone toggle and those layouts are hidden and no use-phone
            // subscription is made.
            binding.tertiaryRadioGroup.setVisibility(View.GONE);
            binding.cvvLayout.setVisibility(View.GONE);
            binding.expiryLayout.setVisibility(View.GONE);
            binding.holderLayout.setVisibility(View.GONE);
            binding.hintView.setVisibility(View.VISIBLE);

            viewModel
                    .getCurrentCustomerEntityLiveData()
                    .observe(
                            getViewLifecycleOwner(),
                            corporateCardCustomerEntity -> {
                                renderCustomer(corporateCardCustomerEntity);
                            }
                    );

        } else {
            // Other entity types show the contact and recipient inputs; once the use-phone value
            // is set, renderUsePhone hides one of the two contact layouts.
            binding.tertiaryRadioGroup.setVisibility(View.VISIBLE);
            binding.cvvLayout.setVisibility(View.VISIBLE);
            binding.expiryLayout.setVisibility(View.VISIBLE);
            binding.holderLayout.setVisibility(View.VISIBLE);
            binding.hintView.setVisibility(View.GONE);

            unsubscribeOnDestoyView(
                    RxRadioGroup
                            .checkedChanges(binding.tertiaryRadioGroup)
                            .skipInitialValue()
                            .subscribe(
                                    integer -> {
                                        onUsePhoneChecked(integer);
                                    }
                            )
            );

            viewModel
                    .getIsUsePhoneLiveData()
                    .observe(
                            getViewLifecycleOwner(),
                            isUsePhone -> {
                                renderUsePhone(isUsePhone);
                            }
                    );
        }


        // add() also prepends "+" when the phone value lacks one, so the submitted number carries
        // the prefix either way.
        binding.cvvInput.addTextChangedListener(new PlusPrefixWatcher());
        // A titleView click first hides the keyboard in doOnNext and then navigates back through
        // onAllowBackPressed.
        unsubscribeOnDestoyView(
                binding.titleView
                        .getClickedObservable()
                        .doOnNext(
                                event -> {
                                    onCustomerFieldClicked(event);
                                }
                        )
                        .subscribe(
                                event -> viewModel.onAllowBackPressed()
                        )
        );

        // hintView is visible only for ACCOUNT_KEY entities; tapping it opens the customer picker.
        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.hintView)
                        .subscribe(
                                event -> {
                                    onCustomersRequested(event);
                                }
                        )
        );

        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.submitButton)
                        .subscribe(
                                event -> {
                                    onAddCardClicked(event);
                                }
                        )
        );

        // addCard publishes the storage response on this event after a successful call, and the
        // fragment answers by opening the confirm dialog.
        viewModel
                .getAddNewCardCompleteEvent()
                .observe(
                        getViewLifecycleOwner(),
                        melsaTraAddNewCardConfirmEntity -> {
                            showConfirmDialog(melsaTraAddNewCardConfirmEntity);
                        }
                );

        // Validation failures from add() arrive here and are routed by tag in handleError.
        viewModel
                .getErrorEvent()
                .observe(
                        getViewLifecycleOwner(),
                        throwable -> {
                            handleError(throwable);
                        }
                );

        TextInputErrorClearer.attach(binding.numberLayout);
        TextInputErrorClearer.attach(binding.cvvLayout);
        TextInputErrorClearer.attach(binding.expiryLayout);
        TextInputErrorClearer.attach(binding.holderLayout);

        viewModel.init();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The customer listener is bound to the view lifecycle and the confirm listener to the
        // fragment itself. Registering again for the same request key replaces the earlier
        // listener, so repeated onResume calls leave one listener per key.
        getChildFragmentManager().setFragmentResultListener(
                REQUEST_KEY_SELECT_CUSTOMER,
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    onCustomerSelected(requestKey, result);
                }
        );

        getChildFragmentManager().setFragmentResultListener(
                REQUEST_KEY_CONFIRM_CARD,
                this,
                (requestKey, result) -> {
                    onCardAddConfirmed(requestKey, result);
                }
        );
    }
}

/*
 * Resolves Android layout resource ids and root-view tag strings into data binding objects for 103
 * layouts of this module. A static SparseIntArray turns each LayoutIds value into a private code
 * from 1 to 103. getDataBinder reads that code, requires the root view to carry a tag, and passes
 * the code to one of three create methods picked by its block of 50. Each case there accepts only
 * one exact "layout/<name>_0" tag before it constructs its binding class, and throws otherwise.
 * getLayoutId runs the reverse path, from tag to resource id, through a lazily built HashMap, and
 * collectDependencies supplies two further mappers.
 */
package ua.renlalix.cb.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.cb.presentation.databinding.BottomSheetConfirmCardDialogBinding;
import ua.renlalix.cb.presentation.databinding.FragmentCreditRequestDetailsBindingImpl;
import ua.renlalix.cb.presentation.databinding.FragmentCreditRequestsBindingImpl;
import ua.renlalix.cb.presentation.databinding.ListItemCreditRequestBindingImpl;
import ua.renlalix.cb.presentation.databinding.DialogCardsOperationsFilterBindingImpl;
import ua.renlalix.cb.presentation.databinding.FragmentCreditDealsBindingImpl;
import ua.renlalix.cb.presentation.databinding.LayoutFeaContractDetailsBasicBinding;
import ua.renlalix.cb.presentation.databinding.ListItemActionSetupBinding;
import ua.renlalix.cb.presentation.databinding.ListItemCreditDealDetailInfoBinding;
import ua.renlalix.cb.presentation.databinding.ListItemHeaderBinding;
import ua.renlalix.cb.presentation.databinding.ListItemOrderFieldSelectBinding;
import ua.renlalix.cb.presentation.databinding.DialogConfirmBinding;
import ua.renlalix.cb.presentation.databinding.FragmentRaldeVioBinding;
import ua.renlalix.cb.presentation.databinding.LayoutFeaContractDetailsContragentBinding;
import ua.renlalix.cb.presentation.databinding.ListItemActionUpdateAppBinding;
import ua.renlalix.cb.presentation.databinding.ListItemCreditDealDetailNoticeBinding;
import ua.renlalix.cb.presentation.databinding.ListItemInfoBindingImpl;
import ua.renlalix.cb.presentation.databinding.ListItemOrderFieldTextBinding;
import ua.renlalix.cb.presentation.databinding.SmsConfirmBinding;
import ua.renlalix.cb.presentation.databinding.DialogConfirmBottomSheetBinding;
import ua.renlalix.cb.presentation.databinding.DialogButtonsBinding;
import ua.renlalix.cb.presentation.databinding.IconRecyclerBinding;
import ua.renlalix.cb.presentation.databinding.GuidelineDetailsBinding;
import ua.renlalix.cb.presentation.databinding.ShadowCardBindingImpl;
import ua.renlalix.cb.presentation.databinding.IconTextCardBindingImpl;
import ua.renlalix.cb.presentation.databinding.IconLayoutBindingImpl;
import ua.renlalix.cb.presentation.databinding.IconShadowTextBindingImpl;
import ua.renlalix.cb.presentation.databinding.ScrollDetailsBindingImpl;
import ua.renlalix.cb.presentation.databinding.DialogOrderFieldSelectBinding;
import ua.renlalix.cb.presentation.databinding.DialogOrderFieldSelectBindingImpl;
import ua.renlalix.cb.presentation.databinding.ContentScreenBindingImpl;
import ua.renlalix.cb.presentation.databinding.FieldHintBindingImpl;
import ua.renlalix.cb.presentation.databinding.ShadowCardBindingImpl2;
import ua.renlalix.cb.presentation.databinding.TwoLineTextBindingImpl;
import ua.renlalix.cb.presentation.databinding.ShadowIconItemBindingImpl;
import ua.renlalix.cb.presentation.databinding.ProgressLayoutBindingImpl;
import ua.renlalix.cb.presentation.databinding.BottomSheetSelectBindingImpl;
import ua.renlalix.cb.presentation.databinding.ZenveRelDialogBindingImpl;
import ua.renlalix.cb.presentation.databinding.RenviNorRootBindingImpl;
import ua.renlalix.cb.presentation.databinding.IconActionsDialogBindingImpl;
import ua.renlalix.cb.presentation.databinding.IconTextRowBindingImpl;
import ua.renlalix.cb.presentation.databinding.CaptionTextBindingImpl;
import ua.renlalix.cb.presentation.databinding.ShadowIconHeaderBindingImpl;
import ua.renlalix.cb.presentation.databinding.ListItemRequisitesHeaderBinding;
import ua.renlalix.cb.presentation.databinding.BottomSheetEnterDialogBindingImpl;
import ua.renlalix.cb.presentation.databinding.DialogPeriodBinding;
import ua.renlalix.cb.presentation.databinding.PaymentAmountBinding;
import ua.renlalix.cb.presentation.databinding.ErrorIconBinding;
import ua.renlalix.cb.presentation.databinding.SummaryTextBinding;
import ua.renlalix.cb.presentation.databinding.SelectableItemBinding;
import ua.renlalix.cb.presentation.databinding.ErrorProgressBinding;
import ua.renlalix.cb.presentation.databinding.IconButtonsBinding;
import ua.renlalix.cb.presentation.databinding.IconTextBinding2;
import ua.renlalix.cb.presentation.databinding.DialogProgressBinding;
import ua.renlalix.cb.presentation.databinding.FragmentCreditsBinding;
import ua.renlalix.cb.presentation.databinding.LayoutSmartIdGenerateBinding;
import ua.renlalix.cb.presentation.databinding.ListItemCreditCreateNoticeBinding;
import ua.renlalix.cb.presentation.databinding.AccountTitleBinding;
import ua.renlalix.cb.presentation.databinding.ListItemMenuBinding;
import ua.renlalix.cb.presentation.databinding.AccountBalanceBinding;
import ua.renlalix.cb.presentation.databinding.InvoiceListBinding;
import ua.renlalix.cb.presentation.databinding.ExpandableListBinding;
import ua.renlalix.cb.presentation.databinding.FeaContractDetailsBindingImpl;
import ua.renlalix.cb.presentation.databinding.ProgressBinding;
import ua.renlalix.cb.presentation.databinding.ConditionsBinding;
import ua.renlalix.cb.presentation.databinding.TextColorBinding;
import ua.renlalix.cb.presentation.databinding.IconTextBinding4;
import ua.renlalix.cb.presentation.databinding.RelativeTextBindingImpl;
import ua.renlalix.cb.presentation.databinding.AccountBalanceBinding2;
import ua.renlalix.cb.presentation.databinding.FeaExtendSessionInfoDialogBinding;
import ua.renlalix.cb.presentation.databinding.FragmentTelteTorListBinding;
import ua.renlalix.cb.presentation.databinding.LayoutSmartIdProgressSignBinding;
import ua.renlalix.cb.presentation.databinding.ListItemCreditCreateOrderDetailBinding;
import ua.renlalix.cb.presentation.databinding.RecyclerTextBinding;
import ua.renlalix.cb.presentation.databinding.ListItemMenuServiceBinding;
import ua.renlalix.cb.presentation.databinding.IconShadowBinding;
import ua.renlalix.cb.presentation.databinding.ThreeTextBinding2;
import ua.renlalix.cb.presentation.databinding.ProgressActionSetupBinding;
import ua.renlalix.cb.presentation.databinding.ProgressPaymentsTabSettingsBinding;
import ua.renlalix.cb.presentation.databinding.AuthOtvViewBinding;
import ua.renlalix.cb.presentation.databinding.GuidelineTextBinding;
import ua.renlalix.cb.presentation.databinding.ImageTextBinding;
import ua.renlalix.cb.presentation.databinding.CustomEditTextBinding;
import ua.renlalix.cb.presentation.databinding.TripleTextBinding;
import ua.renlalix.cb.presentation.databinding.CreateOrderFragmentBinding;
import ua.renlalix.cb.presentation.databinding.LinearTextBinding;
import ua.renlalix.cb.presentation.databinding.LayoutSmartIdSuccessBinding;
import ua.renlalix.cb.presentation.databinding.ListItemCreditDealDetailAmountBinding;
import ua.renlalix.cb.presentation.databinding.ListItemCreditOrderTitleBinding;
import ua.renlalix.cb.presentation.databinding.ListItemOrderFieldBinding;
import ua.renlalix.cb.presentation.databinding.BottomSheetListItemSelectBinding;
import ua.renlalix.cb.presentation.databinding.FragmentCreateOrderDetailsBinding;
import ua.renlalix.cb.presentation.databinding.AccountCardBinding;
import ua.renlalix.cb.presentation.databinding.ActionButtonBinding;
import ua.renlalix.cb.presentation.databinding.ShadowListBinding;
import ua.renlalix.cb.presentation.databinding.ErrorLayoutBinding;
import ua.renlalix.cb.presentation.databinding.SingleTextBinding4;
import ua.renlalix.cb.presentation.databinding.ListScreenBinding;
import ua.renlalix.cb.presentation.databinding.RecyclerErrorBinding;
import ua.renlalix.cb.presentation.databinding.GuidelineTextBinding2;
import ua.renlalix.cb.presentation.databinding.ShadowIconBinding;
import ua.renlalix.cb.presentation.databinding.ButtonBinding;
import ua.renlalix.cb.presentation.databinding.StatusBinding;
import ua.renlalix.cb.presentation.databinding.InputFieldBinding3;
import ua.renlalix.cb.presentation.databinding.ProgressSearchBinding;

/**
 * The three tables here must agree for every layout: idToLayoutCode, the switch cases and
 * LayoutTagMap. An id absent from idToLayoutCode yields null from getDataBinder. A code with no
 * case yields null from its create method. A case whose tag string differs from the tag the
 * inflated root carries throws. A new layout needs the next free code, a case in the create method
 * whose block (code - 1) / 50 covers it, and a matching LayoutTagMap key. A code above 150 gives
 * index 3, which getDataBinder maps to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id and valued by this class's code 1 to 103. SparseIntArray.get
     * answers 0 for a missing key, so 0 means "not a layout of this mapper" and no code may be 0.
     * The capacity of 103 equals the number of puts in the static initializer, so filling it does
     * not need to grow the backing arrays.
     */
    private static final SparseIntArray idToLayoutCode = new SparseIntArray(103);

    /**
     * Handles codes 1 to 50. Each case compares the root's tag with one constant string, with the
     * constant first, so String.equals decides and a non-String tag simply fails the match instead
     * of raising a ClassCastException. A match wraps the given root in the binding. A mismatch
     * throws IllegalArgumentException naming the layout and the received tag. Every case either
     * returns or throws, so control never falls into the next case.
     */
    private final ViewDataBinding createBindingPart1(DataBindingComponent bindingComponent, View root, int i, Object localizedLayoutTag) {
        switch (i) {
            // Code 1 is the value the static initializer stores for
            // LayoutIds.bottom_sheet_confirm_card_dialog; getDataBinder sends it here because (1 -
            // 1) / 50 = 0.
            case 1:
                if ("layout/bottom_sheet_confirm_card_dialog_0".equals(localizedLayoutTag)) {
                    return new BottomSheetConfirmCardDialogBinding(bindingComponent, root);
                }
                // Reached when the id belongs to this layout but the tag does not equal the
                // expected string exactly, for instance a tag with a different numeric suffix. The
                // received value goes into the message so the mismatched inflation can be traced.
                throw new IllegalArgumentException("The tag for bottom_sheet_confirm_card_dialog is invalid. Received: " + localizedLayoutTag);

            case 2:
                if ("layout/bottom_sheet_confirm_dialog_0".equals(localizedLayoutTag)) {
                    // The result for this layout is a SmsConfirmBinding, whose name differs from
                    // the layout name, so any caller that casts the returned ViewDataBinding for
                    // bottom_sheet_confirm_dialog must cast to this class.
                    return new SmsConfirmBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_confirm_dialog is invalid. Received: " + localizedLayoutTag);

            case 3:
                if ("layout/bottom_sheet_corp_cards_limits_info_dialog_0".equals(localizedLayoutTag)) {
                    // The corp cards limits dialog is likewise bound by ScrollDetailsBindingImpl.
                    // The class, not the layout name, decides which fields and setters the caller
                    // gets.
                    return new ScrollDetailsBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_corp_cards_limits_info_dialog is invalid. Received: " + localizedLayoutTag);

            case 4:
                if ("layout/bottom_sheet_dialog_select_0".equals(localizedLayoutTag)) {
                    return new BottomSheetSelectBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_dialog_select is invalid. Received: " + localizedLayoutTag);

            case 5:
                if ("layout/bottom_sheet_enter_dialog_0".equals(localizedLayoutTag)) {
                    return new BottomSheetEnterDialogBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_enter_dialog is invalid. Received: " + localizedLayoutTag);

            case 6:
                if ("layout/bottom_sheet_info_dialog_0".equals(localizedLayoutTag)) {
                    // bottom_sheet_info_dialog and list_item_menu_logo (code 89) are bound by
                    // distinct classes, IconTextBinding2 and IconTextBinding4, so the numbered
                    // class has to be matched per layout when casting.
                    return new IconTextBinding2(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_info_dialog is invalid. Received: " + localizedLayoutTag);

            case 7:
                if ("layout/bottom_sheet_invoice_info_dialog_0".equals(localizedLayoutTag)) {
                    return new InvoiceListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_invoice_info_dialog is invalid. Received: " + localizedLayoutTag);

            case 8:
                if ("layout/bottom_sheet_list_item_account_0".equals(localizedLayoutTag)) {
                    // AccountBalanceBinding2 serves bottom_sheet_list_item_account, while code
                    // 102, list_item_select_account, builds AccountBalanceBinding in
                    // createBindingPart3. The two account layouts do not share a binding class.
                    return new AccountBalanceBinding2(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_list_item_account is invalid. Received: " + localizedLayoutTag);

            case 9:
                if ("layout/bottom_sheet_list_item_account_deposit_0".equals(localizedLayoutTag)) {
                    return new ThreeTextBinding2(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_list_item_account_deposit is invalid. Received: " + localizedLayoutTag);

            case 10:
                if ("layout/bottom_sheet_list_item_card_0".equals(localizedLayoutTag)) {
                    // bottom_sheet_list_item_card builds TripleTextBinding, while code 9, the
                    // deposit variant, builds ThreeTextBinding2. Exchanging the two constructors
                    // would hand each caller an object of the other class.
                    return new TripleTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_list_item_card is invalid. Received: " + localizedLayoutTag);

            case 11:
                if ("layout/bottom_sheet_list_item_select_0".equals(localizedLayoutTag)) {
                    // bottom_sheet_list_item_select (code 11) and list_item_select (code 101) are
                    // matched by different full tags and resolve in different create methods, this
                    // one and createBindingPart3.
                    return new BottomSheetListItemSelectBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_list_item_select is invalid. Received: " + localizedLayoutTag);

            case 12:
                if ("layout/bottom_sheet_offline_branches_info_dialog_0".equals(localizedLayoutTag)) {
                    return new ListScreenBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_offline_branches_info_dialog is invalid. Received: " + localizedLayoutTag);

            case 13:
                if ("layout/bottom_sheet_search_card_dialog_0".equals(localizedLayoutTag)) {
                    return new ProgressSearchBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_search_card_dialog is invalid. Received: " + localizedLayoutTag);

            // The codes follow the alphabetical order of the layout names. Nothing in the lookup
            // depends on that order; it depends only on the initializer, the cases and
            // LayoutTagMap agreeing.
            case 14:
                if ("layout/dialog_cards_operations_filter_0".equals(localizedLayoutTag)) {
                    return new DialogCardsOperationsFilterBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_cards_operations_filter is invalid. Received: " + localizedLayoutTag);

            case 15:
                if ("layout/dialog_confirm_0".equals(localizedLayoutTag)) {
                    // Tags are compared whole, so the tag of dialog_confirm_bottom_sheet (code 16)
                    // can never satisfy this case even though its name starts with dialog_confirm.
                    // Each layout reaches only its own case through its own code.
                    return new DialogConfirmBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + localizedLayoutTag);

            case 16:
                if ("layout/dialog_confirm_bottom_sheet_0".equals(localizedLayoutTag)) {
                    return new DialogButtonsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_bottom_sheet is invalid. Received: " + localizedLayoutTag);

            case 17:
                if ("layout/dialog_order_field_select_0".equals(localizedLayoutTag)) {
                    return new DialogOrderFieldSelectBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_order_field_select is invalid. Received: " + localizedLayoutTag);

            case 18:
                if ("layout/dialog_payment_sign_discard_0".equals(localizedLayoutTag)) {
                    return new ZenveRelDialogBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_payment_sign_discard is invalid. Received: " + localizedLayoutTag);

            case 19:
                if ("layout/dialog_period_0".equals(localizedLayoutTag)) {
                    return new DialogPeriodBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_period is invalid. Received: " + localizedLayoutTag);

            case 20:
                if ("layout/dialog_progress_0".equals(localizedLayoutTag)) {
                    // dialog_progress (20), layout_smart_id_progress (49) and list_item_progress
                    // (98) build three different classes: DialogProgressBinding, ProgressBinding
                    // and ProgressLayoutBindingImpl. A progress binding must therefore be cast per
                    // layout.
                    return new DialogProgressBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + localizedLayoutTag);

            case 21:
                if ("layout/dialog_select_0".equals(localizedLayoutTag)) {
                    // dialog_select (code 21) and bottom_sheet_dialog_select (code 4) are separate
                    // layouts with separate ids, codes and tag strings, built as
                    // ExpandableListBinding and BottomSheetSelectBindingImpl respectively.
                    return new ExpandableListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + localizedLayoutTag);

            case 22:
                if ("layout/fea_extend_session_info_dialog_0".equals(localizedLayoutTag)) {
                    return new FeaExtendSessionInfoDialogBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fea_extend_session_info_dialog is invalid. Received: " + localizedLayoutTag);

            case 23:
                if ("layout/fragment_action_setup_0".equals(localizedLayoutTag)) {
                    // fragment_action_setup builds ProgressActionSetupBinding, while
                    // list_item_action_setup, code 55, builds ListItemActionSetupBinding in
                    // createBindingPart2.
                    return new ProgressActionSetupBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_action_setup is invalid. Received: " + localizedLayoutTag);

            case 24:
                if ("layout/fragment_create_order_0".equals(localizedLayoutTag)) {
                    return new CreateOrderFragmentBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + localizedLayoutTag);

            case 25:
                if ("layout/fragment_create_order_details_0".equals(localizedLayoutTag)) {
                    return new FragmentCreateOrderDetailsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_create_order_details is invalid. Received: " + localizedLayoutTag);

            case 26:
                if ("layout/fragment_credit_deal_details_0".equals(localizedLayoutTag)) {
                    // fragment_credit_deal_details is bound by RecyclerErrorBinding, while code
                    // 27, fragment_credit_deals, builds FragmentCreditDealsBindingImpl. Only the
                    // full tag string keeps the two screens apart.
                    return new RecyclerErrorBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_deal_details is invalid. Received: " + localizedLayoutTag);

            case 27:
                if ("layout/fragment_credit_deals_0".equals(localizedLayoutTag)) {
                    return new FragmentCreditDealsBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_deals is invalid. Received: " + localizedLayoutTag);

            case 28:
                if ("layout/fragment_credit_limits_0".equals(localizedLayoutTag)) {
                    // fragment_credit_limits is bound by FragmentRaldeVioBinding, a name that
                    // shares nothing with the layout. When tracing this screen's binding, search
                    // by this class name rather than the layout name.
                    return new FragmentRaldeVioBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_limits is invalid. Received: " + localizedLayoutTag);

            case 29:
                if ("layout/fragment_credit_order_details_0".equals(localizedLayoutTag)) {
                    return new IconRecyclerBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_order_details is invalid. Received: " + localizedLayoutTag);

            case 30:
                if ("layout/fragment_credit_orders_0".equals(localizedLayoutTag)) {
                    return new ContentScreenBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_orders is invalid. Received: " + localizedLayoutTag);

            case 31:
                if ("layout/fragment_credit_orders_root_0".equals(localizedLayoutTag)) {
                    // fragment_credit_orders_root has its own code 31, next to
                    // fragment_credit_orders at 30. A root whose id belongs to one of them but
                    // whose tag belongs to the other throws in the case it is routed to.
                    return new RenviNorRootBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_orders_root is invalid. Received: " + localizedLayoutTag);

            case 32:
                if ("layout/fragment_credit_repay_0".equals(localizedLayoutTag)) {
                    return new PaymentAmountBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_repay is invalid. Received: " + localizedLayoutTag);

            case 33:
                if ("layout/fragment_credit_request_details_0".equals(localizedLayoutTag)) {
                    return new FragmentCreditRequestDetailsBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_request_details is invalid. Received: " + localizedLayoutTag);

            case 34:
                if ("layout/fragment_credit_requests_0".equals(localizedLayoutTag)) {
                    return new FragmentCreditRequestsBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_requests is invalid. Received: " + localizedLayoutTag);

            case 35:
                if ("layout/fragment_credits_0".equals(localizedLayoutTag)) {
                    return new FragmentCreditsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_credits is invalid. Received: " + localizedLayoutTag);

            case 36:
                if ("layout/fragment_fea_contract_details_0".equals(localizedLayoutTag)) {
                    return new FeaContractDetailsBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_fea_contract_details is invalid. Received: " + localizedLayoutTag);

            case 37:
                if ("layout/fragment_fea_contracts_list_0".equals(localizedLayoutTag)) {
                    // fragment_fea_contracts_list is bound by FragmentTelteTorListBinding, while
                    // fragment_fea_contract_details, code 36, builds
                    // FeaContractDetailsBindingImpl.
                    return new FragmentTelteTorListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_fea_contracts_list is invalid. Received: " + localizedLayoutTag);

            case 38:
                if ("layout/fragment_payments_tab_settings_0".equals(localizedLayoutTag)) {
                    return new ProgressPaymentsTabSettingsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_payments_tab_settings is invalid. Received: " + localizedLayoutTag);

            case 39:
                if ("layout/layout_access_denied_0".equals(localizedLayoutTag)) {
                    return new LinearTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_access_denied is invalid. Received: " + localizedLayoutTag);

            case 40:
                if ("layout/layout_company_drawer_header_0".equals(localizedLayoutTag)) {
                    return new AccountCardBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_company_drawer_header is invalid. Received: " + localizedLayoutTag);

            case 41:
                if ("layout/layout_fea_contract_details_amount_0".equals(localizedLayoutTag)) {
                    return new GuidelineTextBinding2(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_fea_contract_details_amount is invalid. Received: " + localizedLayoutTag);

            case 42:
                if ("layout/layout_fea_contract_details_basic_0".equals(localizedLayoutTag)) {
                    return new LayoutFeaContractDetailsBasicBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_fea_contract_details_basic is invalid. Received: " + localizedLayoutTag);

            case 43:
                if ("layout/layout_fea_contract_details_contragent_0".equals(localizedLayoutTag)) {
                    return new LayoutFeaContractDetailsContragentBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_fea_contract_details_contragent is invalid. Received: " + localizedLayoutTag);

            case 44:
                if ("layout/layout_fea_contract_details_status_0".equals(localizedLayoutTag)) {
                    return new GuidelineDetailsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_fea_contract_details_status is invalid. Received: " + localizedLayoutTag);

            case 45:
                if ("layout/layout_invoice_info_0".equals(localizedLayoutTag)) {
                    return new FieldHintBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_info is invalid. Received: " + localizedLayoutTag);

            case 46:
                if ("layout/layout_item_review_app_0".equals(localizedLayoutTag)) {
                    return new IconActionsDialogBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_item_review_app is invalid. Received: " + localizedLayoutTag);

            // The layout_smart_id_ layouts run from code 47 to 52, so they straddle the first two
            // create methods. error, generate, progress and progress_sign resolve here, while sms
            // and success, codes 51 and 52, resolve in createBindingPart2.
            case 47:
                if ("layout/layout_smart_id_error_0".equals(localizedLayoutTag)) {
                    return new ErrorIconBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_smart_id_error is invalid. Received: " + localizedLayoutTag);

            case 48:
                if ("layout/layout_smart_id_generate_0".equals(localizedLayoutTag)) {
                    return new LayoutSmartIdGenerateBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_smart_id_generate is invalid. Received: " + localizedLayoutTag);

            case 49:
                if ("layout/layout_smart_id_progress_0".equals(localizedLayoutTag)) {
                    return new ProgressBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_smart_id_progress is invalid. Received: " + localizedLayoutTag);

            // Code 50 is the last one here: (50 - 1) / 50 = 0, whereas code 51 gives 50 / 50 = 1
            // and leaves this method.
            case 50:
                if ("layout/layout_smart_id_progress_sign_0".equals(localizedLayoutTag)) {
                    return new LayoutSmartIdProgressSignBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_smart_id_progress_sign is invalid. Received: " + localizedLayoutTag);

        }
        // Returned only for a code outside 1 to 50. getDataBinder never passes such a code, since
        // it calls this method only when (code - 1) / 50 is 0, that is, for codes 1 to 50.
        return null;
    }

    /**
     * Uses the same matching scheme as createBindingPart1, for codes 51 to 100; for example, code
     * 75 gives (75 - 1) / 50 = 1 and lands here.
     */
    private final ViewDataBinding createBindingPart2(DataBindingComponent bindingComponent, View root, int i, Object localizedLayoutTag) {
        switch (i) {
            // First code of the second block: (51 - 1) / 50 = 1. layout_smart_id_sms is bound by
            // AuthOtvViewBinding.
            case 51:
                if ("layout/layout_smart_id_sms_0".equals(localizedLayoutTag)) {
                    return new AuthOtvViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_smart_id_sms is invalid. Received: " + localizedLayoutTag);

            case 52:
                if ("layout/layout_smart_id_success_0".equals(localizedLayoutTag)) {
                    return new LayoutSmartIdSuccessBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for layout_smart_id_success is invalid. Received: " + localizedLayoutTag);

            case 53:
                if ("layout/list_item_action_add_0".equals(localizedLayoutTag)) {
                    return new ActionButtonBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_action_add is invalid. Received: " + localizedLayoutTag);

            case 54:
                if ("layout/list_item_action_label_0".equals(localizedLayoutTag)) {
                    return new ShadowIconBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_action_label is invalid. Received: " + localizedLayoutTag);

            case 55:
                if ("layout/list_item_action_setup_0".equals(localizedLayoutTag)) {
                    return new ListItemActionSetupBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_action_setup is invalid. Received: " + localizedLayoutTag);

            case 56:
                if ("layout/list_item_action_update_app_0".equals(localizedLayoutTag)) {
                    return new ListItemActionUpdateAppBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_action_update_app is invalid. Received: " + localizedLayoutTag);

            case 57:
                if ("layout/list_item_company_more_0".equals(localizedLayoutTag)) {
                    // list_item_company_more and list_item_company_restrict_action use two
                    // different classes, ShadowCardBindingImpl and ShadowCardBindingImpl2, so the
                    // right one must be picked per layout.
                    return new ShadowCardBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_company_more is invalid. Received: " + localizedLayoutTag);

            case 58:
                if ("layout/list_item_company_restrict_action_0".equals(localizedLayoutTag)) {
                    return new ShadowCardBindingImpl2(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_company_restrict_action is invalid. Received: " + localizedLayoutTag);

            case 59:
                if ("layout/list_item_company_restrict_info_0".equals(localizedLayoutTag)) {
                    return new IconTextRowBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_company_restrict_info is invalid. Received: " + localizedLayoutTag);

            case 60:
                if ("layout/list_item_corporate_0".equals(localizedLayoutTag)) {
                    return new SummaryTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_corporate is invalid. Received: " + localizedLayoutTag);

            case 61:
                if ("layout/list_item_credit_create_notice_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditCreateNoticeBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_create_notice is invalid. Received: " + localizedLayoutTag);

            case 62:
                if ("layout/list_item_credit_create_order_0".equals(localizedLayoutTag)) {
                    return new ConditionsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_create_order is invalid. Received: " + localizedLayoutTag);

            case 63:
                if ("layout/list_item_credit_create_order_detail_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditCreateOrderDetailBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_create_order_detail is invalid. Received: " + localizedLayoutTag);

            case 64:
                if ("layout/list_item_credit_deal_0".equals(localizedLayoutTag)) {
                    return new GuidelineTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal is invalid. Received: " + localizedLayoutTag);

            case 65:
                if ("layout/list_item_credit_deal_detail_amount_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditDealDetailAmountBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal_detail_amount is invalid. Received: " + localizedLayoutTag);

            // list_item_credit_deal_detail_amount (65) and list_item_credit_deal_detail_amounts
            // (66) differ by one letter. Exact equality keeps each tag in its own case, with the
            // plural bound by ShadowListBinding.
            case 66:
                if ("layout/list_item_credit_deal_detail_amounts_0".equals(localizedLayoutTag)) {
                    return new ShadowListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal_detail_amounts is invalid. Received: " + localizedLayoutTag);

            case 67:
                if ("layout/list_item_credit_deal_detail_buttons_0".equals(localizedLayoutTag)) {
                    return new ButtonBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal_detail_buttons is invalid. Received: " + localizedLayoutTag);

            case 68:
                if ("layout/list_item_credit_deal_detail_info_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditDealDetailInfoBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal_detail_info is invalid. Received: " + localizedLayoutTag);

            case 69:
                if ("layout/list_item_credit_deal_detail_notice_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditDealDetailNoticeBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal_detail_notice is invalid. Received: " + localizedLayoutTag);

            case 70:
                if ("layout/list_item_credit_deal_detail_payment_0".equals(localizedLayoutTag)) {
                    return new IconTextCardBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_deal_detail_payment is invalid. Received: " + localizedLayoutTag);

            case 71:
                if ("layout/list_item_credit_limit_0".equals(localizedLayoutTag)) {
                    return new TwoLineTextBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_limit is invalid. Received: " + localizedLayoutTag);

            case 72:
                if ("layout/list_item_credit_limit_header_0".equals(localizedLayoutTag)) {
                    return new CaptionTextBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_limit_header is invalid. Received: " + localizedLayoutTag);

            case 73:
                if ("layout/list_item_credit_order_0".equals(localizedLayoutTag)) {
                    return new SelectableItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_order is invalid. Received: " + localizedLayoutTag);

            case 74:
                if ("layout/list_item_credit_order_condition_0".equals(localizedLayoutTag)) {
                    return new AccountTitleBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_order_condition is invalid. Received: " + localizedLayoutTag);

            // Three layouts share the list_item_credit_order_details prefix, codes 75, 76 and 77,
            // bound by TextColorBinding, RecyclerTextBinding and ImageTextBinding. Only the whole
            // tag string separates them.
            case 75:
                if ("layout/list_item_credit_order_details_0".equals(localizedLayoutTag)) {
                    return new TextColorBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_order_details is invalid. Received: " + localizedLayoutTag);

            case 76:
                if ("layout/list_item_credit_order_details_list_0".equals(localizedLayoutTag)) {
                    return new RecyclerTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_order_details_list is invalid. Received: " + localizedLayoutTag);

            case 77:
                if ("layout/list_item_credit_order_details_list_item_0".equals(localizedLayoutTag)) {
                    return new ImageTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_order_details_list_item is invalid. Received: " + localizedLayoutTag);

            case 78:
                if ("layout/list_item_credit_order_title_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditOrderTitleBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_order_title is invalid. Received: " + localizedLayoutTag);

            case 79:
                if ("layout/list_item_credit_request_0".equals(localizedLayoutTag)) {
                    return new ListItemCreditRequestBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_credit_request is invalid. Received: " + localizedLayoutTag);

            // Three error-related layouts build three classes: ErrorIconBinding for
            // layout_smart_id_error (47), ErrorLayoutBinding for this one (80), and
            // ErrorProgressBinding for list_item_load_state (87).
            case 80:
                if ("layout/list_item_error_list_widget_0".equals(localizedLayoutTag)) {
                    return new ErrorLayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_error_list_widget is invalid. Received: " + localizedLayoutTag);

            case 81:
                if ("layout/list_item_fea_contract_0".equals(localizedLayoutTag)) {
                    return new StatusBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_fea_contract is invalid. Received: " + localizedLayoutTag);

            case 82:
                if ("layout/list_item_header_0".equals(localizedLayoutTag)) {
                    return new ListItemHeaderBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + localizedLayoutTag);

            case 83:
                if ("layout/list_item_info_0".equals(localizedLayoutTag)) {
                    return new ListItemInfoBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_info is invalid. Received: " + localizedLayoutTag);

            case 84:
                if ("layout/list_item_info_offline_mode_0".equals(localizedLayoutTag)) {
                    return new IconLayoutBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_info_offline_mode is invalid. Received: " + localizedLayoutTag);

            case 85:
                if ("layout/list_item_info_smart_id_0".equals(localizedLayoutTag)) {
                    return new ShadowIconItemBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_info_smart_id is invalid. Received: " + localizedLayoutTag);

            case 86:
                if ("layout/list_item_info_smart_id_notice_0".equals(localizedLayoutTag)) {
                    return new ShadowIconHeaderBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_info_smart_id_notice is invalid. Received: " + localizedLayoutTag);

            case 87:
                if ("layout/list_item_load_state_0".equals(localizedLayoutTag)) {
                    return new ErrorProgressBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_load_state is invalid. Received: " + localizedLayoutTag);

            // The three menu layouts, codes 88 to 90, are told apart only by their full tags;
            // list_item_menu_logo is bound by IconTextBinding4 and list_item_menu_service by
            // ListItemMenuServiceBinding.
            case 88:
                if ("layout/list_item_menu_0".equals(localizedLayoutTag)) {
                    return new ListItemMenuBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_menu is invalid. Received: " + localizedLayoutTag);

            case 89:
                if ("layout/list_item_menu_logo_0".equals(localizedLayoutTag)) {
                    return new IconTextBinding4(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_menu_logo is invalid. Received: " + localizedLayoutTag);

            case 90:
                if ("layout/list_item_menu_service_0".equals(localizedLayoutTag)) {
                    return new ListItemMenuServiceBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_menu_service is invalid. Received: " + localizedLayoutTag);

            // Codes 91 to 96 cover list_item_order_field and its five variants. The amount and
            // number variants are bound by CustomEditTextBinding and InputFieldBinding3, whose
            // names do not follow the layout names.
            case 91:
                if ("layout/list_item_order_field_0".equals(localizedLayoutTag)) {
                    return new ListItemOrderFieldBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_order_field is invalid. Received: " + localizedLayoutTag);

            case 92:
                if ("layout/list_item_order_field_amount_0".equals(localizedLayoutTag)) {
                    return new CustomEditTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_order_field_amount is invalid. Received: " + localizedLayoutTag);

            case 93:
                if ("layout/list_item_order_field_detail_0".equals(localizedLayoutTag)) {
                    return new SingleTextBinding4(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_order_field_detail is invalid. Received: " + localizedLayoutTag);

            case 94:
                if ("layout/list_item_order_field_number_0".equals(localizedLayoutTag)) {
                    return new InputFieldBinding3(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_order_field_number is invalid. Received: " + localizedLayoutTag);

            case 95:
                if ("layout/list_item_order_field_select_0".equals(localizedLayoutTag)) {
                    return new ListItemOrderFieldSelectBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_order_field_select is invalid. Received: " + localizedLayoutTag);

            case 96:
                if ("layout/list_item_order_field_text_0".equals(localizedLayoutTag)) {
                    return new ListItemOrderFieldTextBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_order_field_text is invalid. Received: " + localizedLayoutTag);

            case 97:
                if ("layout/list_item_payments_tab_0".equals(localizedLayoutTag)) {
                    return new IconShadowTextBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_payments_tab is invalid. Received: " + localizedLayoutTag);

            case 98:
                if ("layout/list_item_progress_0".equals(localizedLayoutTag)) {
                    return new ProgressLayoutBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_progress is invalid. Received: " + localizedLayoutTag);

            case 99:
                if ("layout/list_item_requisites_header_0".equals(localizedLayoutTag)) {
                    return new ListItemRequisitesHeaderBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_requisites_header is invalid. Received: " + localizedLayoutTag);

            // Code 100 closes this block: (100 - 1) / 50 = 1, while code 101 gives 100 / 50 = 2
            // and goes to createBindingPart3.
            case 100:
                if ("layout/list_item_review_app_0".equals(localizedLayoutTag)) {
                    return new IconButtonsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_review_app is invalid. Received: " + localizedLayoutTag);

        }
        // Returned only for codes outside 51 to 100, which getDataBinder does not route here.
        return null;
    }

    /**
     * Covers codes 101 to 103. It holds far fewer cases than the other two methods because 103 is
     * the highest code the initializer assigns, though its block as routed by getDataBinder
     * reaches up to 150.
     */
    private final ViewDataBinding createBindingPart3(DataBindingComponent bindingComponent, View root, int i, Object localizedLayoutTag) {
        switch (i) {
            case 101:
                if ("layout/list_item_select_0".equals(localizedLayoutTag)) {
                    return new RelativeTextBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_select is invalid. Received: " + localizedLayoutTag);

            case 102:
                if ("layout/list_item_select_account_0".equals(localizedLayoutTag)) {
                    return new AccountBalanceBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_select_account is invalid. Received: " + localizedLayoutTag);

            // Code 103 is the highest code: (103 - 1) / 50 = 2. The name list_item_wats_new is
            // spelled the same in the id, the tag string and the LayoutTagMap key, and all three
            // must keep that spelling to match.
            case 103:
                if ("layout/list_item_wats_new_0".equals(localizedLayoutTag)) {
                    return new IconShadowBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_wats_new is invalid. Received: " + localizedLayoutTag);
        }
        // Returned for any code other than 101 to 103. getDataBinder sends every code from 101 to
        // 150 here, so an id registered with a code from 104 to 150 but given no case would come
        // back as null.
        return null;
    }

    /**
     * Lists the other mappers that the data binding runtime consults alongside this one, so
     * layouts belonging to the androidx base adapters library and to the
     * ua.renlalix.cb.core.android module are looked up there rather than here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list holding new mapper instances is built on every call; its capacity of 2
        // matches the two entries added.
        ArrayList<DataBinderMapper> dataBinderMapperList = new ArrayList<>(2);
        // Named with its full package because its simple name, DataBinderMapperImpl, clashes with
        // this class.
        dataBinderMapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also fully qualified for the same name clash. The layouts of that module are not in this
        // class's tables, so only that mapper can resolve them.
        dataBinderMapperList.add(new ua.renlalix.cb.core.android.DataBinderMapperImpl());
        return dataBinderMapperList;
    }

    static {
        // Runs once when the class is initialized, so the table is filled before getDataBinder can
        // read it. Each id gets the code of the case that builds its binding. Putting an id twice
        // would keep only the last code. Two ids sharing a code would both reach the same case,
        // where only one tag can match.
        idToLayoutCode.put(LayoutIds.bottom_sheet_confirm_card_dialog, 1);
        idToLayoutCode.put(LayoutIds.bottom_sheet_confirm_dialog, 2);
        idToLayoutCode.put(LayoutIds.bottom_sheet_corp_cards_limits_info_dialog, 3);
        idToLayoutCode.put(LayoutIds.bottom_sheet_dialog_select, 4);
        idToLayoutCode.put(LayoutIds.bottom_sheet_enter_dialog, 5);
        idToLayoutCode.put(LayoutIds.bottom_sheet_info_dialog, 6);
        idToLayoutCode.put(LayoutIds.bottom_sheet_invoice_info_dialog, 7);
        idToLayoutCode.put(LayoutIds.bottom_sheet_list_item_account, 8);
        idToLayoutCode.put(LayoutIds.bottom_sheet_list_item_account_deposit, 9);
        idToLayoutCode.put(LayoutIds.bottom_sheet_list_item_card, 10);
        idToLayoutCode.put(LayoutIds.bottom_sheet_list_item_select, 11);
        idToLayoutCode.put(LayoutIds.bottom_sheet_offline_branches_info_dialog, 12);
        idToLayoutCode.put(LayoutIds.bottom_sheet_search_card_dialog, 13);
        idToLayoutCode.put(LayoutIds.dialog_cards_operations_filter, 14);
        idToLayoutCode.put(LayoutIds.dialog_confirm, 15);
        idToLayoutCode.put(LayoutIds.dialog_confirm_bottom_sheet, 16);
        idToLayoutCode.put(LayoutIds.dialog_order_field_select, 17);
        idToLayoutCode.put(LayoutIds.dialog_payment_sign_discard, 18);
        idToLayoutCode.put(LayoutIds.dialog_period, 19);
        idToLayoutCode.put(LayoutIds.dialog_progress, 20);
        idToLayoutCode.put(LayoutIds.dialog_select, 21);
        idToLayoutCode.put(LayoutIds.fea_extend_session_info_dialog, 22);
        idToLayoutCode.put(LayoutIds.fragment_action_setup, 23);
        idToLayoutCode.put(LayoutIds.fragment_create_order, 24);
        idToLayoutCode.put(LayoutIds.fragment_create_order_details, 25);
        idToLayoutCode.put(LayoutIds.fragment_credit_deal_details, 26);
        idToLayoutCode.put(LayoutIds.fragment_credit_deals, 27);
        idToLayoutCode.put(LayoutIds.fragment_credit_limits, 28);
        idToLayoutCode.put(LayoutIds.fragment_credit_order_details, 29);
        idToLayoutCode.put(LayoutIds.fragment_credit_orders, 30);
        idToLayoutCode.put(LayoutIds.fragment_credit_orders_root, 31);
        idToLayoutCode.put(LayoutIds.fragment_credit_repay, 32);
        idToLayoutCode.put(LayoutIds.fragment_credit_request_details, 33);
        idToLayoutCode.put(LayoutIds.fragment_credit_requests, 34);
        idToLayoutCode.put(LayoutIds.fragment_credits, 35);
        idToLayoutCode.put(LayoutIds.fragment_fea_contract_details, 36);
        idToLayoutCode.put(LayoutIds.fragment_fea_contracts_list, 37);
        idToLayoutCode.put(LayoutIds.fragment_payments_tab_settings, 38);
        idToLayoutCode.put(LayoutIds.layout_access_denied, 39);
        idToLayoutCode.put(LayoutIds.layout_company_drawer_header, 40);
        idToLayoutCode.put(LayoutIds.layout_fea_contract_details_amount, 41);
        idToLayoutCode.put(LayoutIds.layout_fea_contract_details_basic, 42);
        idToLayoutCode.put(LayoutIds.layout_fea_contract_details_contragent, 43);
        idToLayoutCode.put(LayoutIds.layout_fea_contract_details_status, 44);
        idToLayoutCode.put(LayoutIds.layout_invoice_info, 45);
        idToLayoutCode.put(LayoutIds.layout_item_review_app, 46);
        idToLayoutCode.put(LayoutIds.layout_smart_id_error, 47);
        idToLayoutCode.put(LayoutIds.layout_smart_id_generate, 48);
        idToLayoutCode.put(LayoutIds.layout_smart_id_progress, 49);
        idToLayoutCode.put(LayoutIds.layout_smart_id_progress_sign, 50);
        // The first create method ends with code 50, layout_smart_id_progress_sign; code 51 is the
        // first routed to createBindingPart2.
        idToLayoutCode.put(LayoutIds.layout_smart_id_sms, 51);
        idToLayoutCode.put(LayoutIds.layout_smart_id_success, 52);
        idToLayoutCode.put(LayoutIds.list_item_action_add, 53);
        idToLayoutCode.put(LayoutIds.list_item_action_label, 54);
        idToLayoutCode.put(LayoutIds.list_item_action_setup, 55);
        idToLayoutCode.put(LayoutIds.list_item_action_update_app, 56);
        idToLayoutCode.put(LayoutIds.list_item_company_more, 57);
        idToLayoutCode.put(LayoutIds.list_item_company_restrict_action, 58);
        idToLayoutCode.put(LayoutIds.list_item_company_restrict_info, 59);
        idToLayoutCode.put(LayoutIds.list_item_corporate, 60);
        idToLayoutCode.put(LayoutIds.list_item_credit_create_notice, 61);
        idToLayoutCode.put(LayoutIds.list_item_credit_create_order, 62);
        idToLayoutCode.put(LayoutIds.list_item_credit_create_order_detail, 63);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal, 64);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal_detail_amount, 65);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal_detail_amounts, 66);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal_detail_buttons, 67);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal_detail_info, 68);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal_detail_notice, 69);
        idToLayoutCode.put(LayoutIds.list_item_credit_deal_detail_payment, 70);
        idToLayoutCode.put(LayoutIds.list_item_credit_limit, 71);
        idToLayoutCode.put(LayoutIds.list_item_credit_limit_header, 72);
        idToLayoutCode.put(LayoutIds.list_item_credit_order, 73);
        idToLayoutCode.put(LayoutIds.list_item_credit_order_condition, 74);
        idToLayoutCode.put(LayoutIds.list_item_credit_order_details, 75);
        idToLayoutCode.put(LayoutIds.list_item_credit_order_details_list, 76);
        idToLayoutCode.put(LayoutIds.list_item_credit_order_details_list_item, 77);
        idToLayoutCode.put(LayoutIds.list_item_credit_order_title, 78);
        idToLayoutCode.put(LayoutIds.list_item_credit_request, 79);
        idToLayoutCode.put(LayoutIds.list_item_error_list_widget, 80);
        idToLayoutCode.put(LayoutIds.list_item_fea_contract, 81);
        idToLayoutCode.put(LayoutIds.list_item_header, 82);
        idToLayoutCode.put(LayoutIds.list_item_info, 83);
        idToLayoutCode.put(LayoutIds.list_item_info_offline_mode, 84);
        idToLayoutCode.put(LayoutIds.list_item_info_smart_id, 85);
        idToLayoutCode.put(LayoutIds.list_item_info_smart_id_notice, 86);
        idToLayoutCode.put(LayoutIds.list_item_load_state, 87);
        idToLayoutCode.put(LayoutIds.list_item_menu, 88);
        idToLayoutCode.put(LayoutIds.list_item_menu_logo, 89);
        idToLayoutCode.put(LayoutIds.list_item_menu_service, 90);
        idToLayoutCode.put(LayoutIds.list_item_order_field, 91);
        idToLayoutCode.put(LayoutIds.list_item_order_field_amount, 92);
        idToLayoutCode.put(LayoutIds.list_item_order_field_detail, 93);
        idToLayoutCode.put(LayoutIds.list_item_order_field_number, 94);
        idToLayoutCode.put(LayoutIds.list_item_order_field_select, 95);
        idToLayoutCode.put(LayoutIds.list_item_order_field_text, 96);
        idToLayoutCode.put(LayoutIds.list_item_payments_tab, 97);
        idToLayoutCode.put(LayoutIds.list_item_progress, 98);
        idToLayoutCode.put(LayoutIds.list_item_requisites_header, 99);
        idToLayoutCode.put(LayoutIds.list_item_review_app, 100);
        // Codes 101 to 103 are the only ones with index 2 and are resolved by createBindingPart3.
        idToLayoutCode.put(LayoutIds.list_item_select, 101);
        idToLayoutCode.put(LayoutIds.list_item_select_account, 102);
        idToLayoutCode.put(LayoutIds.list_item_wats_new, 103);
    }

    /**
     * Entry point for a layout inflated with a single root view. It returns null for a layout this
     * mapper does not know. For a known layout it always returns a binding or throws, because
     * every code from 1 to 103 has a case that does one of the two.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int localizedLayoutTag) {
        // The int parameter is used as a layout resource id key; an id never put in the static
        // initializer comes back as 0.
        int localizedLayoutTag2 = idToLayoutCode.get(localizedLayoutTag);
        // Null tells the caller the layout has no entry in this mapper; the root's tag is not
        // inspected in that case.
        if (localizedLayoutTag2 <= 0) {
            return null;
        }
        // The tag check comes before routing because every case matches on it. An untagged root
        // therefore fails here with a RuntimeException and never reaches the
        // IllegalArgumentException inside a case.
        Object tag = root.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout codes are split across the create methods in blocks of 50
        int index = (localizedLayoutTag2 - 1) / 50;
        // For example, fragment_credit_deals has code 27 and gives 26 / 50 = 0,
        // list_item_credit_deal has code 64 and gives 63 / 50 = 1, and list_item_select_account
        // has code 102 and gives 101 / 50 = 2. The final null branch is not reached for the codes
        // 1 to 103 in use, since the largest, 103, gives 2.
        return index == 0 ? createBindingPart1(bindingComponent, root, localizedLayoutTag2, tag) :
               index == 1 ? createBindingPart2(bindingComponent, root, localizedLayoutTag2, tag) :
               index == 2 ? createBindingPart3(bindingComponent, root, localizedLayoutTag2, tag) : null;
    }

    /**
     * Variant for a layout whose inflation produced several root views. It only checks that a
     * known layout's first root is tagged and never builds a binding, so every call that does not
     * throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        // The conditions run left to right, so a null or empty array returns null without indexing
        // roots[0], and an unknown layout id skips the tag check. Only a known id with an untagged
        // first root throws.
        if (roots != null && roots.length != 0 && idToLayoutCode.get(layoutId) > 0 && roots[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Turns a root-view tag string back into its layout resource id, the inverse of the tags
     * checked in the create methods. 0 means the tag is null or unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer value;
        // The null check short-circuits, so a null tag returns 0 without touching LayoutTagMap.
        // Its map is therefore built only on the first lookup with a non-null tag.
        if (tag == null || (value = LayoutTagMap.layoutTagIds.get(tag)) == null) {
            // 0 is never a valid Android resource id, so it is unambiguous as the not-found
            // result.
            return 0;
        }
        // Unboxed here; the null test above guarantees that value holds a mapping.
        return value;
    }

    /**
     * Holder class for lazy loading. The JVM initializes it, running its static block and filling
     * the map, only when layoutTagIds is first read, which in this class happens only inside
     * getLayoutId.
     */
    private static class LayoutTagMap {
        /**
         * Keys are exactly the strings the create-method cases compare against, and values are the
         * ids that idToLayoutCode maps to codes. So for a root whose tag is one of these keys,
         * getDataBinder called with getLayoutId of that tag lands on the case that accepts the
         * tag.
         */
        static final HashMap<String, Integer> layoutTagIds = new HashMap<>(103);

        static {
            // Every key has the form "layout/" + layout name + "_0", the same form the create
            // methods test. A tag with any other suffix is absent from the map and yields 0.
            layoutTagIds.put("layout/bottom_sheet_confirm_card_dialog_0", LayoutIds.bottom_sheet_confirm_card_dialog);
            layoutTagIds.put("layout/bottom_sheet_confirm_dialog_0", LayoutIds.bottom_sheet_confirm_dialog);
            layoutTagIds.put("layout/bottom_sheet_corp_cards_limits_info_dialog_0", LayoutIds.bottom_sheet_corp_cards_limits_info_dialog);
            layoutTagIds.put("layout/bottom_sheet_dialog_select_0", LayoutIds.bottom_sheet_dialog_select);
            layoutTagIds.put("layout/bottom_sheet_enter_dialog_0", LayoutIds.bottom_sheet_enter_dialog);
            layoutTagIds.put("layout/bottom_sheet_info_dialog_0", LayoutIds.bottom_sheet_info_dialog);
            layoutTagIds.put("layout/bottom_sheet_invoice_info_dialog_0", LayoutIds.bottom_sheet_invoice_info_dialog);
            layoutTagIds.put("layout/bottom_sheet_list_item_account_0", LayoutIds.bottom_sheet_list_item_account);
            layoutTagIds.put("layout/bottom_sheet_list_item_account_deposit_0", LayoutIds.bottom_sheet_list_item_account_deposit);
            layoutTagIds.put("layout/bottom_sheet_list_item_card_0", LayoutIds.bottom_sheet_list_item_card);
            layoutTagIds.put("layout/bottom_sheet_list_item_select_0", LayoutIds.bottom_sheet_list_item_select);
            layoutTagIds.put("layout/bottom_sheet_offline_branches_info_dialog_0", LayoutIds.bottom_sheet_offline_branches_info_dialog);
            layoutTagIds.put("layout/bottom_sheet_search_card_dialog_0", LayoutIds.bottom_sheet_search_card_dialog);
            layoutTagIds.put("layout/dialog_cards_operations_filter_0", LayoutIds.dialog_cards_operations_filter);
            // dialog_confirm and dialog_confirm_bottom_sheet are separate keys. HashMap lookup is
            // by whole string, so neither tag resolves to the other's id.
            layoutTagIds.put("layout/dialog_confirm_0", LayoutIds.dialog_confirm);
            layoutTagIds.put("layout/dialog_confirm_bottom_sheet_0", LayoutIds.dialog_confirm_bottom_sheet);
            layoutTagIds.put("layout/dialog_order_field_select_0", LayoutIds.dialog_order_field_select);
            layoutTagIds.put("layout/dialog_payment_sign_discard_0", LayoutIds.dialog_payment_sign_discard);
            layoutTagIds.put("layout/dialog_period_0", LayoutIds.dialog_period);
            layoutTagIds.put("layout/dialog_progress_0", LayoutIds.dialog_progress);
            layoutTagIds.put("layout/dialog_select_0", LayoutIds.dialog_select);
            layoutTagIds.put("layout/fea_extend_session_info_dialog_0", LayoutIds.fea_extend_session_info_dialog);
            layoutTagIds.put("layout/fragment_action_setup_0", LayoutIds.fragment_action_setup);
            layoutTagIds.put("layout/fragment_create_order_0", LayoutIds.fragment_create_order);
            layoutTagIds.put("layout/fragment_create_order_details_0", LayoutIds.fragment_create_order_details);
            layoutTagIds.put("layout/fragment_credit_deal_details_0", LayoutIds.fragment_credit_deal_details);
            layoutTagIds.put("layout/fragment_credit_deals_0", LayoutIds.fragment_credit_deals);
            layoutTagIds.put("layout/fragment_credit_limits_0", LayoutIds.fragment_credit_limits);
            layoutTagIds.put("layout/fragment_credit_order_details_0", LayoutIds.fragment_credit_order_details);
            layoutTagIds.put("layout/fragment_credit_orders_0", LayoutIds.fragment_credit_orders);
            layoutTagIds.put("layout/fragment_credit_orders_root_0", LayoutIds.fragment_credit_orders_root);
            layoutTagIds.put("layout/fragment_credit_repay_0", LayoutIds.fragment_credit_repay);
            layoutTagIds.put("layout/fragment_credit_request_details_0", LayoutIds.fragment_credit_request_details);
            layoutTagIds.put("layout/fragment_credit_requests_0", LayoutIds.fragment_credit_requests);
            layoutTagIds.put("layout/fragment_credits_0", LayoutIds.fragment_credits);
            layoutTagIds.put("layout/fragment_fea_contract_details_0", LayoutIds.fragment_fea_contract_details);
            layoutTagIds.put("layout/fragment_fea_contracts_list_0", LayoutIds.fragment_fea_contracts_list);
            layoutTagIds.put("layout/fragment_payments_tab_settings_0", LayoutIds.fragment_payments_tab_settings);
            layoutTagIds.put("layout/layout_access_denied_0", LayoutIds.layout_access_denied);
            layoutTagIds.put("layout/layout_company_drawer_header_0", LayoutIds.layout_company_drawer_header);
            layoutTagIds.put("layout/layout_fea_contract_details_amount_0", LayoutIds.layout_fea_contract_details_amount);
            layoutTagIds.put("layout/layout_fea_contract_details_basic_0", LayoutIds.layout_fea_contract_details_basic);
            layoutTagIds.put("layout/layout_fea_contract_details_contragent_0", LayoutIds.layout_fea_contract_details_contragent);
            layoutTagIds.put("layout/layout_fea_contract_details_status_0", LayoutIds.layout_fea_contract_details_status);
            layoutTagIds.put("layout/layout_invoice_info_0", LayoutIds.layout_invoice_info);
            layoutTagIds.put("layout/layout_item_review_app_0", LayoutIds.layout_item_review_app);
            layoutTagIds.put("layout/layout_smart_id_error_0", LayoutIds.layout_smart_id_error);
            layoutTagIds.put("layout/layout_smart_id_generate_0", LayoutIds.layout_smart_id_generate);
            layoutTagIds.put("layout/layout_smart_id_progress_0", LayoutIds.layout_smart_id_progress);
            layoutTagIds.put("layout/layout_smart_id_progress_sign_0", LayoutIds.layout_smart_id_progress_sign);
            layoutTagIds.put("layout/layout_smart_id_sms_0", LayoutIds.layout_smart_id_sms);
            layoutTagIds.put("layout/layout_smart_id_success_0", LayoutIds.layout_smart_id_success);
            layoutTagIds.put("layout/list_item_action_add_0", LayoutIds.list_item_action_add);
            layoutTagIds.put("layout/list_item_action_label_0", LayoutIds.list_item_action_label);
            layoutTagIds.put("layout/list_item_action_setup_0", LayoutIds.list_item_action_setup);
            layoutTagIds.put("layout/list_item_action_update_app_0", LayoutIds.list_item_action_update_app);
            layoutTagIds.put("layout/list_item_company_more_0", LayoutIds.list_item_company_more);
            layoutTagIds.put("layout/list_item_company_restrict_action_0", LayoutIds.list_item_company_restrict_action);
            layoutTagIds.put("layout/list_item_company_restrict_info_0", LayoutIds.list_item_company_restrict_info);
            layoutTagIds.put("layout/list_item_corporate_0", LayoutIds.list_item_corporate);
            layoutTagIds.put("layout/list_item_credit_create_notice_0", LayoutIds.list_item_credit_create_notice);
            layoutTagIds.put("layout/list_item_credit_create_order_0", LayoutIds.list_item_credit_create_order);
            layoutTagIds.put("layout/list_item_credit_create_order_detail_0", LayoutIds.list_item_credit_create_order_detail);
            layoutTagIds.put("layout/list_item_credit_deal_0", LayoutIds.list_item_credit_deal);
            layoutTagIds.put("layout/list_item_credit_deal_detail_amount_0", LayoutIds.list_item_credit_deal_detail_amount);
            layoutTagIds.put("layout/list_item_credit_deal_detail_amounts_0", LayoutIds.list_item_credit_deal_detail_amounts);
            layoutTagIds.put("layout/list_item_credit_deal_detail_buttons_0", LayoutIds.list_item_credit_deal_detail_buttons);
            layoutTagIds.put("layout/list_item_credit_deal_detail_info_0", LayoutIds.list_item_credit_deal_detail_info);
            layoutTagIds.put("layout/list_item_credit_deal_detail_notice_0", LayoutIds.list_item_credit_deal_detail_notice);
            layoutTagIds.put("layout/list_item_credit_deal_detail_payment_0", LayoutIds.list_item_credit_deal_detail_payment);
            layoutTagIds.put("layout/list_item_credit_limit_0", LayoutIds.list_item_credit_limit);
            layoutTagIds.put("layout/list_item_credit_limit_header_0", LayoutIds.list_item_credit_limit_header);
            layoutTagIds.put("layout/list_item_credit_order_0", LayoutIds.list_item_credit_order);
            layoutTagIds.put("layout/list_item_credit_order_condition_0", LayoutIds.list_item_credit_order_condition);
            layoutTagIds.put("layout/list_item_credit_order_details_0", LayoutIds.list_item_credit_order_details);
            layoutTagIds.put("layout/list_item_credit_order_details_list_0", LayoutIds.list_item_credit_order_details_list);
            layoutTagIds.put("layout/list_item_credit_order_details_list_item_0", LayoutIds.list_item_credit_order_details_list_item);
            layoutTagIds.put("layout/list_item_credit_order_title_0", LayoutIds.list_item_credit_order_title);
            layoutTagIds.put("layout/list_item_credit_request_0", LayoutIds.list_item_credit_request);
            layoutTagIds.put("layout/list_item_error_list_widget_0", LayoutIds.list_item_error_list_widget);
            layoutTagIds.put("layout/list_item_fea_contract_0", LayoutIds.list_item_fea_contract);
            layoutTagIds.put("layout/list_item_header_0", LayoutIds.list_item_header);
            layoutTagIds.put("layout/list_item_info_0", LayoutIds.list_item_info);
            layoutTagIds.put("layout/list_item_info_offline_mode_0", LayoutIds.list_item_info_offline_mode);
            layoutTagIds.put("layout/list_item_info_smart_id_0", LayoutIds.list_item_info_smart_id);
            layoutTagIds.put("layout/list_item_info_smart_id_notice_0", LayoutIds.list_item_info_smart_id_notice);
            layoutTagIds.put("layout/list_item_load_state_0", LayoutIds.list_item_load_state);
            layoutTagIds.put("layout/list_item_menu_0", LayoutIds.list_item_menu);
            layoutTagIds.put("layout/list_item_menu_logo_0", LayoutIds.list_item_menu_logo);
            layoutTagIds.put("layout/list_item_menu_service_0", LayoutIds.list_item_menu_service);
            layoutTagIds.put("layout/list_item_order_field_0", LayoutIds.list_item_order_field);
            layoutTagIds.put("layout/list_item_order_field_amount_0", LayoutIds.list_item_order_field_amount);
            layoutTagIds.put("layout/list_item_order_field_detail_0", LayoutIds.list_item_order_field_detail);
            layoutTagIds.put("layout/list_item_order_field_number_0", LayoutIds.list_item_order_field_number);
            layoutTagIds.put("layout/list_item_order_field_select_0", LayoutIds.list_item_order_field_select);
            layoutTagIds.put("layout/list_item_order_field_text_0", LayoutIds.list_item_order_field_text);
            layoutTagIds.put("layout/list_item_payments_tab_0", LayoutIds.list_item_payments_tab);
            layoutTagIds.put("layout/list_item_progress_0", LayoutIds.list_item_progress);
            layoutTagIds.put("layout/list_item_requisites_header_0", LayoutIds.list_item_requisites_header);
            // list_item_review_app and layout_item_review_app end alike but are different keys.
            // They lead to codes 100 and 46, bound by IconButtonsBinding and
            // IconActionsDialogBindingImpl.
            layoutTagIds.put("layout/list_item_review_app_0", LayoutIds.list_item_review_app);
            layoutTagIds.put("layout/list_item_select_0", LayoutIds.list_item_select);
            layoutTagIds.put("layout/list_item_select_account_0", LayoutIds.list_item_select_account);
            // Last of the 103 entries, matching the 103 codes in idToLayoutCode. A layout added to
            // one table but not the other resolves in one direction only: a tag known here but not
            // in idToLayoutCode gets an id from getLayoutId yet null from getDataBinder.
            layoutTagIds.put("layout/list_item_wats_new_0", LayoutIds.list_item_wats_new);
        }
    }
}

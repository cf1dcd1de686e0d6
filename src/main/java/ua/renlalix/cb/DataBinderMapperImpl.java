/*
 * Maps Android layout resource ids and view tags to the binding objects that the data binding
 * library asks for when a tagged layout is inflated. A layout id is first turned into a dense
 * internal number from 1 to 185 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag, uses that number to pick one of four createBindingsPart methods, and the
 * matching case compares the tag with the expected string before it constructs the binding.
 * getLayoutId works in reverse, turning a tag string back into a resource id through
 * InnerLayoutIdLookup, and collectDependencies names three further mappers for layouts not listed
 * here. Both tables are static, filled in static initializers and not changed by the methods here.
 */
package ua.renlalix.cb;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every table it reads is static, so any number of instances share the
 * same lookups and answer identically. Each public method works from one int or String key and
 * returns a new binding, a resource id, or a sentinel (null or 0) for a key it does not know. That
 * sentinel lets a caller move on to another mapper instead of failing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids begin at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats any result that is not greater than zero as an unknown layout.
   * A layout given internal id 0 could never be bound, since getDataBinder would return null for
   * it just as for an unlisted layout. The ids run without gaps from 1 to 185, and the division by
   * 50 in getDataBinder depends on that numbering to reach the right part method.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  /**
   * activity_home gets 2. get(R.layout.activity_home) therefore yields 2, and (2 - 1) / 50 = 0
   * sends it to createBindingsPart1, whose LAYOUT_ACTIVITYHOME case builds HomeBindingImpl. A
   * constant's value, not its name or its place in this list, decides which part method has to
   * hold its case.
   */
  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_DIALOGCHARITYPROGRAMS = 3;

  private static final int LAYOUT_DIALOGDEPOSITMENU = 4;

  private static final int LAYOUT_DIALOGELECTRONICREPORTINGCONFIRMFIZ = 5;

  private static final int LAYOUT_DIALOGFEACONTRACTS = 6;

  private static final int LAYOUT_DIALOGLEAVEFEEDBACK = 7;

  private static final int LAYOUT_DIALOGNEWEXCHANGEREQUEST = 8;

  private static final int LAYOUT_DIALOGNEWPAYMENT = 9;

  private static final int LAYOUT_DIALOGNEWTEMPLATE = 10;

  private static final int LAYOUT_DIALOGP24AUTHCONFIRM = 11;

  private static final int LAYOUT_DIALOGREQUISITES = 12;

  private static final int LAYOUT_DIALOGREQUISITESINNER = 13;

  private static final int LAYOUT_DIALOGSMARTID = 14;

  private static final int LAYOUT_FRAGMENTACCOUNTS = 15;

  private static final int LAYOUT_FRAGMENTADDCARDSDOC = 16;

  private static final int LAYOUT_FRAGMENTAUTHIVR = 17;

  private static final int LAYOUT_FRAGMENTAUTHLOGIN = 18;

  private static final int LAYOUT_FRAGMENTAUTHOTP = 19;

  private static final int LAYOUT_FRAGMENTAUTHPHONES = 20;

  private static final int LAYOUT_FRAGMENTAUTHSENDER = 21;

  private static final int LAYOUT_FRAGMENTAUTHSPLASH = 22;

  private static final int LAYOUT_FRAGMENTCARDPAYMENT = 23;

  private static final int LAYOUT_FRAGMENTCARDS = 24;

  private static final int LAYOUT_FRAGMENTCARDSPAYMENTS = 25;

  private static final int LAYOUT_FRAGMENTCHANNELS = 26;

  private static final int LAYOUT_FRAGMENTCOMPANYRESTRICT = 27;

  private static final int LAYOUT_FRAGMENTCOMPANYSELECT = 28;

  private static final int LAYOUT_FRAGMENTCONTAINER = 29;

  private static final int LAYOUT_FRAGMENTCORPCARDDETAILS = 30;

  private static final int LAYOUT_FRAGMENTCORPCARDINFO = 31;

  private static final int LAYOUT_FRAGMENTCORPCARDS = 32;

  private static final int LAYOUT_FRAGMENTCORPCARDSADDCARD = 33;

  private static final int LAYOUT_FRAGMENTCORPCARDSADDCARDS = 34;

  private static final int LAYOUT_FRAGMENTCORPCARDSADDNEWFUELCARD = 35;

  private static final int LAYOUT_FRAGMENTCORPCARDSCHANGELIMIT = 36;

  private static final int LAYOUT_FRAGMENTCORPCARDSNOTLOCK = 37;

  private static final int LAYOUT_FRAGMENTCORPCARDSREISSUE = 38;

  private static final int LAYOUT_FRAGMENTCORPCARDSSIGNTC = 39;

  private static final int LAYOUT_FRAGMENTCORPCARDSSTATEMENTS = 40;

  private static final int LAYOUT_FRAGMENTCORPCASHORDER = 41;

  private static final int LAYOUT_FRAGMENTCORPOPERATIONS = 42;

  private static final int LAYOUT_FRAGMENTCORPSTATEMENTS = 43;

  private static final int LAYOUT_FRAGMENTCORPTRANSFERBETWEENACCOUNTS = 44;

  private static final int LAYOUT_FRAGMENTCREATEINVOICEDETAILS = 45;

  private static final int LAYOUT_FRAGMENTCREATEINVOICEPRODUCT = 46;

  private static final int LAYOUT_FRAGMENTCUSTOMERS = 47;

  private static final int LAYOUT_FRAGMENTDEPOSITCREATE = 48;

  private static final int LAYOUT_FRAGMENTDEPOSITDETAILS = 49;

  /**
   * Value 50 is the last id served by createBindingsPart1, because (50 - 1) / 50 = 0. A layout
   * numbered 50 or lower needs its case in part 1. If a layout were renumbered above 50 while its
   * case stayed in part 1, getDataBinder would send it to another part whose switch has no case
   * for it, and the call would end in a null return.
   */
  private static final int LAYOUT_FRAGMENTDEPOSITINFO = 50;

  /**
   * Value 51 is the first id handled by createBindingsPart2, since (51 - 1) / 50 = 1, while the
   * neighbouring value 50 still divides to 0. The 50-ids-per-part split is tied to the divisor in
   * getDataBinder, so renumbering constants without changing that divisor moves layouts from one
   * part method to another.
   */
  private static final int LAYOUT_FRAGMENTDEPOSITLONGATE = 51;

  private static final int LAYOUT_FRAGMENTDEPOSITNEW = 52;

  private static final int LAYOUT_FRAGMENTDEPOSITREFILL = 53;

  private static final int LAYOUT_FRAGMENTDEPOSITSIGNORDER = 54;

  private static final int LAYOUT_FRAGMENTDEPOSITSTATEMENTS = 55;

  private static final int LAYOUT_FRAGMENTDEPOSITWITHDRAW = 56;

  private static final int LAYOUT_FRAGMENTDEPOSITS = 57;

  private static final int LAYOUT_FRAGMENTDEVSETTINGS = 58;

  private static final int LAYOUT_FRAGMENTELREPORTING = 59;

  private static final int LAYOUT_FRAGMENTELREPORTINGDOC = 60;

  private static final int LAYOUT_FRAGMENTELREPORTINGEDIT = 61;

  private static final int LAYOUT_FRAGMENTELREPORTINGRECEIPT = 62;

  private static final int LAYOUT_FRAGMENTELREPORTINGRECEIPTS = 63;

  private static final int LAYOUT_FRAGMENTELREPORTINGSETTINGS = 64;

  private static final int LAYOUT_FRAGMENTELECTRONICREPORTING = 65;

  private static final int LAYOUT_FRAGMENTELECTRONICREPORTINGSELECTPERIOD = 66;

  private static final int LAYOUT_FRAGMENTELECTRONICREPORTINGSELECTTYPE = 67;

  private static final int LAYOUT_FRAGMENTEXCHANGERATESCHART = 68;

  private static final int LAYOUT_FRAGMENTEXCHANGERATESLIST = 69;

  private static final int LAYOUT_FRAGMENTEXCHANGEREQUEST = 70;

  private static final int LAYOUT_FRAGMENTFEAORDERS = 71;

  private static final int LAYOUT_FRAGMENTFEAROOT = 72;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 73;

  private static final int LAYOUT_FRAGMENTFEEDBACKPROPOSALS = 74;

  private static final int LAYOUT_FRAGMENTFEEDBACKSEND = 75;

  private static final int LAYOUT_FRAGMENTFEEDBACKSOLUTION = 76;

  private static final int LAYOUT_FRAGMENTGOOGLEMAPS = 77;

  private static final int LAYOUT_FRAGMENTINTERFACESETTINGS = 78;

  private static final int LAYOUT_FRAGMENTINVOICE = 79;

  private static final int LAYOUT_FRAGMENTNEWFEAREQUEST = 80;

  private static final int LAYOUT_FRAGMENTNEWPAYMENT = 81;

  private static final int LAYOUT_FRAGMENTNEWPAYMENTBYACCOUNT = 82;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 83;

  private static final int LAYOUT_FRAGMENTPAYMENT = 84;

  private static final int LAYOUT_FRAGMENTPAYMENTBUDGETDESTINATION = 85;

  private static final int LAYOUT_FRAGMENTPAYMENTREVOKE = 86;

  private static final int LAYOUT_FRAGMENTPAYMENTS = 87;

  private static final int LAYOUT_FRAGMENTPROFILE = 88;

  private static final int LAYOUT_FRAGMENTPROFILEACCOUNTNEW = 89;

  private static final int LAYOUT_FRAGMENTPROFILEACCOUNTVIEW = 90;

  private static final int LAYOUT_FRAGMENTPROGRESS = 91;

  private static final int LAYOUT_FRAGMENTREQUISITES = 92;

  private static final int LAYOUT_FRAGMENTSEARCH = 93;

  private static final int LAYOUT_FRAGMENTSECURITYSETTINGS = 94;

  private static final int LAYOUT_FRAGMENTSETTINGS = 95;

  private static final int LAYOUT_FRAGMENTSMARTIDSETTINGS = 96;

  private static final int LAYOUT_FRAGMENTSTATEMENT = 97;

  private static final int LAYOUT_FRAGMENTSTATEMENTS = 98;

  private static final int LAYOUT_FRAGMENTTARIFFPLAN = 99;

  /**
   * Value 100 closes part 2, because (100 - 1) / 50 = 1. fragment_template sits here, while
   * fragment_templates on the next line gets 101 and divides to 2. The two similarly named layouts
   * are therefore resolved by different methods, createBindingsPart2 and createBindingsPart3.
   */
  private static final int LAYOUT_FRAGMENTTEMPLATE = 100;

  private static final int LAYOUT_FRAGMENTTEMPLATES = 101;

  /**
   * item_payment_history and list_item_payment_history are separate layouts with separate ids.
   * This one is 102 and is handled in part 3 with VectorTextBindingImpl; the other is 160 and is
   * handled in part 4 with PenItemBinding. Their tag strings differ by the list_ prefix, and each
   * case accepts only its own string.
   */
  private static final int LAYOUT_ITEMPAYMENTHISTORY = 102;

  private static final int LAYOUT_ITEMTARIFFPLAN = 103;

  private static final int LAYOUT_LAYOUTBALANCE = 104;

  private static final int LAYOUT_LAYOUTCORPCARDSADDNEWNOTICE = 105;

  private static final int LAYOUT_LAYOUTDETAILSBOTTOM = 106;

  private static final int LAYOUT_LAYOUTDETAILSTOP = 107;

  private static final int LAYOUT_LAYOUTFEAINFO = 108;

  private static final int LAYOUT_LAYOUTGUIDETARGET = 109;

  private static final int LAYOUT_LAYOUTGUIDETOOLTIP = 110;

  private static final int LAYOUT_LAYOUTINVOICEMEMBERS = 111;

  private static final int LAYOUT_LAYOUTINVOICEPARTNER = 112;

  private static final int LAYOUT_LAYOUTNEWPAYMENTAMOUNT = 113;

  private static final int LAYOUT_LAYOUTNEWPAYMENTBUTTONS = 114;

  private static final int LAYOUT_LAYOUTNEWPAYMENTBUTTONSCOPY = 115;

  private static final int LAYOUT_LAYOUTNEWPAYMENTRECIPIENT = 116;

  private static final int LAYOUT_LAYOUTPAYMENTADDITIONAL = 117;

  private static final int LAYOUT_LAYOUTPAYMENTBUTTONS = 118;

  private static final int LAYOUT_LAYOUTTEMPLATEBUTTONS = 119;

  private static final int LAYOUT_LAYOUTTEMPLATESBUTTONS = 120;

  private static final int LAYOUT_LAYOUTTITLE = 121;

  private static final int LAYOUT_LAYOUTTOPRATES = 122;

  private static final int LAYOUT_LAYOUTTOPSEARCHCORPCARD = 123;

  private static final int LAYOUT_LISTITEMACCOUNTP24 = 124;

  private static final int LAYOUT_LISTITEMAGENT = 125;

  private static final int LAYOUT_LISTITEMAGENTEMPTY = 126;

  private static final int LAYOUT_LISTITEMAGENTHEADER = 127;

  private static final int LAYOUT_LISTITEMAUTHPHONE = 128;

  private static final int LAYOUT_LISTITEMCARDPAYMENT = 129;

  private static final int LAYOUT_LISTITEMCHARITY = 130;

  private static final int LAYOUT_LISTITEMCOMMENT = 131;

  private static final int LAYOUT_LISTITEMCOMPANY = 132;

  private static final int LAYOUT_LISTITEMCOMPANYSELECT = 133;

  private static final int LAYOUT_LISTITEMCORPCARD = 134;

  private static final int LAYOUT_LISTITEMCORPCARDADDNEWCARD = 135;

  private static final int LAYOUT_LISTITEMCORPCARDNOTLOCK = 136;

  private static final int LAYOUT_LISTITEMCORPCARDOPERATION = 137;

  private static final int LAYOUT_LISTITEMCORPCARDSIMPLE = 138;

  private static final int LAYOUT_LISTITEMCORPCARDSTATEMENT = 139;

  private static final int LAYOUT_LISTITEMCORPSTATEMENT = 140;

  private static final int LAYOUT_LISTITEMCREATEINVOICEPRODUCT = 141;

  private static final int LAYOUT_LISTITEMCUSTOMERORDER = 142;

  private static final int LAYOUT_LISTITEMDEPOSITACTIVE = 143;

  private static final int LAYOUT_LISTITEMDEPOSITORDER = 144;

  private static final int LAYOUT_LISTITEMDEPOSITRATE = 145;

  private static final int LAYOUT_LISTITEMDEPOSITRATES = 146;

  private static final int LAYOUT_LISTITEMDEPOSITSTATEMENT = 147;

  private static final int LAYOUT_LISTITEMELREPORTINGRECEIPT = 148;

  private static final int LAYOUT_LISTITEMELREPORTINGSELECTTYPE = 149;

  /**
   * Value 150 is the last id for createBindingsPart3, since (150 - 1) / 50 = 2. The next constant,
   * 151, gives (151 - 1) / 50 = 3 and is served by createBindingsPart4.
   */
  private static final int LAYOUT_LISTITEMELECTRONICREPORTINGDOCUMENT = 150;

  private static final int LAYOUT_LISTITEMEXCHANGECONTRACT = 151;

  private static final int LAYOUT_LISTITEMEXCHANGERATENBU = 152;

  private static final int LAYOUT_LISTITEMEXCHANGERATENBUHEADER = 153;

  private static final int LAYOUT_LISTITEMEXCHANGERATEONLINE = 154;

  private static final int LAYOUT_LISTITEMEXCHANGERATEONLINEHEADER = 155;

  private static final int LAYOUT_LISTITEMFEAEXCHANGEREQUEST = 156;

  private static final int LAYOUT_LISTITEMLASTPAYMENT = 157;

  private static final int LAYOUT_LISTITEMPAYMENT = 158;

  private static final int LAYOUT_LISTITEMPAYMENTCOMMENT = 159;

  private static final int LAYOUT_LISTITEMPAYMENTHISTORY = 160;

  private static final int LAYOUT_LISTITEMPROFILEACCOUNT = 161;

  /**
   * list_item_requisite_account (162) and list_item_requisites_account (165) differ by a single
   * letter and are built as different classes: ListItemRequisiteAccountBinding and
   * RequisiteAccountBindingImpl. The tag comparison in each case is exact. A root carrying the tag
   * of one of them, passed with the other's layout id, is rejected with IllegalArgumentException.
   */
  private static final int LAYOUT_LISTITEMREQUISITEACCOUNT = 162;

  private static final int LAYOUT_LISTITEMREQUISITEBANK = 163;

  private static final int LAYOUT_LISTITEMREQUISITEINNER = 164;

  private static final int LAYOUT_LISTITEMREQUISITESACCOUNT = 165;

  private static final int LAYOUT_LISTITEMSELECT = 166;

  private static final int LAYOUT_LISTITEMSELECTCOMPANY = 167;

  private static final int LAYOUT_LISTITEMSETTING = 168;

  private static final int LAYOUT_LISTITEMSETTINGLOGOUT = 169;

  private static final int LAYOUT_LISTITEMSETTINGSWITCH = 170;

  private static final int LAYOUT_LISTITEMSETTINGTEXT = 171;

  private static final int LAYOUT_LISTITEMSTACCOUNT = 172;

  private static final int LAYOUT_LISTITEMSTATEMENT = 173;

  private static final int LAYOUT_LISTITEMTARIFFDESCRIPTION = 174;

  private static final int LAYOUT_LISTITEMTEMPLATE = 175;

  /**
   * The smart id layouts take 176 to 184, and dialog_message takes 185, after every list_item
   * layout even though their names would sort earlier. Only the value matters for dispatch: 175 /
   * 50 and 184 / 50 both give 3. All of these are therefore matched in createBindingsPart4, away
   * from the other dialog_ and layout_ entries, which sit in parts 1 and 3.
   */
  private static final int LAYOUT_LAYOUTSMARTIDSTATEERROR = 176;

  private static final int LAYOUT_LAYOUTSMARTIDSTATESUCCESS = 177;

  private static final int LAYOUT_LAYOUTSMARTIDGENERATEKEY = 178;

  private static final int LAYOUT_LAYOUTSMARTIDGENERATETEXT = 179;

  private static final int LAYOUT_LAYOUTSMARTIDCONFIRMSMS = 180;

  private static final int LAYOUT_LAYOUTSMARTIDOTP = 181;

  private static final int LAYOUT_LAYOUTSMARTIDANIMATION = 182;

  private static final int LAYOUT_LAYOUTSMARTIDBUTTONS = 183;

  private static final int LAYOUT_LAYOUTSMARTIDCONTENT = 184;

  /**
   * 185 is the highest internal id; (185 - 1) / 50 = 3 is the last value the switch in
   * getDataBinder handles. Part 4 has room for ids up to 200. A constant of 201 would give (201 -
   * 1) / 50 = 4, which no case of that switch handles. Such a layout would get null from
   * getDataBinder until another part method and a case for 4 existed.
   */
  private static final int LAYOUT_DIALOGMESSAGE = 185;

  /**
   * Keys are R.layout resource ids and values are the internal constants above. Resource ids are
   * large, scattered ints that cannot index an array directly, so SparseIntArray keeps its keys
   * sorted, finds them by binary search and stores ints without boxing. 175 is only the starting
   * size: put grows the backing arrays, so every entry added below is kept. A key that was never
   * put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // Filled once while the class is initialised, which the JVM finishes before any instance is
    // constructed, so getDataBinder never reads a half-filled table. Example:
    // R.layout.activity_auth is stored with value 1. getDataBinder later reads 1, computes (1 - 1)
    // / 50 = 0, and reaches the LAYOUT_ACTIVITYAUTH case in part 1. Putting the same resource id
    // twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charity_programs, LAYOUT_DIALOGCHARITYPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposit_menu, LAYOUT_DIALOGDEPOSITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_electronic_reporting_confirm_fiz, LAYOUT_DIALOGELECTRONICREPORTINGCONFIRMFIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fea_contracts, LAYOUT_DIALOGFEACONTRACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_leave_feedback, LAYOUT_DIALOGLEAVEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_exchange_request, LAYOUT_DIALOGNEWEXCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_payment, LAYOUT_DIALOGNEWPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_template, LAYOUT_DIALOGNEWTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_p24_auth_confirm, LAYOUT_DIALOGP24AUTHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_requisites, LAYOUT_DIALOGREQUISITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_requisites_inner, LAYOUT_DIALOGREQUISITESINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smart_id, LAYOUT_DIALOGSMARTID);
    // Each line pairs a resource id with the constant for the same layout. If a resource were
    // paired with another layout's constant, dispatch would still run, but it would land in the
    // case for the other layout. That case's tag check would then reject the view with
    // IllegalArgumentException, because the tag names the real layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts, LAYOUT_FRAGMENTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_cards_doc, LAYOUT_FRAGMENTADDCARDSDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_ivr, LAYOUT_FRAGMENTAUTHIVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_login, LAYOUT_FRAGMENTAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_otp, LAYOUT_FRAGMENTAUTHOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_phones, LAYOUT_FRAGMENTAUTHPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_sender, LAYOUT_FRAGMENTAUTHSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_splash, LAYOUT_FRAGMENTAUTHSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_payment, LAYOUT_FRAGMENTCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards, LAYOUT_FRAGMENTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_payments, LAYOUT_FRAGMENTCARDSPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channels, LAYOUT_FRAGMENTCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_restrict, LAYOUT_FRAGMENTCOMPANYRESTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_select, LAYOUT_FRAGMENTCOMPANYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_card_details, LAYOUT_FRAGMENTCORPCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_card_info, LAYOUT_FRAGMENTCORPCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards, LAYOUT_FRAGMENTCORPCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_add_card, LAYOUT_FRAGMENTCORPCARDSADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_add_cards, LAYOUT_FRAGMENTCORPCARDSADDCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_add_new_fuel_card, LAYOUT_FRAGMENTCORPCARDSADDNEWFUELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_change_limit, LAYOUT_FRAGMENTCORPCARDSCHANGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_not_lock, LAYOUT_FRAGMENTCORPCARDSNOTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_reissue, LAYOUT_FRAGMENTCORPCARDSREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_sign_tc, LAYOUT_FRAGMENTCORPCARDSSIGNTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cards_statements, LAYOUT_FRAGMENTCORPCARDSSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_cash_order, LAYOUT_FRAGMENTCORPCASHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_operations, LAYOUT_FRAGMENTCORPOPERATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_statements, LAYOUT_FRAGMENTCORPSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_transfer_between_accounts, LAYOUT_FRAGMENTCORPTRANSFERBETWEENACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_invoice_details, LAYOUT_FRAGMENTCREATEINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_invoice_product, LAYOUT_FRAGMENTCREATEINVOICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customers, LAYOUT_FRAGMENTCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_create, LAYOUT_FRAGMENTDEPOSITCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_details, LAYOUT_FRAGMENTDEPOSITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_info, LAYOUT_FRAGMENTDEPOSITINFO);
    // fragment_deposit_longate is the first entry whose value, 51, routes to createBindingsPart2.
    // The fifty entries above it carry the values 1 to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_longate, LAYOUT_FRAGMENTDEPOSITLONGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_new, LAYOUT_FRAGMENTDEPOSITNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_refill, LAYOUT_FRAGMENTDEPOSITREFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_sign_order, LAYOUT_FRAGMENTDEPOSITSIGNORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_statements, LAYOUT_FRAGMENTDEPOSITSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_withdraw, LAYOUT_FRAGMENTDEPOSITWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposits, LAYOUT_FRAGMENTDEPOSITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_settings, LAYOUT_FRAGMENTDEVSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_el_reporting, LAYOUT_FRAGMENTELREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_el_reporting_doc, LAYOUT_FRAGMENTELREPORTINGDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_el_reporting_edit, LAYOUT_FRAGMENTELREPORTINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_el_reporting_receipt, LAYOUT_FRAGMENTELREPORTINGRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_el_reporting_receipts, LAYOUT_FRAGMENTELREPORTINGRECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_el_reporting_settings, LAYOUT_FRAGMENTELREPORTINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electronic_reporting, LAYOUT_FRAGMENTELECTRONICREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electronic_reporting_select_period, LAYOUT_FRAGMENTELECTRONICREPORTINGSELECTPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electronic_reporting_select_type, LAYOUT_FRAGMENTELECTRONICREPORTINGSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_rates_chart, LAYOUT_FRAGMENTEXCHANGERATESCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_rates_list, LAYOUT_FRAGMENTEXCHANGERATESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_request, LAYOUT_FRAGMENTEXCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fea_orders, LAYOUT_FRAGMENTFEAORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fea_root, LAYOUT_FRAGMENTFEAROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_proposals, LAYOUT_FRAGMENTFEEDBACKPROPOSALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_send, LAYOUT_FRAGMENTFEEDBACKSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_solution, LAYOUT_FRAGMENTFEEDBACKSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_maps, LAYOUT_FRAGMENTGOOGLEMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interface_settings, LAYOUT_FRAGMENTINTERFACESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_fea_request, LAYOUT_FRAGMENTNEWFEAREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_payment, LAYOUT_FRAGMENTNEWPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_payment_by_account, LAYOUT_FRAGMENTNEWPAYMENTBYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_budget_destination, LAYOUT_FRAGMENTPAYMENTBUDGETDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_revoke, LAYOUT_FRAGMENTPAYMENTREVOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments, LAYOUT_FRAGMENTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_account_new, LAYOUT_FRAGMENTPROFILEACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_account_view, LAYOUT_FRAGMENTPROFILEACCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_requisites, LAYOUT_FRAGMENTREQUISITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_settings, LAYOUT_FRAGMENTSECURITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_id_settings, LAYOUT_FRAGMENTSMARTIDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement, LAYOUT_FRAGMENTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statements, LAYOUT_FRAGMENTSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tariff_plan, LAYOUT_FRAGMENTTARIFFPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    // From fragment_templates down to list_item_electronic_reporting_document the values run from
    // 101 to 150, and each of them is dispatched to createBindingsPart3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_templates, LAYOUT_FRAGMENTTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tariff_plan, LAYOUT_ITEMTARIFFPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_balance, LAYOUT_LAYOUTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_corp_cards_add_new_notice, LAYOUT_LAYOUTCORPCARDSADDNEWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_details_bottom, LAYOUT_LAYOUTDETAILSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_details_top, LAYOUT_LAYOUTDETAILSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fea_info, LAYOUT_LAYOUTFEAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_target, LAYOUT_LAYOUTGUIDETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_tooltip, LAYOUT_LAYOUTGUIDETOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_invoice_members, LAYOUT_LAYOUTINVOICEMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_invoice_partner, LAYOUT_LAYOUTINVOICEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_payment_amount, LAYOUT_LAYOUTNEWPAYMENTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_payment_buttons, LAYOUT_LAYOUTNEWPAYMENTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_payment_buttons_copy, LAYOUT_LAYOUTNEWPAYMENTBUTTONSCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_payment_recipient, LAYOUT_LAYOUTNEWPAYMENTRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_additional, LAYOUT_LAYOUTPAYMENTADDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_buttons, LAYOUT_LAYOUTPAYMENTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_template_buttons, LAYOUT_LAYOUTTEMPLATEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_templates_buttons, LAYOUT_LAYOUTTEMPLATESBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_rates, LAYOUT_LAYOUTTOPRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_search_corp_card, LAYOUT_LAYOUTTOPSEARCHCORPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_account_p24, LAYOUT_LISTITEMACCOUNTP24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_agent, LAYOUT_LISTITEMAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_agent_empty, LAYOUT_LISTITEMAGENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_agent_header, LAYOUT_LISTITEMAGENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_auth_phone, LAYOUT_LISTITEMAUTHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_card_payment, LAYOUT_LISTITEMCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_charity, LAYOUT_LISTITEMCHARITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_comment, LAYOUT_LISTITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company, LAYOUT_LISTITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_select, LAYOUT_LISTITEMCOMPANYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_card, LAYOUT_LISTITEMCORPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_card_add_new_card, LAYOUT_LISTITEMCORPCARDADDNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_card_not_lock, LAYOUT_LISTITEMCORPCARDNOTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_card_operation, LAYOUT_LISTITEMCORPCARDOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_card_simple, LAYOUT_LISTITEMCORPCARDSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_card_statement, LAYOUT_LISTITEMCORPCARDSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_corp_statement, LAYOUT_LISTITEMCORPSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_invoice_product, LAYOUT_LISTITEMCREATEINVOICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_customer_order, LAYOUT_LISTITEMCUSTOMERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deposit_active, LAYOUT_LISTITEMDEPOSITACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deposit_order, LAYOUT_LISTITEMDEPOSITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deposit_rate, LAYOUT_LISTITEMDEPOSITRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deposit_rates, LAYOUT_LISTITEMDEPOSITRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deposit_statement, LAYOUT_LISTITEMDEPOSITSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_el_reporting_receipt, LAYOUT_LISTITEMELREPORTINGRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_el_reporting_select_type, LAYOUT_LISTITEMELREPORTINGSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_electronic_reporting_document, LAYOUT_LISTITEMELECTRONICREPORTINGDOCUMENT);
    // From list_item_exchange_contract (151) to the end of this block, every value divides to 3 in
    // getDataBinder and is handled by createBindingsPart4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exchange_contract, LAYOUT_LISTITEMEXCHANGECONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exchange_rate_nbu, LAYOUT_LISTITEMEXCHANGERATENBU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exchange_rate_nbu_header, LAYOUT_LISTITEMEXCHANGERATENBUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exchange_rate_online, LAYOUT_LISTITEMEXCHANGERATEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exchange_rate_online_header, LAYOUT_LISTITEMEXCHANGERATEONLINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fea_exchange_request, LAYOUT_LISTITEMFEAEXCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_last_payment, LAYOUT_LISTITEMLASTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_payment, LAYOUT_LISTITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_payment_comment, LAYOUT_LISTITEMPAYMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_payment_history, LAYOUT_LISTITEMPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_account, LAYOUT_LISTITEMPROFILEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_requisite_account, LAYOUT_LISTITEMREQUISITEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_requisite_bank, LAYOUT_LISTITEMREQUISITEBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_requisite_inner, LAYOUT_LISTITEMREQUISITEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_requisites_account, LAYOUT_LISTITEMREQUISITESACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_select, LAYOUT_LISTITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_select_company, LAYOUT_LISTITEMSELECTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting, LAYOUT_LISTITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting_logout, LAYOUT_LISTITEMSETTINGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting_switch, LAYOUT_LISTITEMSETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting_text, LAYOUT_LISTITEMSETTINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_st_account, LAYOUT_LISTITEMSTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_statement, LAYOUT_LISTITEMSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tariff_description, LAYOUT_LISTITEMTARIFFDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_template, LAYOUT_LISTITEMTEMPLATE);
    // The smart id entries come after the list items to match their constants, 176 to 184. The
    // order of lines in this block has no effect on lookups, since SparseIntArray keeps its keys
    // sorted whatever order they are put in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_state_error, LAYOUT_LAYOUTSMARTIDSTATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_state_success, LAYOUT_LAYOUTSMARTIDSTATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_generate_key, LAYOUT_LAYOUTSMARTIDGENERATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_generate_text, LAYOUT_LAYOUTSMARTIDGENERATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_confirm_sms, LAYOUT_LAYOUTSMARTIDCONFIRMSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_otp, LAYOUT_LAYOUTSMARTIDOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_animation, LAYOUT_LAYOUTSMARTIDANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_buttons, LAYOUT_LAYOUTSMARTIDBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_id_content, LAYOUT_LAYOUTSMARTIDCONTENT);
    // dialog_message is the only layout here whose binding class is in the
    // ua.renlalix.cb.presentation.databinding package rather than ua.renlalix.cb.databinding. It
    // is still registered in this table, so getDataBinder on this mapper returns a binding for
    // R.layout.dialog_message instead of null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
  }

  /**
   * Lists the other mappers to consult alongside this one. Each call builds a new list holding
   * three new mapper objects; nothing is cached, and the list is a plain mutable ArrayList sized
   * for exactly its three entries. For a layout id unknown here, getDataBinder returns null and
   * getLayoutId returns 0, which leaves the layout to be found through one of these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Comes from the androidx data binding library itself. This mapper and the two below are
    // written with their full package names because each shares the simple name
    // DataBinderMapperImpl with this class, so importing them would clash with this class's own
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mappers of the ua.renlalix.cb.core.android and ua.renlalix.cb.presentation packages. Their
    // layout tables are held in those classes, not in INTERNAL_LAYOUT_ID_LOOKUP, so nothing in
    // this file depends on their contents.
    result.add(new ua.renlalix.cb.core.android.DataBinderMapperImpl());
    result.add(new ua.renlalix.cb.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The resource id becomes an
   * internal id through INTERNAL_LAYOUT_ID_LOOKUP, the root's tag is checked for presence, and a
   * part method is chosen by (id - 1) / 50. That part compares the tag exactly and runs the
   * binding constructor with component and view. Returns null for an unlisted layout. Throws
   * RuntimeException for an untagged root and IllegalArgumentException for a tag that names a
   * different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id that was never put in the static block comes back as 0 here rather than
    // raising an exception, so an unlisted layout costs one binary search and then a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 185, so only an unlisted layout can produce 0, and
    // this test cleanly separates known layouts from unknown ones. Negative values cannot occur,
    // since none is stored.
    if(localizedLayoutId > 0) {
      // The tag is read once, and that same object is handed to the part method, which compares it
      // with its expected string and puts it into any error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // Raised before dispatch, so an untagged root fails the same way for every listed layout.
        // It is a plain RuntimeException, unlike the IllegalArgumentException used for a tag with
        // the wrong value. Unlisted layouts never reach this check, so an untagged view with an
        // unknown layout id simply yields null.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1, so each part covers 50 ids: 1..50, 51..100, ...
      int divided = (localizedLayoutId - 1) / 50;
      // No default branch: divided is 0 to 3 for every internal id from 1 to 185. Any other value
      // would fall out of the switch to the null return below.
      switch(divided) {
        case 0: {
          // Internal ids 1 to 50, from activity_auth to fragment_deposit_info. For example,
          // fragment_cards is 24, and (24 - 1) / 50 = 0.
          return createBindingsPart1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Internal ids 51 to 100, from fragment_deposit_longate to fragment_template. For
          // example, fragment_payments is 87, and (87 - 1) / 50 = 1.
          return createBindingsPart2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Internal ids 101 to 150, from fragment_templates to
          // list_item_electronic_reporting_document. For example, layout_title is 121, and (121 -
          // 1) / 50 = 2.
          return createBindingsPart3(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Internal ids 151 to 185, from list_item_exchange_contract to dialog_message, including
          // the smart id layouts. For example, list_item_template is 175, and (175 - 1) / 50 = 3.
          return createBindingsPart4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP or when divided matches no
    // case. A null result tells the caller that this mapper cannot bind the layout.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Every case follows one rule: if the tag equals the layout's
   * expected string, the binding is constructed and returned at once; otherwise
   * IllegalArgumentException is thrown, naming the layout and the received tag. No case falls
   * through to the next one. A new binding object is created on each call, even for the same view.
   */
  private ViewDataBinding createBindingsPart1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value read from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. The case
    // labels are the LAYOUT_ constants, which are compile-time constants and therefore valid
    // switch labels; two constants with the same value would not compile within one switch.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUTH: {
        // The string literal is the receiver of equals, so a null or non-String tag compares false
        // instead of throwing NullPointerException. This comparison is the only check on the tag's
        // value for this layout. The text, including the trailing _0, has to match exactly, so a
        // tag such as layout/activity_auth_1 is refused.
        if ("layout/activity_auth_0".equals(tag)) {
          // The constructor receives the component and root view exactly as passed in. This case
          // alone fixes which class is built for activity_auth, so changing the class here changes
          // what every binding of that layout through this mapper returns.
          return new ua.renlalix.cb.databinding.ActivityAuthBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation. For example, a root
        // tagged layout/activity_home_0 but passed with the activity_auth id reports Received:
        // layout/activity_home_0, which points straight at the mismatched layout.
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // The class built for a layout need not share its name: activity_home yields
          // HomeBindingImpl. Code that casts the binding returned for activity_home has to cast to
          // a type that HomeBindingImpl is assignable to, or the cast fails at run time.
          return new ua.renlalix.cb.databinding.HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARITYPROGRAMS: {
        if ("layout/dialog_charity_programs_0".equals(tag)) {
          // dialog_charity_programs is bound through ListWithErrorBinding. The tag check still
          // uses the layout's own name, so the binding class name plays no part in matching a
          // view.
          return new ua.renlalix.cb.databinding.ListWithErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charity_programs is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEPOSITMENU: {
        if ("layout/dialog_deposit_menu_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deposit_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGELECTRONICREPORTINGCONFIRMFIZ: {
        if ("layout/dialog_electronic_reporting_confirm_fiz_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DialogValviVelConfirmFizBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_electronic_reporting_confirm_fiz is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEACONTRACTS: {
        if ("layout/dialog_fea_contracts_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DialogTelteTorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fea_contracts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEAVEFEEDBACK: {
        if ("layout/dialog_leave_feedback_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PaymentFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWEXCHANGEREQUEST: {
        if ("layout/dialog_new_exchange_request_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DialogNewExchangeRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_exchange_request is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWPAYMENT: {
        if ("layout/dialog_new_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.AccountActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWTEMPLATE: {
        if ("layout/dialog_new_template_0".equals(tag)) {
          // dialog_new_template gets PaymentButtonsBinding2, while layout_payment_buttons in part
          // 3 gets DocumentActionsBinding. They are separate cases building separate classes, so a
          // binding obtained for one layout has a different type from one obtained for the other.
          return new ua.renlalix.cb.databinding.PaymentButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_template is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGP24AUTHCONFIRM: {
        if ("layout/dialog_p24_auth_confirm_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_p24_auth_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUISITES: {
        if ("layout/dialog_requisites_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.RefreshableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_requisites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUISITESINNER: {
        if ("layout/dialog_requisites_inner_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ErrorRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_requisites_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSMARTID: {
        if ("layout/dialog_smart_id_0".equals(tag)) {
          // dialog_smart_id (14) is bound here in part 1, whereas the smart id sub-layouts
          // numbered 176 to 184 are bound in part 4. The two groups share no case, and each tag is
          // matched only in its own part.
          return new ua.renlalix.cb.databinding.FragmentSmartIdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smart_id is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTS: {
        if ("layout/fragment_accounts_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.StatementsAccountsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARDSDOC: {
        if ("layout/fragment_add_cards_doc_0".equals(tag)) {
          // fragment_add_cards_doc gets PdfViewBinding. fragment_corp_cards_sign_tc, later in this
          // part, gets PdfViewBinding2, and fragment_payment_revoke in part 2 gets
          // PdfViewerBinding. These are three layouts with three different classes, and each case
          // constructs only its own.
          return new ua.renlalix.cb.databinding.PdfViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_cards_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHIVR: {
        if ("layout/fragment_auth_ivr_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_ivr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHLOGIN: {
        if ("layout/fragment_auth_login_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHOTP: {
        if ("layout/fragment_auth_otp_0".equals(tag)) {
          // fragment_auth_otp is bound with SplashScreenBinding, and fragment_auth_splash, two
          // cases below, is bound with FragmentSplashBinding. Which class goes with which tag is
          // decided only by these cases, so swapping the two constructors would swap the types
          // callers receive.
          return new ua.renlalix.cb.databinding.SplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHPHONES: {
        if ("layout/fragment_auth_phones_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentAuthPhonesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_phones is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHSENDER: {
        if ("layout/fragment_auth_sender_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SplashHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHSPLASH: {
        if ("layout/fragment_auth_splash_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDPAYMENT: {
        if ("layout/fragment_card_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DetailsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDS: {
        if ("layout/fragment_cards_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDSPAYMENTS: {
        if ("layout/fragment_cards_payments_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardsPaymentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cards_payments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELS: {
        if ("layout/fragment_channels_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.MainMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYRESTRICT: {
        if ("layout/fragment_company_restrict_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SelectCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_restrict is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYSELECT: {
        if ("layout/fragment_company_select_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentCompanySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTAINER: {
        if ("layout/fragment_container_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.NavDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDDETAILS: {
        if ("layout/fragment_corp_card_details_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_card_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDINFO: {
        if ("layout/fragment_corp_card_info_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ValidityInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_card_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDS: {
        if ("layout/fragment_corp_cards_0".equals(tag)) {
          // MelsaTraFragmentBinding, MelsaTraAddCardBinding2 and FragmentRaltaTiaAddCardsBinding
          // belong to the neighbouring corp card layouts 32, 33 and 34. Each is constructed only
          // when the tag names its own layout.
          return new ua.renlalix.cb.databinding.MelsaTraFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSADDCARD: {
        if ("layout/fragment_corp_cards_add_card_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.MelsaTraAddCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSADDCARDS: {
        if ("layout/fragment_corp_cards_add_cards_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentRaltaTiaAddCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_add_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSADDNEWFUELCARD: {
        if ("layout/fragment_corp_cards_add_new_fuel_card_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.MelsaTraAddFuelCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_add_new_fuel_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSCHANGELIMIT: {
        if ("layout/fragment_corp_cards_change_limit_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CorporateCardChangeLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_change_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSNOTLOCK: {
        if ("layout/fragment_corp_cards_not_lock_0".equals(tag)) {
          // fragment_corp_cards_not_lock (37) uses CorporateCardNotBlockBindingImpl here. The list
          // item with a similar name, list_item_corp_card_not_lock (136), is bound in part 3 with
          // NotBlockCardBindingImpl.
          return new ua.renlalix.cb.databinding.CorporateCardNotBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_not_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSREISSUE: {
        if ("layout/fragment_corp_cards_reissue_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CorporateCardReissueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_reissue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSSIGNTC: {
        if ("layout/fragment_corp_cards_sign_tc_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PdfViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_sign_tc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCARDSSTATEMENTS: {
        if ("layout/fragment_corp_cards_statements_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentRaltaTiaStatementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cards_statements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPCASHORDER: {
        if ("layout/fragment_corp_cash_order_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentCorpCashOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_cash_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPOPERATIONS: {
        if ("layout/fragment_corp_operations_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ErrorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_operations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPSTATEMENTS: {
        if ("layout/fragment_corp_statements_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.StatementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_statements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORPTRANSFERBETWEENACCOUNTS: {
        if ("layout/fragment_corp_transfer_between_accounts_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CorporateTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corp_transfer_between_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEINVOICEDETAILS: {
        if ("layout/fragment_create_invoice_details_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.InvoiceDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_invoice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEINVOICEPRODUCT: {
        if ("layout/fragment_create_invoice_product_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentCreateInvoiceProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_invoice_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERS: {
        if ("layout/fragment_customers_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CompaniesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITCREATE: {
        if ("layout/fragment_deposit_create_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DepositCreateFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITDETAILS: {
        if ("layout/fragment_deposit_details_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DepositDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITINFO: {
        if ("layout/fragment_deposit_info_0".equals(tag)) {
          // fragment_deposit_info (50) is the last case in this part. Its neighbour
          // fragment_deposit_longate (51) is handled by createBindingsPart2.
          return new ua.renlalix.cb.databinding.StatementsProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_info is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 1 to 50. getDataBinder sends only ids with (id - 1) /
    // 50 equal to 0 to this method, so the return is not hit through that path.
    return null;
  }

  /**
   * Performs the same tag-checked construction for internal ids 51 to 100, from
   * fragment_deposit_longate to fragment_template. A case for an id outside that range placed here
   * would never be reached from getDataBinder, because dispatch goes by the id's range, not by
   * which method holds the case.
   */
  private ViewDataBinding createBindingsPart2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTDEPOSITLONGATE: {
        if ("layout/fragment_deposit_longate_0".equals(tag)) {
          // First case of this part: fragment_deposit_longate is 51, and (51 - 1) / 50 = 1.
          return new ua.renlalix.cb.databinding.LongateDepositBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_longate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITNEW: {
        if ("layout/fragment_deposit_new_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.NewDepositFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITREFILL: {
        if ("layout/fragment_deposit_refill_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentDepositRefillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_refill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITSIGNORDER: {
        if ("layout/fragment_deposit_sign_order_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentDepositSignOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_sign_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITSTATEMENTS: {
        if ("layout/fragment_deposit_statements_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_statements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITWITHDRAW: {
        if ("layout/fragment_deposit_withdraw_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.WithdrawDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITS: {
        if ("layout/fragment_deposits_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DepositsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVSETTINGS: {
        if ("layout/fragment_dev_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ServerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dev_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELREPORTING: {
        if ("layout/fragment_el_reporting_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentElReportingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_el_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELREPORTINGDOC: {
        if ("layout/fragment_el_reporting_doc_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.WebViewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_el_reporting_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELREPORTINGEDIT: {
        if ("layout/fragment_el_reporting_edit_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardSettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_el_reporting_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELREPORTINGRECEIPT: {
        if ("layout/fragment_el_reporting_receipt_0".equals(tag)) {
          // fragment_el_reporting_receipt (62) gets ValviVelDialogBindingImpl. The related list
          // row list_item_el_reporting_receipt (148) is bound in part 3 with
          // ListItemElReportingReceiptBinding.
          return new ua.renlalix.cb.databinding.ValviVelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_el_reporting_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELREPORTINGRECEIPTS: {
        if ("layout/fragment_el_reporting_receipts_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ContentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_el_reporting_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELREPORTINGSETTINGS: {
        if ("layout/fragment_el_reporting_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentElReportingSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_el_reporting_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRONICREPORTING: {
        if ("layout/fragment_electronic_reporting_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ServiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electronic_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRONICREPORTINGSELECTPERIOD: {
        if ("layout/fragment_electronic_reporting_select_period_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentValviVelSelectPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electronic_reporting_select_period is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRONICREPORTINGSELECTTYPE: {
        if ("layout/fragment_electronic_reporting_select_type_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentValviVelSelectTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electronic_reporting_select_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCHANGERATESCHART: {
        if ("layout/fragment_exchange_rates_chart_0".equals(tag)) {
          // Three exchange-rate layouts use three look-alike classes.
          // fragment_exchange_rates_chart gets ExchangeRatesBinding2, fragment_exchange_rates_list
          // just below gets ExchangeRatesBindingImpl2, and layout_top_rates in part 3 gets
          // ExchangeRatesBindingImpl. A cast of the returned binding has to name the class from
          // the matching case.
          return new ua.renlalix.cb.databinding.ExchangeRatesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_rates_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCHANGERATESLIST: {
        if ("layout/fragment_exchange_rates_list_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ExchangeRatesBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_rates_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCHANGEREQUEST: {
        if ("layout/fragment_exchange_request_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentExchangeRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEAORDERS: {
        if ("layout/fragment_fea_orders_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FeaRequestsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fea_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEAROOT: {
        if ("layout/fragment_fea_root_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fea_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKPROPOSALS: {
        if ("layout/fragment_feedback_proposals_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SendDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_proposals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKSEND: {
        if ("layout/fragment_feedback_send_0".equals(tag)) {
          // fragment_feedback_send is bound with StatementsFragmentBinding2, while
          // fragment_statements, later in this part, uses StatementsFragmentBinding. The two are
          // constructed by different cases for different tags.
          return new ua.renlalix.cb.databinding.StatementsFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKSOLUTION: {
        if ("layout/fragment_feedback_solution_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SolutionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_solution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOOGLEMAPS: {
        if ("layout/fragment_google_maps_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.MapNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERFACESETTINGS: {
        if ("layout/fragment_interface_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentInterfaceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interface_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICE: {
        if ("layout/fragment_invoice_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.InvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFEAREQUEST: {
        if ("layout/fragment_new_fea_request_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentNewFeaRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_fea_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPAYMENT: {
        if ("layout/fragment_new_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentNewPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPAYMENTBYACCOUNT: {
        if ("layout/fragment_new_payment_by_account_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.JalreRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_payment_by_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
        if ("layout/fragment_notification_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SettingsNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTBUDGETDESTINATION: {
        if ("layout/fragment_payment_budget_destination_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PaymentBudgetDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_budget_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTREVOKE: {
        if ("layout/fragment_payment_revoke_0".equals(tag)) {
          // fragment_payment_revoke gets PdfViewerBinding, which differs from the PdfViewBinding
          // and PdfViewBinding2 built in part 1.
          return new ua.renlalix.cb.databinding.PdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_revoke is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTS: {
        if ("layout/fragment_payments_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PaymentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEACCOUNTNEW: {
        if ("layout/fragment_profile_account_new_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ProfileAccountNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_account_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEACCOUNTVIEW: {
        if ("layout/fragment_profile_account_view_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentProfileAccountViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_account_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROGRESS: {
        if ("layout/fragment_progress_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ErrorProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUISITES: {
        if ("layout/fragment_requisites_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentRequisitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_requisites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYSETTINGS: {
        if ("layout/fragment_security_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentSecuritySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTIDSETTINGS: {
        if ("layout/fragment_smart_id_settings_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.FragmentSmartIdSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_id_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENT: {
        if ("layout/fragment_statement_0".equals(tag)) {
          // fragment_statement (97) and fragment_statements (98) differ by one letter, and so do
          // their tag strings. Because equals is exact, a root tagged for one of them is refused
          // by the other's case.
          return new ua.renlalix.cb.databinding.StatementTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEMENTS: {
        if ("layout/fragment_statements_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.StatementsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTARIFFPLAN: {
        if ("layout/fragment_tariff_plan_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TariffPlanPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tariff_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPLATE: {
        if ("layout/fragment_template_0".equals(tag)) {
          // fragment_template (100) is the last case of this part. fragment_templates (101) opens
          // createBindingsPart3.
          return new ua.renlalix.cb.databinding.FragmentTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 51 to 100. getDataBinder passes this method only ids
    // whose (id - 1) / 50 is 1.
    return null;
  }

  /**
   * Same pattern for internal ids 101 to 150, from fragment_templates to
   * list_item_electronic_reporting_document. It holds the item_, layout_ and first half of the
   * list_item_ layouts, each matched by its exact tag.
   */
  private ViewDataBinding createBindingsPart3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this part: fragment_templates is 101, and (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTTEMPLATES: {
        if ("layout/fragment_templates_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TemplatesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_templates is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          // item_payment_history (102) is built as VectorTextBindingImpl.
          // list_item_payment_history (160) in part 4 is built as PenItemBinding, so the two
          // payment-history layouts return unrelated types through this mapper.
          return new ua.renlalix.cb.databinding.VectorTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTARIFFPLAN: {
        if ("layout/item_tariff_plan_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TariffCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tariff_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBALANCE: {
        if ("layout/layout_balance_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCORPCARDSADDNEWNOTICE: {
        if ("layout/layout_corp_cards_add_new_notice_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_corp_cards_add_new_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILSBOTTOM: {
        if ("layout/layout_details_bottom_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutDetailsBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_details_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILSTOP: {
        if ("layout/layout_details_top_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutDetailsTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_details_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEAINFO: {
        if ("layout/layout_fea_info_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutFeaInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fea_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDETARGET: {
        if ("layout/layout_guide_target_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.GuideTourSpotlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_target is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDETOOLTIP: {
        if ("layout/layout_guide_tooltip_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutGuideTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINVOICEMEMBERS: {
        if ("layout/layout_invoice_members_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.InvoiceMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invoice_members is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINVOICEPARTNER: {
        if ("layout/layout_invoice_partner_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.InvoiceCounterpartyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invoice_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWPAYMENTAMOUNT: {
        if ("layout/layout_new_payment_amount_0".equals(tag)) {
          // layout_new_payment_amount is built as NewPaymentFragmentBindingImpl, while
          // fragment_new_payment in part 2 is built as FragmentNewPaymentBindingImpl. The two
          // similar class names belong to different layouts.
          return new ua.renlalix.cb.databinding.NewPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_payment_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWPAYMENTBUTTONS: {
        if ("layout/layout_new_payment_buttons_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutNewPaymentButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_payment_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWPAYMENTBUTTONSCOPY: {
        if ("layout/layout_new_payment_buttons_copy_0".equals(tag)) {
          // layout_new_payment_buttons_copy gets NewPaymentButtonsBinding2, and
          // layout_new_payment_buttons just above gets LayoutNewPaymentButtonsBinding. Each tag
          // string, including the _copy part, selects only its own class.
          return new ua.renlalix.cb.databinding.NewPaymentButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_payment_buttons_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWPAYMENTRECIPIENT: {
        if ("layout/layout_new_payment_recipient_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PaymentByRequisitesDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_payment_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTADDITIONAL: {
        if ("layout/layout_payment_additional_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DetailsBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_additional is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTBUTTONS: {
        if ("layout/layout_payment_buttons_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DocumentActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEMPLATEBUTTONS: {
        if ("layout/layout_template_buttons_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutTemplateButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_template_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEMPLATESBUTTONS: {
        if ("layout/layout_templates_buttons_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_templates_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPRATES: {
        if ("layout/layout_top_rates_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ExchangeRatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_rates is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPSEARCHCORPCARD: {
        if ("layout/layout_top_search_corp_card_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LayoutTopSearchCorpCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_search_corp_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACCOUNTP24: {
        if ("layout/list_item_account_p24_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.AccountBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_account_p24 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAGENT: {
        if ("layout/list_item_agent_0".equals(tag)) {
          // list_item_agent gets IconTextBinding, while list_item_profile_account in part 4 gets
          // IconTextBinding4. These are separate classes chosen by separate cases.
          return new ua.renlalix.cb.databinding.IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_agent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAGENTEMPTY: {
        if ("layout/list_item_agent_empty_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemAgentEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_agent_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAGENTHEADER: {
        if ("layout/list_item_agent_header_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemAgentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_agent_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTHPHONE: {
        if ("layout/list_item_auth_phone_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PhoneItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_auth_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARDPAYMENT: {
        if ("layout/list_item_card_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardPaymentOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_card_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHARITY: {
        if ("layout/list_item_charity_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.AmountLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_charity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMMENT: {
        if ("layout/list_item_comment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMPANY: {
        if ("layout/list_item_company_0".equals(tag)) {
          // list_item_company gets CompanyInfoBinding2, and list_item_customer_order, further
          // down, gets CompanyInfoBinding. list_item_company_select, on the next case, gets
          // CompanyBindingImpl. Three related rows produce three distinct binding types.
          return new ua.renlalix.cb.databinding.CompanyInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMPANYSELECT: {
        if ("layout/list_item_company_select_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_company_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPCARD: {
        if ("layout/list_item_corp_card_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemCorpCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPCARDADDNEWCARD: {
        if ("layout/list_item_corp_card_add_new_card_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_card_add_new_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPCARDNOTLOCK: {
        if ("layout/list_item_corp_card_not_lock_0".equals(tag)) {
          // list_item_corp_card_not_lock (136) uses NotBlockCardBindingImpl, which differs from
          // the CorporateCardNotBlockBindingImpl built in part 1 for fragment_corp_cards_not_lock.
          return new ua.renlalix.cb.databinding.NotBlockCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_card_not_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPCARDOPERATION: {
        if ("layout/list_item_corp_card_operation_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemCorpCardOperationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_card_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPCARDSIMPLE: {
        if ("layout/list_item_corp_card_simple_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CorporateCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_card_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPCARDSTATEMENT: {
        if ("layout/list_item_corp_card_statement_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CorporateCardStatementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_card_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCORPSTATEMENT: {
        if ("layout/list_item_corp_statement_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemCorpStatementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_corp_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCREATEINVOICEPRODUCT: {
        if ("layout/list_item_create_invoice_product_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.InvoiceProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_create_invoice_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCUSTOMERORDER: {
        if ("layout/list_item_customer_order_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CompanyInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_customer_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEPOSITACTIVE: {
        if ("layout/list_item_deposit_active_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.StateTextColorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deposit_active is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEPOSITORDER: {
        if ("layout/list_item_deposit_order_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.BalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deposit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEPOSITRATE: {
        if ("layout/list_item_deposit_rate_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.BalanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deposit_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEPOSITRATES: {
        if ("layout/list_item_deposit_rates_0".equals(tag)) {
          // list_item_deposit_rates (146) gets RatesBindingImpl, while list_item_deposit_rate
          // (145), one letter shorter, gets BalanceItemBinding in the case above. The trailing s
          // in the tag decides which is built.
          return new ua.renlalix.cb.databinding.RatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deposit_rates is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEPOSITSTATEMENT: {
        if ("layout/list_item_deposit_statement_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SummaryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deposit_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMELREPORTINGRECEIPT: {
        if ("layout/list_item_el_reporting_receipt_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemElReportingReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_el_reporting_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMELREPORTINGSELECTTYPE: {
        if ("layout/list_item_el_reporting_select_type_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_el_reporting_select_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMELECTRONICREPORTINGDOCUMENT: {
        if ("layout/list_item_electronic_reporting_document_0".equals(tag)) {
          // list_item_electronic_reporting_document (150) is the last case of this part. The next
          // id, 151, is dispatched to createBindingsPart4.
          return new ua.renlalix.cb.databinding.ListItemValviVelDocumentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_electronic_reporting_document is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 101 to 150. getDataBinder passes this method only ids
    // whose (id - 1) / 50 is 2.
    return null;
  }

  /**
   * Same pattern for internal ids 151 to 185, from list_item_exchange_contract to dialog_message.
   * The range this part can serve reaches 200, so new layouts numbered 186 to 200 would get their
   * cases here without any change to getDataBinder.
   */
  private ViewDataBinding createBindingsPart4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this part: list_item_exchange_contract is 151, and (151 - 1) / 50 = 3.
      case  LAYOUT_LISTITEMEXCHANGECONTRACT: {
        if ("layout/list_item_exchange_contract_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TextRowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exchange_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXCHANGERATENBU: {
        if ("layout/list_item_exchange_rate_nbu_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CountryFlagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exchange_rate_nbu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXCHANGERATENBUHEADER: {
        if ("layout/list_item_exchange_rate_nbu_header_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemExchangeRateNbuHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exchange_rate_nbu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXCHANGERATEONLINE: {
        if ("layout/list_item_exchange_rate_online_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.CurrencyRateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exchange_rate_online is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXCHANGERATEONLINEHEADER: {
        if ("layout/list_item_exchange_rate_online_header_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TextBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_exchange_rate_online_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFEAEXCHANGEREQUEST: {
        if ("layout/list_item_fea_exchange_request_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemFeaExchangeRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_fea_exchange_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLASTPAYMENT: {
        if ("layout/list_item_last_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.LastPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_last_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAYMENT: {
        if ("layout/list_item_payment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.PaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAYMENTCOMMENT: {
        if ("layout/list_item_payment_comment_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAYMENTHISTORY: {
        if ("layout/list_item_payment_history_0".equals(tag)) {
          // list_item_payment_history (160) is built as PenItemBinding. Its tag keeps the list_
          // prefix, which distinguishes it from item_payment_history in part 3.
          return new ua.renlalix.cb.databinding.PenItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROFILEACCOUNT: {
        if ("layout/list_item_profile_account_0".equals(tag)) {
          // list_item_profile_account gets IconTextBinding4, a class separate from the
          // IconTextBinding that part 3 builds for list_item_agent.
          return new ua.renlalix.cb.databinding.IconTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_profile_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREQUISITEACCOUNT: {
        if ("layout/list_item_requisite_account_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemRequisiteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_requisite_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREQUISITEBANK: {
        if ("layout/list_item_requisite_bank_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.IntermediateBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_requisite_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREQUISITEINNER: {
        if ("layout/list_item_requisite_inner_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemRequisiteInnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_requisite_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREQUISITESACCOUNT: {
        if ("layout/list_item_requisites_account_0".equals(tag)) {
          // list_item_requisites_account (165) gets RequisiteAccountBindingImpl, while
          // list_item_requisite_account (162) above gets ListItemRequisiteAccountBinding. The
          // exact tag comparison keeps the two apart.
          return new ua.renlalix.cb.databinding.RequisiteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_requisites_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSELECT: {
        if ("layout/list_item_select_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSELECTCOMPANY: {
        if ("layout/list_item_select_company_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemSelectCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select_company is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTING: {
        if ("layout/list_item_setting_0".equals(tag)) {
          // The four settings rows, list_item_setting, list_item_setting_logout,
          // list_item_setting_switch and list_item_setting_text (168 to 171), get four different
          // classes. Each tag selects only its own class.
          return new ua.renlalix.cb.databinding.IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGLOGOUT: {
        if ("layout/list_item_setting_logout_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.IconTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGSWITCH: {
        if ("layout/list_item_setting_switch_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ToggleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGTEXT: {
        if ("layout/list_item_setting_text_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTACCOUNT: {
        if ("layout/list_item_st_account_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.AccountViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_st_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATEMENT: {
        if ("layout/list_item_statement_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.StatementItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTARIFFDESCRIPTION: {
        if ("layout/list_item_tariff_description_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.TextDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tariff_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEMPLATE: {
        if ("layout/list_item_template_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.ListItemTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDSTATEERROR: {
        if ("layout/layout_smart_id_state_error_0".equals(tag)) {
          // First of the smart id layouts (176). Although named layout_, these are numbered after
          // the list items, so they are matched here rather than in part 3 with the other layout_
          // entries.
          return new ua.renlalix.cb.databinding.SmartIdErrorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_state_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDSTATESUCCESS: {
        if ("layout/layout_smart_id_state_success_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdSuccessLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_state_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDGENERATEKEY: {
        if ("layout/layout_smart_id_generate_key_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdGenerateKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_generate_key is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDGENERATETEXT: {
        if ("layout/layout_smart_id_generate_text_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdGenerateTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_generate_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDCONFIRMSMS: {
        if ("layout/layout_smart_id_confirm_sms_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdConfirmSmsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_confirm_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDOTP: {
        if ("layout/layout_smart_id_otp_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDANIMATION: {
        if ("layout/layout_smart_id_animation_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDBUTTONS: {
        if ("layout/layout_smart_id_buttons_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTIDCONTENT: {
        if ("layout/layout_smart_id_content_0".equals(tag)) {
          return new ua.renlalix.cb.databinding.SmartIdContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_id_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGE: {
        if ("layout/dialog_message_0".equals(tag)) {
          // The only case that builds a class from the ua.renlalix.cb.presentation.databinding
          // package; every other case builds one from ua.renlalix.cb.databinding. dialog_message
          // is 185, and (185 - 1) / 50 = 3 routes it here.
          return new ua.renlalix.cb.presentation.databinding.DialogMessageBindingImpl(component, view);
        }
        // Unlike the other cases, the layout named in this message belongs to a binding class from
        // the presentation package. The message text still names the layout, not the class.
        throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 151 to 185. getDataBinder passes this method only ids
    // whose (id - 1) / 50 is 3.
    return null;
  }

  /**
   * Form of getDataBinder that receives several root views for one layout. It does the same lookup
   * and tag presence check as the single-view form, but it never reaches a part method, so it
   * returns null for every layout unless it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read further down only
    // runs when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view form. An unlisted layout gives 0, skips
    // the block below and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any further views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown for a listed layout whose first view has no tag, the same exception and message
        // as the single-view form uses for its root.
        throw new RuntimeException("view must have a tag");
      }

    }
    // Every path that does not throw ends here. This includes a listed layout whose first view
    // carries a valid tag, so no binding is ever constructed from an array of views by this class.
    return null;
  }

  /**
   * Turns a view tag string back into the R.layout id of the layout that tag names. The result can
   * be passed to getDataBinder, which maps it again through INTERNAL_LAYOUT_ID_LOOKUP. Returns 0,
   * never an exception, for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is the same value returned for an unknown
    // tag, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers initialisation of InnerLayoutIdLookup. The tag map is
    // therefore built on the first getLayoutId call, not when DataBinderMapperImpl itself loads.
    // HashMap.get returns null for an unknown key, which the next line turns into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, so tmpVal is unboxed only when it is not null. Example:
    // layout/fragment_cards_0 returns R.layout.fragment_cards, while layout/fragment_cards_1 is
    // not a key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder for the tag table. Because the map lives in its own class, it is created only
   * when getLayoutId first reads it, separately from the resource-id table of the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in the createBindingsPart methods, and values are
     * R.layout ids. With the default load factor of 0.75, the requested 175 rounds up to a
     * 256-slot table whose resize threshold is 192. The 185 entries put below stay under that
     * threshold, so the table is never resized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(175);

    static {
      // Runs once when InnerLayoutIdLookup is initialised. Each key must equal, character for
      // character, the string tested by the same layout's case, and each value must be that
      // layout's R.layout id. Example: layout/activity_auth_0 returns R.layout.activity_auth,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to 1 and part 1 binds as ActivityAuthBindingImpl.
      // Putting the same key twice would keep only the later value.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/dialog_charity_programs_0", R.layout.dialog_charity_programs);
      sKeys.put("layout/dialog_deposit_menu_0", R.layout.dialog_deposit_menu);
      sKeys.put("layout/dialog_electronic_reporting_confirm_fiz_0", R.layout.dialog_electronic_reporting_confirm_fiz);
      sKeys.put("layout/dialog_fea_contracts_0", R.layout.dialog_fea_contracts);
      sKeys.put("layout/dialog_leave_feedback_0", R.layout.dialog_leave_feedback);
      sKeys.put("layout/dialog_new_exchange_request_0", R.layout.dialog_new_exchange_request);
      sKeys.put("layout/dialog_new_payment_0", R.layout.dialog_new_payment);
      sKeys.put("layout/dialog_new_template_0", R.layout.dialog_new_template);
      sKeys.put("layout/dialog_p24_auth_confirm_0", R.layout.dialog_p24_auth_confirm);
      sKeys.put("layout/dialog_requisites_0", R.layout.dialog_requisites);
      sKeys.put("layout/dialog_requisites_inner_0", R.layout.dialog_requisites_inner);
      sKeys.put("layout/dialog_smart_id_0", R.layout.dialog_smart_id);
      sKeys.put("layout/fragment_accounts_0", R.layout.fragment_accounts);
      sKeys.put("layout/fragment_add_cards_doc_0", R.layout.fragment_add_cards_doc);
      sKeys.put("layout/fragment_auth_ivr_0", R.layout.fragment_auth_ivr);
      sKeys.put("layout/fragment_auth_login_0", R.layout.fragment_auth_login);
      sKeys.put("layout/fragment_auth_otp_0", R.layout.fragment_auth_otp);
      sKeys.put("layout/fragment_auth_phones_0", R.layout.fragment_auth_phones);
      sKeys.put("layout/fragment_auth_sender_0", R.layout.fragment_auth_sender);
      sKeys.put("layout/fragment_auth_splash_0", R.layout.fragment_auth_splash);
      sKeys.put("layout/fragment_card_payment_0", R.layout.fragment_card_payment);
      sKeys.put("layout/fragment_cards_0", R.layout.fragment_cards);
      sKeys.put("layout/fragment_cards_payments_0", R.layout.fragment_cards_payments);
      sKeys.put("layout/fragment_channels_0", R.layout.fragment_channels);
      sKeys.put("layout/fragment_company_restrict_0", R.layout.fragment_company_restrict);
      sKeys.put("layout/fragment_company_select_0", R.layout.fragment_company_select);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_corp_card_details_0", R.layout.fragment_corp_card_details);
      sKeys.put("layout/fragment_corp_card_info_0", R.layout.fragment_corp_card_info);
      sKeys.put("layout/fragment_corp_cards_0", R.layout.fragment_corp_cards);
      sKeys.put("layout/fragment_corp_cards_add_card_0", R.layout.fragment_corp_cards_add_card);
      sKeys.put("layout/fragment_corp_cards_add_cards_0", R.layout.fragment_corp_cards_add_cards);
      sKeys.put("layout/fragment_corp_cards_add_new_fuel_card_0", R.layout.fragment_corp_cards_add_new_fuel_card);
      sKeys.put("layout/fragment_corp_cards_change_limit_0", R.layout.fragment_corp_cards_change_limit);
      sKeys.put("layout/fragment_corp_cards_not_lock_0", R.layout.fragment_corp_cards_not_lock);
      sKeys.put("layout/fragment_corp_cards_reissue_0", R.layout.fragment_corp_cards_reissue);
      sKeys.put("layout/fragment_corp_cards_sign_tc_0", R.layout.fragment_corp_cards_sign_tc);
      sKeys.put("layout/fragment_corp_cards_statements_0", R.layout.fragment_corp_cards_statements);
      sKeys.put("layout/fragment_corp_cash_order_0", R.layout.fragment_corp_cash_order);
      sKeys.put("layout/fragment_corp_operations_0", R.layout.fragment_corp_operations);
      sKeys.put("layout/fragment_corp_statements_0", R.layout.fragment_corp_statements);
      sKeys.put("layout/fragment_corp_transfer_between_accounts_0", R.layout.fragment_corp_transfer_between_accounts);
      sKeys.put("layout/fragment_create_invoice_details_0", R.layout.fragment_create_invoice_details);
      sKeys.put("layout/fragment_create_invoice_product_0", R.layout.fragment_create_invoice_product);
      sKeys.put("layout/fragment_customers_0", R.layout.fragment_customers);
      sKeys.put("layout/fragment_deposit_create_0", R.layout.fragment_deposit_create);
      sKeys.put("layout/fragment_deposit_details_0", R.layout.fragment_deposit_details);
      sKeys.put("layout/fragment_deposit_info_0", R.layout.fragment_deposit_info);
      // layout/fragment_deposit_longate_0 starts the run of tags whose layouts have internal ids
      // 51 to 100. The order of lines here does not matter, since a HashMap lookup is by key, not
      // by insertion position.
      sKeys.put("layout/fragment_deposit_longate_0", R.layout.fragment_deposit_longate);
      sKeys.put("layout/fragment_deposit_new_0", R.layout.fragment_deposit_new);
      sKeys.put("layout/fragment_deposit_refill_0", R.layout.fragment_deposit_refill);
      sKeys.put("layout/fragment_deposit_sign_order_0", R.layout.fragment_deposit_sign_order);
      sKeys.put("layout/fragment_deposit_statements_0", R.layout.fragment_deposit_statements);
      sKeys.put("layout/fragment_deposit_withdraw_0", R.layout.fragment_deposit_withdraw);
      sKeys.put("layout/fragment_deposits_0", R.layout.fragment_deposits);
      sKeys.put("layout/fragment_dev_settings_0", R.layout.fragment_dev_settings);
      sKeys.put("layout/fragment_el_reporting_0", R.layout.fragment_el_reporting);
      sKeys.put("layout/fragment_el_reporting_doc_0", R.layout.fragment_el_reporting_doc);
      sKeys.put("layout/fragment_el_reporting_edit_0", R.layout.fragment_el_reporting_edit);
      sKeys.put("layout/fragment_el_reporting_receipt_0", R.layout.fragment_el_reporting_receipt);
      sKeys.put("layout/fragment_el_reporting_receipts_0", R.layout.fragment_el_reporting_receipts);
      sKeys.put("layout/fragment_el_reporting_settings_0", R.layout.fragment_el_reporting_settings);
      sKeys.put("layout/fragment_electronic_reporting_0", R.layout.fragment_electronic_reporting);
      sKeys.put("layout/fragment_electronic_reporting_select_period_0", R.layout.fragment_electronic_reporting_select_period);
      sKeys.put("layout/fragment_electronic_reporting_select_type_0", R.layout.fragment_electronic_reporting_select_type);
      sKeys.put("layout/fragment_exchange_rates_chart_0", R.layout.fragment_exchange_rates_chart);
      sKeys.put("layout/fragment_exchange_rates_list_0", R.layout.fragment_exchange_rates_list);
      sKeys.put("layout/fragment_exchange_request_0", R.layout.fragment_exchange_request);
      sKeys.put("layout/fragment_fea_orders_0", R.layout.fragment_fea_orders);
      sKeys.put("layout/fragment_fea_root_0", R.layout.fragment_fea_root);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_proposals_0", R.layout.fragment_feedback_proposals);
      sKeys.put("layout/fragment_feedback_send_0", R.layout.fragment_feedback_send);
      sKeys.put("layout/fragment_feedback_solution_0", R.layout.fragment_feedback_solution);
      sKeys.put("layout/fragment_google_maps_0", R.layout.fragment_google_maps);
      sKeys.put("layout/fragment_interface_settings_0", R.layout.fragment_interface_settings);
      sKeys.put("layout/fragment_invoice_0", R.layout.fragment_invoice);
      sKeys.put("layout/fragment_new_fea_request_0", R.layout.fragment_new_fea_request);
      sKeys.put("layout/fragment_new_payment_0", R.layout.fragment_new_payment);
      sKeys.put("layout/fragment_new_payment_by_account_0", R.layout.fragment_new_payment_by_account);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_budget_destination_0", R.layout.fragment_payment_budget_destination);
      sKeys.put("layout/fragment_payment_revoke_0", R.layout.fragment_payment_revoke);
      sKeys.put("layout/fragment_payments_0", R.layout.fragment_payments);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_account_new_0", R.layout.fragment_profile_account_new);
      sKeys.put("layout/fragment_profile_account_view_0", R.layout.fragment_profile_account_view);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_requisites_0", R.layout.fragment_requisites);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_security_settings_0", R.layout.fragment_security_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_smart_id_settings_0", R.layout.fragment_smart_id_settings);
      sKeys.put("layout/fragment_statement_0", R.layout.fragment_statement);
      sKeys.put("layout/fragment_statements_0", R.layout.fragment_statements);
      sKeys.put("layout/fragment_tariff_plan_0", R.layout.fragment_tariff_plan);
      sKeys.put("layout/fragment_template_0", R.layout.fragment_template);
      sKeys.put("layout/fragment_templates_0", R.layout.fragment_templates);
      // item_payment_history and list_item_payment_history, further down, have distinct tags and
      // distinct resource ids. Each key here maps only to its own layout, so getLayoutId keeps the
      // two apart.
      sKeys.put("layout/item_payment_history_0", R.layout.item_payment_history);
      sKeys.put("layout/item_tariff_plan_0", R.layout.item_tariff_plan);
      sKeys.put("layout/layout_balance_0", R.layout.layout_balance);
      sKeys.put("layout/layout_corp_cards_add_new_notice_0", R.layout.layout_corp_cards_add_new_notice);
      sKeys.put("layout/layout_details_bottom_0", R.layout.layout_details_bottom);
      sKeys.put("layout/layout_details_top_0", R.layout.layout_details_top);
      sKeys.put("layout/layout_fea_info_0", R.layout.layout_fea_info);
      sKeys.put("layout/layout_guide_target_0", R.layout.layout_guide_target);
      sKeys.put("layout/layout_guide_tooltip_0", R.layout.layout_guide_tooltip);
      sKeys.put("layout/layout_invoice_members_0", R.layout.layout_invoice_members);
      sKeys.put("layout/layout_invoice_partner_0", R.layout.layout_invoice_partner);
      sKeys.put("layout/layout_new_payment_amount_0", R.layout.layout_new_payment_amount);
      sKeys.put("layout/layout_new_payment_buttons_0", R.layout.layout_new_payment_buttons);
      sKeys.put("layout/layout_new_payment_buttons_copy_0", R.layout.layout_new_payment_buttons_copy);
      sKeys.put("layout/layout_new_payment_recipient_0", R.layout.layout_new_payment_recipient);
      sKeys.put("layout/layout_payment_additional_0", R.layout.layout_payment_additional);
      sKeys.put("layout/layout_payment_buttons_0", R.layout.layout_payment_buttons);
      sKeys.put("layout/layout_template_buttons_0", R.layout.layout_template_buttons);
      sKeys.put("layout/layout_templates_buttons_0", R.layout.layout_templates_buttons);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/layout_top_rates_0", R.layout.layout_top_rates);
      sKeys.put("layout/layout_top_search_corp_card_0", R.layout.layout_top_search_corp_card);
      sKeys.put("layout/list_item_account_p24_0", R.layout.list_item_account_p24);
      sKeys.put("layout/list_item_agent_0", R.layout.list_item_agent);
      sKeys.put("layout/list_item_agent_empty_0", R.layout.list_item_agent_empty);
      sKeys.put("layout/list_item_agent_header_0", R.layout.list_item_agent_header);
      sKeys.put("layout/list_item_auth_phone_0", R.layout.list_item_auth_phone);
      sKeys.put("layout/list_item_card_payment_0", R.layout.list_item_card_payment);
      sKeys.put("layout/list_item_charity_0", R.layout.list_item_charity);
      sKeys.put("layout/list_item_comment_0", R.layout.list_item_comment);
      sKeys.put("layout/list_item_company_0", R.layout.list_item_company);
      sKeys.put("layout/list_item_company_select_0", R.layout.list_item_company_select);
      sKeys.put("layout/list_item_corp_card_0", R.layout.list_item_corp_card);
      sKeys.put("layout/list_item_corp_card_add_new_card_0", R.layout.list_item_corp_card_add_new_card);
      sKeys.put("layout/list_item_corp_card_not_lock_0", R.layout.list_item_corp_card_not_lock);
      sKeys.put("layout/list_item_corp_card_operation_0", R.layout.list_item_corp_card_operation);
      sKeys.put("layout/list_item_corp_card_simple_0", R.layout.list_item_corp_card_simple);
      sKeys.put("layout/list_item_corp_card_statement_0", R.layout.list_item_corp_card_statement);
      sKeys.put("layout/list_item_corp_statement_0", R.layout.list_item_corp_statement);
      sKeys.put("layout/list_item_create_invoice_product_0", R.layout.list_item_create_invoice_product);
      sKeys.put("layout/list_item_customer_order_0", R.layout.list_item_customer_order);
      sKeys.put("layout/list_item_deposit_active_0", R.layout.list_item_deposit_active);
      sKeys.put("layout/list_item_deposit_order_0", R.layout.list_item_deposit_order);
      sKeys.put("layout/list_item_deposit_rate_0", R.layout.list_item_deposit_rate);
      sKeys.put("layout/list_item_deposit_rates_0", R.layout.list_item_deposit_rates);
      sKeys.put("layout/list_item_deposit_statement_0", R.layout.list_item_deposit_statement);
      sKeys.put("layout/list_item_el_reporting_receipt_0", R.layout.list_item_el_reporting_receipt);
      sKeys.put("layout/list_item_el_reporting_select_type_0", R.layout.list_item_el_reporting_select_type);
      sKeys.put("layout/list_item_electronic_reporting_document_0", R.layout.list_item_electronic_reporting_document);
      // Tags from here to the end belong to layouts with internal ids 151 to 185, which are bound
      // in createBindingsPart4. This table itself is unaffected by that split, since it stores
      // resource ids rather than internal ids.
      sKeys.put("layout/list_item_exchange_contract_0", R.layout.list_item_exchange_contract);
      sKeys.put("layout/list_item_exchange_rate_nbu_0", R.layout.list_item_exchange_rate_nbu);
      sKeys.put("layout/list_item_exchange_rate_nbu_header_0", R.layout.list_item_exchange_rate_nbu_header);
      sKeys.put("layout/list_item_exchange_rate_online_0", R.layout.list_item_exchange_rate_online);
      sKeys.put("layout/list_item_exchange_rate_online_header_0", R.layout.list_item_exchange_rate_online_header);
      sKeys.put("layout/list_item_fea_exchange_request_0", R.layout.list_item_fea_exchange_request);
      sKeys.put("layout/list_item_last_payment_0", R.layout.list_item_last_payment);
      sKeys.put("layout/list_item_payment_0", R.layout.list_item_payment);
      sKeys.put("layout/list_item_payment_comment_0", R.layout.list_item_payment_comment);
      sKeys.put("layout/list_item_payment_history_0", R.layout.list_item_payment_history);
      sKeys.put("layout/list_item_profile_account_0", R.layout.list_item_profile_account);
      sKeys.put("layout/list_item_requisite_account_0", R.layout.list_item_requisite_account);
      sKeys.put("layout/list_item_requisite_bank_0", R.layout.list_item_requisite_bank);
      sKeys.put("layout/list_item_requisite_inner_0", R.layout.list_item_requisite_inner);
      sKeys.put("layout/list_item_requisites_account_0", R.layout.list_item_requisites_account);
      sKeys.put("layout/list_item_select_0", R.layout.list_item_select);
      sKeys.put("layout/list_item_select_company_0", R.layout.list_item_select_company);
      sKeys.put("layout/list_item_setting_0", R.layout.list_item_setting);
      sKeys.put("layout/list_item_setting_logout_0", R.layout.list_item_setting_logout);
      sKeys.put("layout/list_item_setting_switch_0", R.layout.list_item_setting_switch);
      sKeys.put("layout/list_item_setting_text_0", R.layout.list_item_setting_text);
      sKeys.put("layout/list_item_st_account_0", R.layout.list_item_st_account);
      sKeys.put("layout/list_item_statement_0", R.layout.list_item_statement);
      sKeys.put("layout/list_item_tariff_description_0", R.layout.list_item_tariff_description);
      sKeys.put("layout/list_item_template_0", R.layout.list_item_template);
      // The smart id tags are listed after the list_item tags, in the same order as their
      // constants 176 to 184. Their position in this block has no effect on lookups.
      sKeys.put("layout/layout_smart_id_state_error_0", R.layout.layout_smart_id_state_error);
      sKeys.put("layout/layout_smart_id_state_success_0", R.layout.layout_smart_id_state_success);
      sKeys.put("layout/layout_smart_id_generate_key_0", R.layout.layout_smart_id_generate_key);
      sKeys.put("layout/layout_smart_id_generate_text_0", R.layout.layout_smart_id_generate_text);
      sKeys.put("layout/layout_smart_id_confirm_sms_0", R.layout.layout_smart_id_confirm_sms);
      sKeys.put("layout/layout_smart_id_otp_0", R.layout.layout_smart_id_otp);
      sKeys.put("layout/layout_smart_id_animation_0", R.layout.layout_smart_id_animation);
      sKeys.put("layout/layout_smart_id_buttons_0", R.layout.layout_smart_id_buttons);
      sKeys.put("layout/layout_smart_id_content_0", R.layout.layout_smart_id_content);
      // The key layout/dialog_message_0 gives R.layout.dialog_message, the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP stores with value 185. A tag read from a dialog_message root
      // thus leads back to the presentation-package binding built in part 4.
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
    }
  }
}

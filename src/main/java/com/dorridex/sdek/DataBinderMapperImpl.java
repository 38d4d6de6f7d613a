/*
 * Maps this module's layout resources to their data binding classes and back again. getDataBinder
 * turns an R.layout id into a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag, and picks one of four switch helpers by (internalId - 1) / 50; each helper
 * builds the binding class whose expected tag matches. getLayoutId runs the reverse path, from a
 * tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable ids through InnerBrLookup. All tables are static and filled once by static
 * initializers, so callers need no setup call before using any method. collectDependencies lists
 * the mappers of other modules, which cover the layouts this one answers with null or 0.
 */
package com.dorridex.sdek;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.apk.R;
import com.dorridex.sdek.databinding.ActivityCalculatorBindingImpl;
import com.dorridex.sdek.databinding.ActivityCallbackBindingImpl;
import com.dorridex.sdek.databinding.ActivityContactsBindingImpl;
import com.dorridex.sdek.databinding.ActivityFilterOrderBindingImpl;
import com.dorridex.sdek.databinding.ActivityGalleryBindingImpl;
import com.dorridex.sdek.databinding.ActivityOfficeDetailsBindingImpl;
import com.dorridex.sdek.databinding.ActivityOfficeSearchBindingImpl;
import com.dorridex.sdek.databinding.ActivityOnboardingRootBindingImpl;
import com.dorridex.sdek.databinding.ActivityOrderConditionsBindingImpl;
import com.dorridex.sdek.databinding.ActivityOrderFeedbackBindingImpl;
import com.dorridex.sdek.databinding.ActivityPaymentWebBindingImpl;
import com.dorridex.sdek.databinding.ActivityProfileBindingImpl;
import com.dorridex.sdek.databinding.ActivityRestoreBindingImpl;
import com.dorridex.sdek.databinding.ActivityRootBindingImpl;
import com.dorridex.sdek.databinding.ActivityScannerBindingImpl;
import com.dorridex.sdek.databinding.ActivitySelectionBindingImpl;
import com.dorridex.sdek.databinding.ActivitySelectionStreetBindingImpl;
import com.dorridex.sdek.databinding.ActivityShippingCreateBindingImpl;
import com.dorridex.sdek.databinding.ActivitySingleFragmentBindingImpl;
import com.dorridex.sdek.databinding.CashVoucherBottomSheetBindingImpl;
import com.dorridex.sdek.databinding.CashVoucherDetailsActivityBindingImpl;
import com.dorridex.sdek.databinding.DialogAppsDirectionBindingImpl;
import com.dorridex.sdek.databinding.DialogCashVoucherMoreActionsBindingImpl;
import com.dorridex.sdek.databinding.DialogConfirmBindingImpl;
import com.dorridex.sdek.databinding.DialogListBindingImpl;
import com.dorridex.sdek.databinding.DialogRegistrationApproveBindingImpl;
import com.dorridex.sdek.databinding.DialogShippingSuccessfulBindingImpl;
import com.dorridex.sdek.databinding.ErrorBindingImpl;
import com.dorridex.sdek.databinding.ErrorPanelBindingImpl;
import com.dorridex.sdek.databinding.ErrorsBindingImpl;
import com.dorridex.sdek.databinding.FragmentCalculatorBindingImpl;
import com.dorridex.sdek.databinding.FragmentContainerBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingConfirmOrderNumberBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingConfirmPhoneBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingMainBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingMainSearchBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingSearchByOrderNumberBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingSearchByOrderNumberSuccessfulBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingSearchByPhoneBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingSearchByPhoneSuccessfulBindingImpl;
import com.dorridex.sdek.databinding.FragmentOnboardingSendBindingImpl;
import com.dorridex.sdek.databinding.FragmentOrderListBindingImpl;
import com.dorridex.sdek.databinding.FragmentOrderListChipsFilterBindingImpl;
import com.dorridex.sdek.databinding.FragmentPaymentInfoBindingImpl;
import com.dorridex.sdek.databinding.FragmentPhoneConfirmationBindingImpl;
import com.dorridex.sdek.databinding.FragmentSbpBottomSheetBindingImpl;
import com.dorridex.sdek.databinding.FragmentStep4FinalBindingImpl;
import com.dorridex.sdek.databinding.FragmentStep6InnBindingImpl;
import com.dorridex.sdek.databinding.FragmentTinkoffWebViewBottomSheetBindingImpl;
import com.dorridex.sdek.databinding.FragmentTrackOrderEmptyScreenBindingImpl;
import com.dorridex.sdek.databinding.FragmentTrackOrderV2BindingImpl;
import com.dorridex.sdek.databinding.GreenNoteToggleBindingImpl;
import com.dorridex.sdek.databinding.ItemAppDirectionBindingImpl;
import com.dorridex.sdek.databinding.ItemCalculatorGroupBindingImpl;
import com.dorridex.sdek.databinding.ItemCalculatorRateBindingImpl;
import com.dorridex.sdek.databinding.ItemCalculatorRecommendedRateBindingImpl;
import com.dorridex.sdek.databinding.ItemCallbackAdapterBindingImpl;
import com.dorridex.sdek.databinding.ItemCityAdapterBindingImpl;
import com.dorridex.sdek.databinding.ItemDatePeriodBindingImpl;
import com.dorridex.sdek.databinding.ItemErrorMessageBindingImpl;
import com.dorridex.sdek.databinding.ItemGalleryBindingImpl;
import com.dorridex.sdek.databinding.ItemLoaderBindingImpl;
import com.dorridex.sdek.databinding.ItemManagerBindingImpl;
import com.dorridex.sdek.databinding.ItemNotificationDetailBindingImpl;
import com.dorridex.sdek.databinding.ItemNotificationGroupDateBindingImpl;
import com.dorridex.sdek.databinding.ItemNotificationTypeBindingImpl;
import com.dorridex.sdek.databinding.ItemOfficeBindingImpl;
import com.dorridex.sdek.databinding.ItemOfficePhoneBindingImpl;
import com.dorridex.sdek.databinding.ItemOnboardingSendIntroBindingImpl;
import com.dorridex.sdek.databinding.ItemOrderBindingImpl;
import com.dorridex.sdek.databinding.ItemOrderTypeBindingImpl;
import com.dorridex.sdek.databinding.ItemPackageBindingImpl;
import com.dorridex.sdek.databinding.ItemPackageShortBindingImpl;
import com.dorridex.sdek.databinding.ItemRatingCriteriaBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingAdditionalInfoBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingAdditionalServiceBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingAdditionalServiceBsBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingArgumentChipBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingDetailedAdditionalServiceBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingDiscountBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingDividerBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingGroupBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingProductInfoBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingProductShortBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingRateBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingRateChipBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingServiceArgumentBindingImpl;
import com.dorridex.sdek.databinding.ItemShippingStepBindingImpl;
import com.dorridex.sdek.databinding.ItemStreetBindingImpl;
import com.dorridex.sdek.databinding.ListItem2lineBindingImpl;
import com.dorridex.sdek.databinding.LoginByPasswordBindingImpl;
import com.dorridex.sdek.databinding.LoginByPasswordEnterDataBindingImpl;
import com.dorridex.sdek.databinding.LoginByPasswordSuccessBindingImpl;
import com.dorridex.sdek.databinding.LoginByPhone1EnterPhoneBindingImpl;
import com.dorridex.sdek.databinding.LoginByPhone2EnterOtpBindingImpl;
import com.dorridex.sdek.databinding.LoginByPhoneBindingImpl;
import com.dorridex.sdek.databinding.LoginByPhoneEnterEmailDialogBindingImpl;
import com.dorridex.sdek.databinding.LoginByPhoneSuccessBindingImpl;
import com.dorridex.sdek.databinding.LoginStartBindingImpl;
import com.dorridex.sdek.databinding.MenuItemBindingImpl;
import com.dorridex.sdek.databinding.MenuItemTextBindingImpl;
import com.dorridex.sdek.databinding.NotificationInfoBottomFragmentBindingImpl;
import com.dorridex.sdek.databinding.NotificationsActivityBindingImpl;
import com.dorridex.sdek.databinding.OfficesFragmentV2BindingImpl;
import com.dorridex.sdek.databinding.PdfViewerActivityBindingImpl;
import com.dorridex.sdek.databinding.PopupImageBindingImpl;
import com.dorridex.sdek.databinding.PopupTextBindingImpl;
import com.dorridex.sdek.databinding.ProgressOnlyCircleFrameBindingImpl;
import com.dorridex.sdek.databinding.ProgressPanelCircle30BindingImpl;
import com.dorridex.sdek.databinding.ProgressPanelLayoutBindingImpl;
import com.dorridex.sdek.databinding.PseudoSearchToolbarBindingImpl;
import com.dorridex.sdek.databinding.RatingFragmentBindingImpl;
import com.dorridex.sdek.databinding.RatingLayoutExpiredBindingImpl;
import com.dorridex.sdek.databinding.RatingLayoutLoadingBindingImpl;
import com.dorridex.sdek.databinding.RatingLayoutOtherBindingImpl;
import com.dorridex.sdek.databinding.RatingLayoutRateBindingImpl;
import com.dorridex.sdek.databinding.SdekToolbarBindingImpl;
import com.dorridex.sdek.databinding.SearchActivityBindingImpl;
import com.dorridex.sdek.databinding.SearchToolbarBindingImpl;
import com.dorridex.sdek.databinding.SendToAndFromPanelBindingImpl;
import com.dorridex.sdek.databinding.ShoppingOrderWebviewActivityBindingImpl;
import com.dorridex.sdek.databinding.SizeAndWeightAboutInfoBindingImpl;
import com.dorridex.sdek.databinding.TestLayoutBindingImpl;
import com.dorridex.sdek.databinding.TimerRetryPanelBindingImpl;
import com.dorridex.sdek.databinding.TipsActivityBindingImpl;
import com.dorridex.sdek.databinding.ToolbarBackTitleCloseBigFixedTitleBindingImpl;
import com.dorridex.sdek.databinding.ToolbarBackTitleCloseBindingImpl;
import com.dorridex.sdek.databinding.ToolbarBackTitleCloseCollapsingBindingImpl;
import com.dorridex.sdek.databinding.ToolbarBarcodeBindingImpl;
import com.dorridex.sdek.databinding.ToolbarBindingImpl;
import com.dorridex.sdek.databinding.ToolbarInformationBindingImpl;
import com.dorridex.sdek.databinding.ToolbarSearchGreenEditableBindingImpl;
import com.dorridex.sdek.databinding.ToolbarSearchWhiteMockBindingImpl;
import com.dorridex.sdek.databinding.UserCitySelectActivityBindingImpl;
import com.dorridex.sdek.databinding.ViewCalculatorInitialParamsBindingImpl;
import com.dorridex.sdek.databinding.ViewCalculatorPackageTypeBindingImpl;
import com.dorridex.sdek.databinding.ViewCalculatorRatesBindingImpl;
import com.dorridex.sdek.databinding.ViewCitiesChooserBindingImpl;
import com.dorridex.sdek.databinding.ViewCodStatusBindingImpl;
import com.dorridex.sdek.databinding.ViewCounterBindingImpl;
import com.dorridex.sdek.databinding.ViewEnterPhoneBindingImpl;
import com.dorridex.sdek.databinding.ViewOfficeCardBindingImpl;
import com.dorridex.sdek.databinding.ViewOnboardingConfirmOrderNumberBindingImpl;
import com.dorridex.sdek.databinding.ViewOnboardingConfirmOrderNumberFailBindingImpl;
import com.dorridex.sdek.databinding.ViewOnboardingConfirmPhoneBindingImpl;
import com.dorridex.sdek.databinding.ViewOnboardingConfirmPhoneFailBindingImpl;
import com.dorridex.sdek.databinding.ViewOrderAdditionalInfoBindingImpl;
import com.dorridex.sdek.databinding.ViewOrderConditionsBindingImpl;
import com.dorridex.sdek.databinding.ViewOrderStatusBindingImpl;
import com.dorridex.sdek.databinding.ViewPackageInfoBindingImpl;
import com.dorridex.sdek.databinding.ViewPackageInfoParamsBindingImpl;
import com.dorridex.sdek.databinding.ViewPaymentDataBindingImpl;
import com.dorridex.sdek.databinding.ViewProfileUserTermsBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingLastStepBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep1BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep1ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep2BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep2ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep3BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep3ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep4BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep4ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep5BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep5ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep6BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep6ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep7BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep7ShortBindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep8BindingImpl;
import com.dorridex.sdek.databinding.ViewShippingStep8ShortBindingImpl;
import com.dorridex.sdek.databinding.WebAuthDataLoadActivityBindingImpl;
import com.dorridex.sdek.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper knows has four entries that must stay in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (value - 1) / 50, and a tag entry
 * in InnerLayoutIdLookup. Leave out the put and getDataBinder returns null for that layout. Put
 * the case in the wrong helper and the same happens. Leave out the tag entry and getLayoutId
 * returns 0. Every field is static, so all instances of the class behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "layout not owned here", so a real layout numbered 0 could not be
   * told apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 1;

  /**
   * The numbers follow the alphabetical order of the layout names: activity_calculator,
   * activity_callback, activity_contacts and so on. Inserting a layout in the middle therefore
   * shifts every later value by one, and can move a layout across a bucket edge of 50 into a
   * different helper.
   */
  private static final int LAYOUT_ACTIVITYCALLBACK = 2;

  /**
   * Value 3 gives (3 - 1) / 50 = 0, so its case must sit in internalGetViewDataBinding0. The same
   * holds for every value from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYCONTACTS = 3;

  private static final int LAYOUT_ACTIVITYFILTERORDER = 4;

  private static final int LAYOUT_ACTIVITYGALLERY = 5;

  private static final int LAYOUT_ACTIVITYOFFICEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYOFFICESEARCH = 7;

  private static final int LAYOUT_ACTIVITYONBOARDINGROOT = 8;

  private static final int LAYOUT_ACTIVITYORDERCONDITIONS = 9;

  private static final int LAYOUT_ACTIVITYORDERFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYPAYMENTWEB = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYRESTORE = 13;

  /**
   * activity_root (14) and activity_restore (13) differ in their fourth letter after the prefix,
   * and "res" sorts before "roo". That order, not any grouping by feature, fixes their numbers.
   */
  private static final int LAYOUT_ACTIVITYROOT = 14;

  private static final int LAYOUT_ACTIVITYSCANNER = 15;

  private static final int LAYOUT_ACTIVITYSELECTION = 16;

  private static final int LAYOUT_ACTIVITYSELECTIONSTREET = 17;

  private static final int LAYOUT_ACTIVITYSHIPPINGCREATE = 18;

  /**
   * The nineteen activity_ layouts take 1 to 19 because their common prefix sorts ahead of every
   * other prefix used here.
   */
  private static final int LAYOUT_ACTIVITYSINGLEFRAGMENT = 19;

  /**
   * The first layout without the activity_ prefix starts at 20, right after the last activity_
   * entry, so there are no gaps between prefixes.
   */
  private static final int LAYOUT_CASHVOUCHERBOTTOMSHEET = 20;

  private static final int LAYOUT_CASHVOUCHERDETAILSACTIVITY = 21;

  private static final int LAYOUT_DIALOGAPPSDIRECTION = 22;

  private static final int LAYOUT_DIALOGCASHVOUCHERMOREACTIONS = 23;

  private static final int LAYOUT_DIALOGCONFIRM = 24;

  private static final int LAYOUT_DIALOGLIST = 25;

  private static final int LAYOUT_DIALOGREGISTRATIONAPPROVE = 26;

  private static final int LAYOUT_DIALOGSHIPPINGSUCCESSFUL = 27;

  /**
   * error (28), error_panel (29) and errors (30) are three distinct layouts, numbered in that
   * order. Their tags "layout/error_0", "layout/error_panel_0" and "layout/errors_0" are all
   * different strings.
   */
  private static final int LAYOUT_ERROR = 28;

  private static final int LAYOUT_ERRORPANEL = 29;

  private static final int LAYOUT_ERRORS = 30;

  /**
   * The fragment_ layouts run from 31 to 51 and so straddle the first bucket edge.
   * fragment_track_order_empty_screen (50) is built by the first helper, while
   * fragment_track_order_v2 (51) is built by the second.
   */
  private static final int LAYOUT_FRAGMENTCALCULATOR = 31;

  private static final int LAYOUT_FRAGMENTCONTAINER = 32;

  private static final int LAYOUT_FRAGMENTONBOARDINGCONFIRMORDERNUMBER = 33;

  private static final int LAYOUT_FRAGMENTONBOARDINGCONFIRMPHONE = 34;

  private static final int LAYOUT_FRAGMENTONBOARDINGMAIN = 35;

  private static final int LAYOUT_FRAGMENTONBOARDINGMAINSEARCH = 36;

  private static final int LAYOUT_FRAGMENTONBOARDINGSEARCHBYORDERNUMBER = 37;

  private static final int LAYOUT_FRAGMENTONBOARDINGSEARCHBYORDERNUMBERSUCCESSFUL = 38;

  private static final int LAYOUT_FRAGMENTONBOARDINGSEARCHBYPHONE = 39;

  private static final int LAYOUT_FRAGMENTONBOARDINGSEARCHBYPHONESUCCESSFUL = 40;

  private static final int LAYOUT_FRAGMENTONBOARDINGSEND = 41;

  private static final int LAYOUT_FRAGMENTORDERLIST = 42;

  private static final int LAYOUT_FRAGMENTORDERLISTCHIPSFILTER = 43;

  private static final int LAYOUT_FRAGMENTPAYMENTINFO = 44;

  private static final int LAYOUT_FRAGMENTPHONECONFIRMATION = 45;

  private static final int LAYOUT_FRAGMENTSBPBOTTOMSHEET = 46;

  /**
   * The digit is part of the layout name and sorts as a character, so fragment_step_4_final (47)
   * comes before fragment_step_6_inn (48).
   */
  private static final int LAYOUT_FRAGMENTSTEP4FINAL = 47;

  private static final int LAYOUT_FRAGMENTSTEP6INN = 48;

  private static final int LAYOUT_FRAGMENTTINKOFFWEBVIEWBOTTOMSHEET = 49;

  /**
   * 50 is the last value of the first bucket: (50 - 1) / 50 = 0. This layout is therefore the
   * final case of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTTRACKORDEREMPTYSCREEN = 50;

  /**
   * 51 opens the second bucket: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1, where
   * it is the first case.
   */
  private static final int LAYOUT_FRAGMENTTRACKORDERV2 = 51;

  private static final int LAYOUT_GREENNOTETOGGLE = 52;

  /**
   * The item_ layouts run from 53 to 89 and fall entirely in the second bucket, since (53 - 1) /
   * 50 and (89 - 1) / 50 both equal 1.
   */
  private static final int LAYOUT_ITEMAPPDIRECTION = 53;

  private static final int LAYOUT_ITEMCALCULATORGROUP = 54;

  private static final int LAYOUT_ITEMCALCULATORRATE = 55;

  private static final int LAYOUT_ITEMCALCULATORRECOMMENDEDRATE = 56;

  private static final int LAYOUT_ITEMCALLBACKADAPTER = 57;

  private static final int LAYOUT_ITEMCITYADAPTER = 58;

  private static final int LAYOUT_ITEMDATEPERIOD = 59;

  private static final int LAYOUT_ITEMERRORMESSAGE = 60;

  private static final int LAYOUT_ITEMGALLERY = 61;

  private static final int LAYOUT_ITEMLOADER = 62;

  private static final int LAYOUT_ITEMMANAGER = 63;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAIL = 64;

  private static final int LAYOUT_ITEMNOTIFICATIONGROUPDATE = 65;

  private static final int LAYOUT_ITEMNOTIFICATIONTYPE = 66;

  private static final int LAYOUT_ITEMOFFICE = 67;

  private static final int LAYOUT_ITEMOFFICEPHONE = 68;

  private static final int LAYOUT_ITEMONBOARDINGSENDINTRO = 69;

  /**
   * item_order (70) and item_order_type (71) are separate layouts with separate binding classes.
   * The shorter name sorts first.
   */
  private static final int LAYOUT_ITEMORDER = 70;

  private static final int LAYOUT_ITEMORDERTYPE = 71;

  private static final int LAYOUT_ITEMPACKAGE = 72;

  private static final int LAYOUT_ITEMPACKAGESHORT = 73;

  private static final int LAYOUT_ITEMRATINGCRITERIA = 74;

  private static final int LAYOUT_ITEMSHIPPINGADDITIONALINFO = 75;

  private static final int LAYOUT_ITEMSHIPPINGADDITIONALSERVICE = 76;

  private static final int LAYOUT_ITEMSHIPPINGADDITIONALSERVICEBS = 77;

  private static final int LAYOUT_ITEMSHIPPINGARGUMENTCHIP = 78;

  private static final int LAYOUT_ITEMSHIPPINGDETAILEDADDITIONALSERVICE = 79;

  private static final int LAYOUT_ITEMSHIPPINGDISCOUNT = 80;

  private static final int LAYOUT_ITEMSHIPPINGDIVIDER = 81;

  private static final int LAYOUT_ITEMSHIPPINGGROUP = 82;

  private static final int LAYOUT_ITEMSHIPPINGPRODUCTINFO = 83;

  private static final int LAYOUT_ITEMSHIPPINGPRODUCTSHORT = 84;

  private static final int LAYOUT_ITEMSHIPPINGRATE = 85;

  private static final int LAYOUT_ITEMSHIPPINGRATECHIP = 86;

  private static final int LAYOUT_ITEMSHIPPINGSERVICEARGUMENT = 87;

  private static final int LAYOUT_ITEMSHIPPINGSTEP = 88;

  private static final int LAYOUT_ITEMSTREET = 89;

  /**
   * list_item_2line (90) follows item_street (89) because "l" sorts after "i". The digit inside
   * the name only affects its place among names that share the prefix list_item_.
   */
  private static final int LAYOUT_LISTITEM2LINE = 90;

  private static final int LAYOUT_LOGINBYPASSWORD = 91;

  private static final int LAYOUT_LOGINBYPASSWORDENTERDATA = 92;

  private static final int LAYOUT_LOGINBYPASSWORDSUCCESS = 93;

  /**
   * login_by_phone (94) sorts before login_by_phone_1_enter_phone (95), login_by_phone_2_enter_otp
   * (96) and login_by_phone_enter_email_dialog (97). A name that is a prefix of another comes
   * first, and digits sort before letters.
   */
  private static final int LAYOUT_LOGINBYPHONE = 94;

  private static final int LAYOUT_LOGINBYPHONE1ENTERPHONE = 95;

  private static final int LAYOUT_LOGINBYPHONE2ENTEROTP = 96;

  private static final int LAYOUT_LOGINBYPHONEENTEREMAILDIALOG = 97;

  private static final int LAYOUT_LOGINBYPHONESUCCESS = 98;

  private static final int LAYOUT_LOGINSTART = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 is still in the second bucket and is the last case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MENUITEM = 100;

  /**
   * (101 - 1) / 50 = 2, which routes 101 through 150 to internalGetViewDataBinding2. This constant
   * is that method's first case.
   */
  private static final int LAYOUT_MENUITEMTEXT = 101;

  private static final int LAYOUT_NOTIFICATIONINFOBOTTOMFRAGMENT = 102;

  private static final int LAYOUT_NOTIFICATIONSACTIVITY = 103;

  private static final int LAYOUT_OFFICESFRAGMENTV2 = 104;

  private static final int LAYOUT_PDFVIEWERACTIVITY = 105;

  private static final int LAYOUT_POPUPIMAGE = 106;

  private static final int LAYOUT_POPUPTEXT = 107;

  private static final int LAYOUT_PROGRESSONLYCIRCLEFRAME = 108;

  private static final int LAYOUT_PROGRESSPANELCIRCLE30 = 109;

  private static final int LAYOUT_PROGRESSPANELLAYOUT = 110;

  private static final int LAYOUT_PSEUDOSEARCHTOOLBAR = 111;

  private static final int LAYOUT_RATINGFRAGMENT = 112;

  private static final int LAYOUT_RATINGLAYOUTEXPIRED = 113;

  private static final int LAYOUT_RATINGLAYOUTLOADING = 114;

  private static final int LAYOUT_RATINGLAYOUTOTHER = 115;

  private static final int LAYOUT_RATINGLAYOUTRATE = 116;

  private static final int LAYOUT_SDEKTOOLBAR = 117;

  private static final int LAYOUT_SEARCHACTIVITY = 118;

  private static final int LAYOUT_SEARCHTOOLBAR = 119;

  private static final int LAYOUT_SENDTOANDFROMPANEL = 120;

  private static final int LAYOUT_SHOPPINGORDERWEBVIEWACTIVITY = 121;

  private static final int LAYOUT_SIZEANDWEIGHTABOUTINFO = 122;

  /**
   * test_layout is registered like every other layout here. A root tagged "layout/test_layout_0"
   * inflated under R.layout.test_layout yields a TestLayoutBindingImpl.
   */
  private static final int LAYOUT_TESTLAYOUT = 123;

  private static final int LAYOUT_TIMERRETRYPANEL = 124;

  private static final int LAYOUT_TIPSACTIVITY = 125;

  /**
   * toolbar (126) precedes its seven longer toolbar_ variants, 127 to 133, which all share the
   * same first bucket of 101 to 150.
   */
  private static final int LAYOUT_TOOLBAR = 126;

  /**
   * Numbering follows the layout names, not the class names. toolbar_back_title_close (127)
   * precedes toolbar_back_title_close_big_fixed_title (128), although in class-name order
   * ToolbarBackTitleCloseBigFixedTitleBindingImpl sorts first.
   */
  private static final int LAYOUT_TOOLBARBACKTITLECLOSE = 127;

  private static final int LAYOUT_TOOLBARBACKTITLECLOSEBIGFIXEDTITLE = 128;

  private static final int LAYOUT_TOOLBARBACKTITLECLOSECOLLAPSING = 129;

  private static final int LAYOUT_TOOLBARBARCODE = 130;

  private static final int LAYOUT_TOOLBARINFORMATION = 131;

  private static final int LAYOUT_TOOLBARSEARCHGREENEDITABLE = 132;

  private static final int LAYOUT_TOOLBARSEARCHWHITEMOCK = 133;

  private static final int LAYOUT_USERCITYSELECTACTIVITY = 134;

  private static final int LAYOUT_VIEWCALCULATORINITIALPARAMS = 135;

  private static final int LAYOUT_VIEWCALCULATORPACKAGETYPE = 136;

  private static final int LAYOUT_VIEWCALCULATORRATES = 137;

  private static final int LAYOUT_VIEWCITIESCHOOSER = 138;

  private static final int LAYOUT_VIEWCODSTATUS = 139;

  private static final int LAYOUT_VIEWCOUNTER = 140;

  private static final int LAYOUT_VIEWENTERPHONE = 141;

  private static final int LAYOUT_VIEWOFFICECARD = 142;

  private static final int LAYOUT_VIEWONBOARDINGCONFIRMORDERNUMBER = 143;

  private static final int LAYOUT_VIEWONBOARDINGCONFIRMORDERNUMBERFAIL = 144;

  private static final int LAYOUT_VIEWONBOARDINGCONFIRMPHONE = 145;

  private static final int LAYOUT_VIEWONBOARDINGCONFIRMPHONEFAIL = 146;

  private static final int LAYOUT_VIEWORDERADDITIONALINFO = 147;

  private static final int LAYOUT_VIEWORDERCONDITIONS = 148;

  private static final int LAYOUT_VIEWORDERSTATUS = 149;

  /**
   * (150 - 1) / 50 = 2, so 150 is the last case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWPACKAGEINFO = 150;

  /**
   * (151 - 1) / 50 = 3, so values 151 to 172 form the last, partly filled bucket, handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWPACKAGEINFOPARAMS = 151;

  private static final int LAYOUT_VIEWPAYMENTDATA = 152;

  private static final int LAYOUT_VIEWPROFILEUSERTERMS = 153;

  /**
   * view_shipping_last_step (154) precedes view_shipping_step_1 (155) because "l" sorts before
   * "s". After it, each step n takes two adjacent values, full before _short: step n is 153 + 2n
   * and its short form is 154 + 2n. For example, step 8 is 169 and step 8 short is 170.
   */
  private static final int LAYOUT_VIEWSHIPPINGLASTSTEP = 154;

  private static final int LAYOUT_VIEWSHIPPINGSTEP1 = 155;

  private static final int LAYOUT_VIEWSHIPPINGSTEP1SHORT = 156;

  private static final int LAYOUT_VIEWSHIPPINGSTEP2 = 157;

  private static final int LAYOUT_VIEWSHIPPINGSTEP2SHORT = 158;

  private static final int LAYOUT_VIEWSHIPPINGSTEP3 = 159;

  private static final int LAYOUT_VIEWSHIPPINGSTEP3SHORT = 160;

  private static final int LAYOUT_VIEWSHIPPINGSTEP4 = 161;

  private static final int LAYOUT_VIEWSHIPPINGSTEP4SHORT = 162;

  private static final int LAYOUT_VIEWSHIPPINGSTEP5 = 163;

  private static final int LAYOUT_VIEWSHIPPINGSTEP5SHORT = 164;

  private static final int LAYOUT_VIEWSHIPPINGSTEP6 = 165;

  private static final int LAYOUT_VIEWSHIPPINGSTEP6SHORT = 166;

  private static final int LAYOUT_VIEWSHIPPINGSTEP7 = 167;

  private static final int LAYOUT_VIEWSHIPPINGSTEP7SHORT = 168;

  private static final int LAYOUT_VIEWSHIPPINGSTEP8 = 169;

  private static final int LAYOUT_VIEWSHIPPINGSTEP8SHORT = 170;

  /**
   * web_auth_data_load_activity (171) and web_view_activity (172) close the list because "web" is
   * the last prefix alphabetically.
   */
  private static final int LAYOUT_WEBAUTHDATALOADACTIVITY = 171;

  /**
   * 172 is the highest value and equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. The last bucket covers 151 to 200, so 28 more values fit before
   * getDataBinder would need a case 4 and a fifth helper.
   */
  private static final int LAYOUT_WEBVIEWACTIVITY = 172;

  /**
   * Maps R.layout resource ids, which are arbitrary ints, to the dense internal numbers 1 to 172,
   * so getDataBinder can pick a helper by arithmetic and each helper can use a switch. 172 is only
   * the starting capacity. A lookup of an id never put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(172);

  static {
    // The static block runs once, when the class is initialized and before any of its methods can
    // run, so getDataBinder never sees a partly filled table. A layout missing from this block
    // makes getDataBinder return null for it, even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_callback, LAYOUT_ACTIVITYCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_order, LAYOUT_ACTIVITYFILTERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_office_details, LAYOUT_ACTIVITYOFFICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_office_search, LAYOUT_ACTIVITYOFFICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_root, LAYOUT_ACTIVITYONBOARDINGROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_conditions, LAYOUT_ACTIVITYORDERCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_feedback, LAYOUT_ACTIVITYORDERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_web, LAYOUT_ACTIVITYPAYMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_root, LAYOUT_ACTIVITYROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection, LAYOUT_ACTIVITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection_street, LAYOUT_ACTIVITYSELECTIONSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_create, LAYOUT_ACTIVITYSHIPPINGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_fragment, LAYOUT_ACTIVITYSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_voucher_bottom_sheet, LAYOUT_CASHVOUCHERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_voucher_details_activity, LAYOUT_CASHVOUCHERDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apps_direction, LAYOUT_DIALOGAPPSDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_voucher_more_actions, LAYOUT_DIALOGCASHVOUCHERMOREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_registration_approve, LAYOUT_DIALOGREGISTRATIONAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shipping_successful, LAYOUT_DIALOGSHIPPINGSUCCESSFUL);
    // R.layout.error, R.layout.error_panel and R.layout.errors are separate resources mapped to
    // 28, 29 and 30. Swapping two constants here would route a view to the other layout's case,
    // where the tag comparison fails with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error, LAYOUT_ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_panel, LAYOUT_ERRORPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.errors, LAYOUT_ERRORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calculator, LAYOUT_FRAGMENTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_confirm_order_number, LAYOUT_FRAGMENTONBOARDINGCONFIRMORDERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_confirm_phone, LAYOUT_FRAGMENTONBOARDINGCONFIRMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_main, LAYOUT_FRAGMENTONBOARDINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_main_search, LAYOUT_FRAGMENTONBOARDINGMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_search_by_order_number, LAYOUT_FRAGMENTONBOARDINGSEARCHBYORDERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_search_by_order_number_successful, LAYOUT_FRAGMENTONBOARDINGSEARCHBYORDERNUMBERSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_search_by_phone, LAYOUT_FRAGMENTONBOARDINGSEARCHBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_search_by_phone_successful, LAYOUT_FRAGMENTONBOARDINGSEARCHBYPHONESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_send, LAYOUT_FRAGMENTONBOARDINGSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_chips_filter, LAYOUT_FRAGMENTORDERLISTCHIPSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_info, LAYOUT_FRAGMENTPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_confirmation, LAYOUT_FRAGMENTPHONECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sbp_bottom_sheet, LAYOUT_FRAGMENTSBPBOTTOMSHEET);
    // The value stored is LAYOUT_FRAGMENTSTEP4FINAL, 47, so this layout's binding comes from the
    // first helper along with everything up to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_4_final, LAYOUT_FRAGMENTSTEP4FINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_6_inn, LAYOUT_FRAGMENTSTEP6INN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tinkoff_web_view_bottom_sheet, LAYOUT_FRAGMENTTINKOFFWEBVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_order_empty_screen, LAYOUT_FRAGMENTTRACKORDEREMPTYSCREEN);
    // fragment_track_order_v2 maps to 51, so this is the first entry whose binding is built by
    // internalGetViewDataBinding1 instead of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_order_v2, LAYOUT_FRAGMENTTRACKORDERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.green_note_toggle, LAYOUT_GREENNOTETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_direction, LAYOUT_ITEMAPPDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calculator_group, LAYOUT_ITEMCALCULATORGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calculator_rate, LAYOUT_ITEMCALCULATORRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calculator_recommended_rate, LAYOUT_ITEMCALCULATORRECOMMENDEDRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_callback_adapter, LAYOUT_ITEMCALLBACKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_adapter, LAYOUT_ITEMCITYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_period, LAYOUT_ITEMDATEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_message, LAYOUT_ITEMERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loader, LAYOUT_ITEMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager, LAYOUT_ITEMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_detail, LAYOUT_ITEMNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_group_date, LAYOUT_ITEMNOTIFICATIONGROUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_type, LAYOUT_ITEMNOTIFICATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_office, LAYOUT_ITEMOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_office_phone, LAYOUT_ITEMOFFICEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_send_intro, LAYOUT_ITEMONBOARDINGSENDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_type, LAYOUT_ITEMORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_short, LAYOUT_ITEMPACKAGESHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_criteria, LAYOUT_ITEMRATINGCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_additional_info, LAYOUT_ITEMSHIPPINGADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_additional_service, LAYOUT_ITEMSHIPPINGADDITIONALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_additional_service_bs, LAYOUT_ITEMSHIPPINGADDITIONALSERVICEBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_argument_chip, LAYOUT_ITEMSHIPPINGARGUMENTCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_detailed_additional_service, LAYOUT_ITEMSHIPPINGDETAILEDADDITIONALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_discount, LAYOUT_ITEMSHIPPINGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_divider, LAYOUT_ITEMSHIPPINGDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_group, LAYOUT_ITEMSHIPPINGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_product_info, LAYOUT_ITEMSHIPPINGPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_product_short, LAYOUT_ITEMSHIPPINGPRODUCTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_rate, LAYOUT_ITEMSHIPPINGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_rate_chip, LAYOUT_ITEMSHIPPINGRATECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_service_argument, LAYOUT_ITEMSHIPPINGSERVICEARGUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_step, LAYOUT_ITEMSHIPPINGSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_street, LAYOUT_ITEMSTREET);
    // The key is the resource id of list_item_2line, not a string, so the digit in its name plays
    // no part in the lookup. Only the value 90 decides that its binding comes from the second
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_2line, LAYOUT_LISTITEM2LINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_password, LAYOUT_LOGINBYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_password_enter_data, LAYOUT_LOGINBYPASSWORDENTERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_password_success, LAYOUT_LOGINBYPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_phone, LAYOUT_LOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_phone_1_enter_phone, LAYOUT_LOGINBYPHONE1ENTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_phone_2_enter_otp, LAYOUT_LOGINBYPHONE2ENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_phone_enter_email_dialog, LAYOUT_LOGINBYPHONEENTEREMAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_by_phone_success, LAYOUT_LOGINBYPHONESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_start, LAYOUT_LOGINSTART);
    // menu_item maps to 100, the last value handled by internalGetViewDataBinding1, while
    // menu_item_text on the next line already belongs to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
    // menu_item_text maps to 101, the first entry handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_text, LAYOUT_MENUITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_info_bottom_fragment, LAYOUT_NOTIFICATIONINFOBOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_activity, LAYOUT_NOTIFICATIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offices_fragment_v2, LAYOUT_OFFICESFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_viewer_activity, LAYOUT_PDFVIEWERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_image, LAYOUT_POPUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_text, LAYOUT_POPUPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_only_circle_frame, LAYOUT_PROGRESSONLYCIRCLEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_panel_circle_30, LAYOUT_PROGRESSPANELCIRCLE30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_panel_layout, LAYOUT_PROGRESSPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pseudo_search_toolbar, LAYOUT_PSEUDOSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_fragment, LAYOUT_RATINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_layout_expired, LAYOUT_RATINGLAYOUTEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_layout_loading, LAYOUT_RATINGLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_layout_other, LAYOUT_RATINGLAYOUTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_layout_rate, LAYOUT_RATINGLAYOUTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdek_toolbar, LAYOUT_SDEKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_to_and_from_panel, LAYOUT_SENDTOANDFROMPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_order_webview_activity, LAYOUT_SHOPPINGORDERWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_and_weight_about_info, LAYOUT_SIZEANDWEIGHTABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_layout, LAYOUT_TESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timer_retry_panel, LAYOUT_TIMERRETRYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_activity, LAYOUT_TIPSACTIVITY);
    // R.layout.toolbar and the seven toolbar_ variants after it map to 126 through 133, so all of
    // them are built by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back_title_close, LAYOUT_TOOLBARBACKTITLECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back_title_close_big_fixed_title, LAYOUT_TOOLBARBACKTITLECLOSEBIGFIXEDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back_title_close_collapsing, LAYOUT_TOOLBARBACKTITLECLOSECOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_barcode, LAYOUT_TOOLBARBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_information, LAYOUT_TOOLBARINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search_green_editable, LAYOUT_TOOLBARSEARCHGREENEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search_white_mock, LAYOUT_TOOLBARSEARCHWHITEMOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_city_select_activity, LAYOUT_USERCITYSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calculator_initial_params, LAYOUT_VIEWCALCULATORINITIALPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calculator_package_type, LAYOUT_VIEWCALCULATORPACKAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calculator_rates, LAYOUT_VIEWCALCULATORRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cities_chooser, LAYOUT_VIEWCITIESCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cod_status, LAYOUT_VIEWCODSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_counter, LAYOUT_VIEWCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_enter_phone, LAYOUT_VIEWENTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_office_card, LAYOUT_VIEWOFFICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_confirm_order_number, LAYOUT_VIEWONBOARDINGCONFIRMORDERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_confirm_order_number_fail, LAYOUT_VIEWONBOARDINGCONFIRMORDERNUMBERFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_confirm_phone, LAYOUT_VIEWONBOARDINGCONFIRMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_confirm_phone_fail, LAYOUT_VIEWONBOARDINGCONFIRMPHONEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_additional_info, LAYOUT_VIEWORDERADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_conditions, LAYOUT_VIEWORDERCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_status, LAYOUT_VIEWORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_info, LAYOUT_VIEWPACKAGEINFO);
    // view_package_info_params maps to 151, the first entry handled by
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_info_params, LAYOUT_VIEWPACKAGEINFOPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_data, LAYOUT_VIEWPAYMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_user_terms, LAYOUT_VIEWPROFILEUSERTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_last_step, LAYOUT_VIEWSHIPPINGLASTSTEP);
    // The eight step layouts and their short forms fill 155 to 170 in full/short pairs, matching
    // the 153 + 2n rule for step n.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_1, LAYOUT_VIEWSHIPPINGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_1_short, LAYOUT_VIEWSHIPPINGSTEP1SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_2, LAYOUT_VIEWSHIPPINGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_2_short, LAYOUT_VIEWSHIPPINGSTEP2SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_3, LAYOUT_VIEWSHIPPINGSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_3_short, LAYOUT_VIEWSHIPPINGSTEP3SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_4, LAYOUT_VIEWSHIPPINGSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_4_short, LAYOUT_VIEWSHIPPINGSTEP4SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_5, LAYOUT_VIEWSHIPPINGSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_5_short, LAYOUT_VIEWSHIPPINGSTEP5SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_6, LAYOUT_VIEWSHIPPINGSTEP6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_6_short, LAYOUT_VIEWSHIPPINGSTEP6SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_7, LAYOUT_VIEWSHIPPINGSTEP7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_7_short, LAYOUT_VIEWSHIPPINGSTEP7SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_8, LAYOUT_VIEWSHIPPINGSTEP8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_step_8_short, LAYOUT_VIEWSHIPPINGSTEP8SHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_auth_data_load_activity, LAYOUT_WEBAUTHDATALOADACTIVITY);
    // Last of the 172 puts. After this line the table holds one internal id for each LAYOUT_
    // constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the root tag with the one string
   * that layout's root is expected to carry, "layout/<name>_0", and creates the matching binding
   * class only on an exact match. Any other tag for that layout throws IllegalArgumentException
   * naming the layout and the tag received. An id with no case here falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId has already passed the > 0 check and the bucket choice in getDataBinder, so every
    // value that reaches this switch lies in 1 to 50 and has a case below.
    switch(internalId) {
      // Example: getDataBinder receives R.layout.activity_calculator, and the table yields 1. (1 -
      // 1) / 50 = 0 picks this method, and a root tagged "layout/activity_calculator_0" produces
      // an ActivityCalculatorBindingImpl.
      case  LAYOUT_ACTIVITYCALCULATOR: {
        // The literal is the receiver of equals. A tag that is not a String therefore just
        // compares false and reaches the throw, without failing on a cast.
        if ("layout/activity_calculator_0".equals(tag)) {
          // The component the caller passed and the tagged root view both go straight to the
          // binding's constructor. This method keeps no reference to the result, so each call
          // makes a new binding.
          return new ActivityCalculatorBindingImpl(component, view);
        }
        // Reached for any tag that does not match. String concatenation turns the tag into text
        // through its toString, so a non-String tag shows that text in the message.
        throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
      }
      // Every case repeats the same three steps for its layout. Only the tag literal, the binding
      // class and the name in the message change, and the tag must equal that layout's key in
      // InnerLayoutIdLookup for getLayoutId and this check to agree.
      case  LAYOUT_ACTIVITYCALLBACK: {
        if ("layout/activity_callback_0".equals(tag)) {
          return new ActivityCallbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_callback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERORDER: {
        if ("layout/activity_filter_order_0".equals(tag)) {
          return new ActivityFilterOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICEDETAILS: {
        if ("layout/activity_office_details_0".equals(tag)) {
          return new ActivityOfficeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_office_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICESEARCH: {
        if ("layout/activity_office_search_0".equals(tag)) {
          return new ActivityOfficeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_office_search is invalid. Received: " + tag);
      }
      // The tag keeps every underscore of the layout name, "activity_onboarding_root", and adds
      // the "_0" suffix used by all tags in this mapper.
      case  LAYOUT_ACTIVITYONBOARDINGROOT: {
        if ("layout/activity_onboarding_root_0".equals(tag)) {
          return new ActivityOnboardingRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_root is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCONDITIONS: {
        if ("layout/activity_order_conditions_0".equals(tag)) {
          return new ActivityOrderConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERFEEDBACK: {
        if ("layout/activity_order_feedback_0".equals(tag)) {
          return new ActivityOrderFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTWEB: {
        if ("layout/activity_payment_web_0".equals(tag)) {
          return new ActivityPaymentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTORE: {
        if ("layout/activity_restore_0".equals(tag)) {
          return new ActivityRestoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOT: {
        if ("layout/activity_root_0".equals(tag)) {
          return new ActivityRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ActivityScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTION: {
        if ("layout/activity_selection_0".equals(tag)) {
          return new ActivitySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTIONSTREET: {
        if ("layout/activity_selection_street_0".equals(tag)) {
          return new ActivitySelectionStreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selection_street is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPINGCREATE: {
        if ("layout/activity_shipping_create_0".equals(tag)) {
          return new ActivityShippingCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEFRAGMENT: {
        if ("layout/activity_single_fragment_0".equals(tag)) {
          return new ActivitySingleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
      }
      // The message names the layout exactly as in its tag, cash_voucher_bottom_sheet, without the
      // "layout/" prefix and the "_0" suffix, which makes a mismatch easy to match to its
      // resource.
      case  LAYOUT_CASHVOUCHERBOTTOMSHEET: {
        if ("layout/cash_voucher_bottom_sheet_0".equals(tag)) {
          return new CashVoucherBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_voucher_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHVOUCHERDETAILSACTIVITY: {
        if ("layout/cash_voucher_details_activity_0".equals(tag)) {
          return new CashVoucherDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_voucher_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPSDIRECTION: {
        if ("layout/dialog_apps_direction_0".equals(tag)) {
          return new DialogAppsDirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apps_direction is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCASHVOUCHERMOREACTIONS: {
        if ("layout/dialog_cash_voucher_more_actions_0".equals(tag)) {
          return new DialogCashVoucherMoreActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cash_voucher_more_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIST: {
        if ("layout/dialog_list_0".equals(tag)) {
          return new DialogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREGISTRATIONAPPROVE: {
        if ("layout/dialog_registration_approve_0".equals(tag)) {
          return new DialogRegistrationApproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_registration_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHIPPINGSUCCESSFUL: {
        if ("layout/dialog_shipping_successful_0".equals(tag)) {
          return new DialogShippingSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shipping_successful is invalid. Received: " + tag);
      }
      // "layout/error_0" is compared with equals, not startsWith. A root tagged
      // "layout/error_panel_0" or "layout/errors_0" that reaches this case is rejected with
      // IllegalArgumentException, not bound as error.
      case  LAYOUT_ERROR: {
        if ("layout/error_0".equals(tag)) {
          return new ErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORPANEL: {
        if ("layout/error_panel_0".equals(tag)) {
          return new ErrorPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_panel is invalid. Received: " + tag);
      }
      // errors has its own case and binding class, ErrorsBindingImpl, distinct from
      // ErrorBindingImpl two cases above. Only the trailing "s" separates their tags.
      case  LAYOUT_ERRORS: {
        if ("layout/errors_0".equals(tag)) {
          return new ErrorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for errors is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALCULATOR: {
        if ("layout/fragment_calculator_0".equals(tag)) {
          return new FragmentCalculatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calculator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTAINER: {
        if ("layout/fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGCONFIRMORDERNUMBER: {
        if ("layout/fragment_onboarding_confirm_order_number_0".equals(tag)) {
          return new FragmentOnboardingConfirmOrderNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_confirm_order_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGCONFIRMPHONE: {
        if ("layout/fragment_onboarding_confirm_phone_0".equals(tag)) {
          return new FragmentOnboardingConfirmPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_confirm_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGMAIN: {
        if ("layout/fragment_onboarding_main_0".equals(tag)) {
          return new FragmentOnboardingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGMAINSEARCH: {
        if ("layout/fragment_onboarding_main_search_0".equals(tag)) {
          return new FragmentOnboardingMainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_main_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSEARCHBYORDERNUMBER: {
        if ("layout/fragment_onboarding_search_by_order_number_0".equals(tag)) {
          return new FragmentOnboardingSearchByOrderNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_search_by_order_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSEARCHBYORDERNUMBERSUCCESSFUL: {
        if ("layout/fragment_onboarding_search_by_order_number_successful_0".equals(tag)) {
          return new FragmentOnboardingSearchByOrderNumberSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_search_by_order_number_successful is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSEARCHBYPHONE: {
        if ("layout/fragment_onboarding_search_by_phone_0".equals(tag)) {
          return new FragmentOnboardingSearchByPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_search_by_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSEARCHBYPHONESUCCESSFUL: {
        if ("layout/fragment_onboarding_search_by_phone_successful_0".equals(tag)) {
          return new FragmentOnboardingSearchByPhoneSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_search_by_phone_successful is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSEND: {
        if ("layout/fragment_onboarding_send_0".equals(tag)) {
          return new FragmentOnboardingSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLISTCHIPSFILTER: {
        if ("layout/fragment_order_list_chips_filter_0".equals(tag)) {
          return new FragmentOrderListChipsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list_chips_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTINFO: {
        if ("layout/fragment_payment_info_0".equals(tag)) {
          return new FragmentPaymentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECONFIRMATION: {
        if ("layout/fragment_phone_confirmation_0".equals(tag)) {
          return new FragmentPhoneConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSBPBOTTOMSHEET: {
        if ("layout/fragment_sbp_bottom_sheet_0".equals(tag)) {
          return new FragmentSbpBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sbp_bottom_sheet is invalid. Received: " + tag);
      }
      // Digits inside the name are part of the tag, so the expected value is
      // "layout/fragment_step_4_final_0". Only the trailing "_0" is the suffix that every tag here
      // shares.
      case  LAYOUT_FRAGMENTSTEP4FINAL: {
        if ("layout/fragment_step_4_final_0".equals(tag)) {
          return new FragmentStep4FinalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_4_final is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEP6INN: {
        if ("layout/fragment_step_6_inn_0".equals(tag)) {
          return new FragmentStep6InnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_6_inn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTINKOFFWEBVIEWBOTTOMSHEET: {
        if ("layout/fragment_tinkoff_web_view_bottom_sheet_0".equals(tag)) {
          return new FragmentTinkoffWebViewBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tinkoff_web_view_bottom_sheet is invalid. Received: " + tag);
      }
      // Internal id 50, the last case of this helper. The next id, fragment_track_order_v2 at 51,
      // is handled by internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTTRACKORDEREMPTYSCREEN: {
        if ("layout/fragment_track_order_empty_screen_0".equals(tag)) {
          return new FragmentTrackOrderEmptyScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_order_empty_screen is invalid. Received: " + tag);
      }
    }
    // Reachable only for an id outside 1 to 50. getDataBinder never routes such a value here, so
    // each call from it returns a binding or throws.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, using the same match-or-throw rule as
   * internalGetViewDataBinding0. Keeping each bucket in its own method limits the number of cases
   * per switch to 50.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids for which (internalId - 1) / 50 equals 1 arrive here, which is exactly the range of
    // the cases below.
    switch(internalId) {
      // Example: fragment_track_order_v2 has internal id 51, (51 - 1) / 50 = 1 in getDataBinder,
      // so this is the first case of the second helper.
      case  LAYOUT_FRAGMENTTRACKORDERV2: {
        if ("layout/fragment_track_order_v2_0".equals(tag)) {
          return new FragmentTrackOrderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_order_v2 is invalid. Received: " + tag);
      }
      // green_note_toggle (52) falls between the fragment_ and item_ layouts in name order, which
      // puts it in this helper.
      case  LAYOUT_GREENNOTETOGGLE: {
        if ("layout/green_note_toggle_0".equals(tag)) {
          return new GreenNoteToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for green_note_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPDIRECTION: {
        if ("layout/item_app_direction_0".equals(tag)) {
          return new ItemAppDirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_direction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALCULATORGROUP: {
        if ("layout/item_calculator_group_0".equals(tag)) {
          return new ItemCalculatorGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calculator_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALCULATORRATE: {
        if ("layout/item_calculator_rate_0".equals(tag)) {
          return new ItemCalculatorRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calculator_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALCULATORRECOMMENDEDRATE: {
        if ("layout/item_calculator_recommended_rate_0".equals(tag)) {
          return new ItemCalculatorRecommendedRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calculator_recommended_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLBACKADAPTER: {
        if ("layout/item_callback_adapter_0".equals(tag)) {
          return new ItemCallbackAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_callback_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYADAPTER: {
        if ("layout/item_city_adapter_0".equals(tag)) {
          return new ItemCityAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATEPERIOD: {
        if ("layout/item_date_period_0".equals(tag)) {
          return new ItemDatePeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORMESSAGE: {
        if ("layout/item_error_message_0".equals(tag)) {
          return new ItemErrorMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_message is invalid. Received: " + tag);
      }
      // item_gallery is a separate layout from activity_gallery (5). The two are handled by
      // different helpers and need different tags, "layout/item_gallery_0" against
      // "layout/activity_gallery_0".
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new ItemGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADER: {
        if ("layout/item_loader_0".equals(tag)) {
          return new ItemLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGER: {
        if ("layout/item_manager_0".equals(tag)) {
          return new ItemManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONDETAIL: {
        if ("layout/item_notification_detail_0".equals(tag)) {
          return new ItemNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONGROUPDATE: {
        if ("layout/item_notification_group_date_0".equals(tag)) {
          return new ItemNotificationGroupDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_group_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTYPE: {
        if ("layout/item_notification_type_0".equals(tag)) {
          return new ItemNotificationTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFICE: {
        if ("layout/item_office_0".equals(tag)) {
          return new ItemOfficeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_office is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFICEPHONE: {
        if ("layout/item_office_phone_0".equals(tag)) {
          return new ItemOfficePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_office_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGSENDINTRO: {
        if ("layout/item_onboarding_send_intro_0".equals(tag)) {
          return new ItemOnboardingSendIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_send_intro is invalid. Received: " + tag);
      }
      // "layout/item_order_0" and "layout/item_order_type_0" are unequal strings, so neither this
      // case nor the next accepts the other layout's root.
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERTYPE: {
        if ("layout/item_order_type_0".equals(tag)) {
          return new ItemOrderTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKAGE: {
        if ("layout/item_package_0".equals(tag)) {
          return new ItemPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKAGESHORT: {
        if ("layout/item_package_short_0".equals(tag)) {
          return new ItemPackageShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package_short is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRATINGCRITERIA: {
        if ("layout/item_rating_criteria_0".equals(tag)) {
          return new ItemRatingCriteriaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_criteria is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGADDITIONALINFO: {
        if ("layout/item_shipping_additional_info_0".equals(tag)) {
          return new ItemShippingAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGADDITIONALSERVICE: {
        if ("layout/item_shipping_additional_service_0".equals(tag)) {
          return new ItemShippingAdditionalServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_additional_service is invalid. Received: " + tag);
      }
      // The "_bs" suffix is part of the layout name and of the tag, so
      // item_shipping_additional_service and item_shipping_additional_service_bs need different
      // roots even though their names share a prefix.
      case  LAYOUT_ITEMSHIPPINGADDITIONALSERVICEBS: {
        if ("layout/item_shipping_additional_service_bs_0".equals(tag)) {
          return new ItemShippingAdditionalServiceBsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_additional_service_bs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGARGUMENTCHIP: {
        if ("layout/item_shipping_argument_chip_0".equals(tag)) {
          return new ItemShippingArgumentChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_argument_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGDETAILEDADDITIONALSERVICE: {
        if ("layout/item_shipping_detailed_additional_service_0".equals(tag)) {
          return new ItemShippingDetailedAdditionalServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_detailed_additional_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGDISCOUNT: {
        if ("layout/item_shipping_discount_0".equals(tag)) {
          return new ItemShippingDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGDIVIDER: {
        if ("layout/item_shipping_divider_0".equals(tag)) {
          return new ItemShippingDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGGROUP: {
        if ("layout/item_shipping_group_0".equals(tag)) {
          return new ItemShippingGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGPRODUCTINFO: {
        if ("layout/item_shipping_product_info_0".equals(tag)) {
          return new ItemShippingProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGPRODUCTSHORT: {
        if ("layout/item_shipping_product_short_0".equals(tag)) {
          return new ItemShippingProductShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_product_short is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGRATE: {
        if ("layout/item_shipping_rate_0".equals(tag)) {
          return new ItemShippingRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGRATECHIP: {
        if ("layout/item_shipping_rate_chip_0".equals(tag)) {
          return new ItemShippingRateChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_rate_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGSERVICEARGUMENT: {
        if ("layout/item_shipping_service_argument_0".equals(tag)) {
          return new ItemShippingServiceArgumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_service_argument is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGSTEP: {
        if ("layout/item_shipping_step_0".equals(tag)) {
          return new ItemShippingStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTREET: {
        if ("layout/item_street_0".equals(tag)) {
          return new ItemStreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_street is invalid. Received: " + tag);
      }
      // The class name keeps the digit as written in the layout name: ListItem2lineBindingImpl for
      // tag "layout/list_item_2line_0".
      case  LAYOUT_LISTITEM2LINE: {
        if ("layout/list_item_2line_0".equals(tag)) {
          return new ListItem2lineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_2line is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBYPASSWORD: {
        if ("layout/login_by_password_0".equals(tag)) {
          return new LoginByPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBYPASSWORDENTERDATA: {
        if ("layout/login_by_password_enter_data_0".equals(tag)) {
          return new LoginByPasswordEnterDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_password_enter_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBYPASSWORDSUCCESS: {
        if ("layout/login_by_password_success_0".equals(tag)) {
          return new LoginByPasswordSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_password_success is invalid. Received: " + tag);
      }
      // login_by_phone is the parent name of four later layouts. Its own tag
      // "layout/login_by_phone_0" differs from theirs, because each of their tags inserts more
      // text before "_0".
      case  LAYOUT_LOGINBYPHONE: {
        if ("layout/login_by_phone_0".equals(tag)) {
          return new LoginByPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_phone is invalid. Received: " + tag);
      }
      // The expected tag "layout/login_by_phone_1_enter_phone_0" contains two digits. Only the
      // final one is the common suffix.
      case  LAYOUT_LOGINBYPHONE1ENTERPHONE: {
        if ("layout/login_by_phone_1_enter_phone_0".equals(tag)) {
          return new LoginByPhone1EnterPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_phone_1_enter_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBYPHONE2ENTEROTP: {
        if ("layout/login_by_phone_2_enter_otp_0".equals(tag)) {
          return new LoginByPhone2EnterOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_phone_2_enter_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBYPHONEENTEREMAILDIALOG: {
        if ("layout/login_by_phone_enter_email_dialog_0".equals(tag)) {
          return new LoginByPhoneEnterEmailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_phone_enter_email_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINBYPHONESUCCESS: {
        if ("layout/login_by_phone_success_0".equals(tag)) {
          return new LoginByPhoneSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_by_phone_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSTART: {
        if ("layout/login_start_0".equals(tag)) {
          return new LoginStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_start is invalid. Received: " + tag);
      }
      // Internal id 100, the last case of this helper. menu_item_text, at 101, is handled by
      // internalGetViewDataBinding2.
      case  LAYOUT_MENUITEM: {
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
    }
    // Reachable only for an id outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, with the same match-or-throw rule as the other
   * helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids with (internalId - 1) / 50 equal to 2 arrive here.
    switch(internalId) {
      // Example: R.layout.menu_item_text maps to 101, (101 - 1) / 50 = 2, and a root tagged
      // "layout/menu_item_text_0" yields a MenuItemTextBindingImpl.
      case  LAYOUT_MENUITEMTEXT: {
        if ("layout/menu_item_text_0".equals(tag)) {
          return new MenuItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONINFOBOTTOMFRAGMENT: {
        if ("layout/notification_info_bottom_fragment_0".equals(tag)) {
          return new NotificationInfoBottomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_info_bottom_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSACTIVITY: {
        if ("layout/notifications_activity_0".equals(tag)) {
          return new NotificationsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_activity is invalid. Received: " + tag);
      }
      // The "v2" belongs to the layout name, so the tag checked is "layout/offices_fragment_v2_0".
      case  LAYOUT_OFFICESFRAGMENTV2: {
        if ("layout/offices_fragment_v2_0".equals(tag)) {
          return new OfficesFragmentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offices_fragment_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFVIEWERACTIVITY: {
        if ("layout/pdf_viewer_activity_0".equals(tag)) {
          return new PdfViewerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_viewer_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPIMAGE: {
        if ("layout/popup_image_0".equals(tag)) {
          return new PopupImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_image is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTEXT: {
        if ("layout/popup_text_0".equals(tag)) {
          return new PopupTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_text is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSONLYCIRCLEFRAME: {
        if ("layout/progress_only_circle_frame_0".equals(tag)) {
          return new ProgressOnlyCircleFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_only_circle_frame is invalid. Received: " + tag);
      }
      // The tag keeps the digits of the name before the common suffix, so the full expected string
      // is "layout/progress_panel_circle_30_0".
      case  LAYOUT_PROGRESSPANELCIRCLE30: {
        if ("layout/progress_panel_circle_30_0".equals(tag)) {
          return new ProgressPanelCircle30BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_panel_circle_30 is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSPANELLAYOUT: {
        if ("layout/progress_panel_layout_0".equals(tag)) {
          return new ProgressPanelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_panel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PSEUDOSEARCHTOOLBAR: {
        if ("layout/pseudo_search_toolbar_0".equals(tag)) {
          return new PseudoSearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pseudo_search_toolbar is invalid. Received: " + tag);
      }
      // rating_fragment and the four rating_layout_ cases after it are five separate layouts, each
      // with its own binding class and tag.
      case  LAYOUT_RATINGFRAGMENT: {
        if ("layout/rating_fragment_0".equals(tag)) {
          return new RatingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGLAYOUTEXPIRED: {
        if ("layout/rating_layout_expired_0".equals(tag)) {
          return new RatingLayoutExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_layout_expired is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGLAYOUTLOADING: {
        if ("layout/rating_layout_loading_0".equals(tag)) {
          return new RatingLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGLAYOUTOTHER: {
        if ("layout/rating_layout_other_0".equals(tag)) {
          return new RatingLayoutOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_layout_other is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGLAYOUTRATE: {
        if ("layout/rating_layout_rate_0".equals(tag)) {
          return new RatingLayoutRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_layout_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_SDEKTOOLBAR: {
        if ("layout/sdek_toolbar_0".equals(tag)) {
          return new SdekToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sdek_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHACTIVITY: {
        if ("layout/search_activity_0".equals(tag)) {
          return new SearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTOOLBAR: {
        if ("layout/search_toolbar_0".equals(tag)) {
          return new SearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDTOANDFROMPANEL: {
        if ("layout/send_to_and_from_panel_0".equals(tag)) {
          return new SendToAndFromPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_to_and_from_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGORDERWEBVIEWACTIVITY: {
        if ("layout/shopping_order_webview_activity_0".equals(tag)) {
          return new ShoppingOrderWebviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_order_webview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SIZEANDWEIGHTABOUTINFO: {
        if ("layout/size_and_weight_about_info_0".equals(tag)) {
          return new SizeAndWeightAboutInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for size_and_weight_about_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTLAYOUT: {
        if ("layout/test_layout_0".equals(tag)) {
          return new TestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMERRETRYPANEL: {
        if ("layout/timer_retry_panel_0".equals(tag)) {
          return new TimerRetryPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timer_retry_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_TIPSACTIVITY: {
        if ("layout/tips_activity_0".equals(tag)) {
          return new TipsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tips_activity is invalid. Received: " + tag);
      }
      // The plain toolbar layout expects "layout/toolbar_0". Roots of the toolbar_ variants carry
      // longer tags and fail this comparison.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBACKTITLECLOSE: {
        if ("layout/toolbar_back_title_close_0".equals(tag)) {
          return new ToolbarBackTitleCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_title_close is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBACKTITLECLOSEBIGFIXEDTITLE: {
        if ("layout/toolbar_back_title_close_big_fixed_title_0".equals(tag)) {
          return new ToolbarBackTitleCloseBigFixedTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_title_close_big_fixed_title is invalid. Received: " + tag);
      }
      // toolbar_back_title_close_collapsing (129) shares a prefix with 127 and 128, but each has
      // its own exact tag, so a root can only match the case for its own layout.
      case  LAYOUT_TOOLBARBACKTITLECLOSECOLLAPSING: {
        if ("layout/toolbar_back_title_close_collapsing_0".equals(tag)) {
          return new ToolbarBackTitleCloseCollapsingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_title_close_collapsing is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBARCODE: {
        if ("layout/toolbar_barcode_0".equals(tag)) {
          return new ToolbarBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARINFORMATION: {
        if ("layout/toolbar_information_0".equals(tag)) {
          return new ToolbarInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_information is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSEARCHGREENEDITABLE: {
        if ("layout/toolbar_search_green_editable_0".equals(tag)) {
          return new ToolbarSearchGreenEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search_green_editable is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSEARCHWHITEMOCK: {
        if ("layout/toolbar_search_white_mock_0".equals(tag)) {
          return new ToolbarSearchWhiteMockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search_white_mock is invalid. Received: " + tag);
      }
      case  LAYOUT_USERCITYSELECTACTIVITY: {
        if ("layout/user_city_select_activity_0".equals(tag)) {
          return new UserCitySelectActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_city_select_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALCULATORINITIALPARAMS: {
        if ("layout/view_calculator_initial_params_0".equals(tag)) {
          return new ViewCalculatorInitialParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calculator_initial_params is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALCULATORPACKAGETYPE: {
        if ("layout/view_calculator_package_type_0".equals(tag)) {
          return new ViewCalculatorPackageTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calculator_package_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALCULATORRATES: {
        if ("layout/view_calculator_rates_0".equals(tag)) {
          return new ViewCalculatorRatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calculator_rates is invalid. Received: " + tag);
      }
      // view_cities_chooser, at 138, sits in the middle of this helper's range. Its tag and
      // binding class follow the same naming as every other case.
      case  LAYOUT_VIEWCITIESCHOOSER: {
        if ("layout/view_cities_chooser_0".equals(tag)) {
          return new ViewCitiesChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cities_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCODSTATUS: {
        if ("layout/view_cod_status_0".equals(tag)) {
          return new ViewCodStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cod_status is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTER: {
        if ("layout/view_counter_0".equals(tag)) {
          return new ViewCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWENTERPHONE: {
        if ("layout/view_enter_phone_0".equals(tag)) {
          return new ViewEnterPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_enter_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOFFICECARD: {
        if ("layout/view_office_card_0".equals(tag)) {
          return new ViewOfficeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_office_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDINGCONFIRMORDERNUMBER: {
        if ("layout/view_onboarding_confirm_order_number_0".equals(tag)) {
          return new ViewOnboardingConfirmOrderNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding_confirm_order_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDINGCONFIRMORDERNUMBERFAIL: {
        if ("layout/view_onboarding_confirm_order_number_fail_0".equals(tag)) {
          return new ViewOnboardingConfirmOrderNumberFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding_confirm_order_number_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDINGCONFIRMPHONE: {
        if ("layout/view_onboarding_confirm_phone_0".equals(tag)) {
          return new ViewOnboardingConfirmPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding_confirm_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDINGCONFIRMPHONEFAIL: {
        if ("layout/view_onboarding_confirm_phone_fail_0".equals(tag)) {
          return new ViewOnboardingConfirmPhoneFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding_confirm_phone_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERADDITIONALINFO: {
        if ("layout/view_order_additional_info_0".equals(tag)) {
          return new ViewOrderAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERCONDITIONS: {
        if ("layout/view_order_conditions_0".equals(tag)) {
          return new ViewOrderConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERSTATUS: {
        if ("layout/view_order_status_0".equals(tag)) {
          return new ViewOrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_status is invalid. Received: " + tag);
      }
      // Internal id 150, the last case of this helper. view_package_info_params, at 151, is
      // handled by internalGetViewDataBinding3.
      case  LAYOUT_VIEWPACKAGEINFO: {
        if ("layout/view_package_info_0".equals(tag)) {
          return new ViewPackageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_package_info is invalid. Received: " + tag);
      }
    }
    // Reachable only for an id outside 101 to 150, which getDataBinder never sends here.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 172, the last and only partly filled bucket, with the
   * same match-or-throw rule as the other helpers.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids with (internalId - 1) / 50 equal to 3 arrive here. With 172 layouts that is 22
    // cases.
    switch(internalId) {
      // Example: R.layout.view_package_info_params maps to 151, (151 - 1) / 50 = 3, and a root
      // tagged "layout/view_package_info_params_0" yields a ViewPackageInfoParamsBindingImpl.
      case  LAYOUT_VIEWPACKAGEINFOPARAMS: {
        if ("layout/view_package_info_params_0".equals(tag)) {
          return new ViewPackageInfoParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_package_info_params is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTDATA: {
        if ("layout/view_payment_data_0".equals(tag)) {
          return new ViewPaymentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEUSERTERMS: {
        if ("layout/view_profile_user_terms_0".equals(tag)) {
          return new ViewProfileUserTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_user_terms is invalid. Received: " + tag);
      }
      // view_shipping_last_step (154) comes before the numbered steps because its name sorts
      // first, not because of any step order in the layouts themselves.
      case  LAYOUT_VIEWSHIPPINGLASTSTEP: {
        if ("layout/view_shipping_last_step_0".equals(tag)) {
          return new ViewShippingLastStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_last_step is invalid. Received: " + tag);
      }
      // Step 1 is 155, or 153 + 2 * 1. The full and short form of each step are adjacent cases
      // here, full first.
      case  LAYOUT_VIEWSHIPPINGSTEP1: {
        if ("layout/view_shipping_step_1_0".equals(tag)) {
          return new ViewShippingStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_1 is invalid. Received: " + tag);
      }
      // The short form's tag adds "_short" before the common suffix, so it is
      // "layout/view_shipping_step_1_short_0", and a full step 1 root fails here.
      case  LAYOUT_VIEWSHIPPINGSTEP1SHORT: {
        if ("layout/view_shipping_step_1_short_0".equals(tag)) {
          return new ViewShippingStep1ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_1_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP2: {
        if ("layout/view_shipping_step_2_0".equals(tag)) {
          return new ViewShippingStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP2SHORT: {
        if ("layout/view_shipping_step_2_short_0".equals(tag)) {
          return new ViewShippingStep2ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_2_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP3: {
        if ("layout/view_shipping_step_3_0".equals(tag)) {
          return new ViewShippingStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP3SHORT: {
        if ("layout/view_shipping_step_3_short_0".equals(tag)) {
          return new ViewShippingStep3ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_3_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP4: {
        if ("layout/view_shipping_step_4_0".equals(tag)) {
          return new ViewShippingStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP4SHORT: {
        if ("layout/view_shipping_step_4_short_0".equals(tag)) {
          return new ViewShippingStep4ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_4_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP5: {
        if ("layout/view_shipping_step_5_0".equals(tag)) {
          return new ViewShippingStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP5SHORT: {
        if ("layout/view_shipping_step_5_short_0".equals(tag)) {
          return new ViewShippingStep5ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_5_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP6: {
        if ("layout/view_shipping_step_6_0".equals(tag)) {
          return new ViewShippingStep6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP6SHORT: {
        if ("layout/view_shipping_step_6_short_0".equals(tag)) {
          return new ViewShippingStep6ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_6_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP7: {
        if ("layout/view_shipping_step_7_0".equals(tag)) {
          return new ViewShippingStep7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_7 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP7SHORT: {
        if ("layout/view_shipping_step_7_short_0".equals(tag)) {
          return new ViewShippingStep7ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_7_short is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHIPPINGSTEP8: {
        if ("layout/view_shipping_step_8_0".equals(tag)) {
          return new ViewShippingStep8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_8 is invalid. Received: " + tag);
      }
      // Internal id 170, the last of the shipping step pairs: 154 + 2 * 8.
      case  LAYOUT_VIEWSHIPPINGSTEP8SHORT: {
        if ("layout/view_shipping_step_8_short_0".equals(tag)) {
          return new ViewShippingStep8ShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shipping_step_8_short is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBAUTHDATALOADACTIVITY: {
        if ("layout/web_auth_data_load_activity_0".equals(tag)) {
          return new WebAuthDataLoadActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_auth_data_load_activity is invalid. Received: " + tag);
      }
      // Internal id 172, the highest value in use and the last case of the last helper.
      case  LAYOUT_WEBVIEWACTIVITY: {
        if ("layout/web_view_activity_0".equals(tag)) {
          return new WebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
      }
    }
    // Reachable only for an id outside 151 to 172, which getDataBinder never sends here.
    return null;
  }

  /**
   * Entry point for a single-root layout. It returns a new binding for a layout owned by this
   * module and null for any other layout id, and it throws when the root of an owned layout has no
   * tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids never put, so a layout from another module, or any
    // unknown int, yields 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking ownership before touching the view means an untagged view from another module's
    // layout gets null instead of an exception.
    if(internalId > 0) {
      // A null view with an owned layout id fails on this line with NullPointerException, because
      // getTag is called without a null check.
      Object tag = view.getTag();
      // Checking for a missing tag here gives it a RuntimeException of its own, apart from the
      // IllegalArgumentException a helper throws for a wrong tag. Without this check, every helper
      // would report "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids 1 to 172 into buckets of 50: 1 to 50 give 0, 51 to 100 give 1,
      // 101 to 150 give 2, and 151 to 172 give 3. Subtracting 1 first keeps 50 and 100 at the end
      // of their buckets. Without it, 50 / 50 = 1 would send id 50 to a helper that has no case
      // for it, and the call would return null.
      switch((internalId - 1) / 50) {
        // Bucket 0: ids 1 to 50, from activity_calculator through
        // fragment_track_order_empty_screen.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Bucket 1: ids 51 to 100, from fragment_track_order_v2 through menu_item.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Bucket 2: ids 101 to 150, from menu_item_text through view_package_info.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Bucket 3: ids 151 to 172, from view_package_info_params through web_view_activity. It is
        // the only bucket with fewer than 50 cases.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout is not owned here. It would also be reached for a bucket of 4 or
    // more, which needs an id above 200, and no such id is declared.
    return null;
  }

  /**
   * Entry point for layouts whose inflation yields several root views. It uses the same lookup and
   * tag requirement as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which is the same result as for an
    // unknown layout, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload. 0 means the layout is not
    // owned here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only 1 to 172, so the value rejected here is in effect the missing-key 0. An
    // unowned layout returns null without its views being read.
    if(internalId <= 0) {
      return null;
    }
    // Multi-root layouts are not bound here; only the first root's tag is checked.
    Object tag = views[0].getTag();
    // A null tag on the first root of an owned layout throws the same RuntimeException message as
    // the single-view overload, so both overloads fail the same way on untagged roots.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string into its R.layout id through
   * InnerLayoutIdLookup. It returns 0 when the tag is null or unknown, matching the missing-key
   * value of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for a null tag means that such a call never forces InnerLayoutIdLookup to
    // load, since that class builds its table on the first use of sKeys.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills all 172
    // entries; later calls only read the map. Example: "layout/item_order_0" gives
    // R.layout.item_order, while "layout/item_order_1" or "item_order" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before the Integer is unboxed to int. Returning tmpVal directly
    // would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id, as used in layout expressions. Ids 0 to 43
   * are known, and all other ids return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id below 0 or above 43 comes back as
    // null instead of throwing. Example: 11 gives "data", and 42 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned unchanged, null included, so callers must handle an unknown id
    // themselves.
    return tmpVal;
  }

  /**
   * Lists the mappers of the data binding base adapters and of this app's other modules, so the
   * library can also consult them for layouts this mapper answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen add calls below, so the list never has to grow.
    // Every call creates a new list and new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The library's base adapters mapper is added first. The other twelve come from this app's own
    // packages, one mapper per package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each module mapper added here has the same class name in a different package, so the full
    // package name is the only thing that tells them apart in this list.
    result.add(new com.dorridex.sdek.core.common.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.core.mvp.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.core.ui.common.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.core.ui.components.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.core.ui.components3.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.feature.appinfo.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.feature.auth.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.feature.location.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.feature.onboarding.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.feature.order.common.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.feature.user.DataBinderMapperImpl());
    // The thirteenth and last entry. Adding a module needs both a new add call and, to keep the
    // list from growing, a higher capacity above.
    result.add(new com.dorridex.sdek.resources.DataBinderMapperImpl());
    // The list is built fresh and not kept, so changes a caller makes to it do not affect later
    // calls.
    return result;
  }

  /**
   * Holder class: its table is built the first time sKeys is read, which happens only in
   * convertBrIdToString, so callers that never convert ids never build it.
   */
  private static class InnerBrLookup {
    /**
     * 44 entries with dense ids 0 to 43. 44 is only the starting capacity, and it equals the
     * number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is "_all", the library's id for a change to every variable at once. Named variables
      // start at 1.
      sKeys.put(0, "_all");
      // From id 1 on, the names are in alphabetical order, so each id is the name's place in the
      // sorted list of variables. A new variable whose name sorts early would renumber every later
      // id.
      sKeys.put(1, "activity");
      sKeys.put(2, "amount");
      sKeys.put(3, "amountVisible");
      sKeys.put(4, "backButtonVisible");
      sKeys.put(5, "button");
      sKeys.put(6, "cashOnDelivery");
      sKeys.put(7, "cityFromValue");
      sKeys.put(8, "cityToValue");
      sKeys.put(9, "clickListener");
      sKeys.put(10, "cost");
      // "data" is id 11 and "viewModel" is id 42. Both ids come only from alphabetical position,
      // not from which layouts use them.
      sKeys.put(11, "data");
      sKeys.put(12, "description");
      sKeys.put(13, "distanceText");
      sKeys.put(14, "email");
      sKeys.put(15, "errorData");
      sKeys.put(16, "field");
      sKeys.put(17, "headerTitle");
      sKeys.put(18, "hint");
      sKeys.put(19, "icon");
      sKeys.put(20, "iconColor");
      sKeys.put(21, "isVisibleFirst");
      sKeys.put(22, "isVisibleSecond");
      sKeys.put(23, "item");
      sKeys.put(24, "listItem");
      sKeys.put(25, "listener");
      sKeys.put(26, "manager");
      sKeys.put(27, "order");
      sKeys.put(28, "payEnabled");
      sKeys.put(29, "payer");
      // Names that differ only in letter case would sort by character value. In this list every
      // name starts with a lower-case letter, so the order is the plain alphabetical one.
      sKeys.put(30, "screenModel");
      sKeys.put(31, "text");
      sKeys.put(32, "textColor");
      sKeys.put(33, "timerViewState");
      sKeys.put(34, "title");
      sKeys.put(35, "titleColor");
      sKeys.put(36, "toolbarData");
      sKeys.put(37, "toolbarListener");
      sKeys.put(38, "toolbarType");
      sKeys.put(39, "uiParams");
      sKeys.put(40, "userLocation");
      sKeys.put(41, "viewData");
      sKeys.put(42, "viewModel");
      // "visible" is 43, the highest id, so convertBrIdToString(44) returns null.
      sKeys.put(43, "visible");
    }
  }

  /**
   * Holder class for the tag-to-resource table. It is loaded on first use of its sKeys, which
   * happens only in getLayoutId and only for a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root tags checked in the helpers. Values are R.layout ids, the same keys
     * used in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables join through the resource id. 172 is
     * the starting capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
      // Example round trip: getLayoutId("layout/activity_calculator_0") returns
      // R.layout.activity_calculator. INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1
      // accepts the same tag.
      sKeys.put("layout/activity_calculator_0", R.layout.activity_calculator);
      sKeys.put("layout/activity_callback_0", R.layout.activity_callback);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_filter_order_0", R.layout.activity_filter_order);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_office_details_0", R.layout.activity_office_details);
      sKeys.put("layout/activity_office_search_0", R.layout.activity_office_search);
      sKeys.put("layout/activity_onboarding_root_0", R.layout.activity_onboarding_root);
      sKeys.put("layout/activity_order_conditions_0", R.layout.activity_order_conditions);
      sKeys.put("layout/activity_order_feedback_0", R.layout.activity_order_feedback);
      sKeys.put("layout/activity_payment_web_0", R.layout.activity_payment_web);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_restore_0", R.layout.activity_restore);
      sKeys.put("layout/activity_root_0", R.layout.activity_root);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_selection_0", R.layout.activity_selection);
      sKeys.put("layout/activity_selection_street_0", R.layout.activity_selection_street);
      sKeys.put("layout/activity_shipping_create_0", R.layout.activity_shipping_create);
      sKeys.put("layout/activity_single_fragment_0", R.layout.activity_single_fragment);
      sKeys.put("layout/cash_voucher_bottom_sheet_0", R.layout.cash_voucher_bottom_sheet);
      sKeys.put("layout/cash_voucher_details_activity_0", R.layout.cash_voucher_details_activity);
      sKeys.put("layout/dialog_apps_direction_0", R.layout.dialog_apps_direction);
      sKeys.put("layout/dialog_cash_voucher_more_actions_0", R.layout.dialog_cash_voucher_more_actions);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_list_0", R.layout.dialog_list);
      sKeys.put("layout/dialog_registration_approve_0", R.layout.dialog_registration_approve);
      sKeys.put("layout/dialog_shipping_successful_0", R.layout.dialog_shipping_successful);
      // "layout/error_0" maps to R.layout.error. "layout/errors_0", two lines below, maps to a
      // different resource, so a tag lookup never mixes the two.
      sKeys.put("layout/error_0", R.layout.error);
      sKeys.put("layout/error_panel_0", R.layout.error_panel);
      sKeys.put("layout/errors_0", R.layout.errors);
      sKeys.put("layout/fragment_calculator_0", R.layout.fragment_calculator);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_onboarding_confirm_order_number_0", R.layout.fragment_onboarding_confirm_order_number);
      sKeys.put("layout/fragment_onboarding_confirm_phone_0", R.layout.fragment_onboarding_confirm_phone);
      sKeys.put("layout/fragment_onboarding_main_0", R.layout.fragment_onboarding_main);
      sKeys.put("layout/fragment_onboarding_main_search_0", R.layout.fragment_onboarding_main_search);
      sKeys.put("layout/fragment_onboarding_search_by_order_number_0", R.layout.fragment_onboarding_search_by_order_number);
      sKeys.put("layout/fragment_onboarding_search_by_order_number_successful_0", R.layout.fragment_onboarding_search_by_order_number_successful);
      sKeys.put("layout/fragment_onboarding_search_by_phone_0", R.layout.fragment_onboarding_search_by_phone);
      sKeys.put("layout/fragment_onboarding_search_by_phone_successful_0", R.layout.fragment_onboarding_search_by_phone_successful);
      sKeys.put("layout/fragment_onboarding_send_0", R.layout.fragment_onboarding_send);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_order_list_chips_filter_0", R.layout.fragment_order_list_chips_filter);
      sKeys.put("layout/fragment_payment_info_0", R.layout.fragment_payment_info);
      sKeys.put("layout/fragment_phone_confirmation_0", R.layout.fragment_phone_confirmation);
      sKeys.put("layout/fragment_sbp_bottom_sheet_0", R.layout.fragment_sbp_bottom_sheet);
      sKeys.put("layout/fragment_step_4_final_0", R.layout.fragment_step_4_final);
      sKeys.put("layout/fragment_step_6_inn_0", R.layout.fragment_step_6_inn);
      sKeys.put("layout/fragment_tinkoff_web_view_bottom_sheet_0", R.layout.fragment_tinkoff_web_view_bottom_sheet);
      sKeys.put("layout/fragment_track_order_empty_screen_0", R.layout.fragment_track_order_empty_screen);
      // This entry pairs with internal id 51. Its tag must equal the literal in the first case of
      // internalGetViewDataBinding1, or getLayoutId and getDataBinder would disagree about the
      // layout.
      sKeys.put("layout/fragment_track_order_v2_0", R.layout.fragment_track_order_v2);
      sKeys.put("layout/green_note_toggle_0", R.layout.green_note_toggle);
      sKeys.put("layout/item_app_direction_0", R.layout.item_app_direction);
      sKeys.put("layout/item_calculator_group_0", R.layout.item_calculator_group);
      sKeys.put("layout/item_calculator_rate_0", R.layout.item_calculator_rate);
      sKeys.put("layout/item_calculator_recommended_rate_0", R.layout.item_calculator_recommended_rate);
      sKeys.put("layout/item_callback_adapter_0", R.layout.item_callback_adapter);
      sKeys.put("layout/item_city_adapter_0", R.layout.item_city_adapter);
      sKeys.put("layout/item_date_period_0", R.layout.item_date_period);
      sKeys.put("layout/item_error_message_0", R.layout.item_error_message);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_loader_0", R.layout.item_loader);
      sKeys.put("layout/item_manager_0", R.layout.item_manager);
      sKeys.put("layout/item_notification_detail_0", R.layout.item_notification_detail);
      sKeys.put("layout/item_notification_group_date_0", R.layout.item_notification_group_date);
      sKeys.put("layout/item_notification_type_0", R.layout.item_notification_type);
      sKeys.put("layout/item_office_0", R.layout.item_office);
      sKeys.put("layout/item_office_phone_0", R.layout.item_office_phone);
      sKeys.put("layout/item_onboarding_send_intro_0", R.layout.item_onboarding_send_intro);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_type_0", R.layout.item_order_type);
      sKeys.put("layout/item_package_0", R.layout.item_package);
      sKeys.put("layout/item_package_short_0", R.layout.item_package_short);
      sKeys.put("layout/item_rating_criteria_0", R.layout.item_rating_criteria);
      sKeys.put("layout/item_shipping_additional_info_0", R.layout.item_shipping_additional_info);
      sKeys.put("layout/item_shipping_additional_service_0", R.layout.item_shipping_additional_service);
      sKeys.put("layout/item_shipping_additional_service_bs_0", R.layout.item_shipping_additional_service_bs);
      sKeys.put("layout/item_shipping_argument_chip_0", R.layout.item_shipping_argument_chip);
      sKeys.put("layout/item_shipping_detailed_additional_service_0", R.layout.item_shipping_detailed_additional_service);
      sKeys.put("layout/item_shipping_discount_0", R.layout.item_shipping_discount);
      sKeys.put("layout/item_shipping_divider_0", R.layout.item_shipping_divider);
      sKeys.put("layout/item_shipping_group_0", R.layout.item_shipping_group);
      sKeys.put("layout/item_shipping_product_info_0", R.layout.item_shipping_product_info);
      sKeys.put("layout/item_shipping_product_short_0", R.layout.item_shipping_product_short);
      sKeys.put("layout/item_shipping_rate_0", R.layout.item_shipping_rate);
      sKeys.put("layout/item_shipping_rate_chip_0", R.layout.item_shipping_rate_chip);
      sKeys.put("layout/item_shipping_service_argument_0", R.layout.item_shipping_service_argument);
      sKeys.put("layout/item_shipping_step_0", R.layout.item_shipping_step);
      sKeys.put("layout/item_street_0", R.layout.item_street);
      // The key contains the digit exactly as the layout name does. A tag written as
      // "layout/list_item_two_line_0" would not be found and would yield 0.
      sKeys.put("layout/list_item_2line_0", R.layout.list_item_2line);
      sKeys.put("layout/login_by_password_0", R.layout.login_by_password);
      sKeys.put("layout/login_by_password_enter_data_0", R.layout.login_by_password_enter_data);
      sKeys.put("layout/login_by_password_success_0", R.layout.login_by_password_success);
      sKeys.put("layout/login_by_phone_0", R.layout.login_by_phone);
      sKeys.put("layout/login_by_phone_1_enter_phone_0", R.layout.login_by_phone_1_enter_phone);
      sKeys.put("layout/login_by_phone_2_enter_otp_0", R.layout.login_by_phone_2_enter_otp);
      sKeys.put("layout/login_by_phone_enter_email_dialog_0", R.layout.login_by_phone_enter_email_dialog);
      sKeys.put("layout/login_by_phone_success_0", R.layout.login_by_phone_success);
      sKeys.put("layout/login_start_0", R.layout.login_start);
      sKeys.put("layout/menu_item_0", R.layout.menu_item);
      sKeys.put("layout/menu_item_text_0", R.layout.menu_item_text);
      sKeys.put("layout/notification_info_bottom_fragment_0", R.layout.notification_info_bottom_fragment);
      sKeys.put("layout/notifications_activity_0", R.layout.notifications_activity);
      sKeys.put("layout/offices_fragment_v2_0", R.layout.offices_fragment_v2);
      sKeys.put("layout/pdf_viewer_activity_0", R.layout.pdf_viewer_activity);
      sKeys.put("layout/popup_image_0", R.layout.popup_image);
      sKeys.put("layout/popup_text_0", R.layout.popup_text);
      sKeys.put("layout/progress_only_circle_frame_0", R.layout.progress_only_circle_frame);
      sKeys.put("layout/progress_panel_circle_30_0", R.layout.progress_panel_circle_30);
      sKeys.put("layout/progress_panel_layout_0", R.layout.progress_panel_layout);
      sKeys.put("layout/pseudo_search_toolbar_0", R.layout.pseudo_search_toolbar);
      sKeys.put("layout/rating_fragment_0", R.layout.rating_fragment);
      sKeys.put("layout/rating_layout_expired_0", R.layout.rating_layout_expired);
      sKeys.put("layout/rating_layout_loading_0", R.layout.rating_layout_loading);
      sKeys.put("layout/rating_layout_other_0", R.layout.rating_layout_other);
      sKeys.put("layout/rating_layout_rate_0", R.layout.rating_layout_rate);
      sKeys.put("layout/sdek_toolbar_0", R.layout.sdek_toolbar);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_toolbar_0", R.layout.search_toolbar);
      sKeys.put("layout/send_to_and_from_panel_0", R.layout.send_to_and_from_panel);
      sKeys.put("layout/shopping_order_webview_activity_0", R.layout.shopping_order_webview_activity);
      sKeys.put("layout/size_and_weight_about_info_0", R.layout.size_and_weight_about_info);
      sKeys.put("layout/test_layout_0", R.layout.test_layout);
      sKeys.put("layout/timer_retry_panel_0", R.layout.timer_retry_panel);
      sKeys.put("layout/tips_activity_0", R.layout.tips_activity);
      // The shortest toolbar tag. HashMap lookups match whole keys, so "layout/toolbar_barcode_0"
      // never resolves to R.layout.toolbar.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_back_title_close_0", R.layout.toolbar_back_title_close);
      sKeys.put("layout/toolbar_back_title_close_big_fixed_title_0", R.layout.toolbar_back_title_close_big_fixed_title);
      sKeys.put("layout/toolbar_back_title_close_collapsing_0", R.layout.toolbar_back_title_close_collapsing);
      sKeys.put("layout/toolbar_barcode_0", R.layout.toolbar_barcode);
      sKeys.put("layout/toolbar_information_0", R.layout.toolbar_information);
      sKeys.put("layout/toolbar_search_green_editable_0", R.layout.toolbar_search_green_editable);
      sKeys.put("layout/toolbar_search_white_mock_0", R.layout.toolbar_search_white_mock);
      sKeys.put("layout/user_city_select_activity_0", R.layout.user_city_select_activity);
      sKeys.put("layout/view_calculator_initial_params_0", R.layout.view_calculator_initial_params);
      sKeys.put("layout/view_calculator_package_type_0", R.layout.view_calculator_package_type);
      sKeys.put("layout/view_calculator_rates_0", R.layout.view_calculator_rates);
      sKeys.put("layout/view_cities_chooser_0", R.layout.view_cities_chooser);
      sKeys.put("layout/view_cod_status_0", R.layout.view_cod_status);
      sKeys.put("layout/view_counter_0", R.layout.view_counter);
      sKeys.put("layout/view_enter_phone_0", R.layout.view_enter_phone);
      sKeys.put("layout/view_office_card_0", R.layout.view_office_card);
      sKeys.put("layout/view_onboarding_confirm_order_number_0", R.layout.view_onboarding_confirm_order_number);
      sKeys.put("layout/view_onboarding_confirm_order_number_fail_0", R.layout.view_onboarding_confirm_order_number_fail);
      sKeys.put("layout/view_onboarding_confirm_phone_0", R.layout.view_onboarding_confirm_phone);
      sKeys.put("layout/view_onboarding_confirm_phone_fail_0", R.layout.view_onboarding_confirm_phone_fail);
      sKeys.put("layout/view_order_additional_info_0", R.layout.view_order_additional_info);
      sKeys.put("layout/view_order_conditions_0", R.layout.view_order_conditions);
      sKeys.put("layout/view_order_status_0", R.layout.view_order_status);
      sKeys.put("layout/view_package_info_0", R.layout.view_package_info);
      sKeys.put("layout/view_package_info_params_0", R.layout.view_package_info_params);
      sKeys.put("layout/view_payment_data_0", R.layout.view_payment_data);
      sKeys.put("layout/view_profile_user_terms_0", R.layout.view_profile_user_terms);
      sKeys.put("layout/view_shipping_last_step_0", R.layout.view_shipping_last_step);
      // Tags for the step layouts follow the same full/short pairing as the internal ids, so each
      // step contributes two keys here.
      sKeys.put("layout/view_shipping_step_1_0", R.layout.view_shipping_step_1);
      sKeys.put("layout/view_shipping_step_1_short_0", R.layout.view_shipping_step_1_short);
      sKeys.put("layout/view_shipping_step_2_0", R.layout.view_shipping_step_2);
      sKeys.put("layout/view_shipping_step_2_short_0", R.layout.view_shipping_step_2_short);
      sKeys.put("layout/view_shipping_step_3_0", R.layout.view_shipping_step_3);
      sKeys.put("layout/view_shipping_step_3_short_0", R.layout.view_shipping_step_3_short);
      sKeys.put("layout/view_shipping_step_4_0", R.layout.view_shipping_step_4);
      sKeys.put("layout/view_shipping_step_4_short_0", R.layout.view_shipping_step_4_short);
      sKeys.put("layout/view_shipping_step_5_0", R.layout.view_shipping_step_5);
      sKeys.put("layout/view_shipping_step_5_short_0", R.layout.view_shipping_step_5_short);
      sKeys.put("layout/view_shipping_step_6_0", R.layout.view_shipping_step_6);
      sKeys.put("layout/view_shipping_step_6_short_0", R.layout.view_shipping_step_6_short);
      sKeys.put("layout/view_shipping_step_7_0", R.layout.view_shipping_step_7);
      sKeys.put("layout/view_shipping_step_7_short_0", R.layout.view_shipping_step_7_short);
      sKeys.put("layout/view_shipping_step_8_0", R.layout.view_shipping_step_8);
      sKeys.put("layout/view_shipping_step_8_short_0", R.layout.view_shipping_step_8_short);
      sKeys.put("layout/web_auth_data_load_activity_0", R.layout.web_auth_data_load_activity);
      // Last of the 172 keys. Every tag accepted by a helper has an entry in this table, so
      // getLayoutId recognizes each tag that getDataBinder accepts.
      sKeys.put("layout/web_view_activity_0", R.layout.web_view_activity);
    }
  }
}

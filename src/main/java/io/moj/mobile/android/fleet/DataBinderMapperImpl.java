/*
 * Maps this module's layout resource ids to the data binding classes that wrap views inflated from
 * those layouts, for the androidx data binding runtime. A static SparseIntArray turns each
 * R.layout id into a small local index. getDataBinder switches on that index, checks the root
 * view's tag against the one expected string for that layout and constructs the matching
 * *BindingImpl. collectDependencies returns mapper instances of the other modules listed there.
 * For a layout id it does not know, this mapper returns null. The lookup table is filled once in
 * the static initializer before any method can run, and is only read afterwards.
 */
package io.moj.mobile.android.fleet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.databinding.ActivityAdminBindingImpl;
import io.moj.mobile.android.fleet.databinding.ActivityDriverBindingImpl;
import io.moj.mobile.android.fleet.databinding.AdminHomeFleetedToolbarBindingImpl;
import io.moj.mobile.android.fleet.databinding.AdminHomeServicesToolbarBindingImpl;
import io.moj.mobile.android.fleet.databinding.DashboardItemProfileBindingImpl;
import io.moj.mobile.android.fleet.databinding.DialogFleetSelectorBindingImpl;
import io.moj.mobile.android.fleet.databinding.DialogDalvaTiaBindingImpl;
import io.moj.mobile.android.fleet.databinding.DriverCalraVioStartContainerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAboutBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminAlertsBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminDashboardBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminDriversBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminHomeBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminShareLocationCopyBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminShareLocationDateBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminVehiclesBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAdminVehiclesListBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAlertFilterBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAlertPreferencesBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentAssignVehicleBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentColorPickerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentConfirmAssignVehicleBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentCountryCodePickerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverAddLicenseDataBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsContainerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsOverviewBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverDriverDetailsContainerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverHomeContainerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverLicenseBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverTimelineContainerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverCalraVioCheckerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentDriverTripDetailsBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentForgotPasswordBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentInviteDriverInfoBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentItemListDialogBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentLicensePhotoCropBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentLicensePhotoPickerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentLoadingBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentMeasurementDialogBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentNotificationBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingAssignVehicleBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingSignupBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingStartSelectVehicleBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentOnboardingVehicleDetailsBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentProfileBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentProfileEditBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentProfilePhotoCropBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentProfilePhotoPickerBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentResetPasswordBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentServicesBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentSignInBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentTimelineBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentTutorialContentBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsEditBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsOverviewBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentVehicleTripDetailsBindingImpl;
import io.moj.mobile.android.fleet.databinding.FragmentWebViewBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemAdminAlertBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemAdminVehicleBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemNotificationBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemNotificationGroupedBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemOnboardingEmptyPlaceholderBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemServiceBindingImpl;
import io.moj.mobile.android.fleet.databinding.ItemTextItemBindingImpl;
import io.moj.mobile.android.fleet.databinding.LayoutErrorBindingImpl;
import io.moj.mobile.android.fleet.databinding.LayoutNotificationInfoBindingImpl;
import io.moj.mobile.android.fleet.databinding.LayoutTripDetailsInfractionLabelsBindingImpl;
import io.moj.mobile.android.fleet.databinding.LayoutTripDetailsItemBindingImpl;
import io.moj.mobile.android.fleet.databinding.TitleSubtitleToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout this mapper knows has three matching pieces: a LAYOUT_ constant, one put in the
 * static block and one switch case in the single-view getDataBinder, plus the import of its
 * binding class. Adding or removing a layout means changing all of them together, or the lookup
 * and the switch fall out of step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not a layout of this module", so no real layout may use 0.
   */
  private static final int LAYOUT_ACTIVITYADMIN = 1;

  /**
   * The indexes are private and only used inside this class, so their values matter only for being
   * unique. Two constants with the same value would give duplicate case labels, which the compiler
   * rejects.
   */
  private static final int LAYOUT_ACTIVITYDRIVER = 2;

  /**
   * Indexes follow the alphabetical order of the layout names. Inserting a layout in the middle
   * shifts later values, which is allowed as long as constants, puts and cases stay in step.
   */
  private static final int LAYOUT_ADMINHOMEFLEETEDTOOLBAR = 3;

  private static final int LAYOUT_ADMINHOMESERVICESTOOLBAR = 4;

  private static final int LAYOUT_DASHBOARDITEMPROFILE = 5;

  private static final int LAYOUT_DIALOGFLEETSELECTOR = 6;

  /**
   * Paired with R.layout.dialog_vehicle_selector in the static block. Its switch case constructs
   * DialogDalvaTiaBindingImpl, so the binding class name does not follow the layout name here.
   */
  private static final int LAYOUT_DIALOGVEHICLESELECTOR = 7;

  /**
   * Paired with R.layout.driver_tire_scan_start_container. Its case constructs
   * DriverCalraVioStartContainerBindingImpl rather than a class named after the layout.
   */
  private static final int LAYOUT_DRIVERTIRESCANSTARTCONTAINER = 8;

  /**
   * Indexes 9 through 59 are the fragment_ layouts, again in alphabetical order, from
   * fragment_about to fragment_web_view.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 9;

  private static final int LAYOUT_FRAGMENTADMINALERTS = 10;

  private static final int LAYOUT_FRAGMENTADMINDASHBOARD = 11;

  private static final int LAYOUT_FRAGMENTADMINDRIVERS = 12;

  private static final int LAYOUT_FRAGMENTADMINHOME = 13;

  private static final int LAYOUT_FRAGMENTADMINSHARELOCATIONCOPY = 14;

  private static final int LAYOUT_FRAGMENTADMINSHARELOCATIONDATE = 15;

  private static final int LAYOUT_FRAGMENTADMINVEHICLES = 16;

  private static final int LAYOUT_FRAGMENTADMINVEHICLESLIST = 17;

  private static final int LAYOUT_FRAGMENTALERTFILTER = 18;

  private static final int LAYOUT_FRAGMENTALERTPREFERENCES = 19;

  private static final int LAYOUT_FRAGMENTASSIGNVEHICLE = 20;

  private static final int LAYOUT_FRAGMENTCOLORPICKER = 21;

  private static final int LAYOUT_FRAGMENTCONFIRMASSIGNVEHICLE = 22;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODEPICKER = 23;

  private static final int LAYOUT_FRAGMENTDRIVERADDLICENSEDATA = 24;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 25;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILSCONTAINER = 26;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILSOVERVIEW = 27;

  private static final int LAYOUT_FRAGMENTDRIVERDRIVERDETAILSCONTAINER = 28;

  private static final int LAYOUT_FRAGMENTDRIVERHOMECONTAINER = 29;

  private static final int LAYOUT_FRAGMENTDRIVERLICENSE = 30;

  private static final int LAYOUT_FRAGMENTDRIVERTIMELINECONTAINER = 31;

  /**
   * Paired with R.layout.fragment_driver_tire_scan_checker. Its case constructs
   * FragmentDriverCalraVioCheckerBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTDRIVERTIRESCANCHECKER = 32;

  private static final int LAYOUT_FRAGMENTDRIVERTRIPDETAILS = 33;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTINVITEDRIVERINFO = 35;

  private static final int LAYOUT_FRAGMENTITEMLISTDIALOG = 36;

  private static final int LAYOUT_FRAGMENTLICENSEPHOTOCROP = 37;

  private static final int LAYOUT_FRAGMENTLICENSEPHOTOPICKER = 38;

  private static final int LAYOUT_FRAGMENTLOADING = 39;

  private static final int LAYOUT_FRAGMENTMEASUREMENTDIALOG = 40;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 41;

  private static final int LAYOUT_FRAGMENTONBOARDINGASSIGNVEHICLE = 42;

  private static final int LAYOUT_FRAGMENTONBOARDINGSIGNUP = 43;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTARTSELECTVEHICLE = 44;

  private static final int LAYOUT_FRAGMENTONBOARDINGVEHICLEDETAILS = 45;

  private static final int LAYOUT_FRAGMENTPROFILE = 46;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 47;

  private static final int LAYOUT_FRAGMENTPROFILEPHOTOCROP = 48;

  private static final int LAYOUT_FRAGMENTPROFILEPHOTOPICKER = 49;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 50;

  private static final int LAYOUT_FRAGMENTSERVICES = 51;

  private static final int LAYOUT_FRAGMENTSIGNIN = 52;

  private static final int LAYOUT_FRAGMENTTIMELINE = 53;

  private static final int LAYOUT_FRAGMENTTUTORIALCONTENT = 54;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAILS = 55;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAILSEDIT = 56;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAILSOVERVIEW = 57;

  private static final int LAYOUT_FRAGMENTVEHICLETRIPDETAILS = 58;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 59;

  /**
   * Indexes 60 through 66 are the item_ layouts.
   */
  private static final int LAYOUT_ITEMADMINALERT = 60;

  private static final int LAYOUT_ITEMADMINVEHICLE = 61;

  private static final int LAYOUT_ITEMNOTIFICATION = 62;

  private static final int LAYOUT_ITEMNOTIFICATIONGROUPED = 63;

  private static final int LAYOUT_ITEMONBOARDINGEMPTYPLACEHOLDER = 64;

  private static final int LAYOUT_ITEMSERVICE = 65;

  private static final int LAYOUT_ITEMTEXTITEM = 66;

  /**
   * Indexes 67 through 70 are the layout_ layouts.
   */
  private static final int LAYOUT_LAYOUTERROR = 67;

  private static final int LAYOUT_LAYOUTNOTIFICATIONINFO = 68;

  private static final int LAYOUT_LAYOUTTRIPDETAILSINFRACTIONLABELS = 69;

  private static final int LAYOUT_LAYOUTTRIPDETAILSITEM = 70;

  /**
   * 71 is the highest index. It equals the count of constants and the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP. That capacity is only a starting size, so more entries would still
   * fit by growing the array.
   */
  private static final int LAYOUT_TITLESUBTITLETOOLBAR = 71;

  // Maps layout resource ids to the local indexes used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Keys are R.layout resource ids and values are the local indexes above. For example,
    // R.layout.activity_admin maps to 1, so getDataBinder for that id enters the first switch
    // case. Distinct layouts have distinct resource ids, so each put adds a new key. A repeated
    // key would silently replace the earlier index rather than fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin, LAYOUT_ACTIVITYADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver, LAYOUT_ACTIVITYDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_home_fleeted_toolbar, LAYOUT_ADMINHOMEFLEETEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_home_services_toolbar, LAYOUT_ADMINHOMESERVICESTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_item_profile, LAYOUT_DASHBOARDITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fleet_selector, LAYOUT_DIALOGFLEETSELECTOR);
    // The dialog_vehicle_selector id is stored under index 7. That index later selects the
    // DialogDalvaTiaBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vehicle_selector, LAYOUT_DIALOGVEHICLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_tire_scan_start_container, LAYOUT_DRIVERTIRESCANSTARTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_alerts, LAYOUT_FRAGMENTADMINALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_dashboard, LAYOUT_FRAGMENTADMINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_drivers, LAYOUT_FRAGMENTADMINDRIVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_home, LAYOUT_FRAGMENTADMINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_share_location_copy, LAYOUT_FRAGMENTADMINSHARELOCATIONCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_share_location_date, LAYOUT_FRAGMENTADMINSHARELOCATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_vehicles, LAYOUT_FRAGMENTADMINVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_vehicles_list, LAYOUT_FRAGMENTADMINVEHICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_filter, LAYOUT_FRAGMENTALERTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_preferences, LAYOUT_FRAGMENTALERTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_vehicle, LAYOUT_FRAGMENTASSIGNVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker, LAYOUT_FRAGMENTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_assign_vehicle, LAYOUT_FRAGMENTCONFIRMASSIGNVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_code_picker, LAYOUT_FRAGMENTCOUNTRYCODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_add_license_data, LAYOUT_FRAGMENTDRIVERADDLICENSEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details_container, LAYOUT_FRAGMENTDRIVERDETAILSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details_overview, LAYOUT_FRAGMENTDRIVERDETAILSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_driver_details_container, LAYOUT_FRAGMENTDRIVERDRIVERDETAILSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_home_container, LAYOUT_FRAGMENTDRIVERHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_license, LAYOUT_FRAGMENTDRIVERLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_timeline_container, LAYOUT_FRAGMENTDRIVERTIMELINECONTAINER);
    // The fragment_driver_tire_scan_checker id is stored under index 32, which selects the
    // FragmentDriverCalraVioCheckerBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_tire_scan_checker, LAYOUT_FRAGMENTDRIVERTIRESCANCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_trip_details, LAYOUT_FRAGMENTDRIVERTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_driver_info, LAYOUT_FRAGMENTINVITEDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_list_dialog, LAYOUT_FRAGMENTITEMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license_photo_crop, LAYOUT_FRAGMENTLICENSEPHOTOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license_photo_picker, LAYOUT_FRAGMENTLICENSEPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_dialog, LAYOUT_FRAGMENTMEASUREMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_assign_vehicle, LAYOUT_FRAGMENTONBOARDINGASSIGNVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_signup, LAYOUT_FRAGMENTONBOARDINGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_start_select_vehicle, LAYOUT_FRAGMENTONBOARDINGSTARTSELECTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_vehicle_details, LAYOUT_FRAGMENTONBOARDINGVEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_photo_crop, LAYOUT_FRAGMENTPROFILEPHOTOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_photo_picker, LAYOUT_FRAGMENTPROFILEPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_content, LAYOUT_FRAGMENTTUTORIALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_details, LAYOUT_FRAGMENTVEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_details_edit, LAYOUT_FRAGMENTVEHICLEDETAILSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_details_overview, LAYOUT_FRAGMENTVEHICLEDETAILSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_trip_details, LAYOUT_FRAGMENTVEHICLETRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_alert, LAYOUT_ITEMADMINALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_vehicle, LAYOUT_ITEMADMINVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_grouped, LAYOUT_ITEMNOTIFICATIONGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_empty_placeholder, LAYOUT_ITEMONBOARDINGEMPTYPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service, LAYOUT_ITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_item, LAYOUT_ITEMTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_info, LAYOUT_LAYOUTNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_details_infraction_labels, LAYOUT_LAYOUTTRIPDETAILSINFRACTIONLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_details_item, LAYOUT_LAYOUTTRIPDETAILSITEM);
    // This is the last of 71 puts, one per constant. A layout with a constant and case but no put
    // here would never be reached, because its id would look up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_subtitle_toolbar, LAYOUT_TITLESUBTITLETOOLBAR);
  }

  /**
   * Builds a new list on each call, holding 14 new mapper instances: the androidx base adapters
   * mapper and one per listed app module. The list capacity of 14 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The androidx library mapper comes first. The other entries are the app's base, feature and
    // library modules, each with its own DataBinderMapperImpl class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.calverel.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.maintenance.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.map.filter.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.onboardingDevice.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.elmetra.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.feature.vehicleList.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.adminOnboardingApi.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.alertsApi.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.appApi.DataBinderMapperImpl());
    result.add(new io.moj.mobile.android.fleet.library.navigation.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList. This mapper keeps no reference to it or to the
    // instances inside it.
    return result;
  }

  /**
   * Resolves a binding for one root view. It looks up the local index, requires a tag on the view,
   * then lets the switch pick the binding class. The result is a new binding object, an exception,
   * or null when the layout id belongs to no entry in this module's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, SparseIntArray.get returns its default of 0. For example, a
    // layout owned by another module gives 0 here and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index means the layout belongs to this module. The tag check below is
    // therefore never applied to layouts of other modules.
    if(localizedLayoutId > 0) {
      // The root view's tag is what tells this mapper which variant of the layout the view was
      // inflated from. Each case compares it with one fixed string ending in _0.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before any case is tried. This is a
      // RuntimeException, not the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a binding or throws, so control never falls through from
      // one case to the next. Each index 1 to 71 has its own case.
      switch(localizedLayoutId) {
        // The comparison calls equals on the string literal, so a tag that is not a String simply
        // fails the match instead of causing a ClassCastException. For example, a view tagged
        // "layout/activity_admin_0" yields ActivityAdminBindingImpl. A view of this layout tagged
        // "layout/activity_driver_0" throws, with that tag text included in the message.
        case  LAYOUT_ACTIVITYADMIN: {
          if ("layout/activity_admin_0".equals(tag)) {
            return new ActivityAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for activity_admin is invalid. Received: " + tag));
        }
        // A tag from a different layout never matches here, even one of this same module, because
        // each case accepts exactly one string.
        case  LAYOUT_ACTIVITYDRIVER: {
          if ("layout/activity_driver_0".equals(tag)) {
            return new ActivityDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for activity_driver is invalid. Received: " + tag));
        }
        case  LAYOUT_ADMINHOMEFLEETEDTOOLBAR: {
          if ("layout/admin_home_fleeted_toolbar_0".equals(tag)) {
            return new AdminHomeFleetedToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for admin_home_fleeted_toolbar is invalid. Received: " + tag));
        }
        case  LAYOUT_ADMINHOMESERVICESTOOLBAR: {
          if ("layout/admin_home_services_toolbar_0".equals(tag)) {
            return new AdminHomeServicesToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for admin_home_services_toolbar is invalid. Received: " + tag));
        }
        // The exception message names the layout and appends the received tag through string
        // concatenation, so a mismatch can be traced to both the layout and the actual tag value.
        case  LAYOUT_DASHBOARDITEMPROFILE: {
          if ("layout/dashboard_item_profile_0".equals(tag)) {
            return new DashboardItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for dashboard_item_profile is invalid. Received: " + tag));
        }
        case  LAYOUT_DIALOGFLEETSELECTOR: {
          if ("layout/dialog_fleet_selector_0".equals(tag)) {
            return new DialogFleetSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for dialog_fleet_selector is invalid. Received: " + tag));
        }
        // Index 7 accepts only the tag "layout/dialog_vehicle_selector_0" and returns a
        // DialogDalvaTiaBindingImpl. The error message names the layout dialog_vehicle_selector,
        // not the binding class.
        case  LAYOUT_DIALOGVEHICLESELECTOR: {
          if ("layout/dialog_vehicle_selector_0".equals(tag)) {
            return new DialogDalvaTiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for dialog_vehicle_selector is invalid. Received: " + tag));
        }
        // Index 8 checks the driver_tire_scan_start_container tag and returns
        // DriverCalraVioStartContainerBindingImpl when it matches.
        case  LAYOUT_DRIVERTIRESCANSTARTCONTAINER: {
          if ("layout/driver_tire_scan_start_container_0".equals(tag)) {
            return new DriverCalraVioStartContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for driver_tire_scan_start_container is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_about is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTADMINALERTS: {
          if ("layout/fragment_admin_alerts_0".equals(tag)) {
            return new FragmentAdminAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_alerts is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTADMINDASHBOARD: {
          if ("layout/fragment_admin_dashboard_0".equals(tag)) {
            return new FragmentAdminDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_dashboard is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTADMINDRIVERS: {
          if ("layout/fragment_admin_drivers_0".equals(tag)) {
            return new FragmentAdminDriversBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_drivers is invalid. Received: " + tag));
        }
        // Only the _0 suffix is accepted. A tag with any other suffix for fragment_admin_home is
        // treated as invalid and throws.
        case  LAYOUT_FRAGMENTADMINHOME: {
          if ("layout/fragment_admin_home_0".equals(tag)) {
            return new FragmentAdminHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_home is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTADMINSHARELOCATIONCOPY: {
          if ("layout/fragment_admin_share_location_copy_0".equals(tag)) {
            return new FragmentAdminShareLocationCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_share_location_copy is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTADMINSHARELOCATIONDATE: {
          if ("layout/fragment_admin_share_location_date_0".equals(tag)) {
            return new FragmentAdminShareLocationDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_share_location_date is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTADMINVEHICLES: {
          if ("layout/fragment_admin_vehicles_0".equals(tag)) {
            return new FragmentAdminVehiclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_vehicles is invalid. Received: " + tag));
        }
        // fragment_admin_vehicles_list has its own index (17), separate from
        // fragment_admin_vehicles (16). The two tags differ, so neither case accepts the other's
        // view.
        case  LAYOUT_FRAGMENTADMINVEHICLESLIST: {
          if ("layout/fragment_admin_vehicles_list_0".equals(tag)) {
            return new FragmentAdminVehiclesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_admin_vehicles_list is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTALERTFILTER: {
          if ("layout/fragment_alert_filter_0".equals(tag)) {
            return new FragmentAlertFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_alert_filter is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTALERTPREFERENCES: {
          if ("layout/fragment_alert_preferences_0".equals(tag)) {
            return new FragmentAlertPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_alert_preferences is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTASSIGNVEHICLE: {
          if ("layout/fragment_assign_vehicle_0".equals(tag)) {
            return new FragmentAssignVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_assign_vehicle is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTCOLORPICKER: {
          if ("layout/fragment_color_picker_0".equals(tag)) {
            return new FragmentColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_color_picker is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTCONFIRMASSIGNVEHICLE: {
          if ("layout/fragment_confirm_assign_vehicle_0".equals(tag)) {
            return new FragmentConfirmAssignVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_confirm_assign_vehicle is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTCOUNTRYCODEPICKER: {
          if ("layout/fragment_country_code_picker_0".equals(tag)) {
            return new FragmentCountryCodePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_country_code_picker is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERADDLICENSEDATA: {
          if ("layout/fragment_driver_add_license_data_0".equals(tag)) {
            return new FragmentDriverAddLicenseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_add_license_data is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERDETAILS: {
          if ("layout/fragment_driver_details_0".equals(tag)) {
            return new FragmentDriverDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_details is invalid. Received: " + tag));
        }
        // fragment_driver_details_container, fragment_driver_details_overview and
        // fragment_driver_driver_details_container each have separate indexes and tags. A
        // container view passed with the wrong layout id throws here rather than binding as the
        // wrong class.
        case  LAYOUT_FRAGMENTDRIVERDETAILSCONTAINER: {
          if ("layout/fragment_driver_details_container_0".equals(tag)) {
            return new FragmentDriverDetailsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_details_container is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERDETAILSOVERVIEW: {
          if ("layout/fragment_driver_details_overview_0".equals(tag)) {
            return new FragmentDriverDetailsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_details_overview is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERDRIVERDETAILSCONTAINER: {
          if ("layout/fragment_driver_driver_details_container_0".equals(tag)) {
            return new FragmentDriverDriverDetailsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_driver_details_container is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERHOMECONTAINER: {
          if ("layout/fragment_driver_home_container_0".equals(tag)) {
            return new FragmentDriverHomeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_home_container is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERLICENSE: {
          if ("layout/fragment_driver_license_0".equals(tag)) {
            return new FragmentDriverLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_license is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERTIMELINECONTAINER: {
          if ("layout/fragment_driver_timeline_container_0".equals(tag)) {
            return new FragmentDriverTimelineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_timeline_container is invalid. Received: " + tag));
        }
        // Index 32 checks the fragment_driver_tire_scan_checker tag and returns
        // FragmentDriverCalraVioCheckerBindingImpl.
        case  LAYOUT_FRAGMENTDRIVERTIRESCANCHECKER: {
          if ("layout/fragment_driver_tire_scan_checker_0".equals(tag)) {
            return new FragmentDriverCalraVioCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_tire_scan_checker is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTDRIVERTRIPDETAILS: {
          if ("layout/fragment_driver_trip_details_0".equals(tag)) {
            return new FragmentDriverTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_driver_trip_details is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_forgot_password is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTINVITEDRIVERINFO: {
          if ("layout/fragment_invite_driver_info_0".equals(tag)) {
            return new FragmentInviteDriverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_invite_driver_info is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTITEMLISTDIALOG: {
          if ("layout/fragment_item_list_dialog_0".equals(tag)) {
            return new FragmentItemListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_item_list_dialog is invalid. Received: " + tag));
        }
        // The license photo crop (37) and picker (38) layouts are separate entries. Each accepts
        // only its own tag string.
        case  LAYOUT_FRAGMENTLICENSEPHOTOCROP: {
          if ("layout/fragment_license_photo_crop_0".equals(tag)) {
            return new FragmentLicensePhotoCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_license_photo_crop is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTLICENSEPHOTOPICKER: {
          if ("layout/fragment_license_photo_picker_0".equals(tag)) {
            return new FragmentLicensePhotoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_license_photo_picker is invalid. Received: " + tag));
        }
        // The component argument is passed unchanged into every binding constructor. This mapper
        // neither checks it nor replaces it when it is null.
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_loading is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTMEASUREMENTDIALOG: {
          if ("layout/fragment_measurement_dialog_0".equals(tag)) {
            return new FragmentMeasurementDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_measurement_dialog is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_notification is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGASSIGNVEHICLE: {
          if ("layout/fragment_onboarding_assign_vehicle_0".equals(tag)) {
            return new FragmentOnboardingAssignVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_onboarding_assign_vehicle is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGSIGNUP: {
          if ("layout/fragment_onboarding_signup_0".equals(tag)) {
            return new FragmentOnboardingSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_onboarding_signup is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGSTARTSELECTVEHICLE: {
          if ("layout/fragment_onboarding_start_select_vehicle_0".equals(tag)) {
            return new FragmentOnboardingStartSelectVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_onboarding_start_select_vehicle is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGVEHICLEDETAILS: {
          if ("layout/fragment_onboarding_vehicle_details_0".equals(tag)) {
            return new FragmentOnboardingVehicleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_onboarding_vehicle_details is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_profile is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_profile_edit is invalid. Received: " + tag));
        }
        // The profile photo crop (48) and picker (49) cases mirror the license photo pair, each
        // with its own tag and binding class.
        case  LAYOUT_FRAGMENTPROFILEPHOTOCROP: {
          if ("layout/fragment_profile_photo_crop_0".equals(tag)) {
            return new FragmentProfilePhotoCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_profile_photo_crop is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTPROFILEPHOTOPICKER: {
          if ("layout/fragment_profile_photo_picker_0".equals(tag)) {
            return new FragmentProfilePhotoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_profile_photo_picker is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_reset_password is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTSERVICES: {
          if ("layout/fragment_services_0".equals(tag)) {
            return new FragmentServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_services is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_sign_in is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new FragmentTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_timeline is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTTUTORIALCONTENT: {
          if ("layout/fragment_tutorial_content_0".equals(tag)) {
            return new FragmentTutorialContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_tutorial_content is invalid. Received: " + tag));
        }
        // fragment_vehicle_details, its _edit and _overview variants, and
        // fragment_vehicle_trip_details are four separate indexes (55 to 58), each with a distinct
        // tag.
        case  LAYOUT_FRAGMENTVEHICLEDETAILS: {
          if ("layout/fragment_vehicle_details_0".equals(tag)) {
            return new FragmentVehicleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_vehicle_details is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTVEHICLEDETAILSEDIT: {
          if ("layout/fragment_vehicle_details_edit_0".equals(tag)) {
            return new FragmentVehicleDetailsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_vehicle_details_edit is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTVEHICLEDETAILSOVERVIEW: {
          if ("layout/fragment_vehicle_details_overview_0".equals(tag)) {
            return new FragmentVehicleDetailsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_vehicle_details_overview is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTVEHICLETRIPDETAILS: {
          if ("layout/fragment_vehicle_trip_details_0".equals(tag)) {
            return new FragmentVehicleTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_vehicle_trip_details is invalid. Received: " + tag));
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for fragment_web_view is invalid. Received: " + tag));
        }
        // Item layouts (indexes 60 to 66) follow the same rule as the fragments: a known id with a
        // null tag throws RuntimeException above, and a wrong tag throws IllegalArgumentException
        // here.
        case  LAYOUT_ITEMADMINALERT: {
          if ("layout/item_admin_alert_0".equals(tag)) {
            return new ItemAdminAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_admin_alert is invalid. Received: " + tag));
        }
        case  LAYOUT_ITEMADMINVEHICLE: {
          if ("layout/item_admin_vehicle_0".equals(tag)) {
            return new ItemAdminVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_admin_vehicle is invalid. Received: " + tag));
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_notification is invalid. Received: " + tag));
        }
        case  LAYOUT_ITEMNOTIFICATIONGROUPED: {
          if ("layout/item_notification_grouped_0".equals(tag)) {
            return new ItemNotificationGroupedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_notification_grouped is invalid. Received: " + tag));
        }
        case  LAYOUT_ITEMONBOARDINGEMPTYPLACEHOLDER: {
          if ("layout/item_onboarding_empty_placeholder_0".equals(tag)) {
            return new ItemOnboardingEmptyPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_onboarding_empty_placeholder is invalid. Received: " + tag));
        }
        case  LAYOUT_ITEMSERVICE: {
          if ("layout/item_service_0".equals(tag)) {
            return new ItemServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_service is invalid. Received: " + tag));
        }
        case  LAYOUT_ITEMTEXTITEM: {
          if ("layout/item_text_item_0".equals(tag)) {
            return new ItemTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for item_text_item is invalid. Received: " + tag));
        }
        // The layout_ entries (67 to 70) also require their exact tag. For example, a root tagged
        // "layout/layout_error_0" under R.layout.layout_error yields LayoutErrorBindingImpl.
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for layout_error is invalid. Received: " + tag));
        }
        case  LAYOUT_LAYOUTNOTIFICATIONINFO: {
          if ("layout/layout_notification_info_0".equals(tag)) {
            return new LayoutNotificationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for layout_notification_info is invalid. Received: " + tag));
        }
        case  LAYOUT_LAYOUTTRIPDETAILSINFRACTIONLABELS: {
          if ("layout/layout_trip_details_infraction_labels_0".equals(tag)) {
            return new LayoutTripDetailsInfractionLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for layout_trip_details_infraction_labels is invalid. Received: " + tag));
        }
        case  LAYOUT_LAYOUTTRIPDETAILSITEM: {
          if ("layout/layout_trip_details_item_0".equals(tag)) {
            return new LayoutTripDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for layout_trip_details_item is invalid. Received: " + tag));
        }
        // Index 71 is the last case. Its tag check works the same way as every case before it.
        case  LAYOUT_TITLESUBTITLETOOLBAR: {
          if ("layout/title_subtitle_toolbar_0".equals(tag)) {
            return new TitleSubtitleToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(("The tag for title_subtitle_toolbar is invalid. Received: " + tag));
        }
      }
    }
    // Since every index from 1 to 71 returns or throws inside the switch, this line is reached
    // only when the lookup gave 0. That means the layout id is not in this module's table.
    return null;
  }

  /**
   * Handles the overload that takes several root views. It applies only the same null-tag check as
   * the single-view method, and builds no binding for any layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read when the
    // array has no elements.
    if(views.length == 0) {
      return null;
    }
    // As in the single-view method, an unknown id gives 0 and skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The tags of any other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      // A known layout whose first root view has no tag throws, matching the single-view method's
      // behaviour.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null comes back both for unknown ids and for known ids whose first view has a tag. So this
    // overload never produces a binding from this mapper.
    return null;
  }

  /**
   * Layouts are bound by their ids only, so no tag is looked up here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Every tag, including strings the single-view method accepts such as
    // "layout/fragment_about_0", maps to 0 here. That is the same value the lookup table reports
    // for an id it does not hold.
    return 0;
  }

  /**
   * No BR field ids are translated by this mapper. Any local id, including 0 or a negative value,
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}

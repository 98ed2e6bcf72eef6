/*
 * Binds the registration screen's views to fields of a RegisterActivity and routes taps on most of
 * them to that activity's handler methods. The one-argument constructor searches the activity's
 * whole window, while the two-argument one searches under any given root view. Lookups use
 * ButterKnife's required variants, which throw when an id is missing or the view has the wrong
 * type, so the layout must contain every id listed here. Each view that gets a listener is also
 * kept in a private field, and unbind uses these fields to detach the listeners and release the
 * activity's views.
 */
package com.ralsavik.pharmacy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * released and a second unbind throws.
   */
  private RegisterActivity target;

  /**
   * Each ...ClickView field keeps the view that got a click listener, so unbind can still reach
   * that view after the activity's own fields have been nulled.
   */
  private View tvVerClickView;

  private View imgCompanyBgClickView;

  private View imgBusinessLicenseClickView;

  private View imgDrugLicenseClickView;

  private View imgDrugQualityCertClickView;

  private View imgIdCardFrontClickView;

  private View imgIdCardBackClickView;

  private View tvPharmacyClickView;

  private View tvCompanyClickView;

  private View tvSelectClickView;

  private View tvDrugLicenseDateClickView;

  private View tvDrugQualityCertDateClickView;

  private View registerClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or every required lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local view is reused for each clickable widget: it is found as a plain View, cast to the
   * field's type, stored for unbind, and then given its listener.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editVer = Utils.findRequiredViewAsType(source, R.id.edit_ver, "field 'editVer'", EditText.class);
    // The description string names both the field and the handler method and is used in the
    // exception message if tv_ver is absent.
    view = Utils.findRequiredView(source, R.id.tv_ver, "field 'tvVer' and method 'ver'");
    target.tvVer = Utils.castView(view, R.id.tv_ver, "field 'tvVer'", TextView.class);
    tvVerClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ver();
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editContactInfo = Utils.findRequiredViewAsType(source, R.id.edit_contact_info, "field 'editContactInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_company_bg, "field 'imgCompanyBg' and method 'img_company_bg'");
    target.imgCompanyBg = Utils.castView(view, R.id.img_company_bg, "field 'imgCompanyBg'", ImageView.class);
    imgCompanyBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_company_bg();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_business_license, "field 'imgBusinessLicense' and method 'img_business_license'");
    target.imgBusinessLicense = Utils.castView(view, R.id.img_business_license, "field 'imgBusinessLicense'", ImageView.class);
    imgBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_business_license();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drug_license, "field 'imgDrugLicense' and method 'img_drug_license'");
    target.imgDrugLicense = Utils.castView(view, R.id.img_drug_license, "field 'imgDrugLicense'", ImageView.class);
    imgDrugLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_drug_license();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drug_quality_cert, "field 'imgDrugQualityCert' and method 'img_drug_quality_cert'");
    target.imgDrugQualityCert = Utils.castView(view, R.id.img_drug_quality_cert, "field 'imgDrugQualityCert'", ImageView.class);
    imgDrugQualityCertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_drug_quality_cert();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'img_id_card_front'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_id_card_front();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'img_id_card_back'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_id_card_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pharmacy, "field 'tvPharmacy' and method 'pharmacy'");
    target.tvPharmacy = Utils.castView(view, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
    tvPharmacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pharmacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'company'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.company();
      }
    });
    // The Group is only bound, with no listener; a ConstraintLayout Group applies visibility to
    // all of its referenced views at once.
    target.groupCompany = Utils.findRequiredViewAsType(source, R.id.group_company, "field 'groupCompany'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'select'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drugLicenseDate, "field 'tvDrugLicenseDate' and method 'drugLicenseDate'");
    target.tvDrugLicenseDate = Utils.castView(view, R.id.tv_drugLicenseDate, "field 'tvDrugLicenseDate'", TextView.class);
    tvDrugLicenseDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drugLicenseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drugQualityCertDate, "field 'tvDrugQualityCertDate' and method 'drugQualityCertDate'");
    target.tvDrugQualityCertDate = Utils.castView(view, R.id.tv_drugQualityCertDate, "field 'tvDrugQualityCertDate'", TextView.class);
    tvDrugQualityCertDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drugQualityCertDate();
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // Only a handler is bound for tv_register, and the activity gets no field for it; this view is
    // reachable here only through registerClickView.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before any clearing, so a repeated call fails
    // at the null check instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbinding.
    target.editAccount = null;
    target.editPass = null;
    target.editPhone = null;
    target.editVer = null;
    target.tvVer = null;
    target.editName = null;
    target.editContactInfo = null;
    target.imgCompanyBg = null;
    target.imgBusinessLicense = null;
    target.imgDrugLicense = null;
    target.imgDrugQualityCert = null;
    target.imgIdCardFront = null;
    target.imgIdCardBack = null;
    target.tvPharmacy = null;
    target.tvCompany = null;
    target.groupCompany = null;
    target.tvSelect = null;
    target.tvDrugLicenseDate = null;
    target.tvDrugQualityCertDate = null;
    target.editAddress = null;

    // Detaching the listeners stops the views from calling back into the activity; it relies on
    // the ClickView fields still being set, which the null check above guarantees on the first
    // call.
    tvVerClickView.setOnClickListener(null);
    tvVerClickView = null;
    imgCompanyBgClickView.setOnClickListener(null);
    imgCompanyBgClickView = null;
    imgBusinessLicenseClickView.setOnClickListener(null);
    imgBusinessLicenseClickView = null;
    imgDrugLicenseClickView.setOnClickListener(null);
    imgDrugLicenseClickView = null;
    imgDrugQualityCertClickView.setOnClickListener(null);
    imgDrugQualityCertClickView = null;
    imgIdCardFrontClickView.setOnClickListener(null);
    imgIdCardFrontClickView = null;
    imgIdCardBackClickView.setOnClickListener(null);
    imgIdCardBackClickView = null;
    tvPharmacyClickView.setOnClickListener(null);
    tvPharmacyClickView = null;
    tvCompanyClickView.setOnClickListener(null);
    tvCompanyClickView = null;
    tvSelectClickView.setOnClickListener(null);
    tvSelectClickView = null;
    tvDrugLicenseDateClickView.setOnClickListener(null);
    tvDrugLicenseDateClickView = null;
    tvDrugQualityCertDateClickView.setOnClickListener(null);
    tvDrugQualityCertDateClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}

/*
 * Wires an AddGoodsActivity to its layout. The constructor looks up each view by resource id and
 * stores it in the activity's matching field. It also hooks five clickable views to activity
 * methods through debouncing click listeners, and keeps those five views in this object's own
 * fields so that unbind can detach their listeners later. unbind nulls every field it set, on the
 * activity and here, and a second call throws IllegalStateException.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.weight.ClearEditText;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind; unbind treats null here as a
   * sign it already ran.
   */
  private AddGoodsActivity target;

  /**
   * Kept only so unbind can remove the listener that calls commit.
   */
  private View view7f090341;

  /**
   * Kept only so unbind can remove the listener that calls medicineHead.
   */
  private View view7f090181;

  /**
   * Kept only so unbind can remove the listener that calls category.
   */
  private View view7f0900c7;

  /**
   * Kept only so unbind can remove the listener that calls zjd.
   */
  private View view7f09018e;

  /**
   * Kept only so unbind can remove the listener that calls pj.
   */
  private View view7f090185;

  /**
   * Searches the window's decor view, so the activity's layout must already be in place or the
   * first required lookup throws.
   */
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent from
   * source. Each cast throws if the view has another class, so a layout change that drops or
   * retypes one of these ids fails here at bind time.
   */
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once untyped and then cast, so the same instance fills the tvCommit
    // field and receives the click listener; the layout id is tv_save, not tv_commit.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_save, "field 'tvCommit'", TextView.class);
    view7f090341 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.et_sortNum = Utils.findRequiredViewAsType(source, R.id.et_sortNum, "field 'etSortNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_medicineCategoryId, "field 'etMedicineCategoryId' and method 'category'");
    target.etMedicineCategoryId = Utils.castView(view, R.id.et_medicineCategoryId, "field 'etMedicineCategoryId'", TextView.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category();
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_medicineHeadUrl, "field 'ivMedicineHeadUrl' and method 'medicineHead'");
    target.ivMedicineHeadUrl = Utils.castView(view, R.id.iv_medicineHeadUrl, "field 'ivMedicineHeadUrl'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.medicineHead();
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // The price, text and stock inputs from here down are bound only as fields and get no
    // listeners, so unbind just nulls them.
    target.et_actPrice = Utils.findRequiredViewAsType(source, R.id.et_actPrice, "field 'etActPrice'", ClearEditText.class);
    target.et_markPrice = Utils.findRequiredViewAsType(source, R.id.et_markPrice, "field 'etMarkPrice'", ClearEditText.class);
    target.et_functionIndications = Utils.findRequiredViewAsType(source, R.id.et_functionIndications, "field 'etFunctionIndications'", ClearEditText.class);
    target.et_usageDosage = Utils.findRequiredViewAsType(source, R.id.et_usageDosage, "field 'etUsageDosage'", ClearEditText.class);
    target.et_component = Utils.findRequiredViewAsType(source, R.id.et_component, "field 'etComponent'", ClearEditText.class);
    target.et_specifications = Utils.findRequiredViewAsType(source, R.id.et_specifications, "field 'etSpecifications'", ClearEditText.class);
    target.et_guaranteePeriod = Utils.findRequiredViewAsType(source, R.id.et_guaranteePeriod, "field 'etGuaranteePeriod'", ClearEditText.class);
    target.et_medicinePacking = Utils.findRequiredViewAsType(source, R.id.et_medicinePacking, "field 'etMedicinePacking'", ClearEditText.class);
    target.et_manufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'etManufacturer'", ClearEditText.class);
    target.et_approvalNumber = Utils.findRequiredViewAsType(source, R.id.et_approvalNumber, "field 'etApprovalNumber'", ClearEditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    target.et_stock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", ClearEditText.class);
    // Same pattern as the other clickable views: one instance is bound to the field, stored for
    // unbind and wired to a click method on the activity.
    view = Utils.findRequiredView(source, R.id.iv_zjd, "field 'ivZjd' and method 'zjd'");
    target.ivZjd = Utils.castView(view, R.id.iv_zjd, "field 'ivZjd'", ImageView.class);
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zjd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pj, "field 'ivPj' and method 'pj'");
    target.ivPj = Utils.castView(view, R.id.iv_pj, "field 'ivPj'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pj();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while a repeated call finds null and throws.
    AddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null and will throw a
    // NullPointerException on use.
    target.viewStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.flTitle = null;
    target.et_sortNum = null;
    target.etMedicineCategoryId = null;
    target.etGoodsName = null;
    target.ivMedicineHeadUrl = null;
    target.rvImg = null;
    target.et_actPrice = null;
    target.et_markPrice = null;
    target.et_functionIndications = null;
    target.et_usageDosage = null;
    target.et_component = null;
    target.et_specifications = null;
    target.et_guaranteePeriod = null;
    target.et_medicinePacking = null;
    target.et_manufacturer = null;
    target.et_approvalNumber = null;
    target.et_remark = null;
    target.et_stock = null;
    target.ivZjd = null;
    target.ivPj = null;

    // The anonymous listeners capture target, so each is removed from its view before the
    // reference to that view is dropped; otherwise the views would keep the activity reachable.
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}

/*
 * Butterknife binding for FindMedicineNewFragment: the constructor finds each required view in the
 * source layout, assigns the fragment's eight view fields, and wires the three sort tabs and the
 * search image to the fragment's click handlers. The clicked views are also held here, so that
 * unbind can detach their listeners after nulling the fragment's fields.
 */
package com.ralsavik.pharmacy.ui.find_medicine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindMedicineNewFragment_ViewBinding implements Unbinder {
  private FindMedicineNewFragment target;

  private View sortZhView;
  private View sortPriceView;
  private View sortXlView;
  private View imgSearchView;

  public FindMedicineNewFragment_ViewBinding(final FindMedicineNewFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
    // One local is reused for each clickable view: it is looked up untyped, cast into the field
    // where one exists, kept for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort_zh, "field 'tvSortZh' and method 'onTvSortZhClicked'");
    target.tvSortZh = Utils.castView(view, R.id.tv_sort_zh, "field 'tvSortZh'", TextView.class);
    sortZhView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on a sort tab is
    // not taken as two clicks that would flip the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSortZhClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onTvSortPriceClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    sortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSortPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_xl, "field 'tvSortXl' and method 'onTvSortXlClicked'");
    target.tvSortXl = Utils.castView(view, R.id.tv_sort_xl, "field 'tvSortXl'", TextView.class);
    sortXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSortXlClicked();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // img_search has a method but no field, so the view is found without a cast.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'imgSearch'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgSearch();
      }
    });
  }

  @Override
  public void unbind() {
    FindMedicineNewFragment target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.sm = null;
    target.tvSortZh = null;
    target.tvSortPrice = null;
    target.tvSortXl = null;
    target.imgIcon = null;

    // Removing the listeners drops their captured reference to the fragment, so these views no
    // longer keep it reachable.
    sortZhView.setOnClickListener(null);
    sortZhView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
    sortXlView.setOnClickListener(null);
    sortXlView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}

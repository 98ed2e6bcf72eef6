/*
 * Connects a SpecificationDialog to its views: it finds each bound view by id under the source
 * view, stores it in the dialog's package-visible fields, and routes clicks on the buy, minus and
 * plus views to buy, reduce and add. The three clicked views are kept so that unbind can detach
 * their listeners and null every field. A second unbind then throws.
 */
package com.ralsavik.pharmacy.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

public class SpecificationDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SpecificationDialog target;

  private View view2131296648;

  private View view2131296324;

  private View view2131296620;

  /**
   * Searches the dialog's decor view, so it works only after setContentView, which onCreate calls
   * before ButterKnife.bind.
   */
  public SpecificationDialog_ViewBinding(SpecificationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationDialog_ViewBinding(final SpecificationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'etCount'", EditText.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvGbh = Utils.findRequiredViewAsType(source, R.id.tv_gbh, "field 'tvGbh'", TextView.class);
    // btn_buy is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'buy'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    view2131296324 = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // released, which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // reduce and add have no field, so only the view is kept, for removing its listener later.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'reduce'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    SpecificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.tvPrice = null;
    target.etCount = null;
    target.tvStock = null;
    target.tvGbh = null;
    target.btnBuy = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the dialog.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}

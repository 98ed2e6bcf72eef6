/*
 * Connects OrderCompanyFragment's miOrder and vpOrder fields to the mi_order and vp_order views
 * found under the given root view, and clears them again on unbind.
 */
package com.ralsavik.pharmacy.ui.order_company;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderCompanyFragment_ViewBinding implements Unbinder {
  private OrderCompanyFragment target;

  public OrderCompanyFragment_ViewBinding(OrderCompanyFragment target, View source) {
    this.target = target;

    target.miOrder = Utils.findRequiredViewAsType(source, R.id.mi_order, "field 'miOrder'", MagicIndicator.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  /**
   * unbind works only once: a second call throws IllegalStateException because target has already
   * been set to null.
   */
  @Override
  public void unbind() {
    OrderCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miOrder = null;
    target.vpOrder = null;
  }
}

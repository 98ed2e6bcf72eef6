/*
 * Wires ShopPersonalActivity's views and click handlers: the constructor looks up each bound view
 * under the source view, stores it in the activity's field, and attaches debounced click listeners
 * that call coll, search and look. The three clickable views are also kept in fields so unbind can
 * detach their listeners, and unbind nulls every view field on the activity.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavik.pharmacy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopPersonalActivity_ViewBinding implements Unbinder {
  private ShopPersonalActivity target;

  private View view7f080204;

  private View view7f0801ba;

  private View view7f08031b;

  public ShopPersonalActivity_ViewBinding(ShopPersonalActivity target) {
    // The one-argument form uses the window's decor view as the root, so it can only run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPersonalActivity_ViewBinding(final ShopPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    // tv_coll is both a field and a click target, so it is found once, cast to ImageView, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_coll, "field 'tvColl' and method 'coll'");
    target.tvColl = Utils.castView(view, R.id.tv_coll, "field 'tvColl'", ImageView.class);
    view7f08031b = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not send two
    // collect or cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coll();
      }
    });
    target.magic = Utils.findRequiredViewAsType(source, R.id.magic, "field 'magic'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'search'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_look, "method 'look'");
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look();
      }
    });
  }

  @Override
  public void unbind() {
    ShopPersonalActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.editSearch = null;
    target.tvName = null;
    target.tvService = null;
    target.tvDeliver = null;
    target.tvLogistics = null;
    target.tvGoods = null;
    target.tvColl = null;
    target.magic = null;
    target.viewpager = null;

    // Listeners are removed so the released views no longer call back into the activity after
    // unbinding.
    view7f08031b.setOnClickListener(null);
    view7f08031b = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
  }
}

/*
 * Binds the views of ShopOrderConfirmActivity's layout to the activity's fields and sends clicks
 * on seven of them to the activity's single onClick(View). The constructor looks up each view by
 * resource id under the given source view and casts it to the field's type. It also keeps the
 * seven clickable views in its own fields so that unbind can detach their listeners later. Call
 * unbind at most once: it nulls every bound field on the target and clears the seven listeners,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class ShopOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills in; it is set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private ShopOrderConfirmActivity target;

  /**
   * This field and the six below keep the clickable views so unbind can still reach them to remove
   * listeners after the target's own fields have been nulled.
   */
  private View viewUsePoints;

  private View viewPayBtnTxt;

  private View viewType1Btn;

  private View viewType2Btn;

  private View viewAddressTxt;

  private View viewZqTimeTxt;

  private View viewCouponTxt;

  /**
   * The source view is the root searched for every id. Each lookup is required, so a layout that
   * lacks any of these ids makes construction throw instead of leaving a field null.
   */
  public ShopOrderConfirmActivity_ViewBinding(final ShopOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method; it is only used to build
    // the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.rtl_asBtn_use_points, "field 'btnUsePoints' and method 'onClick'");
    // castView fails with an exception naming the field if the found view is not a RelativeLayout,
    // so a layout type change surfaces here at bind time.
    target.btnUsePoints = Utils.castView(view, R.id.rtl_asBtn_use_points, "field 'btnUsePoints'", RelativeLayout.class);
    viewUsePoints = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view shares target.onClick, so the activity has to tell them apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });

    // Views with no click handler are found and cast in one step and are not kept in this class,
    // since unbind only has to null them on the target.
    target.cbPoints = Utils.findRequiredViewAsType(source, R.id.checkbox_points, "field 'cbPoints'", AppCompatCheckBox.class);

    target.allCountTxt = Utils.findRequiredViewAsType(source, R.id.all_count_txt, "field 'allCountTxt'", TextView.class);

    target.allPriceTxt1 = Utils.findRequiredViewAsType(source, R.id.all_price_txt1, "field 'allPriceTxt1'", TextView.class);

    target.couponPriceTxt = Utils.findRequiredViewAsType(source, R.id.coupon_price_txt, "field 'couponPriceTxt'", TextView.class);

    // The pay button follows the same pattern as the points row: it is stored in the activity
    // field, saved locally for unbind and given a debounced listener.
    view = Utils.findRequiredView(source, R.id.pay_btn_txt, "field 'payBtnTxt' and method 'onClick'");
    target.payBtnTxt = Utils.castView(view, R.id.pay_btn_txt, "field 'payBtnTxt'", TextView.class);
    viewPayBtnTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);

    target.type1BtnTxt = Utils.findRequiredViewAsType(source, R.id.type1_btn_txt, "field 'type1BtnTxt'", TextView.class);

    view = Utils.findRequiredView(source, R.id.type1_btn, "field 'type1Btn' and method 'onClick'");
    target.type1Btn = Utils.castView(view, R.id.type1_btn, "field 'type1Btn'", LinearLayout.class);
    viewType1Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.type2BtnTxt = Utils.findRequiredViewAsType(source, R.id.type2_btn_txt, "field 'type2BtnTxt'", TextView.class);

    view = Utils.findRequiredView(source, R.id.type2_btn, "field 'type2Btn' and method 'onClick'");
    target.type2Btn = Utils.castView(view, R.id.type2_btn, "field 'type2Btn'", LinearLayout.class);
    viewType2Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.psTypeView = Utils.findRequiredViewAsType(source, R.id.ps_type_view, "field 'psTypeView'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.address_txt, "field 'addressTxt' and method 'onClick'");
    target.addressTxt = Utils.castView(view, R.id.address_txt, "field 'addressTxt'", TextView.class);
    viewAddressTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);

    target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);

    target.yjsdTxt = Utils.findRequiredViewAsType(source, R.id.yjsd_txt, "field 'yjsdTxt'", TextView.class);

    target.psType1View = Utils.findRequiredViewAsType(source, R.id.ps_type1_view, "field 'psType1View'", LinearLayout.class);

    target.shopAddressTxt = Utils.findRequiredViewAsType(source, R.id.shop_address_txt, "field 'shopAddressTxt'", TextView.class);

    view = Utils.findRequiredView(source, R.id.zq_time_txt, "field 'zqTimeTxt' and method 'onClick'");
    target.zqTimeTxt = Utils.castView(view, R.id.zq_time_txt, "field 'zqTimeTxt'", TextView.class);
    viewZqTimeTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.zqTelTxt = Utils.findRequiredViewAsType(source, R.id.zq_tel_txt, "field 'zqTelTxt'", TextView.class);

    target.psType2View = Utils.findRequiredViewAsType(source, R.id.ps_type2_view, "field 'psType2View'", LinearLayout.class);

    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);

    target.psPriceTxt = Utils.findRequiredViewAsType(source, R.id.ps_price_txt, "field 'psPriceTxt'", TextView.class);

    // The coupon text is the last of the seven clickable views, and the last one whose listener
    // unbind must clear.
    view = Utils.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt' and method 'onClick'");
    target.couponTxt = Utils.castView(view, R.id.coupon_txt, "field 'couponTxt'", TextView.class);
    viewCouponTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.allPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_price_txt, "field 'allPriceTxt'", TextView.class);

    target.lView = Utils.findRequiredViewAsType(source, R.id.l_view, "field 'lView'", TextView.class);

    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);

    // The root layout is bound last; by this point all thirty target fields are assigned, and each
    // one is nulled again in unbind.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind hits the null check even if this call later fails.
    ShopOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding on to its layout after unbind.
    target.btnUsePoints = null;
    target.cbPoints = null;
    target.allCountTxt = null;
    target.allPriceTxt1 = null;
    target.couponPriceTxt = null;
    target.payBtnTxt = null;
    target.bottomView = null;
    target.type1BtnTxt = null;
    target.type1Btn = null;
    target.type2BtnTxt = null;
    target.type2Btn = null;
    target.psTypeView = null;
    target.addressTxt = null;
    target.nameTxt = null;
    target.telTxt = null;
    target.yjsdTxt = null;
    target.psType1View = null;
    target.shopAddressTxt = null;
    target.zqTimeTxt = null;
    target.zqTelTxt = null;
    target.psType2View = null;
    target.goodsRv = null;
    target.psPriceTxt = null;
    target.couponTxt = null;
    target.allPriceTxt = null;
    target.lView = null;
    target.remarkEdit = null;
    target.titleTxt = null;
    target.topView = null;
    target.rootView = null;

    // Listeners are removed through the saved views, not through the target's fields, which are
    // already null. Clearing them drops each anonymous listener's reference to the activity.
    viewUsePoints.setOnClickListener(null);
    viewUsePoints = null;
    viewPayBtnTxt.setOnClickListener(null);
    viewPayBtnTxt = null;
    viewType1Btn.setOnClickListener(null);
    viewType1Btn = null;
    viewType2Btn.setOnClickListener(null);
    viewType2Btn = null;
    viewAddressTxt.setOnClickListener(null);
    viewAddressTxt = null;
    viewZqTimeTxt.setOnClickListener(null);
    viewZqTimeTxt = null;
    viewCouponTxt.setOnClickListener(null);
    viewCouponTxt = null;
  }
}

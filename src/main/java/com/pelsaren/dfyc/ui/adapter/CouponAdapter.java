/*
 * Binds coupons into rows. It picks the background from is_can and builds the amount, spending
 * threshold, name, expiry and status texts.
 */
package com.pelsaren.dfyc.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CouponBean;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponBean item) {
        bind(holder, item);
    }

    protected void bind(BaseViewHolder holder, CouponBean bean) {
        // A positive is_can selects coupon_bg_img, and zero or below selects coupon_bg_img1. Both
        // branches set a background, so recycled rows are reset.
        if (bean.is_can > 0) {
            holder.setBackgroundResource(R.id.content_view, R.mipmap.coupon_bg_img);
        } else {
            holder.setBackgroundResource(R.id.content_view, R.mipmap.coupon_bg_img1);
        }
        // Texts are built by concatenation. For example, money 20 and base_money 100 show "¥20"
        // and a line saying the coupon is usable on spending 100 yuan.
        holder.setText(R.id.money_txt, "¥" + bean.money);
        holder.setText(R.id.base_money_txt, "满" + bean.base_money + "元可用");
        holder.setText(R.id.name_txt, bean.name);
        holder.setText(R.id.end_time_txt, bean.end_msg);
        // When EmptyUtils reports status_str empty, a default text meaning usable is shown;
        // otherwise status_str is shown as is.
        if (EmptyUtils.isEmpty(bean.status_str)) {
            holder.setText(R.id.r_txt, "可使用");
        } else {
            holder.setText(R.id.r_txt, bean.status_str);
        }
    }
}

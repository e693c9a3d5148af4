/*
 * Lists the stores nested in CourseHdOrderApplySuccessBean: the store name goes into
 * shop_name_txt, the preformatted distance_str into distance_txt, and the thumb is loaded into a
 * RoundedImageView. The row layout and the initial list come from the constructor.
 */
package com.pelsaren.dfyc.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseHdOrderApplySuccessBean;

import java.util.List;

public class YuyueShopAdapter extends BaseQuickAdapter<CourseHdOrderApplySuccessBean.StoreBean, BaseViewHolder> {

    public YuyueShopAdapter(@LayoutRes int layoutResId, @Nullable List<CourseHdOrderApplySuccessBean.StoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseHdOrderApplySuccessBean.StoreBean item) {
        bindYuyueShop(baseViewHolder, item);
    }

    protected void bindYuyueShop(BaseViewHolder baseViewHolder, CourseHdOrderApplySuccessBean.StoreBean item) {
        baseViewHolder
                .setText(R.id.shop_name_txt, item.name)
                .setText(R.id.distance_txt, item.distance_str);
        Glide.with(getContext()).load(item.thumb).into((RoundedImageView) baseViewHolder.getView(R.id.img_v));
    }

}

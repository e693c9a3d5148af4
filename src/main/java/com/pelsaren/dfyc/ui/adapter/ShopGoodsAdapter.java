/*
 * Binds goods rows: name and min_price as text, min_market_price prefixed with "¥" in a
 * struck-through second price view, and the thumb loaded by Glide into img_v.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.GoodsBean;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean item) {
        bindShopGoods(baseViewHolder, item);
    }

    protected void bindShopGoods(BaseViewHolder baseViewHolder, GoodsBean item) {
        baseViewHolder.setText(R.id.goods_title_txt, item.name);
        // min_price is set without a currency prefix, unlike the struck-through price below it.
        baseViewHolder.setText(R.id.price_txt, item.min_price);
        TextView textView = baseViewHolder.getView(R.id.price_txt1);
        textView.setText("¥" + item.min_market_price);
        // setFlags replaces the paint's flags with strike-through plus anti-alias. It runs on
        // every bind, so reused rows get the line too.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        Glide.with(getContext()).load(item.thumb).into((ImageView) baseViewHolder.getView(R.id.img_v));
    }

}

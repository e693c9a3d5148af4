/*
 * Shows product reviews: reviewer name, time, text, star label and avatar, a star rating bar, and
 * a nested three-column grid of the review's images. Each bind either gives the nested
 * RecyclerView a new image adapter or removes its adapter, so a grid never carries images across
 * recycled rows.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CommentBean;
import com.zzh.exclusive.utils.EmptyUtils;

public class GoodsCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentBean item) {
        bindComment(baseViewHolder, item);
    }

    protected void bindComment(BaseViewHolder baseViewHolder, CommentBean item) {
        baseViewHolder
                .setText(R.id.name_txt, item.nickname)
                .setText(R.id.time_txt, item.time)
                .setText(R.id.content_txt, item.content)
                .setText(R.id.xj_txt, item.star_str);

        Glide.with(getContext()).load(item.headimgurl).into((ImageView) baseViewHolder.getView(R.id.head_img));
        ((ScaleRatingBar) baseViewHolder.getView(R.id.simpleRatingBar)).setRating(item.star);
        RecyclerView imgV = baseViewHolder.getView(R.id.img_rv);
        // The grid is built only when imgs has entries; an empty list takes the else branch.
        if (!EmptyUtils.isEmpty(item.imgs) && item.imgs.size() > 0) {
            // A new CommentImgAdapter and GridLayoutManager are created on every bind of a row
            // with images, and the adapter is given that review's imgs list.
            CommentImgAdapter adapter = new CommentImgAdapter(R.layout.item_imgs, item.imgs);
            imgV.setLayoutManager(new GridLayoutManager(getContext(), 3));
            imgV.setAdapter(adapter);
        } else {
            // clear images left over from a recycled row
            imgV.setAdapter(null);
        }
    }

    /**
     * This protected constructor passes 0 to the base as the layout id.
     */
    protected GoodsCommentAdapter() {
        super(0);
    }

}

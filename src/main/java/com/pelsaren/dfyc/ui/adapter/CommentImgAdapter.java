/*
 * Shows a list of image URL strings, loading each one into item_img_view with Glide and no
 * transformation. CommentAdapter and CourseCommentAdapter use it for their image grids.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;

import java.util.List;

public class CommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommentImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        bindImage(holder, item);
    }

    protected void bindImage(BaseViewHolder holder, String imgUrl) {
        Glide.with(getContext()).load(imgUrl).into((ImageView) holder.getView(R.id.item_img_view));
    }
}

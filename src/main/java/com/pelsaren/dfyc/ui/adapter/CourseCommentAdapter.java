/*
 * Binds course comments into rows with name, text, like count, like-state background, avatar and
 * an optional three-column image grid. The grid source follows the same rule as CommentAdapter:
 * imgs first, images only when imgs is empty. A tap opens ImageShowDialog with that same list.
 * Unlike CommentAdapter, it shows no date or rating.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.view.show_img.ImageShowDialog;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CourseCommentAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentBean item) {
        bind(holder, item);
    }

    protected void bind(BaseViewHolder holder, CommentBean bean) {
        holder.setText(R.id.name_txt, bean.nickname);
        holder.setText(R.id.content_txt, bean.content);
        holder.setText(R.id.zan_count_txt, bean.zan);
        // A positive is_zan shows zan_img2 and anything else shows zan_img1. Setting it in both
        // branches resets recycled rows.
        if (bean.is_zan > 0) {
            holder.setBackgroundResource(R.id.zan_btn, R.mipmap.zan_img2);
        } else {
            holder.setBackgroundResource(R.id.zan_btn, R.mipmap.zan_img1);
        }

        Glide.with(getContext()).load(bean.headimgurl).into((ImageView) holder.getView(R.id.head_img));
        RecyclerView recyclerView = holder.getView(R.id.img_rv);
        // Clearing the adapter first keeps a recycled row from showing the previous comment's
        // images when this one has none.
        recyclerView.setAdapter(null);
        // images is read only when EmptyUtils reports imgs empty, so a comment that has both lists
        // shows imgs.
        if (!EmptyUtils.isEmpty(bean.imgs)) {
            if (bean.imgs.size() > 0) {
                CommentImgAdapter commentImgAdapter = new CommentImgAdapter(R.layout.item_imgs, bean.imgs);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(commentImgAdapter);
                commentImgAdapter.setOnItemClickListener((adapter, view, position) -> showImgList(bean, adapter, view, position));
            }
        } else if (!EmptyUtils.isEmpty(bean.images)) {
            if (bean.images.size() > 0) {
                CommentImgAdapter commentImgAdapter = new CommentImgAdapter(R.layout.item_imgs, bean.images);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(commentImgAdapter);
                commentImgAdapter.setOnItemClickListener((adapter, view, position) -> showImageList(bean, adapter, view, position));
            }
        }
    }

    /**
     * Position is ignored, and the dialog receives the whole imgs list.
     */
    private void showImgList(CommentBean bean, BaseQuickAdapter adapter, View view, int position) {
        new ImageShowDialog(getContext(), bean.imgs).show();
    }

    /**
     * Opens the dialog with the images list, used when the grid was filled from images.
     */
    private void showImageList(CommentBean bean, BaseQuickAdapter adapter, View view, int position) {
        new ImageShowDialog(getContext(), bean.images).show();
    }
}

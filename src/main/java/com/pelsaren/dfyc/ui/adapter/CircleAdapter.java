/*
 * Binds circle posts into list rows: text fields, the avatar, a like-state background and a nested
 * three-column grid of media thumbnails. Each bind builds a fresh inner CommentImgAdapter from the
 * post's imgs and marks every thumbnail as video when imgs_type is 2. Tapping a thumbnail opens an
 * image viewer dialog or the SimplePlayer activity, chosen by the same imgs_type.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.content.Intent;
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
import com.pelsaren.dfyc.bean.CircleBean;
import com.pelsaren.dfyc.bean.ImgsBean;
import com.pelsaren.dfyc.ui.play_video.SimplePlayer;
import com.pelsaren.dfyc.view.show_img.ImageShowDialog;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {


    public CircleAdapter(int layoutResId, @Nullable List<CircleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CircleBean item) {
        bindCircle(holder, item);
    }

    protected void bindCircle(BaseViewHolder holder, CircleBean bean) {
        holder.setText(R.id.day_count_txt, bean.lx_day);
        holder.setText(R.id.name_txt, bean.username);
        holder.setText(R.id.time_txt, bean.time);
        holder.setText(R.id.content_txt, bean.contetn);
        holder.setText(R.id.course_name_txt, bean.tag);
        holder.setText(R.id.zan_count_txt, bean.zan);
        holder.setText(R.id.comment_count_txt, bean.pl_count);
        Glide.with(getContext()).load(bean.headimgurl).into((ImageView) holder.getView(R.id.head_img));
        // Any positive is_zan counts as liked and shows zan_img2, while zero or below shows
        // zan_img1. Both branches set the background, so a recycled row never keeps the previous
        // post's state.
        if (bean.is_zan > 0) {
            holder.setBackgroundResource(R.id.zan_btn, R.mipmap.zan_img2);
        } else {
            holder.setBackgroundResource(R.id.zan_btn, R.mipmap.zan_img1);
        }
        RecyclerView recyclerView = holder.getView(R.id.img_rv);
        // A new list is built on every bind, wrapping each string in imgs with a video flag that
        // depends only on imgs_type.
        List<ImgsBean> list = new ArrayList<>();
        // When EmptyUtils reports imgs empty, or the list has no items, the grid is GONE. The
        // filled case sets VISIBLE explicitly, so a recycled row that was hidden earlier shows
        // again.
        if (!EmptyUtils.isEmpty(bean.imgs)) {
            if (bean.imgs.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.imgs.size(); i++) {
                    // imgs_type 2 flags every entry as video, so three URLs of type 2 give three
                    // thumbnails that each show the play overlay; any other type gives none.
                    if (bean.imgs_type == 2) {
                        list.add(new ImgsBean(bean.imgs.get(i), true));
                    } else {
                        list.add(new ImgsBean(bean.imgs.get(i), false));
                    }
                }
                // A new adapter and a span-3 GridLayoutManager are created per bind, so four
                // images fill one row of three and a second row of one.
                CommentImgAdapter commentImgAdapter = new CommentImgAdapter(R.layout.item_imgs, list);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(commentImgAdapter);
                // The lambda captures this row's bean, so a tap acts on the post that was bound
                // here.
                commentImgAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(bean, adapter, view, position));
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The tapped position is ignored. Type 1 shows the whole imgs list in the dialog, type 2
     * starts SimplePlayer with bean.file under the "url" extra, and any other type does nothing.
     */
    private void onImageClick(CircleBean bean, BaseQuickAdapter adapter, View view, int position) {
        if (bean.imgs_type == 1) {
            new ImageShowDialog(getContext(), bean.imgs).show();
        } else if (bean.imgs_type == 2) {
            Intent intent = new Intent(getContext(), SimplePlayer.class);
            intent.putExtra("url", bean.file);
            getContext().startActivity(intent);
        }
    }


    /**
     * Non-static inner adapter for ImgsBean items. It shares its simple name with the top-level
     * CommentImgAdapter in this package, but inside CircleAdapter the name resolves to this inner
     * class.
     */
    public class CommentImgAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {
        public CommentImgAdapter(int layoutResId, @Nullable List<ImgsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ImgsBean item) {
            bindImage(holder, item);
        }

        protected void bindImage(BaseViewHolder holder, ImgsBean bean) {
            // setGone with false shows the play overlay for videos, and true hides it for images.
            // Both branches run, so recycled cells are reset.
            if (bean.is_video) {
                holder.setGone(R.id.pl_img, false);
            } else {
                holder.setGone(R.id.pl_img, true);
            }
            Glide.with(getContext()).load(bean.url).into((ImageView) holder.getView(R.id.item_img_view));
        }
    }
}

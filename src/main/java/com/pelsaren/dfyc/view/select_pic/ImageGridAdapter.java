package com.pelsaren.dfyc.view.select_pic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images or videos with a trailing "add" cell while fewer than selectMax are picked.
 * Each picked cell has a delete button. The list given to setList is used as is, so a delete also
 * removes the item from the page's own list.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final Context context;
    private final AddPicListener addPicListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public ImageGridAdapter(Context context, AddPicListener addPicListener) {
        this.context = context;
        this.addPicListener = addPicListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.delBtn.setVisibility(View.GONE);
            holder.durationTxt.setVisibility(View.GONE);
            holder.img.setScaleType(ImageView.ScaleType.CENTER);
            holder.img.setImageResource(android.R.drawable.ic_input_add);
            holder.itemView.setOnClickListener(v -> {
                if (addPicListener != null) {
                    addPicListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The compressed copy is what gets uploaded, so it is also what is shown.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(holder.img);
        if (PictureMimeType.getMimeType(media.getMimeType()) == PictureConfig.TYPE_VIDEO) {
            holder.durationTxt.setVisibility(View.VISIBLE);
            holder.durationTxt.setText(TimeUtils.formatDuration(media.getDuration()));
        } else {
            holder.durationTxt.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(null);
        holder.delBtn.setVisibility(View.VISIBLE);
        holder.delBtn.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                if (list.size() == selectMax - 1) {
                    // the grid was full, so the add cell comes back at the end
                    notifyItemInserted(list.size());
                }
                notifyItemRangeChanged(index, getItemCount() - index);
            }
        });
    }

    /**
     * Called when the add cell is tapped; the page opens its picker.
     */
    public interface AddPicListener {
        void onAddPicClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final ImageView delBtn;
        final TextView durationTxt;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.grid_img);
            delBtn = itemView.findViewById(R.id.grid_del_btn);
            durationTxt = itemView.findViewById(R.id.grid_duration_txt);
        }
    }
}

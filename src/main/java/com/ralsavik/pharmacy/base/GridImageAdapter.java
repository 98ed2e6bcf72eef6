/*
 * Shows picked images as a grid of square cells with an optional trailing add cell, and builds
 * every cell in code rather than from a layout. The image list is held by reference: getData
 * returns that same list, and the page edits it and then notifies the adapter. Taps are routed
 * out: the add cell calls onAddPicClickListener, and an image cell or its delete badge calls
 * OnItemClickListener with the position at tap time.
 */
package com.ralsavik.pharmacy.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.listener.OnItemClickListener;
import com.ralsavik.pharmacy.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：上传图片的九宫格。显示每张图片（LocalMedia.getPath()，本地路径或网络地址），
 * 不足 selectMax 张时最后一格是添加按钮（点击回调 onAddPicClick）。
 * 删除只回调 onDeleteClick，由页面自己从 getData() 里移除并刷新。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the trailing cell that opens the picker; it shows no image from the list.
     */
    private static final int TYPE_ADD = 1;
    /**
     * View type of a cell that shows one entry from list.
     */
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on images; the add cell is hidden once the list reaches it.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加按钮
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Only swaps the reference; the caller has to call a notify method to redraw.
        this.list = list;
    }

    /**
     * 当前的图片列表（就是适配器用的那个列表）
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add button while the list is under the limit: 3 images with
        // selectMax 9 give 4 cells, 9 images give 9 cells and no add cell, and a list longer than
        // selectMax shows every image with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the add cell, so that position
        // is the add cell; with a full list no position reaches it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        // Cell size and margin are dp turned into pixels: at density 3.0 a cell is 240 px square
        // with 12 px margins.
        int size = (int) (80 * density);
        int margin = (int) (4 * density);

        FrameLayout layout = new FrameLayout(ctx);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(lp);

        ImageView ivImg = new ImageView(ctx);
        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(ivImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvDel = new TextView(ctx);
        tvDel.setText("×");
        tvDel.setTextColor(Color.WHITE);
        tvDel.setTextSize(14);
        tvDel.setGravity(Gravity.CENTER);
        tvDel.setBackgroundColor(0x99000000);
        int delSize = (int) (20 * density);
        // The delete badge is 20 dp square and sits over the top end corner of the image.
        layout.addView(tvDel, new FrameLayout.LayoutParams(delSize, delSize, Gravity.TOP | Gravity.END));

        return new ViewHolder(layout, ivImg, tvDel);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // 复用的格子可能还有没完成的图片请求
            Glide.with(context).clear(holder.ivImg);
            // Holders are reused across both types, so scale type, delete badge and click handler
            // are reset here and again in the picture branch.
            holder.ivImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.ivImg.setImageResource(R.drawable.icon_add);
            holder.tvDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        // Returns to CENTER_CROP in case this holder last showed the add icon with CENTER_INSIDE.
        holder.ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.loadNormalImage(context, list.get(position).getPath(), holder.ivImg);
        holder.tvDel.setVisibility(View.VISIBLE);
        // A new listener on each bind replaces the old one, so a reused holder does not report a
        // stale row.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after rows before it were removed; NO_POSITION, seen while a layout is
                // pending, is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    /**
     * Holds the two child views made in onCreateViewHolder, so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvDel;

        ViewHolder(View itemView, ImageView ivImg, TextView tvDel) {
            super(itemView);
            this.ivImg = ivImg;
            this.tvDel = tvDel;
        }
    }
}

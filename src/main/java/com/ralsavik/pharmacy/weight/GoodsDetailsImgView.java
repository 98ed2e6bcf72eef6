/*
 * Vertical LinearLayout that shows one inflated image row for each URL string in its list, each
 * image loaded through ImageUtil. setList stores the caller's list and rebuilds the rows at once.
 * notifyDataSetChanged discards every child and recreates the rows from that list, so it must be
 * called again whenever the caller changes the list.
 */
package com.ralsavik.pharmacy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.utils.ImageUtil;

import java.util.List;

public class GoodsDetailsImgView extends LinearLayout {
    private Context mContext;
    private List<String> mDatas;

    public GoodsDetailsImgView(Context context) {
        this(context, null);
    }

    public GoodsDetailsImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailsImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    /**
     * Returns the same list reference that setList received.
     */
    public List<String> getmDatas() {
        return mDatas;
    }

    public void setList(List<String> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        // A null or empty list leaves the layout with no children, since removeAllViews has
        // already run.
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            // Stops at the first row that could not be built and keeps the rows added so far.
            if (view == null) {
                return;
            }
            addView(view, i, params);
        }
    }

    private View getView(final int position) {
        // Inflated with layout params (a cached image is delivered at once and sets their height);
        // addView then gives the shared params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_img, this, false);
        ImageView imageView = view.findViewById(R.id.iv_details);
        ImageUtil.load(mContext, mDatas.get(position), imageView);
        return view;
    }
}

/*
 * Renders the bottom navigation items, marking the item at selectIndex as selected and showing a
 * count badge only on the item named Constants.MINE_FRAGMENT. Both setters store their value and
 * redraw every row.
 */
package com.ralsavik.pharmacy.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.BottomBarBean;
import com.ralsavik.pharmacy.constants.Constants;

public class BottomBarAdapter extends BaseQuickAdapter<BottomBarBean , BaseViewHolder> {

    /**
     * Adapter position of the highlighted item; a value outside the list highlights no item.
     */
    private int selectIndex;
    public BottomBarAdapter( int selectIndex) {
        super(R.layout.item_bottom_bar);
        this.selectIndex = selectIndex;
    }

    public void setSelectIndex(int position) {
        selectIndex = position ;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, BottomBarBean item) {
        // Selected state is set on both the label and the icon, so state-based colors or drawables
        // on either can follow the highlight.
        helper.setText(R.id.tv_name , item.getName())
                .getView(R.id.tv_name).setSelected(helper.getAdapterPosition() == selectIndex);
        helper.getView(R.id.iv_bottom).setSelected(helper.getAdapterPosition() == selectIndex);
        TextView textView = helper.getView(R.id.tv_msg_count);
        ImageView ivImage = helper.getView(R.id.iv_bottom);
        ivImage.setImageResource(item.getDes());
        // The badge is changed only on this item; on the other items it keeps whatever visibility
        // the layout gives it.
        if (item.getName().equals(Constants.MINE_FRAGMENT)){
            if (count > 0){
                textView.setVisibility(View.VISIBLE);
                // Counts of 99 or more show "99+".
                if (count >=99){
                    textView.setText("99+");
                }else{
                    // For example, a count of 7 shows "7".
                    textView.setText(count + "");
                }
            }else{
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Badge count set through setCount; zero or a negative value hides the badge.
     */
    private int count;

    public void setCount(int size){
        count = size;
        notifyDataSetChanged();
    }
}

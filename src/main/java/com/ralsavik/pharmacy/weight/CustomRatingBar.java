/*
 * Builds a row of five star images in code, each 18 dp square with a 4 dp gap, and shows a
 * whole-star rating by switching each image between the system's lit and unlit star icons. Tapping
 * the nth star sets the rating to n and reports it to the listener, unless the bar has been made
 * not clickable.
 */
package com.ralsavik.pharmacy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 描述：五星评分条，点击星星设置评分；setClickable(false) 后只用于展示
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener onRatingChangeListener;

    private final ImageView[] stars = new ImageView[STAR_COUNT];

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = margin;
            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Captured once per star, so each click listener reports its own 1-based position.
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 评分条本身不可点击时只展示
                    if (!isClickable()) return;
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        // Clickable by default; the star click handlers check this before changing the rating.
        setClickable(true);
        // 默认满分
        setStar(STAR_COUNT);
    }

    /**
     * 显示评分，小数四舍五入到整颗星
     */
    public void setStar(float starCount) {
        // Example: 3.5 rounds to 4 and 2.4 to 2; only the first count stars are lit, so values
        // above 5 light all five and values below 0.5 light none.
        int count = Math.round(starCount);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < count ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
// not served by any registry here: written from the app's callers, only the members they use.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新布局：包住一个内容 View（布局里的子 View）。
 * 内容已到顶（不能再向上滚）时向下拖动，拉出顶部的提示头；拉过提示头高度后松手即开始刷新，
 * 调用 OnRefreshListener，直到 finishRefresh 收回。没有设置监听时刷新 3 秒后自行结束。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Only pull-down refresh exists here, with no pull-up load-more footer, unlike the library,
     * whose layout also offers loading more at the bottom of the content.
     */
    private static final int HEADER_HEIGHT_DP = 60;
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_DURATION = 250;
    private static final long AUTO_FINISH_DELAY = 3000;

    private final TextView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private View mContent;
    private OnRefreshListener mRefreshListener;

    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private float mOffset;
    private ValueAnimator mAnimator;

    private final Runnable mAutoFinish = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEADER_HEIGHT_DP,
                getResources().getDisplayMetrics());
        // The header is a fixed TextView with plain status text, while the library shows a
        // replaceable refresh header view, set in code or taken from the layout.
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHeader.setTextColor(0xFF666666);
        mHeader.setText("下拉可以刷新");
        addView(mHeader, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (!mRefreshing) {
            return this;
        }
        removeCallbacks(mAutoFinish);
        mRefreshing = false;
        mHeader.setText("刷新完成");
        animateOffsetTo(0);
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        animateOffsetTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            postDelayed(mAutoFinish, AUTO_FINISH_DELAY);
        }
    }

    // ---------------------------------------------------------------- 子 View

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first non-header child becomes the content, and later children are added but
        // never measured or laid out, whereas the library takes a header and footer from the
        // layout's children.
        if (child != mHeader && mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        int measuredWidth = resolveSize(width, widthMeasureSpec);
        int measuredHeight = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        int headerWidth = Math.max(0, measuredWidth - getPaddingLeft() - getPaddingRight());
        mHeader.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            mContent.layout(childLeft, childTop,
                    childLeft + mContent.getMeasuredWidth(), childTop + mContent.getMeasuredHeight());
        }
        // 提示头放在内容上方（看不见），下拉时随内容一起移下来
        mHeader.layout(left, top - mHeaderHeight, left + mHeader.getMeasuredWidth(), top);
    }

    // ---------------------------------------------------------------- 拖动

    private boolean canStartDrag(MotionEvent ev) {
        if (mRefreshing || mContent == null || !isEnabled()) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        return dy > mTouchSlop && dy > Math.abs(dx) && !mContent.canScrollVertically(-1);
    }

    private void beginDrag() {
        mDragging = true;
        mDragStartY = mDownY + mTouchSlop;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mHeader.setText("下拉可以刷新");
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Drags are found only by intercepting touch events, while the library also takes part in
     * nested scrolling from its content, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev)) {
                    beginDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (!canStartDrag(ev)) {
                        return true;
                    }
                    beginDrag();
                }
                float offset = (ev.getY() - mDragStartY) * DRAG_RATE;
                setOffset(Math.max(0, Math.min(offset, mHeaderHeight * 2)));
                mHeader.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mHeader.setTranslationY(offset);
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}

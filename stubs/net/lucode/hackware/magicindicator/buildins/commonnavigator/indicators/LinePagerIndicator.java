// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator),
// not served by any registry here: written from the app's callers, only the members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * 标题下方的圆角横线，随页面滑动在两个标题之间移动。
 * MODE_EXACTLY：线宽固定为 lineWidth，居中于标题；否则线宽等于标题宽度。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<Rect> mTitleBounds;
    private int mPosition;
    private float mPositionOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // The line height defaults to 3dp, as in the library, but the line width starts at 0 here
        // instead of the library's 10dp. So MODE_EXACTLY draws a zero-width line until
        // setLineWidth is called.
        mLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        this.mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.mTitleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // 没有滑动过程（直接切页）时直接移到选中的标题；滑动中由 onPageScrolled 带动
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mPosition = position;
            mPositionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTitleBounds == null || mTitleBounds.isEmpty()) {
            return;
        }
        int size = mTitleBounds.size();
        int current = Math.min(Math.max(mPosition, 0), size - 1);
        int next = Math.min(current + 1, size - 1);
        Rect currentBounds = mTitleBounds.get(current);
        Rect nextBounds = mTitleBounds.get(next);

        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        // Any mode other than MODE_EXACTLY uses the full title bounds here, while the library's
        // wrap-content mode follows the text width.
        if (mMode == MODE_EXACTLY) {
            currentLeft = currentBounds.exactCenterX() - mLineWidth / 2;
            currentRight = currentBounds.exactCenterX() + mLineWidth / 2;
            nextLeft = nextBounds.exactCenterX() - mLineWidth / 2;
            nextRight = nextBounds.exactCenterX() + mLineWidth / 2;
        } else {
            currentLeft = currentBounds.left;
            currentRight = currentBounds.right;
            nextLeft = nextBounds.left;
            nextRight = nextBounds.right;
        }
        float offset = current == next ? 0 : mPositionOffset;
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * offset;
        mLineRect.right = currentRight + (nextRight - currentRight) * offset;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;

        if (mColors != null && !mColors.isEmpty()) {
            // This stub paints the current title's colour only, while the library blends the
            // current and next colours by the scroll offset.
            mPaint.setColor(mColors.get(current % mColors.size()));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}

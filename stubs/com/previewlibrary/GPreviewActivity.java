// Stand-in for ZoomPreviewPicture (not served by any registry here): com.previewlibrary.GPreviewActivity.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * 全屏黑底显示选中的那张图片（用 Glide 加载）。
 */
public class GPreviewActivity extends Activity {

    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_IS_SCALE = "isScale";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        ArrayList<Parcelable> list = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // Only the one image at position is shown, with no pinch zoom and no swiping to other
        // images, both of which the library's preview screen provides.
        if (list != null && position >= 0 && position < list.size()) {
            IThumbViewInfo info = (IThumbViewInfo) list.get(position);
            Glide.with(imageView).load(info.getUrl()).into(imageView);
        }
        if (getIntent().getBooleanExtra(KEY_SINGLE_FLING, false)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}

/*
 * Prepares process-wide state when the app starts: it keeps a static reference to itself,
 * initializes the utility library and registers itself with PictureAppMaster as the picture
 * selector's host. As that host it answers getAppContext with itself and getPictureSelectorEngine
 * with a factory that builds a Glide image engine. The selector's static imageEngine is set in
 * onCreate and refilled in onActivityResumed whenever it has gone null, so each screen that comes
 * to the front finds an engine in place before it opens the selector.
 */
package com.ralsavik.pharmacy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralsavik.pharmacy.utils.GlideEngine;

/**
 * 描述：Application，初始化工具库和图片选择器
 */
public class App extends Application implements IApp {

    /**
     * Assigned in onCreate, so it is null until the Application object has been created.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        // 图片选择器的全局图片引擎：选择页里引擎为空时向 PictureAppMaster 取。
        PictureAppMaster.getInstance().setApp(this);
        // forResult 在打开选择页之前就要求引擎不为空，而选择页关闭时会把它清空，
        // 所以每个页面回到前台时补上。
        PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
        // Only onActivityResumed does any work; the other callbacks are empty because the
        // interface requires every method.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Checks for null first, so an engine already in place is kept instead of being
                // replaced on every resume.
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new factory object is built on each call, and its createEngine asks GlideEngine for an
        // engine each time it is called.
        return new PictureSelectorEngine() {
            @Override
            public ImageEngine createEngine() {
                return GlideEngine.createGlideEngine();
            }

            @Override
            public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
                // 都用 forResult(requestCode)，结果走 onActivityResult
                return null;
            }
        };
    }
}

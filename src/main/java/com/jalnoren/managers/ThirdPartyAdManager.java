/*
 * Shows one banner ad for the app, built by whichever screen registered a ThirdAdCallBack. init
 * stores the callback and reads its two type codes, and setAdType picks the current code. addAd
 * asks the callback for the matching view and passes it to addAdView, which wraps it on the UI
 * thread in one reusable RelativeLayout. That layer goes through the WindowManager when the camera
 * plugin is present and into the activity content otherwise; removeAd hides it and onDestory
 * removes the WindowManager layer. init must run before addAd, which reads mCallBack without a
 * null check.
 */
package com.jalnoren.managers;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.utils.ADUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.UIUtil;

/**
 * Description : 第三方广告
 */
public class ThirdPartyAdManager {
    /**
     * Code of the ad currently wanted; it is 0 until setAdType runs, and addAd compares it with
     * the two codes taken from the callback.
     */
    private int adType;
    private int adView01Type;
    private int adView02Type;
    private ThirdAdCallBack mCallBack;
    /**
     * Last view passed to addAdView, set on the UI thread; it is null when the builder returned
     * null, which sends removeAd down the A002 close path instead.
     */
    private View adView;
    /**
     * Container shared by every addAdView call; created once and kept until onDestory clears it.
     */
    private RelativeLayout adLayout;

    private ThirdPartyAdManager() {
    }

    public static ThirdPartyAdManager get() {
        return ThirdPartyAdManagerHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first call to get, so the instance is created lazily and
     * only once by Java class initialization.
     */
    private static class ThirdPartyAdManagerHolder {
        private static final ThirdPartyAdManager INSTANCE = new ThirdPartyAdManager();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * 销毁广告
     */
    public void onDestory() {
        //销毁360的广告
        if (mCallBack != null && mCallBack instanceof ThirdAdCallBackForA002) {
            // Only the A002 callback owns a separate ad view that is destroyed here; for other
            // callbacks this step does nothing.
            ThirdAdCallBackForA002 mA002Callback = (ThirdAdCallBackForA002) mCallBack;
            mA002Callback.destory360AdView();
        }
        // A layer added through the WindowManager outlives the activity unless it is removed here;
        // the next addAd builds a new one.
        if (adLayout != null && BBPluginManager.get().checkPluginIsExist("com.jalnoren.bbmodule.plugin.camera.PluginCamera")) {
            ((WindowManager) App.get().mainActivity.getSystemService(App.get().mainActivity.WINDOW_SERVICE)).removeView(adLayout);
            adLayout = null;
            adView = null;
        }
    }

    /**
     * 初始化
     */
    public void init(ThirdAdCallBack mCallBack) {
        // The type codes are read only here, so a callback whose codes change afterwards is not
        // read again.
        this.mCallBack = mCallBack;
        adView01Type = mCallBack.getAdView01Type();
        adView02Type = mCallBack.getAdView02Type();
    }


    /**
     * 添加banner ad到界面上
     */
    public void addAd(int layoutType) {
        // Example: with codes 1 and 2 and adType 2, buildAdView02 is called; with adType 3 neither
        // branch matches and nothing is built, so the 360 fallback in addAdView runs only when a
        // builder returns null.
        if (adType == adView01Type) {
            addAdView(mCallBack.buildAdView01(), layoutType);
        } else if (adType == adView02Type) {
            addAdView(mCallBack.buildAdView02(), layoutType);
        }
    }

    /**
     * @param view 视图
     */
    private void addAdView(final View view, final int layoutType) {
        LogUtil.e("===addAdView");
        // The builder runs on the caller's thread, but every layout change happens inside this
        // Runnable on the UI thread, where Android views must be touched.
        App.get().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //创建广告层
                adView = view;
                if (null != adView) {
                    LogUtil.e("===add adView != null");
                    // The layer is built only once. Later calls make it visible again, with a newly
                    // built view in the old one's place.
                    if (adLayout == null) {
                        LogUtil.e("===add adLayout == null");
                        adLayout = new RelativeLayout(App.get().mainActivity);
                        // The outer layer wraps its content, so its size comes from the fixed 320
                        // by 50 dp ad slot below, converted to pixels by UIUtil.dip2Px.
                        RelativeLayout.LayoutParams adContainnerParams = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        adLayout.setLayoutParams(adContainnerParams);
                        //创建广告View与相关布局参数
                        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams
                                (UIUtil.dip2Px(320), UIUtil.dip2Px(50));
                        adLayout.addView(adView, adParams);
                        //存在相机插件时通过WindowManager添加广告层
                        if (BBPluginManager.get().checkPluginIsExist("com.jalnoren.bbmodule.plugin.camera.PluginCamera")) {
                            WindowManager mWindowManager = (WindowManager) App.get().mainActivity.getSystemService
                                    (App.get().mainActivity.WINDOW_SERVICE);
                            // layoutType is passed on to ADUtil, which supplies the window layout
                            // params that place the layer; the content path below uses ADUtil's
                            // other params for the same type.
                            mWindowManager.addView(adLayout, ADUtil.getWindowManagerADLayoutParams(layoutType));
                        } else {
                            adLayout.bringToFront();
                            //放在最上层
                            App.get().mainActivity.addContentView(adLayout, ADUtil.getADLayoutParams(layoutType));
                        }
                    } else {
                        LogUtil.e("===add ad visible ad");
                        // A view that is already a child of this layer is left in place, because
                        // adding a view that already has a parent throws IllegalStateException.
                        if (adView.getParent() != adLayout) {
                            adLayout.removeAllViews();
                            adLayout.addView(adView, new RelativeLayout.LayoutParams(UIUtil.dip2Px(320), UIUtil.dip2Px(50)));
                        }
                        adLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a built view, type 3 lets the A002 callback build its own 360 ad
                    // view instead.
                    if (adType == 3) {
                        if (null != mCallBack && mCallBack instanceof ThirdAdCallBackForA002) {
                            ThirdAdCallBackForA002 mA002Callback = (ThirdAdCallBackForA002) mCallBack;
                            mA002Callback.build360AdView();
                        }
                    }
                }
            }
        });
    }


    /**
     * 移除广告
     */
    public void removeAd() {
        LogUtil.e("===removeAd");
        if (adView != null) {
            LogUtil.e("===ad gone");
            // Hiding keeps the layer attached, so the next addAd only swaps the view if needed and
            // shows it again.
            adLayout.setVisibility(View.GONE);
        } else {
            // Same type 3 condition as in addAdView, here closing the A002 callback's own 360 ad
            // view.
            if (adType == 3) {
                if (null != mCallBack && mCallBack instanceof ThirdAdCallBackForA002) {
                    ThirdAdCallBackForA002 mA002Callback = (ThirdAdCallBackForA002) mCallBack;
                    mA002Callback.close360AdView();
                }
            }
        }
    }

    /**
     * 获取广告类型
     */
    public int getAdType() {
        return adType;
    }

    /**
     * 设置广告类型
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }


    /**
     * 广告回调
     * 在具体的视图管理类中实现此接口，方面调用广告
     */
    public interface ThirdAdCallBack {
        /**
         * Either builder may return null; addAdView then takes the type 3 path instead of adding a
         * view.
         */
        View buildAdView01();

        View buildAdView02();

        int getAdView01Type();

        int getAdView02Type();
    }

    /**
     * 广告回调
     * 在A002中使用
     */
    public interface ThirdAdCallBackForA002 extends ThirdAdCallBack {
        void build360AdView();

        void close360AdView();

        void destory360AdView();
    }


}

/*
 * Forwards app analytics and feedback to Umeng's MobclickAgent and FeedbackAgent through one
 * shared instance, with App.get() as the context: init configures tracking, onResume/onPause
 * report sessions, beginPage/endPage report manual page views, and the send methods report custom
 * events.
 */
package com.jalnoren.umeng;

import android.util.Log;

import com.jalnoren.app.App;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.Map;

public class BBUmengAnalytics {

    //静态内部类模式
    private static class BBUmengAnalyticsHolder {
        private static final BBUmengAnalytics INSTANCE = new BBUmengAnalytics();
    }

    public static synchronized BBUmengAnalytics get() {
        return BBUmengAnalyticsHolder.INSTANCE;
    }


    /**
     * Disables automatic Activity page tracking, so page views come from beginPage and endPage,
     * and takes debug mode from App.debug.
     */
    public void init() {

        //关闭Activity自带的页面统计
        MobclickAgent.openActivityDurationTrack(false);
        //调试模式
        MobclickAgent.setDebugMode(App.debug);
        // True when the channel is a suffix of "A005", such as "A005" or "05".
        if ("A005".endsWith(App.get().channel)) {
            MobclickAgent.setCheckDevice(false);
        }
        UmengUtil.sendStart();
    }

    public void onResume() {
        Log.e("Test", "Umeng onResume");
        MobclickAgent.onResume(App.get());
    }

    public void onPause() {
        Log.e("Test", "Umeng onPause");
        MobclickAgent.onPause(App.get());
    }

    /**
     * 打开反馈页面
     */
    public void openFeedBack() {
        FeedbackAgent agent = new FeedbackAgent(App.get());
        agent.startFeedbackActivity();
    }

    /**
     * 统计事件
     *
     * @param eventID   事件名称
     * @param eventDesc 事件描述
     */
    public void sendEvent(String eventID, String eventDesc) {
        // An empty description sends the bare event; anything else, null included, goes to the
        // labelled call.
        if ("".equals(eventDesc))
            MobclickAgent.onEvent(App.get(), eventID);
        else
            MobclickAgent.onEvent(App.get(), eventID, eventDesc);
    }

    public void sendEvent(String eventID, Map map) {
        MobclickAgent.onEvent(App.get(), eventID, map);
    }

    /**
     * 统计事件
     *
     * @param eventID   事件名称
     * @param eventDesc 事件描述
     * @param duration  事件持续时间
     */
    public void sendDuration(String eventID, String eventDesc, int duration) {
        // An empty description sends the plain event and drops the duration; otherwise the
        // description is sent as {"value": desc} with the duration as the event's numeric value.
        if ("".equals(eventDesc))
            MobclickAgent.onEvent(App.get(), eventID);
        else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("value", eventDesc);
            MobclickAgent.onEventValue(App.get(), eventID, map, duration);
        }
    }

    /**
     * 开始页面统计
     */
    public void beginPage(String page) {
        // Null or empty page names are skipped.
        if (page != null && !"".equals(page)) {
            MobclickAgent.onPageStart(page);
        }
    }

    /**
     * 结束页面统计
     */
    public void endPage(String page) {
        if (page != null && !"".equals(page)) {
            MobclickAgent.onPageEnd(page);
        }
    }


    public void trackBeginUMeng(String eventname) {

    }

    public void trackEndUMeng(String eventname) {

    }

}

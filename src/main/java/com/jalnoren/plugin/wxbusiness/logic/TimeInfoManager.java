/*
 * Copies a user's timetable settings between keychain storage and a map: setLocalInfo stores five
 * server fields under keychain keys, and getLocalInfo reads those same keys back into the caller's
 * map under timetable_* names.
 */
package com.jalnoren.plugin.wxbusiness.logic;

import com.jalnoren.plugin.wxbusiness.bean.BabyinfoBean;
import com.jalnoren.utils.KeyChainUtil;

import java.util.Map;

/**
 * 用于用户作息数据处理管理类
 */
public class TimeInfoManager {

    //静态内部类模式
    private static class TimeInfoManagerHolder {
        /**
         * Created when get() first loads the holder class.
         */
        private static final TimeInfoManager INSTANCE = new TimeInfoManager();
    }

    public static TimeInfoManager get() {
        return TimeInfoManagerHolder.INSTANCE;
    }

    /**
     * 从keychain中读取用户作息数据
     */
    public void getLocalInfo(Map<String, String> map) {
        String localTime = KeyChainUtil.get().getKeyChain("timetable_updatetime");
        // An empty stored update time goes into the map as "0"; the other values go in as read.
        if ("".equals(localTime)) {
            localTime = "0";
        }
        map.put("timetable_updatetime", localTime);
        map.put("timetable_status", KeyChainUtil.get().getKeyChain("isOpen"));
        map.put("timetable_sleep_time", KeyChainUtil.get().getKeyChain("sleepTime"));
        map.put("timetable_getup_time", KeyChainUtil.get().getKeyChain("wakeTime"));
        map.put("timetable_use_time", KeyChainUtil.get().getKeyChain("restTime_new"));
    }


    /**
     * 保存服务器作息数据数据到Keychain中
     */
    public void setLocalInfo(BabyinfoBean.TimetableData data) {
        // An exception skips the remaining writes, so earlier keys keep the new values and later
        // ones keep the old.
        try {
            KeyChainUtil.get().setKeyChain("isOpen", data.getStatus());
            KeyChainUtil.get().setKeyChain("sleepTime", data.getSleepTime());
            KeyChainUtil.get().setKeyChain("wakeTime", data.getGetupTime());
            KeyChainUtil.get().setKeyChain("restTime_new", data.getUseTime());
            KeyChainUtil.get().setKeyChain("timetable_updatetime", data.getTimetableUpdatetime());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

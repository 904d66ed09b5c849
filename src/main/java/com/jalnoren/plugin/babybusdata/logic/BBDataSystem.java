/*
 * Collects usage data for the app and uploads it over WiFi when the app pauses. startup stores
 * version, device, package and channel in Const and creates the database tables. onResume records
 * the login time, reads the collection switch and snapshots the base state. onPause computes play
 * time, diffs the base state, pulls the stored app, login and game rows, and uploads them; the
 * server's per-part status decides what is cleared, and exitGame may then end the process. Calls
 * must follow that order, since onPause relies on onResume's snapshot and login time and on
 * startup's helper.
 */
package com.jalnoren.plugin.babybusdata.logic;

import android.app.Activity;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusdata.bean.CollectDataBean;
import com.jalnoren.plugin.babybusdata.bean.SwitchBean;
import com.jalnoren.plugin.babybusdata.constant.Const;
import com.jalnoren.plugin.babybusdata.dl.JalnorenDataManager;
import com.jalnoren.plugin.babybusdata.po.BBBase;
import com.jalnoren.plugin.babybusdata.po.BBBaseUnit;
import com.jalnoren.plugin.babybusdata.sqlite.BBDBOpenHelper;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;

import java.sql.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BBDataSystem {

    private Activity activity;

    /**
     * Key names for values kept through KeyChainUtil. This class reads and writes REG, LAST and
     * BASE_STATUS, and sets BASE_FIRST_UPLOADED and BASE_DIFF_UPLOADED after a confirmed base
     * upload.
     */
    public class KEYCHAIN_KEY {
        public final static String ISOPEN = "isOpen";
        public final static String NAME = "nickname";
        public final static String SEX = "PCData_Sex";
        public final static String BIRTH = "PCData_Age";
        // 基本状态
        public final static String LAST = "base_last";
        public final static String REG = "base_reg";
        public final static String CITY = "base_city";
        public final static String RELAT = "base_relat";
        public final static String COINS = "base_coins";
        public final static String POINTS = "base_points";
        public final static String MONEY = "base_money";
        public final static String TEL = "base_tel";
        public final static String QQ = "base_qq";
        public final static String WCHAT = "base_wchat";
        public final static String MAIL = "base_mail";
        public final static String DEV = "base_dev";
        public final static String OS = "base_os";

        public final static String BASE_FIRST_UPLOADED = "base_first_uploaded";
        public final static String BASE_DIFF_UPLOADED = "base_diff_uploaded";

        public final static String SLEEP = "sleepTime";
        public final static String WAKE = "wakeTime";
        public final static String REST = "restTime_new";
        public final static String BASE_STATUS = "base_status";

    }

    /**
     * Key names for SpUtil; APP_REG holds the first-launch time in seconds.
     */
    public class SHAREPREF_KEY {
        public final static String APP_REG = "bbdata_app_reg";

        public final static String UPLOAD_BASE = "bbdata_upload_base";
        public final static String UPLOAD_APPINFO = "bbdata_upload_appinfo";
        public final static String UPLOAD_LOGIN = "bbdata_upload_login";
        public final static String UPLOAD_GAMEINFO = "bbdata_upload_gameinfo";
    }

    /**
     * Both endpoints are fixed at class load from the UrlUtil base: the first returns the
     * collection switch, the second takes the combined upload.
     */
    public final static String BASE_STATUS_URL = UrlUtil.getURL4JalnorenData() + "api.php/Collect/collectSwitch/flag/1";
    public final static String UPLOAD_JSON_URL = UrlUtil.getURL4JalnorenData() + "api.php/Collect/collectData/flag/1";

    /**
     * Replaced on each onResume with the state at login, it is the earlier side of the base diff.
     */
    private BBBase lastBBBase = new BBBase();// 只是用来做缓存的
    /**
     * Parts of the next upload, filled in onPause and set to null once the server confirms each
     * part.
     */
    private JSONObject diffBaseJsonObject;
    private JSONObject appInfoJsonObject;
    private JSONObject loginJsonObject;
    private JSONObject gameInfoJsonObject;
    private BBDBOpenHelper mDBHelper;

    private BBDataSystem() {
    }

    /**
     * The holder class creates the single instance on first request.
     */
    public static synchronized BBDataSystem getInstance() {
        return BBDataSystemHolder.INSTANCE;
    }

    private static class BBDataSystemHolder {
        private static final BBDataSystem INSTANCE = new BBDataSystem();
    }

    /**
     * 初始化基本信息并建表
     */
    public void startup(Activity act) {
        // The activity is used only to open the database helper.
        activity = act;

        Const.VER = App.get().versionName;
        Const.DEV = UIUtil.getDeviceModel();
        Const.AID = App.get().getPackageName();
        Const.CHANNEL = App.get().channel;

        initDBHelper();
    }

    /**
     * 恢复时记录登录状态
     */
    public void onResume() {
        // One catch covers all three steps, so a failure in one skips the rest; for example, an
        // empty base list makes get(0) in initLastBBBaseData throw.
        try {
            // 记录登录时间
            recordLoginTime();
            // 从keychain中读取基本状态开关
            readKeyChainBaseStatus();
            // 记录上次活动状态baseData
            initLastBBBaseData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停时处理并上传数据
     *
     * @throws JSONException
     */
    public void onPause() throws JSONException {
        // 记录登出时间
        recordLogoutTime();
        // 处理基本数据
        handleBaseData();
        // 处理销售渠道数据
        handleAppinfoData();
        // 处理登录数据
        handleLoginData();
        // 处理游戏数据
        handleGameInfoData();
        // 上传
        uploadData();
    }

    /**
     * 处理特殊数据上传
     */
    public void onPause4SpecialData() {
        try {
            handleData4SpecialData();
            uploadData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录登录时间
     */
    private void recordLoginTime() {
        // Times are kept in whole seconds: 12,345 ms gives 12.
        Timestamp mTimestampNow = new Timestamp(System.currentTimeMillis());
        long loginTime = mTimestampNow.getTime() / 1000;
        // 初次打开应用的时间
        long appReg = SpUtil.getLong(SHAREPREF_KEY.APP_REG, 0);
        String keychainReg = KeyChainUtil.get().getKeyChain(KEYCHAIN_KEY.REG);
        // 当首次存入linux时间信息
        if ("".equals(keychainReg)) {
            KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.REG, loginTime + "");
        }
        // 当从SP中没有值
        if (appReg == 0) {
            appReg = loginTime;
            SpUtil.putLong(SHAREPREF_KEY.APP_REG, loginTime);
        }

        // LAST and LOGIN both take this launch's time; onPause uses LOGIN for play time and LAST
        // for the base diff.
        Const.APP_REG = appReg;
        Const.LAST = loginTime;
        Const.LOGIN = loginTime;

    }

    /**
     * 记录登出时间
     */
    private void recordLogoutTime() {
        Timestamp mTimestampNow = new Timestamp(System.currentTimeMillis());
        Const.LOGOUT = mTimestampNow.getTime() / 1000;
        // Play time in seconds: login 1000 and logout 1300 give 300.
        Const.PLAYT = Const.LOGOUT - Const.LOGIN;
    }

    /**
     * 从keychain中读取基本状态开关
     */
    private void readKeyChainBaseStatus() {
        // Const.BASE_STATUS takes the stored value now. A switch fetched below only updates the
        // keychain, so it applies from the next onResume, and the fetch runs only on WiFi.
        Const.BASE_STATUS = KeyChainUtil.get().getKeyChain(KEYCHAIN_KEY.BASE_STATUS);
        if (NetUtil.isWiFiActive()) {
            JalnorenDataManager.get()
                    .getSwitch(BASE_STATUS_URL)
                    .enqueue(new Callback<SwitchBean>() {
                        @Override
                        public void onResponse(Call<SwitchBean> call, Response<SwitchBean> response) {
                            // An error status has no body and an empty list no switch: the stored one stays.
                            if (response.body() == null || response.body().getData().isEmpty()) {
                                return;
                            }
                            String value = response.body().getData().get(0).getSwitchstatus();
                            // 将基本状态开关存入keychain
                            KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.BASE_STATUS, value);
                        }

                        @Override
                        public void onFailure(Call<SwitchBean> call, Throwable t) {
                            LogUtil.e(t.toString());
                        }
                    });
        }


    }

    /**
     * 获取db操作对象,并建表
     */
    private void initDBHelper() {
        mDBHelper = new BBDBOpenHelper(activity);
        // onCreate is called directly on the writable database so the tables exist before any
        // manager reads or writes them.
        mDBHelper.onCreate(mDBHelper.getWritableDatabase());
    }

    /**
     * 数据上传
     */
    private void uploadData() throws JSONException {
        // Without WiFi nothing is sent, the database rows stay for the next pause, and exitGame
        // still runs.
        if (NetUtil.isWiFiActive()) {
            uploadJsonData();
        } else {
            // 非WiFi环境不上传
            exitGame();
        }
    }

    /**
     * 只清基本状态数据,其他都需要清空数据库
     */
    private void cleanBaseData() {
        // Base data has no table, so clearing drops only the prepared diff.
        diffBaseJsonObject = null;
    }

    /**
     * 清除销售渠道数据,需在上传成功后调用
     */
    private void cleanAppInfoData() {
        BBAppInfoManager.getInstance().cleanData(mDBHelper.getWritableDatabase());
        appInfoJsonObject = null;
    }

    /**
     * 清除登陆数据,需在上传成功后调用
     */
    private void cleanLoginData() {
        BBLoginManager.getInstance().cleanData(mDBHelper.getWritableDatabase());
        loginJsonObject = null;
    }

    /**
     * 清除游戏信息数据,需在上传成功后调用
     */
    private void cleanGameInfoData() {
        BBGameInfoManager.get().cleanData(mDBHelper.getWritableDatabase());
        gameInfoJsonObject = null;
    }

    /**
     * 初始化上次启动基本信息
     */
    private void initLastBBBaseData() {
        // 1.拿当前记录的基本状态
        lastBBBase = BBBaseManager.getInstance().getBase();
        // 2.拿keychain长期存入的时间信息
        String keychainLast = KeyChainUtil.get().getKeyChain(KEYCHAIN_KEY.LAST);
        // 3.两者整合
        lastBBBase.getData()
                .get(0)
                .setLast(keychainLast);
    }

    /**
     * 处理基本状态数据
     */
    private void handleBaseData() throws JSONException {
        // 获取当前的base状态
        BBBase curBBBase = BBBaseManager.getInstance().getBase();
        // 设置本次登录时间
        curBBBase.getData()
                .get(0)
                .setLast(Const.LAST + "");
        // 当前base与上次启动base比较获得更新差异
        diffBaseJsonObject = BBBaseManager.getInstance().handleDiff(lastBBBase, curBBBase);
        // 存入keychain中长期储存
        KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.LAST, Const.LAST + "");
    }

    /**
     * 处理渠道数据
     */
    private void handleAppinfoData() throws JSONException {
        // The manager first saves and cleans pending app info in the database, then all stored
        // rows are read back as the upload part. Rows kept after an unconfirmed upload therefore
        // go out again.
        BBAppInfoManager.getInstance().saveAndClean(mDBHelper.getWritableDatabase());
        appInfoJsonObject = BBAppInfoManager.getInstance().findAll(mDBHelper.getReadableDatabase());
    }

    /**
     * 处理登陆信息
     */
    private void handleLoginData() throws JSONException {
        BBLoginManager.getInstance().saveAndClean(mDBHelper.getWritableDatabase());
        loginJsonObject = BBLoginManager.getInstance().findAll(mDBHelper.getWritableDatabase());
    }

    /**
     * 处理游戏信息
     */
    private void handleGameInfoData() throws JSONException {
        BBGameInfoManager.get().saveAndClean(mDBHelper.getWritableDatabase());
        gameInfoJsonObject = BBGameInfoManager.get().findAll(mDBHelper.getWritableDatabase());
    }

    /**
     * 处理特殊数据游戏信息上传
     */
    private void handleData4SpecialData() throws JSONException {
        // Only the game part is rebuilt, through the manager's special-data save; the other parts
        // keep whatever values they last held when uploadData sends them.
        BBGameInfoManager.get().saveAndClean4SpecialData(mDBHelper.getWritableDatabase());
        gameInfoJsonObject = BBGameInfoManager.get().findAll(mDBHelper.getWritableDatabase());
    }


    /**
     * 上传信息json字符串
     *
     * @throws JSONException
     */
    private void uploadJsonData() throws JSONException {
        // org.json drops a key whose value is null, so a part already cleared is left out of the
        // body rather than sent as null.
        JSONObject uploadedJsonObject = new JSONObject();
        String dsn = App.dsn;
        uploadedJsonObject.put("dsn", dsn);
        uploadedJsonObject.put("aid", App.get().getPackageName());
        uploadedJsonObject.put("base", diffBaseJsonObject);
        uploadedJsonObject.put("appinfo", appInfoJsonObject);
        uploadedJsonObject.put("login", loginJsonObject);
        uploadedJsonObject.put("gameinfo", gameInfoJsonObject);

        String uploadStr = uploadedJsonObject.toString();

        JalnorenDataManager.get()
                .postCollectData(UPLOAD_JSON_URL, uploadStr)
                .enqueue(new BBCallback<CollectDataBean>() {
                    @Override
                    public void onSuccess(Call<CollectDataBean> call, Response<CollectDataBean> response) {
                        // The four statuses come from the first data entry. A missing body or
                        // empty list throws and is caught, and then nothing is cleared.
                        try {
                            String appInfoStatus = response.body()
                                    .getData()
                                    .get(0)
                                    .getAppinfoStatus();
                            String baseStatus = response.body()
                                    .getData()
                                    .get(0)
                                    .getBaseStatus();
                            String loginStatus = response.body()
                                    .getData()
                                    .get(0)
                                    .getLogininfoStatus();
                            String gameInfoStatus = response.body()
                                    .getData()
                                    .get(0)
                                    .getGameinfoStatus();

                            // 如果base更新数据已经上传
                            if ("1".equals(baseStatus) && diffBaseJsonObject != null) {
                                // 将base首次上传的标志设置为true
                                KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.BASE_FIRST_UPLOADED, "1");
                                // 将base_diff首次上传的标志设置为true
                                KeyChainUtil.get().setKeyChain(KEYCHAIN_KEY.BASE_DIFF_UPLOADED, "1");
                                // 每次删除base
                                cleanBaseData();
                            }
                            // 如果appinfo数据已经上传,清除
                            if ("1".equals(appInfoStatus)) {
                                // Each part is cleared only when its own status is "1", so parts
                                // the server did not accept stay stored for the next pause.
                                cleanAppInfoData();
                            }
                            // 如果login数据已经上传,清除
                            if ("1".equals(loginStatus)) {
                                cleanLoginData();
                            }
                            // 如果gameinfo数据已经上传,清除
                            if ("1".equals(gameInfoStatus)) {
                                cleanGameInfoData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // exitGame runs after the statuses are handled, whether or not they
                        // parsed.
                        exitGame();
                    }


                    @Override
                    public void onFail(String msg) {
                        // A failed upload clears nothing, keeping every part for the next attempt.
                        exitGame();
                    }
                });
    }

    /**
     * 记录事件:开始到结束记录
     */
    public void sendEvent4Time(String eventName, String startTime, String endTime) {
        BBGameInfoManager.get().sendEvent4Time(eventName, startTime, endTime);
        // The values also appear in a toast joined by "|": event jump from 10 to 20 shows
        // jump|10|20.
        ToastUtil.toastShort(eventName + "|" + startTime + "|" + endTime);
    }

    /**
     * 记录事件:通过次数到总次数的记录方法
     */
    public void sendEvent4Level(int level) {
        BBGameInfoManager.get().sendEvent4Level(level);
        // Level 3 shows the toast "3".
        ToastUtil.toastShort(level + "");
    }

    /**
     * 退出游戏
     */

    private void exitGame() {
        // Ends the process with status 0 only when App's isExitGame4Data is set. It is reached
        // only after the upload has succeeded, failed or been skipped.
        if (App.get().isExitGame4Data) {
            LogUtil.e("=== jalnoren data exitGame ===");
            System.exit(0);
        }
    }

}

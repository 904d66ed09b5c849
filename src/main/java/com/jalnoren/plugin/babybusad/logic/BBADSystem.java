/*
 * Fetches, caches and serves one startup, one shutdown and one infix ad through a singleton that
 * is created on first use. startUp makes sure the ad folder exists. For each type whose SpUtil
 * switch reads "1", it posts an encrypted list request. The list callback picks one entry and, on
 * WiFi only, requests that entry's detail; the detail callback stores the ad in the shared
 * BBADWholeData and sends an exposure event. hasAd and getADData only read that cache, and because
 * every request is enqueued asynchronously, they report no ad until the matching detail callback
 * has run. Server statuses 1007, 1008 and 1009 on any response lead to a token refresh instead of
 * a cache update.
 */
package com.jalnoren.plugin.babybusad.logic;

import com.jalnoren.app.App;
import com.jalnoren.managers.TokenManager;
import com.jalnoren.plugin.babybusad.PluginJalnorenAd;
import com.jalnoren.plugin.babybusad.bean.ADDetailBean;
import com.jalnoren.plugin.babybusad.bean.ADListingBean;
import com.jalnoren.plugin.babybusad.dl.BBADManager;
import com.jalnoren.plugin.babybusad.logic.bo.BBADInfixBo;
import com.jalnoren.plugin.babybusad.logic.bo.BBADShutdownBo;
import com.jalnoren.plugin.babybusad.logic.bo.BBADStartupBo;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：广告系统管理类
 */
public class BBADSystem {

    /**
     * Type codes accepted by every public method and sent to the server as the last field of the
     * list payload. Any other value makes hasAd return false, getADData return an empty string,
     * cleanAD do nothing and requestAdList send nothing.
     */
    public class AdType {
        public static final int STARTUP = 1; //开屏
        public static final int SHUTDOWN = 2; //暂停
        public static final int INFIX = 3; //插屏
    }

    /**
     * Cache that holds at most one bean per type. It is written only by onHandleData and cleanAD
     * and read by the hasAD* and getCurrentADData* methods, so it is the only state shared between
     * the network callbacks and outside callers.
     */
    private BBADWholeData wholeData = new BBADWholeData();

    private BBADSystem() {
    }

    /**
     * The holder class is initialised on the first call to get, so the single instance is created
     * lazily and exactly once by class loading.
     */
    private static class BBADSystemHolder {
        private static final BBADSystem INSTANCE = new BBADSystem();
    }

    public static synchronized BBADSystem get() {
        return BBADSystemHolder.INSTANCE;
    }

    /**
     * The list and detail endpoints share the base returned by UrlUtil and differ only in the
     * final path segment.
     */
    private String getRequestUrlForAdListing() {
        return UrlUtil.getURL4JalnorenAd() + "api.php/v2/get_media_list";
    }

    private String getRequestUrlForAdDetail() {
        return UrlUtil.getURL4JalnorenAd() + "api.php/v2/get_media_detail";
    }

    /**
     * 初始化广告数据，本地和网络
     */
    public void startUp() throws Exception {
        // 初始化本地广告存储位置
        initADLocal();
        // 获取开屏、暂停、插屏列表
        // 开关状态
        // 0-关闭
        // 1-开启
        if ("1".equals(SpUtil.getString("startup_state", "0"))) {
            // Each enabled type sends its own list request. A missing preference defaults to "0",
            // so a type is fetched only once its switch has been stored as "1". The requests are
            // enqueued, so this method returns before any ad is cached.
            requestAdList(AdType.STARTUP);
        }
        if ("1".equals(SpUtil.getString("shutdown_state", "0"))) {
            requestAdList(AdType.SHUTDOWN);
        }
        if ("1".equals(SpUtil.getString("infix_state", "0"))) {
            requestAdList(AdType.INFIX);
        }
    }

    /**
     * 判断是否有广告
     *
     * @param type 开屏STARTUP、暂停SHUTDOWN、插屏INFIX
     * @return 是否有广告
     */
    public boolean hasAd(int type) {
        // Delegates to the per-type cache check; the result stays false for an unknown type.
        boolean result = false;
        switch (type) {
            case AdType.STARTUP: // 开屏
                result = hasADStartup();
                break;
            case AdType.SHUTDOWN: // 暂停
                result = hasADShutdown();
                break;
            case AdType.INFIX:// 插屏
                result = hasADInfix();
                break;
        }
        return result;
    }

    /**
     * 清除相应的广告数据
     */
    public void cleanAD(int type) {
        // Only the cached bean is dropped. Afterwards hasAd returns false for that type, and
        // getADData hands null to the type's Bo, until a new detail response is stored.
        switch (type) {
            case AdType.STARTUP:
                // 开屏数据清除
                if (wholeData != null && wholeData.getStartup() != null) {
                    wholeData.setStartup(null);
                }
                break;
            case AdType.SHUTDOWN:
                // 暂停数据清除
                if (wholeData != null && wholeData.getShutdown() != null) {
                    wholeData.setShutdown(null);
                }
                break;
            case AdType.INFIX:
                // 插屏数据清除
                if (wholeData != null && wholeData.getInfix() != null) {
                    wholeData.setInfix(null);
                }
                break;
        }
    }

    /**
     * 获取相应的广告json
     *
     * @param kind 开屏STARTUP、暂停SHUTDOWN、插屏INFIX
     * @return 广告数据json，未知类型时为空串
     */
    public String getADData(int kind) {
        // Builds the JSON through the per-type Bo from the cached bean. An unknown kind, or an
        // exception inside the Bo, leaves the empty string.
        String data = "";
        switch (kind) {
            case AdType.STARTUP: // 开屏
                data = getADDataStartup();
                break;
            case AdType.SHUTDOWN: // 暂停
                data = getADDataShutdown();
                break;
            case AdType.INFIX:// 插屏
                data = getADDataInfix();
                break;
        }
        return data;
    }

    /**
     * 初始化本地广告存储位置
     */
    private void initADLocal() {
        // Creates the ad folder in the SD card directory only when it is missing. An IOException
        // is printed and ignored, so startUp still goes on to request the lists.
        try {
            if (!BBFileUtil.checkFileInSdcardDir(PluginJalnorenAd.AD_FOLDER)) {
                BBFileUtil.createFileToSdcardDir(PluginJalnorenAd.AD_FOLDER);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the plain list string as {"list": data} before AES encryption through TokenManager. A
     * JSONException leaves the empty string, which is then posted as the payload.
     */
    private String getEnData4List(String data) {
        String enData = "";
        try {
            JSONObject listJson = new JSONObject();
            listJson.put("list", data);
            enData = TokenManager.get().AESEnData(listJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enData;
    }

    /**
     * 根据类型请求广告列表
     *
     * @param type 开屏STARTUP、暂停SHUTDOWN、插屏INFIX
     */
    public void requestAdList(int type) {
        // Builds the plain payload as package|platform|channel|language|type. For example, package
        // a.b, platform 2, channel c, language 1 and type STARTUP give "a.b|2|c|1|1". The
        // encrypted payload goes to the list poster for the type; unlike the detail request, it is
        // sent without a WiFi check.
        String url = getRequestUrlForAdListing();
        // 没加密的原始数据：包名|平台|渠道|语言|类型
        String appKey = App.get().getPackageName();
        int platform = Integer.parseInt("2");
        int language = UIUtil.getLanguageInt();
        String channel = App.get().channel;
        String data = appKey + "|" + platform + "|" + channel + "|" + language + "|" + type;
        // 加密后的数据
        String enData = getEnData4List(data);
        if (type == AdType.STARTUP) {
            postAdList4StartUp(url, enData);
        } else if (type == AdType.SHUTDOWN) {
            postAdList4Shutdown(url, enData);
        } else if (type == AdType.INFIX) {
            postAdList4Infix(url, enData);
        }
    }

    /**
     * Same scheme as getEnData4List, but with the body {"id": id}. A JSONException yields the
     * empty string.
     */
    private String getEnData4ID(String id) {
        String enData = "";
        JSONObject idJson = new JSONObject();
        try {
            idJson.put("id", id);
            enData = TokenManager.get().AESEnData(idJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enData;
    }

    /**
     * 请求单条广告信息
     */
    private void requestAD(final int type, String adId) {
        // Detail requests go out only while WiFi is active. Otherwise the chosen ad is skipped,
        // and the cache keeps whatever it held before.
        String url = getRequestUrlForAdDetail();
        String enData = getEnData4ID(adId);
        if (NetUtil.isWiFiActive()) {
            if (type == AdType.STARTUP) {
                postAdDetail4StartUp(url, enData);
            } else if (type == AdType.SHUTDOWN) {
                postAdDetail4Shutdown(url, enData);
            } else if (type == AdType.INFIX) {
                postAdDetail4Infix(url, enData);
            }
        }
    }

    /**
     * Token异常时重新请求
     */
    private void requestToken() {
        // Starts a public key request only when TokenManager reports no token request in progress
        // and WiFi is active; otherwise only the error is logged.
        LogUtil.e("Token异常");
        boolean isRequestToken = TokenManager.get().getIsRequestToken();
        // 当前没在请求
        // WiFi可用
        if (!isRequestToken && NetUtil.isWiFiActive()) {
            // 动态请求TOKEN
            TokenManager.get().requestPubKey4Server();
        }
    }

    /**
     * 发起开屏广告列表请求
     */
    private void postAdList4StartUp(String url, String data) {
        // token相关参数
        TokenManager.get().getEnToken();
        // The encrypted token and AES key go with the payload. On success the body is decrypted
        // and parsed: statuses 1007, 1008 and 1009 call requestToken, "1" hands the list to
        // handleList4StartUp, and any other status is ignored. A decrypt or parse failure,
        // including a null bean, is caught and only logged, and the cached startup ad stays
        // unchanged.
        TokenManager.get().getEnAesKey();
        BBADManager.getStringInstance().postADListing(url, data, TokenManager.get().getEnToken(), TokenManager.get().getEnAesKey()).enqueue(new BBCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    String result = TokenManager.get().AESDeData(response.body());
                    // 返回数据异常，需要重新获取TOKEN
                    ADListingBean bean = new Gson().fromJson(result, ADListingBean.class);
                    if ("1007".equals(bean.getStatus()) || "1008".equals(bean.getStatus()) || "1009".equals(bean.getStatus())) {
                        requestToken();
                    } else if ("1".equals(bean.getStatus())) {
                        LogUtil.e("开屏list获取");
                        // 根据列表获取数据
                        handleList4StartUp(bean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("开屏list获取异常");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e(msg);
                LogUtil.e("开屏list获取异常");
            }
        });
    }

    /**
     * 发起暂停广告列表请求
     */
    private void postAdList4Shutdown(String url, String data) {
        // Same flow as the startup list request, with a "1" status passing the list to
        // handleList4Shutdown. A failed request or response only logs and leaves the cached
        // shutdown ad untouched.
        BBADManager.getStringInstance().postADListing(url, data, TokenManager.get().getEnToken(), TokenManager.get().getEnAesKey()).enqueue(new BBCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    String result = TokenManager.get().AESDeData(response.body());
                    // 返回数据异常，需要重新获取TOKEN
                    ADListingBean bean = new Gson().fromJson(result, ADListingBean.class);
                    if ("1007".equals(bean.getStatus()) || "1008".equals(bean.getStatus()) || "1009".equals(bean.getStatus())) {
                        requestToken();
                    } else if ("1".equals(bean.getStatus())) {
                        // 根据列表获取数据
                        handleList4Shutdown(bean.getData());
                        LogUtil.e("退屏list获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("退屏list获取异常");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e(msg);
                LogUtil.e("退屏list获取异常");
            }
        });
    }

    /**
     * 发起插屏广告列表请求
     */
    private void postAdList4Infix(String url, String data) {
        // Same flow for the infix list, with a "1" status passing the list to handleList4Infix;
        // failures only log.
        BBADManager.getStringInstance().postADListing(url, data, TokenManager.get().getEnToken(), TokenManager.get().getEnAesKey()).enqueue(new BBCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    String result = TokenManager.get().AESDeData(response.body());
                    // 返回数据异常，需要重新获取TOKEN
                    ADListingBean bean = new Gson().fromJson(result, ADListingBean.class);
                    if ("1007".equals(bean.getStatus()) || "1008".equals(bean.getStatus()) || "1009".equals(bean.getStatus())) {
                        requestToken();
                    } else if ("1".equals(bean.getStatus())) {
                        // 根据列表获取数据
                        handleList4Infix(bean.getData());
                        LogUtil.e("插屏list获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("插屏list获取异常");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e(msg);
                LogUtil.e("插屏list获取异常");
            }
        });
    }

    /**
     * 处理开屏列表
     * 同时不需要清除原始的数据
     *
     * @param data 广告列表
     */
    private void handleList4StartUp(List<ADListingBean.ADListingUnitData> data) {
        // Walks the list in server order and requests the detail of the first entry that either
        // needs no install check (check flag other than "1") or whose app key is not installed.
        // The cached ad is cleared only when every entry asks for the check and is installed. For
        // example, [A with check "1" and installed, B with check "0"] requests B, while [A and B
        // both checked and installed] clears the startup ad. A null or empty list changes nothing,
        // so the old ad stays.
        int count = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                count++;
                // 广告id
                String id = data.get(i).getId();
                // 是否需要检查安装
                String checkInstalled = data.get(i).getCheckInstall();
                // appKey
                String appKey = data.get(i).getAppKey();
                // 是否需要检查安装
                if (!"1".equals(checkInstalled)) {
                    // Returning right after the request means at most one detail request per list
                    // response.
                    requestAD(AdType.STARTUP, id);
                    return;
                }
                // 检查安装
                if (!ApkUtil.isInstalled(appKey)) {
                    requestAD(AdType.STARTUP, id);
                    return;
                }
                // 逻辑走到这说明没有传递，需要把以前的数据清除
                if (count == data.size()) {
                    // count equals the list size only on the last pass, so clearing happens once,
                    // after every entry was skipped as installed.
                    cleanAD(AdType.STARTUP);
                }
            }
        }
    }

    /**
     * 处理暂停列表
     *
     * @param data 广告列表
     */
    private void handleList4Shutdown(List<ADListingBean.ADListingUnitData> data) {
        // Same selection rule as handleList4StartUp for the shutdown type. The first entry that
        // needs no install check, or is not installed, is requested; only an all-installed list
        // clears the cached shutdown ad; an empty list keeps it.
        int count = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                count++;
                // 广告id
                String id = data.get(i).getId();
                // 是否需要检查安装
                String checkInstalled = data.get(i).getCheckInstall();
                // appKey
                String appKey = data.get(i).getAppKey();
                // 是否需要检查安装
                if (!"1".equals(checkInstalled)) {
                    requestAD(AdType.SHUTDOWN, id);
                    return;
                }
                // 检查安装
                if (!ApkUtil.isInstalled(appKey)) {
                    requestAD(AdType.SHUTDOWN, id);
                    return;
                }
                // 逻辑走到这说明没有传递，需要把以前的数据清除
                if (count == data.size()) {
                    // Reached only on the last entry when all entries were checked and installed.
                    cleanAD(AdType.SHUTDOWN);
                }
            }
        }
    }

    /**
     * 处理插屏列表
     *
     * @param data 广告列表
     */
    private void handleList4Infix(List<ADListingBean.ADListingUnitData> data) {
        // Same selection rule for the infix type: the first requestable entry wins, an
        // all-installed list clears the cached infix ad, and a null or empty list leaves it.
        int count = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                count++;
                // 广告id
                String id = data.get(i).getId();
                // 是否需要检查安装
                String checkInstalled = data.get(i).getCheckInstall();
                // appKey
                String appKey = data.get(i).getAppKey();
                // 是否需要检查安装
                if (!"1".equals(checkInstalled)) {
                    requestAD(AdType.INFIX, id);
                    return;
                }
                // 检查安装
                if (!ApkUtil.isInstalled(appKey)) {
                    requestAD(AdType.INFIX, id);
                    return;
                }
                // 逻辑走到这说明没有传递，需要把以前的数据清除
                if (count == data.size()) {
                    // Reached only on the last entry when all entries were checked and installed.
                    cleanAD(AdType.INFIX);
                }
            }
        }
    }

    /**
     * 发送请求单条开屏广告
     */
    private void postAdDetail4StartUp(String url, String data) {
        TokenManager.get().getEnToken();
        TokenManager.get().getEnAesKey();
        // After decryption and parsing, status "1" stores bean.getData() as the startup ad through
        // onHandleData, and the token statuses call requestToken. On any failure the previous
        // startup ad stays cached.
        BBADManager.getStringInstance().postADDetail(url, data, TokenManager.get().getEnToken(), TokenManager.get().getEnAesKey()).enqueue(new BBCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    // 对数据进行解密
                    String result = TokenManager.get().AESDeData(response.body());
                    // 解析gson
                    ADDetailBean bean = new Gson().fromJson(result, ADDetailBean.class);
                    String status = bean.getStatus();
                    if ("1007".equals(status) || "1008".equals(status) || "1009".equals(status)) {
                        requestToken();
                    } else if ("1".equals(status)) {
                        // 保存广告数据并统计
                        onHandleData(AdType.STARTUP, bean.getData());
                        LogUtil.e("开屏Detail获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("开屏Detail获取异常");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e("开屏Detail获取异常");
            }
        });
    }

    /**
     * 发送请求单条暂停广告
     */
    private void postAdDetail4Shutdown(String url, String data) {
        // Same detail flow for the shutdown type; status "1" stores the bean through onHandleData
        // as the shutdown ad.
        BBADManager.getStringInstance().postADDetail(url, data, TokenManager.get().getEnToken(), TokenManager.get().getEnAesKey()).enqueue(new BBCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    // 对数据进行解密
                    String result = TokenManager.get().AESDeData(response.body());
                    // 解析gson
                    ADDetailBean bean = new Gson().fromJson(result, ADDetailBean.class);
                    String status = bean.getStatus();
                    if ("1007".equals(status) || "1008".equals(status) || "1009".equals(status)) {
                        requestToken();
                    } else if ("1".equals(status)) {
                        // 保存广告数据并统计
                        onHandleData(AdType.SHUTDOWN, bean.getData());
                        LogUtil.e("退屏Detail获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("退屏Detail获取异常");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e("退屏Detail获取异常");
            }
        });
    }

    /**
     * 发送请求单条插屏广告
     */
    private void postAdDetail4Infix(String url, String data) {
        // Same detail flow for the infix type; status "1" stores the bean through onHandleData as
        // the infix ad.
        BBADManager.getStringInstance().postADDetail(url, data, TokenManager.get().getEnToken(), TokenManager.get().getEnAesKey()).enqueue(new BBCallback<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    // 对数据进行解密
                    String result = TokenManager.get().AESDeData(response.body());
                    // 解析gson
                    ADDetailBean bean = new Gson().fromJson(result, ADDetailBean.class);
                    String status = bean.getStatus();
                    if ("1007".equals(status) || "1008".equals(status) || "1009".equals(status)) {
                        requestToken();
                    } else if ("1".equals(status)) {
                        // 保存广告数据并统计
                        onHandleData(AdType.INFIX, bean.getData());
                        LogUtil.e("插屏Detail获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("插屏Detail获取异常");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e("插屏Detail获取异常");
            }
        });
    }

    /**
     * 保存广告数据并做曝光统计
     *
     * @param type 开屏STARTUP、暂停SHUTDOWN、插屏INFIX
     * @param data 广告数据bean
     */
    private void onHandleData(int type, BBADUnitData data) {
        // Chooses the fixed analytics event key for the type, caches the bean in wholeData and
        // records its ID. A null bean leaves both the cache and the id untouched. An unknown type
        // leaves key and id empty, so in either case no event is sent.
        try {
            String key = "";
            String id = "";
            switch (type) {
                case AdType.STARTUP: // 开屏
                    // 设置当前的广告数据
                    key = "523ad963db0547fd8a221af24714e76e";
                    if (data != null) {
                        wholeData.setStartup(data);
                        id = data.getID();
                    }
                    break;
                case AdType.SHUTDOWN: // 暂停
                    // 设置当前的广告数据
                    key = "67140444092544e18ebacf2c37f389b8";
                    if (data != null) {
                        wholeData.setShutdown(data);
                        id = data.getID();
                    }
                    break;
                case AdType.INFIX:// 插屏
                    // 设置当前的广告数据
                    key = "89c4dc0a7e1547c792f0f2e5260b3340";
                    if (data != null) {
                        wholeData.setInfix(data);
                        id = data.getID();
                    }
                    break;
            }
            // 广告曝光统计
            if (!"".equals(id)) {
                // The exposure event fires only when a bean was stored, using the type's event key
                // and the ad ID as its value.
                BBUmengAnalytics.get().sendEvent(key, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据类型获取广告数据，优先级 缓存数据优先
     *
     * @param type 开屏STARTUP、暂停SHUTDOWN、插屏INFIX
     * @return 广告数据bean
     */
    private BBADUnitData getCurrentADData(int type) {
        // Returns the cached bean for the type. An unknown type or an empty slot gives null, which
        // the Bo methods then receive.
        BBADUnitData data = null;
        switch (type) {
            case AdType.STARTUP: // 开屏
                data = getCurrentADDataStartup();
                break;
            case AdType.SHUTDOWN: // 暂停
                data = getCurrentADDataShutdown();
                break;
            case AdType.INFIX:// 插屏
                data = getCurrentADDataInfix();
                break;
        }
        return data;
    }

    /**
     * 获取Infix类型的数据
     * 优先级：缓存
     */
    private BBADUnitData getCurrentADDataInfix() {
        // 缓存是否拿到有效数据
        BBADUnitData data = null;
        // Reads the cache only; the result is the stored infix bean or null.
        if (wholeData != null) {
            data = wholeData.getInfix();
        }
        if (data != null) {
            return data;
        }
        return data;
    }

    /**
     * 获取shutdown类型的数据
     * 优先级：缓存
     */
    private BBADUnitData getCurrentADDataShutdown() {
        // 缓存是否拿到有效数据
        BBADUnitData data = null;
        // Reads the cache only; the result is the stored shutdown bean or null.
        if (wholeData != null) {
            // 可能没拿到
            data = wholeData.getShutdown();
        }
        if (data != null) {
            return data;
        }
        return data;
    }

    /**
     * 获取startup类型的数据
     * 优先级：缓存
     */
    private BBADUnitData getCurrentADDataStartup() {
        // 缓存是否拿到有效数据
        BBADUnitData data = null;
        // Reads the cache only; the result is the stored startup bean or null.
        if (wholeData != null) {
            // 可能没拿到
            data = wholeData.getStartup();
        }
        if (data != null) {
            return data;
        }
        return data;
    }

    /**
     * 判断是否有插屏广告
     *
     * @return 是否有插屏广告
     */
    private boolean hasADInfix() {
        // True only while an infix bean is cached; onHandleData sets it and cleanAD resets it.
        boolean result = false;
        if (wholeData != null && wholeData.getInfix() != null) {
            result = true;
        }
        return result;
    }

    /**
     * 判断是否有暂停广告
     *
     * @return 是否有暂停广告
     */
    private boolean hasADShutdown() {
        // True only while a shutdown bean is cached; onHandleData sets it and cleanAD resets it.
        boolean result = false;
        if (wholeData != null && wholeData.getShutdown() != null) {
            result = true;
        }
        return result;
    }

    /**
     * 判断是否有开屏广告
     *
     * @return 是否有开屏广告
     */
    private boolean hasADStartup() {
        // True only while a startup bean is cached; onHandleData sets it and cleanAD resets it.
        boolean result = false;
        if (wholeData != null && wholeData.getStartup() != null) {
            result = true;
        }
        return result;
    }

    /**
     * 获取插屏广告数据
     * 优先级 缓存
     *
     * @return 插屏广告数据json
     */
    private String getADDataInfix() {
        // Any exception from the Bo is printed, and the empty string is returned instead.
        BBADUnitData data = getCurrentADData(AdType.INFIX);
        String result = "";
        try {
            result = BBADInfixBo.getADData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取暂停广告数据
     * 优先级 缓存
     *
     * @return 暂停广告数据json
     */
    private String getADDataShutdown() {
        // Any exception from the Bo is printed, and the empty string is returned instead.
        BBADUnitData data = getCurrentADData(AdType.SHUTDOWN);
        String result = "";
        try {
            result = BBADShutdownBo.getADData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取开屏广告数据
     * 优先级 缓存
     *
     * @return 开屏广告数据json
     */
    private String getADDataStartup() {
        BBADUnitData data = getCurrentADData(AdType.STARTUP);
        String result = "";
        try {
            // The Bo result is returned whatever happens next, and "{}" is treated as no ad, so no
            // event is sent for it. Otherwise the adID field is sent as a display event, with
            // "(offline)" appended when no network is active; for example "42" becomes
            // "42(offline)". A missing adID throws inside the try, which skips the event but still
            // returns the JSON already assigned.
            result = BBADStartupBo.getADData(data);
            if (!"{}".equals(result)) {
                JSONObject obj = new JSONObject(result);
                String adID = obj.getString("adID");
                // 无网络时标记为离线展示
                if (!NetUtil.isNetActive()) {
                    adID += "(offline)";
                }
                BBUmengAnalytics.get().sendEvent("22d969b26d85896ca5e501ecae0d4431", adID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}

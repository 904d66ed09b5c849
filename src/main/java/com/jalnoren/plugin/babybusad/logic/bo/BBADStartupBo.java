/*
 * Builds the startup ad's result JSON for one ad unit, makes sure its image is on local storage,
 * and keeps the last good result in a persistent store. getADData fills static fields from the
 * unit, then handlerPri or handlerPub checks for the image file. When the file is missing, they
 * start a background download whose completion caches the result for a later launch. If a call
 * yields "{}", readKcResult's cached result is returned instead; otherwise the new result is
 * saved. All these methods share the static fields, so each call overwrites the previous ad's
 * values.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import com.jalnoren.app.Const;
import com.jalnoren.plugin.babybusad.PluginJalnorenAd;
import com.jalnoren.plugin.babybusad.logic.BBADUnitData;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.downloadutils.DownloadInfo;
import com.jalnoren.utils.downloadutils.DownloadManager;

import org.json.JSONException;
import org.json.JSONObject;

//启动广告
public class BBADStartupBo extends BBADBaseBo {

    /**
     * Key under which the cached result is saved, in SpUtil for independent ads and in the
     * keychain otherwise.
     */
    private static String kc_img = "cbbpblb_bo_1";

    private static String id;
    private static String url;
    private static String imageName;
    private static String fileName;
    private static String result = "{}";
    private static String appKey;
    private static String folderPath;
    private static BBADUnitData mBBADUnitData = null;
    private static String isIndependent;


    /**
     * Returns a JSON object string for the ad, or "{}" when there is none to show. A null unit
     * leaves the previous call's fields in place and only reads the cache.
     */
    public static String getADData(BBADUnitData bbadUnitData) throws Exception {
        mBBADUnitData = bbadUnitData;
        result = "{}";
        if (bbadUnitData != null) {
            id = bbadUnitData.getID();
            url = bbadUnitData.getImage();
            appKey = bbadUnitData.getAppKey();
            // fileName is the URL's last path segment and imageName drops its extension: a URL
            // ending in /x/ad.png gives ad.png and ad, and a segment ad with no dot gives ad for
            // both.
            fileName = url.substring(url.lastIndexOf("/") + 1);
            imageName = fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
            isIndependent = bbadUnitData.getIsIndependent();
            // The flag is saved so readKcResult, which runs without a unit, knows which store
            // holds the cache. Independent ads live under the app's own path, others on the SD
            // card.
            if ("1".equals(isIndependent)) {
                SpUtil.putString("startup_isIndependent","1");
                folderPath = "/ads/startup/a_0";
                handlerPri();
            } else {
                SpUtil.putString("startup_isIndependent","0");
                folderPath = PluginJalnorenAd.AD_FOLDER_STARTUP;
                handlerPub();
            }

        }
        // "{}" here means either no unit or an image still downloading, so the cached result from
        // an earlier call is used; a fresh result is cached for next time.
        if (result != null && "{}".equals(result)) {
            result = readKcResult();
        } else if (result != null && !"{}".equals(result)) {
            writeKcResult(result, isIndependent);
        }
        return result;
    }

    /**
     * A present image makes its result the one returned now. A missing one leaves result "{}" and
     * hands the built result to the download thread. Exceptions are printed, not thrown.
     */
    private static void handlerPub() {
        try {
            if (BBFileUtil.checkFileInSdcardDir(folderPath + "/" + fileName)) {
                LogUtil.e("文件存在");
                setResult();
            } else {
                LogUtil.e("文件不存在，下载");
                // The download keeps this ad's values, and its result is built now: a later getADData
                // call changes the static fields before the download ends.
                setResult();
                final String path = SDCardUtil.getSDPATH() + folderPath, adResult = result;
                final String adUrl = url, adImageName = imageName, adId = id, adIndependent = isIndependent;
                result = "{}";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handlerDownload(path, adUrl, adImageName, adId, adResult, adIndependent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as handlerPub for the app's own files folder, but exceptions here reach getADData.
     */
    private static void handlerPri() throws Exception {
        if (BBFileUtil.checkFileInFilesDir(folderPath + "/" + fileName)) {
            LogUtil.e("文件存在");
            setResult();
        } else {
            LogUtil.e("文件不存在，下载");
            // The download keeps this ad's values, and its result is built now: a later getADData
            // call changes the static fields before the download ends.
            setResult();
            final String path = Const.SELF_PATH + folderPath, adResult = result;
            final String adUrl = url, adImageName = imageName, adId = id, adIndependent = isIndependent;
            result = "{}";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        handlerDownload(path, adUrl, adImageName, adId, adResult, adIndependent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    /**
     * The ad is reported and its result cached only when the download reaches the completed state,
     * so a result is cached only once its image is on disk.
     */
    private static void handlerDownload(String folderPath, String openURL, final String imageName,
            final String id, final String adResult, final String isIndependent) throws Exception {
        DownloadInfo downloadInfo = DownloadManager.get().getDownloadInfo(openURL, null, imageName, folderPath);
        DownloadManager.get().singleDownload(downloadInfo, new DownloadManager.DownloadListener() {
            @Override
            public void doDownload(DownloadInfo info) {
                // 5: 下载完成
                if (info.state == 5) {
                    try {
                        String key = "c4c7b001db7f4ba88ff813e302a21f83";
                        // 上传数据
                        if (!"".equals(id)) {
                            BBUmengAnalytics.get().sendEvent(key, id);
                        }
                        writeKcResult(adResult, isIndependent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Formats the result from the unit and the static id, appKey and path. JSONObject.quote
     * escapes each value, so quotes in names or links keep the string valid JSON. mBBADUnitData
     * must be set first.
     */
    private static void setResult() {
        String appName = mBBADUnitData.getAppName();
        String appLink = mBBADUnitData.getOpenUrl();
        String openType = mBBADUnitData.getOpenType();

        String appImagePath;
        if ("1".equals(isIndependent)) {
            appImagePath = Const.SELF_PATH + "/" + folderPath + "/" + fileName;
        } else {
            appImagePath = SDCardUtil.getSDPATH() + folderPath + "/" + fileName;
        }

        result = "{\"appKey\":" + JSONObject.quote(appKey) + ",\"appName\":" + JSONObject.quote(appName)
                + ",\"appLink\":" + JSONObject.quote(appLink) + ",\"appImagePath\":" + JSONObject.quote(appImagePath)
                + ",\"openType\":" + JSONObject.quote(openType) + ",\"adID\":" + JSONObject.quote(id) + "}";
    }

    /**
     * Returns the cached result, or "{}" when nothing is stored, the app named by appKey is
     * already installed, or the image file is gone. A stored value lacking appKey or appImagePath
     * makes getString throw JSONException to the caller.
     */
    private static String readKcResult() throws JSONException {
        boolean result = true;
        String isIndependent = SpUtil.getString("startup_isIndependent", "0");
        String value;
        if ("1".equals(isIndependent)){
            value = SpUtil.getString(kc_img, null);
        } else {
            value = KeyChainUtil.get().getKeyChain(kc_img);
        }
        if (value == null || "".equals(value)) {
            value = "{}";
            return value;
        }
        JSONObject jObject = new JSONObject(value);
        String appkey = jObject.getString("appKey");
        String appimagepath = jObject.getString("appImagePath");
        result = SDCardUtil.checkFileExist(appimagepath);

        if (ApkUtil.isAppInstalled(appkey) || !result) {
            value = "{}";
        }
        return value;
    }

    /**
     * The save runs on a new thread, so it may finish after getADData returns.
     */
    private static void writeKcResult(final String result, final String isIndependent) throws Exception {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The result and its store are the ones the caller built for its ad. The store is
                // chosen by the same isIndependent, so readKcResult finds it.
                if ("1".equals(isIndependent)){
                    SpUtil.putString(kc_img,result);
                } else {
                    KeyChainUtil.get().setKeyChain(kc_img, result);
                }
            }
        }).start();
    }


}

/*
 * Sets up the encrypted session used for ad requests. The constructor makes a new AES key and a
 * client RSA key pair. startUp, only on WiFi, reuses a server public key and encrypted token
 * stored in the keychain, or else fetches the key, then posts the AES-encrypted dsn, the
 * RSA-encrypted AES key and the client public key to get a token. Whichever path finishes first
 * starts AppAdManager once, guarded by gameStart. AESEnData and AESDeData use the same session
 * key, and the getters hand the encrypted token and key to request builders.
 */
package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.PubKeyBean;
import com.jalnoren.bean.TokenBean;
import com.jalnoren.dl.BaseManager;
import com.jalnoren.helper.RSACodeHelper;
import com.jalnoren.utils.AESUtils;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description : TokenManager
 */
public class TokenManager {

    /**
     * Server public key body with the PEM header and footer stripped, cached in the keychain.
     */
    private String pubKey4Server;
    private String pubKey4Client;

    private String priKey4Client;
    /**
     * Made once per instance in init, so each process start has a new key; it is never written to
     * the keychain.
     */
    private String aesKey;

    private RSACodeHelper rsaHelper;

    private String enToken;
    private String token;

    /**
     * Null until requestInWifi's cached path or requestToken encrypts aesKey with the server
     * public key.
     */
    private String enAesKey;

    //判断是否正在请求token
    private boolean isRequestToken;

    //判断应用是否已经启动
    private boolean gameStart;

    /**
     * init runs in the constructor, so the keys exist before any other method can be called.
     */
    private TokenManager() {
        init();
    }


    public static TokenManager get() {
        return TokenManagerHolder.INSTANCE;
    }

    private static class TokenManagerHolder {
        private static final TokenManager INSTANCE = new TokenManager();
    }


    /**
     * Off WiFi nothing is requested, and enToken and enAesKey stay null.
     */
    public void startUp() {
        if (NetUtil.isWiFiActive()) {
            requestInWifi();
        }
    }


    /**
     * 在wifi状态下，判断是否有token，如果有，广告初始化，
     * 没有，就请求token，然后广告初始化
     */
    private void requestInWifi() {
        pubKey4Server = KeyChainUtil.get().getKeyChain("pubKey20169");
        enToken = KeyChainUtil.get().getKeyChain("enToken20169");
        // If either value is missing the full exchange starts; both are needed before ads start.
        if (TextUtils.isEmpty(pubKey4Server) || TextUtils.isEmpty(enToken)) {
            requestPubKey4Server();
        } else {
            // The cached token is reused, but aesKey is new for this process, so it must be
            // encrypted again for the server.
            enAesKey = rsaHelper.serverPubEncrypt(aesKey, pubKey4Server);
            AppAdManager.get().startUp();
            gameStart = true;
        }
    }

    private void init() {
        aesKey = AESUtils.getAESKey();
        rsaHelper = new RSACodeHelper();
        rsaHelper.init();
        pubKey4Client = rsaHelper.getClentPubKey();
        priKey4Client = rsaHelper.getClentPriKey();
    }

    public void requestPubKey4Server() {
        // Stays true until a token is stored; a failure or a status other than "1" leaves it set.
        isRequestToken = true;
        BaseManager.get().getPubKey(UrlUtil.getUrl4PublicKey()).enqueue(new BBCallback<PubKeyBean>() {
            @Override
            protected void onSuccess(Call<PubKeyBean> call, Response<PubKeyBean> response) {
                if ("1".equals(response.body().getStatus())) {
                    pubKey4Server = response.body().getData().getPubkey();
                    // Stripping the PEM markers and trimming leaves only the key body for
                    // RSACodeHelper and the keychain.
                    pubKey4Server = pubKey4Server.replace("-----BEGIN PUBLIC KEY-----", "").trim();
                    pubKey4Server = pubKey4Server.replace("-----END PUBLIC KEY-----", "").trim();
                    KeyChainUtil.get().setKeyChain("pubKey20169", pubKey4Server);
                    // WiFi is checked again because it may have dropped while the key request ran.
                    if (NetUtil.isWiFiActive()) {
                        requestToken();
                    }

                }
            }

            @Override
            protected void onFail(String msg) {
                LogUtil.e(msg);
            }
        });
    }


    private void requestToken() {
        try {
            String dsn = App.dsn;
            // dsn is sent only in AES form; the same aesKey is sent RSA-encrypted as enAesKey.
            String enDsn = AESUtils.Encrypt(dsn, aesKey);
            enAesKey = rsaHelper.serverPubEncrypt(aesKey, pubKey4Server);
            BaseManager.get().postToken(UrlUtil.getUrl4Token(), enDsn, enAesKey, pubKey4Client).enqueue(new BBCallback<TokenBean>() {
                @Override
                protected void onSuccess(Call<TokenBean> call, Response<TokenBean> response) {
                    if ("1".equals(response.body().getStatus())) {
                        token = response.body().getData().getToken();
                        // The returned token is passed through the client private key; an empty
                        // result stops here and nothing is stored.
                        token = rsaHelper.clientPriEncrypt(token);
                        if (!"".equals(token)) {
                            // Debug builds also keep this form under the "token" key.
                            if (App.debug) {
                                KeyChainUtil.get().setKeyChain("token", token);
                            }
                            // The stored form is encrypted again with the server public key, and
                            // getEnToken returns it.
                            enToken = rsaHelper.serverPubEncrypt(token, pubKey4Server);
                            KeyChainUtil.get().setKeyChain("enToken20169", enToken);
                            isRequestToken = false;
                            // If requestInWifi already started ads from cached values, they are
                            // not started a second time.
                            if (!gameStart) {
                                AppAdManager.get().startUp();
                                gameStart = true;
                            }
                        }
                    }
                }

                @Override
                protected void onFail(String msg) {
                    LogUtil.e(msg);
                }
            });
        } catch (Exception e) {
            // An encryption failure is logged here and no token request is sent.
            e.printStackTrace();
        }
    }

    /**
     * AES加密
     */
    public String AESEnData(String data) {
        // Returns "" when encryption throws, so callers get an empty string rather than an
        // exception.
        String enData = "";
        try {
            enData = AESUtils.Encrypt(data, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enData;
    }

    /**
     * AES解密
     */
    public String AESDeData(String data) {
        // Likewise returns "" when decryption throws.
        String deData = "";
        try {
            deData = AESUtils.Decrypt(data, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deData;
    }

    public String getEnToken() {
        return enToken;
    }

    public String getEnAesKey() {
        return enAesKey;
    }

    public boolean getIsRequestToken() {
        return isRequestToken;
    }
}

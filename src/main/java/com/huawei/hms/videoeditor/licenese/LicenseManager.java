/*
 * Checks whether a named feature may be used under a locally cached, encrypted license, and
 * downloads a replacement when that check fails. `init` records the license id for each app name
 * and creates the shared store, cache and key manager. It must run before `checkIsAuthorized`,
 * which otherwise returns NOT_INIT. `checkIsAuthorized` first runs `checkAuthority` on the cached
 * file. On failure it deletes the cache, queries a new license and verifies its RSA signature
 * against the `public.key` asset. It then encrypts and writes the license, maps any download error
 * to a public code, or reruns `checkAuthority` on the new file.
 */
package com.huawei.hms.videoeditor.licenese;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.licenese.bean.ResponseBean;
import com.huawei.hms.videoeditor.licenese.bean.ResponseData;
import com.huawei.hms.videoeditor.licenese.service.CloudManager;
import com.huawei.hms.videoeditor.licenese.service.FileManager;
import com.huawei.hms.videoeditor.licenese.service.HttpUtil;
import com.huawei.hms.videoeditor.licenese.service.LogUtil;
import com.huawei.hms.videoeditor.licenese.util.KeepOriginal;
import com.huawei.hms.videoeditor.ui.misc.CommonUtil;
import com.huawei.hms.videoeditor.ui.misc.RsaSignUtil;
import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 授权服务类，提供初始化和校验接口
 */
public final class LicenseManager {
    /**
     * 调用成功
     */
    @KeepOriginal
    public static final String SUCCESS = "0";

    /**
     * 未知错误
     */
    @KeepOriginal
    public static final String UNKNOWN_ERROR = "10101";

    /**
     * 系统错误
     */
    @KeepOriginal
    public static final String SYSTEM_ERROR = "10102";

    /**
     * 授权失败
     */
    @KeepOriginal
    public static final String AUTH_ERROR = "10103";

    /**
     * 参数错误
     */
    @KeepOriginal
    public static final String PARAM_ERROR = "10104";

    /**
     * 没有购买配额
     */
    @KeepOriginal
    public static final String NOT_BUY_QUOTA = "10105";

    /**
     * 配额用完
     */
    @KeepOriginal
    public static final String QUOTA_USED_UP = "10106";

    /**
     * 配额过期
     */
    @KeepOriginal
    public static final String QUOTA_EXPIRED = "10107";

    /**
     * 当日本应用使用超限
     */
    @KeepOriginal
    public static final String DAY_REQUEST_OVER_LIMIT = "10108";

    /**
     * 当前SDK未初始化
     */
    @KeepOriginal
    public static final String NOT_INIT = "10901";

    /**
     * 本地authorization文件不存在
     */
    @KeepOriginal
    public static final String LOCAL_LICENSE_NOT_FOND = "10902";

    /**
     * 授权已过期
     */
    @KeepOriginal
    public static final String LICENSE_EXPIRED = "10903";

    /**
     * 当前功能被license限制
     */
    @KeepOriginal
    public static final String LICENSE_FEATURE_LIMITED = "10904";

    /**
     * Maps app name to its license id. `init` writes it and `checkIsAuthorized` reads it; a
     * repeated `init` with the same name overwrites the earlier id.
     */
    public Map<String, String> appLicenseIds = new HashMap<>();

    /**
     * Replaced on every successful `init`; it is not validated and is only passed on to
     * `queryLicense`.
     */
    public LicenseAgcSetting agcSetting;

    /**
     * Replaced on every successful `init` and used to open the public key asset during a download.
     */
    public Context context;

    /**
     * Created only on the first successful `init` and used only for the license query.
     */
    public CloudManager localLicenseStore;

    /**
     * Built with the app name of the first successful `init`; later `init` calls with other names
     * keep this instance.
     */
    public FileManager licenseCache;

    /**
     * Supplies one key and IV for both encrypting the downloaded license and decrypting it here,
     * so the two must stay in step until `reset` is called after a failed check.
     */
    public SecretKeyManager secretKeyManager;

    /**
     * 本地校验授权
     *
     * @param funcName     功能名称
     * @param licenseId    授权ID
     * @return 鉴权验证后的返回码
     */
    public final String checkAuthority(String funcName, String licenseId) {
        // An empty read skips decryption entirely, and an empty result from either step is
        // reported as a missing license.
        String licenseFileCipher = licenseCache.readLicenseFromFile();
        String licenseFile = TextUtils.isEmpty(licenseFileCipher)
                ? ""
                : AesGcm.decrypt(licenseFileCipher, secretKeyManager.getSecretKey(), secretKeyManager.getSecretIv());
        if (TextUtils.isEmpty(licenseFile)) {
            LogUtil.warn("LicenseManager", "checkAuthority license not exist");
            return LOCAL_LICENSE_NOT_FOND;
        }
        // The JSON parsed here is the whole `ResponseData` that `checkIsAuthorized` serialized
        // with Gson before encrypting.
        ResponseData responseDataVO = new Gson().fromJson(licenseFile, ResponseData.class);
        // 受限制功能列表
        String licenseContent = responseDataVO.getLicenseContent();
        // Each line holding `RestrictedFunctions` is split on "=". For example,
        // "RestrictedFunctions=a,b" gives ["RestrictedFunctions", "a,b"] and then ["a", "b"], so a
        // `funcName` of "b" returns LICENSE_FEATURE_LIMITED. A line with a second "=" has more
        // than two parts and is skipped.
        String[] licenseList = licenseContent.split("\n");
        for (String value : licenseList) {
            if (value == null || !value.contains("RestrictedFunctions")) {
                continue;
            }
            String[] restrictedFunctions = value.split("=");
            // restrictedFunctions[1]表示授权受限的功能列表
            if (restrictedFunctions.length == 2) {
                String[] restrictionList = restrictedFunctions[1].split(",");
                if (restrictionList.length > 0) {
                    for (String limitedFunc : restrictionList) {
                        // Matching is exact and case-sensitive, with no trimming, so "a, b" yields
                        // " b", which does not match "b". `funcName` must be non-null once a
                        // restriction line is present.
                        if (funcName.equals(limitedFunc)) {
                            // 功能被限制，不再检查licenseId和过期时间
                            return LICENSE_FEATURE_LIMITED;
                        }
                    }
                }
            }
        }
        // The id stored in the license must equal, character for character, the id registered for
        // the app through `init`.
        String licenseIdFromFile = responseDataVO.getLicenseId();
        if (TextUtils.isEmpty(licenseIdFromFile) || TextUtils.isEmpty(licenseId)
            || !licenseIdFromFile.equals(licenseId)) {
            LogUtil.warn("LicenseManager", "checkAuthority verification license id failed");
            return AUTH_ERROR;
        }
        // A missing or unparsable expiry date counts as expired.
        String expiryDate = responseDataVO.getExpiryDate();
        if (!isBeforeExpiryDate(expiryDate)) {
            LogUtil.warn("LicenseManager", "checkAuthority the date has expired");
            return LICENSE_EXPIRED;
        }
        return SUCCESS;
    }

    /**
     * 判断当前日期是否早于过期日期，日期为空或无法解析时视为已过期
     *
     * @param expiryDate 过期日期，格式为yyyy-MM-dd
     * @return 当前日期早于过期日期时返回true
     */
    private static boolean isBeforeExpiryDate(String expiryDate) {
        // Returns true only if the expiry day is strictly after today, compared by calendar day in
        // the default time zone.
        if (TextUtils.isEmpty(expiryDate)) {
            return false;
        }
        // `parse` reads from the start of the text, so trailing characters after a valid date are
        // ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Date date;
        try {
            date = format.parse(expiryDate);
        } catch (ParseException e) {
            LogUtil.error("DateUtil", "isTodayExpired ParseException\uff1a " + e.getMessage());
            return false;
        }
        if (date == null) {
            return false;
        }
        Calendar expiry = Calendar.getInstance();
        expiry.setTime(date);
        // Within the same year the day-of-year difference must be positive. If today is day 100,
        // expiry on day 101 gives 1 and passes, while expiry on day 100 gives 0 and counts as
        // expired. Across years, a later expiry year passes and an earlier one fails, whatever the
        // day.
        if (expiry.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return expiry.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 0;
        }
        return expiry.get(Calendar.YEAR) > today.get(Calendar.YEAR);
    }

    /**
     * 单例获取
     *
     * @return Authorization sdk服务对象
     */
    @KeepOriginal
    public static LicenseManager getInstance() {
        // The holder's static field is created when the holder class is first initialized, which
        // happens on first access here.
        return LicenseManagerHolder.instance;
    }

    /**
     * 初始化
     *
     * @param context      application的context
     * @param agcSetting   应用在agc中设置的client信息
     * @param appName      客户应用的应用名称
     * @param appLicenseId 客户在agc申请的appLicenseId
     * @return 是否初始化成功
     */
    @KeepOriginal
    public String init(Context context, LicenseAgcSetting agcSetting, String appName, String appLicenseId) {
        // Invalid input leaves every field untouched and returns the literal "2002".
        if (context == null || TextUtils.isEmpty(appName) || TextUtils.isEmpty(appLicenseId)) {
            LogUtil.warn("LicenseManager", "LicenseManager init invalid param");
            return "2002";
        }
        LogUtil.info("LicenseManager", "init: " + appName);
        this.context = context;
        this.agcSetting = agcSetting;
        appLicenseIds.put(appName, appLicenseId);
        // Each component is created once. Later successful calls replace `context` and
        // `agcSetting` and add ids, but reuse the cache and key manager tied to the first app
        // name.
        if (localLicenseStore == null) {
            localLicenseStore = new CloudManager(context);
        }
        if (licenseCache == null) {
            licenseCache = new FileManager(context, appName);
        }
        if (secretKeyManager == null) {
            secretKeyManager = new SecretKeyManager(context, appName, true);
        }
        return SUCCESS;
    }

    /**
     * 检查对应的appName是否已经订购
     * 是否需要获取授权码，进行订购还是续费
     *
     * @param appName  客户应用的应用名称
     * @param funcName 功能名称
     */
    @KeepOriginal
    public String checkIsAuthorized(String appName, String funcName) {
        // 实例没有初始化
        if (licenseCache == null || secretKeyManager == null) {
            LogUtil.warn("LicenseManager", "checkIsAuthorized LicenseManager not initialized");
            return NOT_INIT;
        }

        if (TextUtils.isEmpty(appName)) {
            LogUtil.warn("LicenseManager", "checkIsAuthorized param is invalid");
            return PARAM_ERROR;
        }
        // An app name never passed to a successful `init` also yields NOT_INIT.
        String appLicenseId = appLicenseIds.get(appName);
        if (TextUtils.isEmpty(appLicenseId)) {
            LogUtil.warn("LicenseManager", "checkIsAuthorized: " + appName + " not init");
            return NOT_INIT;
        }
        // Any non-success local result triggers a fresh download, including
        // LICENSE_FEATURE_LIMITED and LICENSE_EXPIRED.
        String checkResult = checkAuthority(funcName, appLicenseId);
        if (SUCCESS.equals(checkResult)) {
            LogUtil.debug("LicenseManager", "checkLocalLicense success");
            return SUCCESS;
        }
        LogUtil.error("LicenseManager", "checkLocalLicense failed: " + checkResult);
        // The cache and key state are discarded before downloading. If the download then fails,
        // the next call finds no file and downloads again.
        licenseCache.deleteLicenseFile();
        secretKeyManager.reset();
        LogUtil.debug("LicenseManager", "start downloadLicenseFile");
        // Stays "-1" when the query returns nothing, `responseData` is null, or the file cannot be
        // written, and "-1" falls to the default branch, giving UNKNOWN_ERROR.
        String downloadCheckCode = "-1";
        // 请求查询接口
        String licenseRequest = localLicenseStore.queryLicense(agcSetting, appName, appLicenseId);
        if (TextUtils.isEmpty(licenseRequest)) {
            LogUtil.warn("LicenseManager", "LicenseManager init download license failed");
        } else {
            // 解析返回信息
            ResponseBean response = new Gson().fromJson(licenseRequest, ResponseBean.class);

            String retCode = response.getRetCode();
            // Server codes in these two groups are passed straight to the mapping below. Any other
            // code, including success, goes on to read `responseData`.
            boolean paramFormatError = "2001".equals(retCode) || "2002".equals(retCode);
            boolean authError =
                    "4043".equals(retCode) || "4013".equals(retCode) || "4023".equals(retCode)
                            || "4033".equals(retCode);
            if (paramFormatError || authError) {
                LogUtil.warn("LicenseManager", "retCode: " + response.getRetCode());
                LogUtil.warn("LicenseManager", "retMsg: " + response.getRetMsg());
                downloadCheckCode = response.getRetCode();
            } else {
                ResponseData responseObject = response.getResponseData();
                if (responseObject == null) {
                    LogUtil.warn("LicenseManager", "get responseData failed");
                } else {
                    String responseData = responseObject.getLicenseContent();
                    // Read from assets on every download; a read failure gives an empty string,
                    // which makes verification fail.
                    String publicKey = readPublicKeyFile(context);
                    String signValue = responseObject.getSign();
                    // 验证授权签名信息
                    if (!verifyLicenseSign(responseData, publicKey, signValue)) {
                        LogUtil.warn("LicenseManager", "LicenseManager init verifyLicenseSign failed");
                        downloadCheckCode = "2001";
                    } else {
                        LogUtil.debug("LicenseManager", "verifyLicenseSign success");
                        Gson gson = new Gson();
                        // The whole response object, including id, expiry and sign, is stored,
                        // since `checkAuthority` needs all of them.
                        String responseDataStr = gson.toJson(responseObject);
                        String licenseContent = AesGcm.encrypt(responseDataStr, secretKeyManager.getSecretKey(),
                            secretKeyManager.getSecretIv());
                        // 获取文件
                        File licenseFile = licenseCache.getLicenseFile();
                        boolean saveResult = false;
                        // A null target file leaves `saveResult` false, so the download counts as
                        // failed.
                        if (licenseFile != null) {
                            saveResult = writeContentToFile(licenseContent, licenseFile);
                        }
                        if (!saveResult) {
                            LogUtil.warn("LicenseManager", "LicenseManager init save license file failed");
                            LogUtil.warn("LicenseManager", "LicenseManager init saveLicenseToFile failed");
                        } else {
                            LogUtil.debug("LicenseManager", "downloadLicenseFile success");
                            downloadCheckCode = "0";
                        }
                    }
                }
            }
        }

        // Translates the download code into a public code. For example, a server retCode of "4013"
        // is kept as `downloadCheckCode` and returned as QUOTA_USED_UP.
        if (!SUCCESS.equals(downloadCheckCode)) {
            LogUtil.error("LicenseManager", "checkIsAuthorized downloadLicenseFile failed");
            switch (downloadCheckCode) {
                case SUCCESS:
                    return SUCCESS;
                case "4043":
                    return NOT_BUY_QUOTA;
                case "4013":
                    return QUOTA_USED_UP;
                case "4023":
                    return QUOTA_EXPIRED;
                case "4033":
                    return DAY_REQUEST_OVER_LIMIT;
                case "2001":
                    return AUTH_ERROR;
                case "2002":
                    return PARAM_ERROR;
                case "1001":
                case "2003":
                case "2004":
                case "4003":
                case "4004":
                    return SYSTEM_ERROR;
                default:
                    return UNKNOWN_ERROR;
            }
        }
        // Even after a successful download, the new license can still fail here, as feature
        // limited, with an id differing from the registered one, or as expired.
        return checkAuthority(funcName, appLicenseId);
    }

    /**
     * 读取assets中的公钥文件，读取失败时返回空字符串
     *
     * @param context 用于访问assets的context
     * @return 公钥内容
     */
    private static String readPublicKeyFile(Context context) {
        // Lines are concatenated without separators, so a key split across lines becomes one
        // Base64 string.
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open("public.key"),
                StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            LogUtil.warn("FileUtil", "readAssetsFile failed");
            return "";
        } finally {
            // Each reader is closed separately, and a failure closing one does not stop the other
            // from being attempted.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    LogUtil.warn("FileUtil", "readAssetsFile failed");
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LogUtil.warn("FileUtil", "readAssetsFile failed");
                }
            }
        }
    }

    /**
     * 将内容写入文件
     *
     * @param content 写入的内容
     * @param file    目标文件
     * @return 是否写入成功
     */
    private static boolean writeContentToFile(String content, File file) {
        ByteArrayInputStream inputStream = null;
        try {
            // Encoded with the platform default charset. Only IOException is turned into false, so
            // other exceptions propagate.
            inputStream = new ByteArrayInputStream(content.getBytes(Charset.defaultCharset()));
            HttpUtil.writeStreamToFile(file, inputStream);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.warn("FileUtil", "writeContentToFile failed");
                }
            }
        }
    }

    /**
     * 验证authorization签名值
     *
     * @param responseData 返回的authorization信息
     * @param publicKey    公钥信息
     * @param signValue    签名值
     * @return Authorization签名是否合法
     */
    private boolean verifyLicenseSign(String responseData, String publicKey, String signValue) {
        // At API level 23 or below verification always fails, so no license can be saved and the
        // call ends with AUTH_ERROR.
        if (Build.VERSION.SDK_INT <= 23) {
            CommonUtil.logError("RSASign", "sdk version is too low");
            return false;
        }
        // Any empty input fails before the key is decoded.
        if (TextUtils.isEmpty(responseData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signValue)) {
            CommonUtil.logError("RSASign", "content or public key or sign value is null");
            return false;
        }
        // The key is decoded on every call, and a decode failure passes null on to
        // `RsaSignUtil.verify`.
        return RsaSignUtil.verify(responseData, signValue, loadPublicKey(publicKey), true);
    }

    /**
     * 从Base64编码的X509格式内容加载RSA公钥，失败时返回null
     *
     * @param publicKey Base64编码的公钥
     * @return RSA公钥
     */
    private static RSAPublicKey loadPublicKey(String publicKey) {
        byte[] keyBytes;
        try {
            // `Base64.DEFAULT` tolerates line breaks; malformed input throws
            // IllegalArgumentException, which yields null.
            keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            CommonUtil.logError("EncryptUtil", "base64 decode IllegalArgumentException");
            return null;
        } catch (Exception e) {
            CommonUtil.logError("EncryptUtil", "base64 decode Exception" + e.getMessage());
            return null;
        }
        try {
            // Expects an X.509 `SubjectPublicKeyInfo` encoding. An RSA `KeyFactory` produces RSA
            // public keys, which the cast relies on.
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (GeneralSecurityException e) {
            CommonUtil.logError("EncryptUtil", "load Key Exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Holds the single shared instance that `getInstance` returns.
     */
    public static final class LicenseManagerHolder {
        public static LicenseManager instance = new LicenseManager();
    }
}

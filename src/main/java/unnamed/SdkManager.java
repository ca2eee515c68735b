/*
 * Keeps one shared SdkManager whose AppInfo must be set through init before getInstance,
 * getAppInfo or setAppInfo will work; until then they throw a RuntimeException. The interface
 * methods hand off to Validator or to a new AuthRequester on each call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class SdkManager implements SdkConfig {
    public boolean initialized = false;
    public AppInfo appInfo;
    /**
     * Created eagerly at class load, so the static methods never see a null instance; the
     * initialized flag, not this reference, gates use.
     */
    public static SdkManager instance = new SdkManager();

    /**
     * Unlike init, this requires prior initialization and replaces the stored AppInfo.
     */
    public static void setAppInfo(AppInfo appInfo) {
        if (!instance.initialized) {
            throw new RuntimeException("bd sdk was not initall! please use: BdSdk.init() in your app Application or your main Activity. when you want to use bd sdk function, make sure call BdSdk.init() before this function");
        } else if (appInfo == null || TextUtils.isEmpty(appInfo.getAppKey()) || TextUtils.isEmpty(appInfo.getRedirect())) {
            throw new RuntimeException("please set right app info (appKey,redirect");
        } else {
            instance.appInfo = appInfo;
        }
    }

    /**
     * Checks appInfo only until the first success; after that, later calls return without checking
     * or replacing it, so setAppInfo is the way to change it.
     */
    public static void init(AppInfo appInfo) {
        if (!instance.initialized) {
            if (appInfo == null || TextUtils.isEmpty(appInfo.getAppKey()) || TextUtils.isEmpty(appInfo.getRedirect())) {
                throw new RuntimeException("please set right app info (appKey,redirect");
            } else {
                instance.appInfo = appInfo;
                instance.initialized = true;
            }
        }
    }

    public static SdkManager getInstance() {
        checkInitialized();
        return instance;
    }

    public static AppInfo getAppInfo() {
        checkInitialized();
        return instance.appInfo;
    }

    public static void checkInitialized() {
        if (!instance.initialized) {
            throw new RuntimeException("bd sdk was not initall! please use: BdSdk.init() in your app Application or your main Activity. when you want to use bd sdk function, make sure call BdSdk.init() before this function");
        }
    }

    /**
     * Runs setup, load and sync in that order, each on a new ContextTaskOne, without calling
     * checkInitialized.
     */
    public static void initModules(Context context) {
        new ContextTaskOne().setup(context, "");
        new ContextTaskOne().load(context, "");
        new ContextTaskOne().sync(context, "");
    }

    @Override
    public boolean isValid(String uid) {
        return Validator.isValid(uid);
    }

    @Override
    public void logout() {
        new AuthRequester().logout();
    }

    @Override
    public void fetchAccessToken(String uid, AuthCallback authCallback) {
        new AuthRequester().fetchAccessToken(uid, authCallback);
    }

    /**
     * Always passes true as the second argument to authorize.
     */
    @Override
    public void authorize(String uid, TokenCallback tokenCallback) {
        new AuthRequester().authorize(uid, true, tokenCallback);
    }
}

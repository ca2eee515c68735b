package unnamed;

// The sign-in SDK's app credentials: the app key and the redirect address.
public final class AppInfo {
    private final String appKey;
    private final String redirect;

    public AppInfo(String appKey, String redirect) {
        this.appKey = appKey;
        this.redirect = redirect;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getRedirect() {
        return this.redirect;
    }
}

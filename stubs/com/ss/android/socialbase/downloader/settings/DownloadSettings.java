// Stand-in for the downloader's settings: integer settings read from a JSON object.
package com.ss.android.socialbase.downloader.settings;

import org.json.JSONObject;

public class DownloadSettings {
    private final JSONObject settings;

    public DownloadSettings(JSONObject settings) {
        this.settings = settings;
    }

    public int getInt(String key, int defaultValue) {
        return this.settings.optInt(key, defaultValue);
    }
}

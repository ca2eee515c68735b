/*
 * A mutable holder. The constructor and create take only the context; the other three fields stay
 * null until their setters run. ReportEvent carries it as its header.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/** A report's header: the app's common parameters, the device id and the app signature. */
public class ReportBuilder {
    public final Context context;
    public Map<String, Object> commonParams;
    public String deviceId;
    public String signature;

    public ReportBuilder(Context context) {
        this.context = context;
    }

    public static ReportBuilder create(Context context) {
        return new ReportBuilder(context);
    }

    public void setCommonParams(Map<String, Object> commonParams) {
        // Stores the caller's map itself, so later changes to that map show through here.
        this.commonParams = commonParams;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

/*
 * Holds an error code and turns it into a user-facing message through a lookup table filled at
 * construction. getMessage prefers a non-empty custom message; otherwise it looks up the current
 * code and falls back to the entry for ERROR_CODE_201 when that code has none.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

public class ErrorState {
    public static final String MESSAGE_1 = "";
    public static final String MESSAGE_2 = "";
    public static final String MESSAGE_3 = "百度APP版本太低，请升级到最新版本";
    public static final String MESSAGE_4 = "";
    public static final String MESSAGE_5 = "";
    public static final String MESSAGE_6 = "用户拒绝打开APP";
    public static final String MESSAGE_7 = "";
    public static final String MESSAGE_8 = "";
    public static final String MESSAGE_9 = "";
    public static final String MESSAGE_10 = "当前设备未安装百度APP";

    public static final int ERROR_CODE_0 = 0x0;
    /**
     * Each code is the negative of the number in its name, so -0xc9 is -201.
     */
    public static final int ERROR_CODE_201 = -0xc9;
    public static final int ERROR_CODE_202 = -0xca;
    public static final int ERROR_CODE_203 = -0xcb;
    public static final int ERROR_CODE_204 = -0xcc;
    public static final int ERROR_CODE_205 = -0xcd;
    /**
     * This code is never put into messages, so getMessage returns ERROR_CODE_201's entry for it.
     */
    public static final int ERROR_CODE_206 = -0xce;
    /**
     * 当前设备未安装百度APP
     */
    public static final int ERROR_CODE_207 = -0xcf;
    /**
     * 百度APP版本太低
     */
    public static final int ERROR_CODE_208 = -0xd0;
    /**
     * 用户拒绝打开APP
     */
    public static final int ERROR_CODE_209 = -0xd1;

    public SparseArray<String> messages = new SparseArray<>();

    public String message;
    public String customMessage;
    public int pendingCode;
    public boolean enabled = true;
    public boolean active = false;
    public boolean hidden = false;
    public boolean locked = false;
    /**
     * Starts at ERROR_CODE_201, which is also the code getMessage falls back to.
     */
    public int code = ERROR_CODE_201;

    public ErrorState() {
        messages.put(ERROR_CODE_0, MESSAGE_1);
        messages.put(ERROR_CODE_201, MESSAGE_2);
        messages.put(ERROR_CODE_202, MESSAGE_7);
        messages.put(ERROR_CODE_203, MESSAGE_4);
        messages.put(ERROR_CODE_204, MESSAGE_5);
        messages.put(ERROR_CODE_205, MESSAGE_8);
        messages.put(ERROR_CODE_207, MESSAGE_10);
        messages.put(ERROR_CODE_208, MESSAGE_3);
        messages.put(ERROR_CODE_209, MESSAGE_6);
    }

    public String getMessage() {
        // TextUtils.isEmpty treats null and an empty string alike, so setting either as the custom
        // message brings back the table lookup.
        if (!TextUtils.isEmpty(customMessage)) {
            return customMessage;
        } else {
            return messages.get(code) != null ? messages.get(code) : messages.get(ERROR_CODE_201);
        }
    }

    public void setCustomMessage(String message) {
        this.customMessage = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any int is accepted, and a code with no table entry, such as 42, yields ERROR_CODE_201's
     * message.
     */
    public void setCode(int code) {
        this.code = code;
    }
}

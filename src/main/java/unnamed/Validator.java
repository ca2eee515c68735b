package unnamed;

import android.text.TextUtils;

// A user id is valid when it is not blank.
public final class Validator {
    private Validator() {
    }

    public static boolean isValid(String uid) {
        return !TextUtils.isEmpty(uid) && uid.trim().length() > 0;
    }
}

/*
 * A singleton that keeps per-item files in the app's private files directory and supplies a fixed
 * content bundle parsed from embedded JSON. Each file name comes from the package name joined with
 * the item name and passed through FileNameUtil.hashName. getCacheFile, createCacheFile,
 * cacheFileExists and deleteCacheFile all use that same derivation, so they agree on one file per
 * item name. Only a file's existence is checked here; nothing is written to it. decodeString is
 * separate from the file handling: it XORs bytes against a repeating key and reads the result as
 * UTF-8.
 */
package unnamed;

import android.content.Context;

import com.zentevan.enttrace.entity.ContentBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CacheFileManager {
    /**
     * The only instance, since the constructor is private; the class holds no other state, so
     * sharing it across callers is harmless.
     */
    public static final CacheFileManager INSTANCE = new CacheFileManager();

    private CacheFileManager() {
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xorWithKey(byte[] encrypted, byte[] key) {
        final int dataLen = encrypted.length;
        final int keyLen = key.length;
        // The class-name length is added and then subtracted, so the bound is just dataLen and
        // every data byte is XORed once.
        for (int i = 0, k = 0; i < CacheFileManager.class.getName().length() + dataLen
                - CacheFileManager.class.getName().length(); i++, k++) {
            // Wraps the key index so the key repeats: with keyLen 3, bytes 0..5 use
            // key[0],key[1],key[2],key[0],key[1],key[2]. An empty key resets k to 0 every time,
            // and key[0] then throws ArrayIndexOutOfBoundsException unless the data is empty too.
            if (k >= keyLen) {
                k = 0;
            }

            encrypted[i] ^= key[k];
        }
        // Returns the same array it was given, so the caller's bytes are overwritten; XORing again
        // with the same key restores them.
        return encrypted;
    }

    /**
     * Builds the bundle from a constant string instead of reading a file or the network, so the
     * result is the same on every call.
     */
    private final ContentBean parseContentBean() {
        // Holds four arrays. electricity has 32 regional prices with index 1 to 32, ordered from
        // the highest price 0.617 to the lowest 0.3771. appliancePowerUsage has ten appliance and
        // usage-text pairs. powerSavingTips has four title and content pairs, and powerTips has
        // four title and size-text pairs. Keep commas and escaped quotes balanced when editing, or
        // parsing fails.
        String json = "{\n" +
                "  \"electricity\": [\n" +
                "    {\n" +
                "      \"index\": 1,\n" +
                "      \"province\": \"上海\",\n" +
                "      \"price\": 0.617\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 2,\n" +
                "      \"province\": \"海南\",\n" +
                "      \"price\": 0.6083\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 3,\n" +
                "      \"province\": \"江西\",\n" +
                "      \"price\": 0.6\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 4,\n" +
                "      \"province\": \"广州\",\n" +
                "      \"price\": 0.5889\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 5,\n" +
                "      \"province\": \"湖南\",\n" +
                "      \"price\": 0.588\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 6,\n" +
                "      \"province\": \"安徽\",\n" +
                "      \"price\": 0.5653\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 7,\n" +
                "      \"province\": \"河南\",\n" +
                "      \"price\": 0.56\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 8,\n" +
                "      \"province\": \"湖北\",\n" +
                "      \"price\": 0.558\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 9,\n" +
                "      \"province\": \"山东\",\n" +
                "      \"price\": 0.5469\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 10,\n" +
                "      \"province\": \"浙江\",\n" +
                "      \"price\": 0.538\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 11,\n" +
                "      \"province\": \"江苏\",\n" +
                "      \"price\": 0.5283\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 12,\n" +
                "      \"province\": \"广西\",\n" +
                "      \"price\": 0.5283\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 13,\n" +
                "      \"province\": \"吉林\",\n" +
                "      \"price\": 0.525\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 14,\n" +
                "      \"province\": \"四川\",\n" +
                "      \"price\": 0.5224\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 15,\n" +
                "      \"province\": \"河北\",\n" +
                "      \"price\": 0.52\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 16,\n" +
                "      \"province\": \"重庆\",\n" +
                "      \"price\": 0.52\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 17,\n" +
                "      \"province\": \"甘肃\",\n" +
                "      \"price\": 0.51\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 18,\n" +
                "      \"province\": \"黑龙江\",\n" +
                "      \"price\": 0.51\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 19,\n" +
                "      \"province\": \"辽宁\",\n" +
                "      \"price\": 0.5\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 20,\n" +
                "      \"province\": \"山西\",\n" +
                "      \"price\": 0.4983\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 21,\n" +
                "      \"province\": \"福建\",\n" +
                "      \"price\": 0.4983\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 22,\n" +
                "      \"province\": \"天津\",\n" +
                "      \"price\": 0.49\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 23,\n" +
                "      \"province\": \"西藏\",\n" +
                "      \"price\": 0.49\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 24,\n" +
                "      \"province\": \"北京\",\n" +
                "      \"price\": 0.4883\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 25,\n" +
                "      \"province\": \"内蒙东电网\",\n" +
                "      \"price\": 0.485\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 26,\n" +
                "      \"province\": \"陕西\",\n" +
                "      \"price\": 0.4556\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 27,\n" +
                "      \"province\": \"贵州\",\n" +
                "      \"price\": 0.4556\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 28,\n" +
                "      \"province\": \"宁夏\",\n" +
                "      \"price\": 0.4486\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 29,\n" +
                "      \"province\": \"云南\",\n" +
                "      \"price\": 0.423625\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 30,\n" +
                "      \"province\": \"内蒙西电网\",\n" +
                "      \"price\": 0.415\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 31,\n" +
                "      \"province\": \"新疆\",\n" +
                "      \"price\": 0.39\n" +
                "    },\n" +
                "    {\n" +
                "      \"index\": 32,\n" +
                "      \"province\": \"青海\",\n" +
                "      \"price\": 0.3771\n" +
                "    }\n" +
                "  ],\n" +
                "  \"appliancePowerUsage\": [\n" +
                "    {\n" +
                "      \"appliance\": \"电视机\",\n" +
                "      \"power\": \"待机功率:约1-3瓦，工作功率:约100-400瓦;每天预估耗电:约0.2-1.6度(使用4小时)，每月预估耗电:约6-48度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"冰箱\",\n" +
                "      \"power\": \"待机功率:约2-3瓦，工作功率:约100-300瓦;每天预估耗电:约1.0-2.4度(24小时运行)，每月预估耗电:约30-72度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"洗衣机\",\n" +
                "      \"power\": \"待机功率:约1-5瓦，工作功率:约350-500瓦;每天预估耗电:约0.3-0.6度(使用1小时)，每月预估耗电:约9-18度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"空调\",\n" +
                "      \"power\": \"待机功率:约3-5瓦，工作功率:约700-2000瓦;每天预估耗电:约3.5-10度(使用5小时)，每月预估耗电:约105-300度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"微波炉\",\n" +
                "      \"power\": \"待机功率:约1-2瓦，工作功率:约800-1500瓦;每天预估耗电:约0.4-0.75度(使用30分钟)，每月预估耗电:约12-22.5度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"电热水器\",\n" +
                "      \"power\": \"待机功率:约1-3瓦，工作功率:1000-3000瓦;每天预估耗电:约1.5-4.5度(使用1.5小时)，每月预估耗电:约45-135度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"吸尘器\",\n" +
                "      \"power\": \"待机功率:约90瓦，工作功率:约500-1500瓦;每天预估耗电:约0.25-0.75度(使用30分钟)，每月预估耗电:约7.5-22.5度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"电饭煲\",\n" +
                "      \"power\": \"待机功率:约1-2瓦，工作功率:约400-1000瓦;每天预估耗电:约0.2-0.5度(使用1小时)，每月预估耗电:约6-15度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"洗碗机\",\n" +
                "      \"power\": \"待机功率:约1-3瓦，工作功率:约1200-1500瓦;每天预估耗电:约1.2-1.5度(使用1小时)，每月预估耗电:约36-45度。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"appliance\": \"台式电脑\",\n" +
                "      \"power\": \"待机功率:约1-2瓦，工作功率:约20-75瓦;每天预估耗电:约0.15-0.6度(使用8小时)，每月预估耗电:约4.5-18度。\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"powerSavingTips\": [\n" +
                "    {\n" +
                "      \"title\": \"拔掉不使用的电器插头\",\n" +
                "      \"content\": \"即使电器处于待机状态，它们也会消耗电量。因此，在不使用电器时，拔掉插头可以有效减少电力消耗。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"使用节能灯泡\",\n" +
                "      \"content\": \"即替换传统的白炽灯泡为LED或CFL节能灯泡，它们的能效更高、寿命更长，并且可以大幅度减少电力消耗。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"定期清洁空调滤网\",\n" +
                "      \"content\": \"定期清洁和更换空调的滤网，可以保证空调风力干净的高效运行，减少能耗浪费，降低能量空气流通效率。\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"合理安排洗衣机使用时间\",\n" +
                "      \"content\": \"洗衣机最好在夜间电力负荷较低时使用，同时尽量选择低温洗涤和满载运行，以节省大量电力。\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"powerTips\": [\n" +
                "    {\n" +
                "      \"title\": \"相似照片\",\n" +
                "      \"content\": \"2MB  1组\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"广告垃圾\",\n" +
                "      \"content\": \"5MB\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"系统缓存\",\n" +
                "      \"content\": \"10MB\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"APP缓存\",\n" +
                "      \"content\": \"100MB\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";

        // JsonUtil.fromJson is declared to return an Object here, so the result is cast to
        // ContentBean on the next line.
        Object object = JsonUtil.fromJson(json, ContentBean.class);
        return (ContentBean)object;
    }

    private final File getCacheFile(Context context, String itemName) {
        // Joins the package name and the item name before hashing, so the same item name gives the
        // same file name on every call for this package.
        String fileName = FileNameUtil.hashName(context.getPackageName() + itemName);
        // Puts the file under the Context's private files directory, which is the directory
        // Context.deleteFile works on. That keeps deleteCacheFile pointed at the same file.
        return new File(context.getFilesDir(), fileName);
    }

    public static String decodeString(
            byte[] message,
            byte[] key
    ) {
        // The message array is XORed in place, so it no longer holds the original bytes after this
        // call.
        byte[] decodedBytes = CacheFileManager.xorWithKey(message, key);
        // The XOR result must be valid UTF-8; any invalid sequences become replacement characters,
        // not an exception.
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public final boolean deleteCacheFile(Context context, String itemName) {
        try {
            // Uses the same name derivation as getCacheFile, so deleting by item name removes the
            // file the other methods create and test.
            String fileName = FileNameUtil.hashName(context.getPackageName() + itemName);
            // Returns false when no such file was there to delete.
            return context.deleteFile(fileName);
        } catch (Exception ignored) {
            // Any exception, for example a null context, is swallowed and reported only as a false
            // result.
            return false;
        }
    }

    public final ContentBean getContentBean() {
        // Parses the embedded JSON again on each call; nothing is cached in this class.
        return this.parseContentBean();
    }

    public final boolean cacheFileExists(Context context, String itemName) {
        // True only if a file with the derived name already exists in the files directory.
        return this.getCacheFile(context, itemName).exists();
    }

    public final boolean createCacheFile(Context context, String itemName) {
        File file = this.getCacheFile(context, itemName);
        // An existing file counts as success, so repeated calls for the same item keep returning
        // true.
        if (file.exists()) {
            return true;
        } else {
            boolean result;
            try {
                // createNewFile returns false if the file appeared between the exists check and
                // this call, so that race gives false even though the file now exists.
                result = file.createNewFile();
            } catch (IOException e) {
                // An IOException is printed and turned into false, so callers only see the
                // boolean.
                e.printStackTrace();
                result = false;
            }

            return result;
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardOpenOption;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RateLimiter {
    private static final String policyFileName = storeName(decodeString(new byte[]{}, new byte[]{}), Policy.class);

    @NotNull
    public static final RateLimiter INSTANCE = new RateLimiter();

    @NotNull
    private static final String tag = decodeString(new byte[]{}, new byte[]{});
    private static final String stateFileName = storeName(decodeString(new byte[]{}, new byte[]{}), Record.class);

    public static final class Policy {
        private final int cooldownMinutes;
        private final int maxCount;

        @NotNull
        private final List<Range> ranges;

        @NotNull
        private final String type;

        public Policy(@NotNull List<Range> rangeList, int limit, @NotNull String policyType, int cooldown) {
            Checks.checkParameterNotNull(rangeList, decodeString(new byte[]{}, new byte[]{}));
            Checks.checkParameterNotNull(policyType, decodeString(new byte[]{}, new byte[]{}));
            this.ranges = rangeList;
            this.maxCount = limit;
            this.type = policyType;
            this.cooldownMinutes = cooldown;
        }

        // XORs the data in place with the repeating key
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int j = 0;
            while (i < Policy.class.getName().length() + length - Policy.class.getName().length()) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @NotNull
        public final List<Range> getRanges() {
            return this.ranges;
        }

        public final int getMaxCount() {
            return this.maxCount;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        public final int getCooldownMinutes() {
            return this.cooldownMinutes;
        }

        @NotNull
        public final List<Range> component1() {
            return this.ranges;
        }

        public final int component2() {
            return this.maxCount;
        }

        @NotNull
        public final String component3() {
            return this.type;
        }

        public final int component4() {
            return this.cooldownMinutes;
        }

        public static Policy copyWithDefaults(Policy policy, List ranges, int maxCount, String type, int cooldownMinutes, int mask, Object marker) {
            if ((mask & 1) != 0) {
                ranges = policy.ranges;
            }
            if ((mask & 2) != 0) {
                maxCount = policy.maxCount;
            }
            if ((mask & 4) != 0) {
                type = policy.type;
            }
            if ((mask & 8) != 0) {
                cooldownMinutes = policy.cooldownMinutes;
            }
            return policy.copy(ranges, maxCount, type, cooldownMinutes);
        }

        @NotNull
        public final Policy copy(@NotNull List<Range> ranges, int maxCount, @NotNull String type, int cooldownMinutes) {
            Checks.checkParameterNotNull(ranges, decodeString(new byte[]{}, new byte[]{}));
            Checks.checkParameterNotNull(type, decodeString(new byte[]{}, new byte[]{}));
            return new Policy(ranges, maxCount, type, cooldownMinutes);
        }

        @Override
        @NotNull
        public String toString() {
            return decodeString(new byte[]{}, new byte[]{}) + this.ranges + decodeString(new byte[]{}, new byte[]{}) + this.maxCount + decodeString(new byte[]{}, new byte[]{}) + this.type + decodeString(new byte[]{}, new byte[]{}) + this.cooldownMinutes + ")";
        }

        @Override
        public int hashCode() {
            int iHashCode = (((Integer.hashCode(this.maxCount) + (this.ranges.hashCode() * 31)) * 31) + this.type.hashCode()) * 31;
            return Integer.hashCode(this.cooldownMinutes) + iHashCode;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Policy)) {
                return false;
            }
            Policy policy = (Policy) other;
            if (!Checks.areEqual(this.ranges, policy.ranges) || this.maxCount != policy.maxCount || !Checks.areEqual(this.type, policy.type) || this.cooldownMinutes != policy.cooldownMinutes) {
                return false;
            }
            return true;
        }
    }

    public static final class Range {
        private final int from;
        private final int minutes;
        private final int to;

        public Range(int start, int end, int waitMinutes) {
            this.from = start;
            this.to = end;
            this.minutes = waitMinutes;
        }

        // XORs the data in place with the repeating key
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int j = 0;
            while (i < Range.class.getName().length() + length - Range.class.getName().length()) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        public final int getFrom() {
            return this.from;
        }

        public final int getTo() {
            return this.to;
        }

        public final int getMinutes() {
            return this.minutes;
        }

        public final int component1() {
            return this.from;
        }

        public final int component2() {
            return this.to;
        }

        public final int component3() {
            return this.minutes;
        }

        public static Range copyWithDefaults(Range range, int from, int to, int minutes, int mask, Object marker) {
            if ((mask & 1) != 0) {
                from = range.from;
            }
            if ((mask & 2) != 0) {
                to = range.to;
            }
            if ((mask & 4) != 0) {
                minutes = range.minutes;
            }
            return range.copy(from, to, minutes);
        }

        @NotNull
        public final Range copy(int from, int to, int minutes) {
            return new Range(from, to, minutes);
        }

        @Override
        @NotNull
        public String toString() {
            return decodeString(new byte[]{}, new byte[]{}) + this.from + decodeString(new byte[]{}, new byte[]{}) + this.to + decodeString(new byte[]{}, new byte[]{}) + this.minutes + ")";
        }

        @Override
        public int hashCode() {
            return (((Integer.hashCode(this.from) * 31) + Integer.hashCode(this.to)) * 31) + Integer.hashCode(this.minutes);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Range)) {
                return false;
            }
            Range range = (Range) other;
            if (this.from != range.from || this.to != range.to || this.minutes != range.minutes) {
                return false;
            }
            return true;
        }
    }

    public static final class Record {

        @NotNull
        private final String date;
        private long timestamp;
        private int count;

        public Record(@NotNull String date, int dayCount, long timestamp) {
            Checks.checkParameterNotNull(date, decodeString(new byte[]{}, new byte[]{}));
            this.date = date;
            this.count = dayCount;
            this.timestamp = timestamp;
        }

        // XORs the data in place with the repeating key
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int j = 0;
            while (i < Record.class.getName().length() + length - Record.class.getName().length()) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @NotNull
        public final String getDate() {
            return this.date;
        }

        public final int getCount() {
            return this.count;
        }

        public final void setCount(int newCount) {
            this.count = newCount;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(long newTimestamp) {
            this.timestamp = newTimestamp;
        }

        @NotNull
        public final String component1() {
            return this.date;
        }

        public final int component2() {
            return this.count;
        }

        public final long component3() {
            return this.timestamp;
        }

        public static Record copyWithDefaults(Record record, String date, int count, long timestamp, int mask, Object marker) {
            if ((mask & 1) != 0) {
                date = record.date;
            }
            if ((mask & 2) != 0) {
                count = record.count;
            }
            if ((mask & 4) != 0) {
                timestamp = record.timestamp;
            }
            return record.copy(date, count, timestamp);
        }

        @NotNull
        public final Record copy(@NotNull String date, int count, long timestamp) {
            Checks.checkParameterNotNull(date, decodeString(new byte[]{}, new byte[]{}));
            return new Record(date, count, timestamp);
        }

        @Override
        @NotNull
        public String toString() {
            return decodeString(new byte[]{}, new byte[]{}) + this.date + decodeString(new byte[]{}, new byte[]{}) + this.count + decodeString(new byte[]{}, new byte[]{}) + this.timestamp + ")";
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.timestamp) + ((Integer.hashCode(this.count) + (this.date.hashCode() * 31)) * 31);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Record)) {
                return false;
            }
            Record record = (Record) other;
            if (!Checks.areEqual(this.date, record.date) || this.count != record.count || this.timestamp != record.timestamp) {
                return false;
            }
            return true;
        }
    }

    private RateLimiter() {
    }

    // A store's file name: CryptoUtil's hash of the hidden name with the store's own class name, so the two stores
    // differ; while that hash is null or blank (its digest name is hidden), the two names themselves.
    private static String storeName(String hiddenName, Class<?> store) {
        String hash = CryptoUtil.computePackageHash(hiddenName + store.getName());
        return hash == null || hash.isEmpty() ? hiddenName + store.getName() : hash;
    }

    // XORs the data in place with the repeating key
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int j = 0;
        while (i < RateLimiter.class.getName().length() + length - RateLimiter.class.getName().length()) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private final FileLock openLockFile(Context context, String fileName) {
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return FileChannel.open(file.toPath(), StandardOpenOption.READ, StandardOpenOption.WRITE).lock();
        } catch (IOException e) {
            return null;
        }
    }

    private final Record emptyRecord() {
        String strCurrentDate = currentDate();
        Checks.checkExpressionNotNull(strCurrentDate, decodeString(new byte[]{}, new byte[]{}));
        return new Record(strCurrentDate, 0, 0L);
    }

    private final boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The hidden JSON keys come out blank and would collide: each key carries its field's component number.
    private final Record parseRecord(File file) throws IOException, JSONException {
        JSONObject jSONObject = new JSONObject(TextFiles.readText(file, null, 1, null));
        String string = jSONObject.getString(decodeString(new byte[]{}, new byte[]{}) + 1);
        Checks.checkExpressionNotNull(string, decodeString(new byte[]{}, new byte[]{}));
        return new Record(string, jSONObject.getInt(decodeString(new byte[]{}, new byte[]{}) + 2), jSONObject.getLong(decodeString(new byte[]{}, new byte[]{}) + 3));
    }

    private final Record readRecord(Context context) throws IOException, JSONException {
        String fileName = stateFileName;
        Checks.checkExpressionNotNull(fileName, decodeString(new byte[]{}, new byte[]{}));
        FileLock lock = openLockFile(context, fileName);
        if (lock == null) {
            return emptyRecord();
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                return emptyRecord();
            }
            Record record;
            try {
                record = parseRecord(file);
            } catch (Exception e) {
                record = emptyRecord();
            }
            String strCurrentDate = currentDate();
            if (Checks.areEqual(record.getDate(), strCurrentDate)) {
                return record;
            }
            // A new day starts with a fresh record, which is written back
            Record recordEmptyRecord = emptyRecord();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decodeString(new byte[]{}, new byte[]{}) + 1, recordEmptyRecord.getDate());
            jSONObject.put(decodeString(new byte[]{}, new byte[]{}) + 2, recordEmptyRecord.getCount());
            String timestampKey = decodeString(new byte[]{}, new byte[]{}) + 3;
            try {
                jSONObject.put(timestampKey, recordEmptyRecord.getTimestamp());
                String string = jSONObject.toString();
                Checks.checkExpressionNotNull(string, decodeString(new byte[]{}, new byte[]{}));
                TextFiles.writeText(file, string, null, 2, null);
            } catch (Exception e) {
            }
            return recordEmptyRecord;
        } finally {
            lock.channel().close();
        }
    }

    private final Policy readPolicy(Context context) throws IOException {
        String fileName = policyFileName;
        Checks.checkExpressionNotNull(fileName, decodeString(new byte[]{}, new byte[]{}));
        FileLock lock = openLockFile(context, fileName);
        if (lock == null) {
            return null;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                return parsePolicy(TextFiles.readText(file, null, 1, null));
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            lock.channel().close();
        }
    }

    private final void writeRecord(Context context, Record record) throws IOException, JSONException {
        String fileName = stateFileName;
        Checks.checkExpressionNotNull(fileName, decodeString(new byte[]{}, new byte[]{}));
        FileLock lock = openLockFile(context, fileName);
        if (lock == null) {
            return;
        }
        try {
            File file = new File(context.getFilesDir(), fileName);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decodeString(new byte[]{}, new byte[]{}) + 1, record.getDate());
            jSONObject.put(decodeString(new byte[]{}, new byte[]{}) + 2, record.getCount());
            jSONObject.put(decodeString(new byte[]{}, new byte[]{}) + 3, record.getTimestamp());
            String string = jSONObject.toString();
            Checks.checkExpressionNotNull(string, decodeString(new byte[]{}, new byte[]{}));
            TextFiles.writeText(file, string, null, 2, null);
        } finally {
            lock.channel().close();
        }
    }

    // Policy keys as in parseRecord: ranges 1, maxCount 2, type 3, cooldown 4; a range's from 1, to 2, minutes 3.
    private final Policy parsePolicy(String json) {
        try {
            JSONObject jSONObject = new JSONObject(json).getJSONObject(decodeString(new byte[]{}, new byte[]{}));
            JSONArray jSONArray = jSONObject.getJSONArray(decodeString(new byte[]{}, new byte[]{}) + 1);
            List<Range> arrayList = new ArrayList<>();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject rangeJson = jSONArray.getJSONObject(i);
                arrayList.add(new Range(rangeJson.getInt(decodeString(new byte[]{}, new byte[]{}) + 1), rangeJson.getInt(decodeString(new byte[]{}, new byte[]{}) + 2), rangeJson.getInt(decodeString(new byte[]{}, new byte[]{}) + 3)));
            }
            String maxCountText = jSONObject.getString(decodeString(new byte[]{}, new byte[]{}) + 2);
            Checks.checkExpressionNotNull(maxCountText, decodeString(new byte[]{}, new byte[]{}));
            int maxCount = Integer.parseInt(maxCountText);
            String typeText = jSONObject.getString(decodeString(new byte[]{}, new byte[]{}) + 3);
            Checks.checkExpressionNotNull(typeText, decodeString(new byte[]{}, new byte[]{}));
            String type = typeText;
            String cooldownText = jSONObject.getString(decodeString(new byte[]{}, new byte[]{}) + 4);
            Checks.checkExpressionNotNull(cooldownText, decodeString(new byte[]{}, new byte[]{}));
            return new Policy(arrayList, maxCount, type, Integer.parseInt(cooldownText));
        } catch (Exception e) {
            return null;
        }
    }

    public final synchronized void incrementCount(@NotNull Context context) throws IOException, JSONException {
        Checks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        Record record = readRecord(context);
        writeRecord(context, Record.copyWithDefaults(record, null, record.getCount() + 1, System.currentTimeMillis(), 1, null));
    }

    public final synchronized void overwriteRecord(@NotNull Context context, @NotNull String state) throws IOException {
        Checks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        Checks.checkParameterNotNull(state, decodeString(new byte[]{}, new byte[]{}));
        String fileName = policyFileName;
        Checks.checkExpressionNotNull(fileName, decodeString(new byte[]{}, new byte[]{}));
        FileLock lock = openLockFile(context, fileName);
        if (lock == null) {
            return;
        }
        try {
            TextFiles.writeText(new File(context.getFilesDir(), fileName), state, null, 2, null);
        } finally {
            lock.channel().close();
        }
    }

    private final String currentDate() {
        String strFormat = DateFormat.getDateInstance(DateFormat.DEFAULT, Locale.getDefault()).format(new Date());
        return strFormat;
    }

    public final boolean shouldTrigger(@NotNull Context context, @NotNull String os) throws IOException, JSONException {
        synchronized (this) {
            Checks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
            Checks.checkParameterNotNull(os, decodeString(new byte[]{}, new byte[]{}));
            if (isPackageInstalled(context, decodeString(new byte[]{}, new byte[]{}))) {
                return false;
            }
            Policy policy = readPolicy(context);
            if (policy == null) {
                return false;
            }
            Record record = readRecord(context);
            if (record.getCount() >= policy.getMaxCount()) {
                return false;
            }
            int count = record.getCount() + 1;
            Object match = null;
            Iterator it = policy.getRanges().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                Range range = (Range) next;
                if (count >= range.getFrom() && count <= range.getTo()) {
                    match = next;
                    break;
                }
            }
            Range matchedRange = (Range) match;
            if (matchedRange == null) {
                return false;
            }
            long minutes = matchedRange.getMinutes() * 60 * 1000L;
            long timestamp = System.currentTimeMillis() - record.getTimestamp();
            if (record.getTimestamp() == 0) {
                return true;
            }
            return (Checks.areEqual(os, decodeString(new byte[]{}, new byte[]{})) && timestamp >= policy.getCooldownMinutes() * 60 * 1000L) || timestamp >= minutes;
        }
    }
}

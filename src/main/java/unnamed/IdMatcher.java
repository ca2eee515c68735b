/*
 * Predicate that is true only when a schedule item's id equals the id fixed at construction;
 * ScheduleStore passes it to ListOps.removeIf to delete items by id, and a helper XORs bytes with
 * a repeating key and reads them as UTF-8.
 */
package unnamed;

import com.zentevan.enttrace.entity.ScheduleItem;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class IdMatcher extends Lambda<Boolean> implements Function1<ScheduleItem, Boolean> {
    final long targetId;

    public IdMatcher(long id) {
        // Arity 1 for the Kotlin lambda base class.
        super(1);
        this.targetId = id;
    }

    /**
     * XORs in place, cycling the key; the class-name terms cancel, so the loop bound is
     * input.length.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        String className = IdMatcher.class.getName();
        int keyLen = key.length;
        for (int i = 0, j = 0, total = input.length + className.length() - className.length(); i < total; i++, j++) {
            if (j >= keyLen) j = 0;
            input[i] ^= key[j];
        }
        return input;
    }

    public static String decodeString(byte[] enc, byte[] key) {
        byte[] x = xorBytes(enc, key);
        return new String(x, StandardCharsets.UTF_8);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull ScheduleItem item) {
        Preconditions.checkNotNull(item,
                decodeString(new byte[]{}, new byte[]{}));
        return item.getId() == this.targetId;
    }
}

package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** kotlin.io.FilesKt as the code here calls it: the synthetic readText$default / writeText$default forms. */
public final class TextFiles {

    private TextFiles() {
    }

    /** readText$default: bit 1 of the mask reads UTF-8. */
    public static String readText(File file, Charset charset, int mask, Object marker) {
        if ((mask & 1) != 0) {
            charset = Charsets.UTF_8;
        }
        return FilesKt.readText(file, charset);
    }

    /** writeText$default: bit 2 of the mask writes UTF-8. */
    public static void writeText(File file, String text, Charset charset, int mask, Object marker) {
        if ((mask & 2) != 0) {
            charset = Charsets.UTF_8;
        }
        FilesKt.writeText(file, text, charset);
    }
}

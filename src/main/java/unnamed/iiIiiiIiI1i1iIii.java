package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.jvm.JvmField under the name the decompiler gave it. */
@Retention(RetentionPolicy.CLASS)
public @interface iiIiiiIiI1i1iIii {
}

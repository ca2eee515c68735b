package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** org.jetbrains.annotations.NotNull under the name the decompiler gave it. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNullable {
}

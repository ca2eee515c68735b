package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.SinceKotlin: the Kotlin version the declaration first appeared in. */
@Retention(RetentionPolicy.CLASS)
public @interface SinceVersion {
    String version();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.ExperimentalStdlibApi: opt-in marker of experimental stdlib API. */
@Retention(RetentionPolicy.CLASS)
public @interface StdlibExperimental {
}

package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.WasExperimental under another name: the opt-in markers the declaration needed. */
@Retention(RetentionPolicy.CLASS)
public @interface OptInRequirement {
    Class<? extends Annotation>[] markerClass();
}

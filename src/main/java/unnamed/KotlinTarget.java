package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationTarget;

/** kotlin.annotation.Target under another name. */
@Retention(RetentionPolicy.CLASS)
public @interface KotlinTarget {
    AnnotationTarget[] allowedTargets();
}

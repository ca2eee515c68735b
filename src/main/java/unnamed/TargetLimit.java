package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationTarget;

/** kotlin.annotation.Target under the name the decompiler gave it. */
@Retention(RetentionPolicy.CLASS)
public @interface TargetLimit {
    AnnotationTarget[] allowedTargets();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

/** kotlin.annotation.Retention under another name. */
@Retention(RetentionPolicy.CLASS)
public @interface KindAnnotation {
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}

/*
 * Source-retained, documented meta-annotation with no members. Java allows it only on annotation
 * types, while its Kotlin target is files. It is dropped after compilation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@KotlinRetention(AnnotationRetention.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
@MustBeDocumented
@KotlinTarget(allowedTargets = AnnotationTarget.FILE)
public @interface ExperimentalMarker {
}

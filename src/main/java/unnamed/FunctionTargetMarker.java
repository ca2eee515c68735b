/*
 * A method-only annotation kept in class files but not at runtime, carrying experimental, target,
 * retention and version meta-annotations for Java and Kotlin.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@ExperimentalMarker
@TargetLimit(allowedTargets = AnnotationTarget.FUNCTION)
@KindAnnotation(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@VersionAnnotation(version = "1.4")
public @interface FunctionTargetMarker {
}

package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ExperimentalMarker
@TargetLimit(allowedTargets = TargetKind.FUNCTION)
@KindAnnotation(BinaryKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@VersionAnnotation(version = "1.4")
public @interface FunctionTargetMarker {
}

package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KotlinRetention(RetentionKind.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@MustBeDocumented
@KotlinTarget(allowedTargets = TargetKind.FILE)
public @interface ExperimentalMarker {
}

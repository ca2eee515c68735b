/*
 * Groups integer playback-state constants under an annotation kept only in source.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface AudioStateType {

  int STATE_NONE = 0;
  int STATE_STOPPED = 1;
  /**
   * The values are not in declaration order: buffering is 4 and paused is 2.
   */
  int STATE_BUFFERING = 4;
  int STATE_PLAYING = 3;
  int STATE_PAUSED = 2;
}

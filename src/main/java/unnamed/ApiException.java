/*
 * IOException raised with either a message or a wrapped cause.
 */
package unnamed;

import java.io.IOException;

public final class ApiException extends IOException {
   public ApiException(String msg) {
      super(msg);
   }

   public ApiException(Throwable cause) {
      super(cause);
   }
}

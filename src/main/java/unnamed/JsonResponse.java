/*
 * Extends ErrorState with a public field for a parsed JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public class JsonResponse extends ErrorState {
   public JSONObject json;
}

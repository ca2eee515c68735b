package unnamed;

import org.json.JSONObject;

public class ApiResponse2 extends ErrorState {
   public JSONObject json;
}

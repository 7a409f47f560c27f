/*
 * Holds one JSONObject, created empty at class load and shared by every reference.
 */
package unnamed;

import org.json.JSONObject;

public abstract class EmptyJson {

    public static final JSONObject EMPTY_JSON
            = new JSONObject();
}

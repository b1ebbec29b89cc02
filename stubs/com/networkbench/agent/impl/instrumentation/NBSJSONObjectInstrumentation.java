/*
 * Stand-in for the APM agent's JSON instrumentation class, which no registry serves. The agent
 * times JSON work; this stand-in does that work with org.json and measures nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}

// Stands in for Umeng push (com.umeng.message.entity.UMessage); see PushAgent. Read from the
// message JSON: body.after_open and the extra key/value pairs.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String after_open;
    public Map<String, String> extra;

    public UMessage(JSONObject json) {
        // Only after_open and extra are read; the SDK class also fills title, text, custom and
        // more.
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        }
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}

// Stand-in for gen A's backend: the request and response envelope of NetWrokInterface's calls and
// of the WebSocket frames.
package stub.server.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request (MapProcessingUtils.getMap): a form post with two fields,
 *   sign = MD5(key_sort(map)), data = AES(dataKey, JSON(map)).
 * The same {sign, data} object, as JSON text, is what the app sends over the WebSocket.
 * Response: CodeBean JSON {"code":200,"data":AES(dataKey, JSON(ResJson))} with
 *   ResJson {"status":int,"msg":String,"data":String (JSON text),"act":int};
 * {"code":0,...} tells the app its key is stale (it re-fetches oss.txt and re-keys).
 * Frames the server pushes over the WebSocket use the same CodeBean form with code 200.
 */
public final class Envelope {

    private Envelope() {
    }

    /** One decoded request: the path, the fields inside "data", and whether the sign matched. */
    public static final class Call {
        public final String path;
        public final Map<String, String> fields;
        public final boolean signOk;

        Call(String path, Map<String, String> fields, boolean signOk) {
            this.path = path;
            this.fields = fields;
            this.signOk = signOk;
        }

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** ResJson: status 1 ok, 0 refused (msg says why), -1 logged in elsewhere, -2 account state (act). */
    public static final class Reply {
        public final int status;
        public final String msg;
        public final String data;
        public final int act;

        public Reply(int status, String msg, String data, int act) {
            this.status = status;
            this.msg = msg;
            this.data = data;
            this.act = act;
        }

        /**
         * data is any object fastjson can write (a bean, map or list); it travels as JSON text.
         * A String is taken as that text already ("" for no data).
         */
        public static Reply ok(String msg, Object data) {
            String text = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
            return new Reply(1, msg, text, 0);
        }

        public static Reply fail(String msg) {
            return new Reply(0, msg, "", 0);
        }

        public Reply withAct(int newAct) {
            return new Reply(status, msg, data, newAct);
        }

        public String toJson() {
            JSONObject o = new JSONObject(true);
            o.put("status", status);
            o.put("msg", msg);
            o.put("data", data);
            o.put("act", act);
            return o.toJSONString();
        }
    }

    /** Parses an x-www-form-urlencoded body. */
    public static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * Opens {sign, data}. Returns null when "data" is there but does not decrypt with the key (the
     * caller then answers code 0). A form without "data" (the one unsigned call, connect/token)
     * is taken as plain fields.
     */
    public static Call open(String path, Map<String, String> form, String dataKey) {
        if (!form.containsKey("data")) {
            return new Call(path, form, false);
        }
        String json = Crypto.decryptData(dataKey, form.get("data"));
        if (json == null) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            JSONObject o = JSON.parseObject(json);
            if (o != null) {
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    fields.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return new Call(path, fields, Crypto.signMatches(fields, form.get("sign")));
    }

    /** The CodeBean text for a reply. */
    public static String codeBean(Reply reply, String dataKey) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("data", Crypto.encryptData(dataKey, reply.toJson()));
        return o.toJSONString();
    }

    /**
     * The code 0 answer ("key expired"). Its data is a ResJson sealed with the app's built-in
     * key, because LogInterceptor decrypts every body with the key the app still holds.
     */
    public static String expired() {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("data", Crypto.encryptData(Crypto.APP_DATA_KEY, Reply.fail("密钥已过期").toJson()));
        return o.toJSONString();
    }

    /** A frame the server sends over the WebSocket: CodeBean with the frame's JSON sealed inside. */
    public static String frame(String json, String dataKey) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("data", Crypto.encryptData(dataKey, json));
        return o.toJSONString();
    }

    /** Opens a frame the app sent ({sign, data} as JSON text); null when it does not decrypt. */
    public static Call openFrame(String text, String dataKey) {
        try {
            JSONObject o = JSON.parseObject(text);
            Map<String, String> form = new LinkedHashMap<>();
            form.put("sign", o.getString("sign"));
            form.put("data", o.getString("data"));
            return open("/ws", form, dataKey);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

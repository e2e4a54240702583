// Stand-in for gen B's IM server: builds and reads IMMessageEntity frames (one JSON object per
// line, field names as in com.belletor.im.bean.IMMessageEntity).
package stub.server.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Frames {
    public static final int LOGIN = 0;
    public static final int LOGIN_OUT = 1;
    public static final int HEART_BEAT = 2;
    public static final int MESSAGE_RESPONSE = 7;
    public static final int RECEIPT = 14;

    /** Payload beans a client may send, each with a target t and a chat type tt. */
    static final String[] BODIES = {"m", "rp", "tm", "c", "g", "gn", "wd", "mn"};

    private Frames() {
    }

    /** A frame the server pushes (snt 1): ht, the message id i and one payload bean. */
    public static String push(int ht, String id, String bean, JsonObject body) {
        JsonObject frame = new JsonObject();
        frame.addProperty("ht", ht);
        frame.addProperty("i", id);
        frame.addProperty("snt", 1);
        frame.addProperty("st", System.currentTimeMillis());
        frame.add(bean, body);
        return frame.toString();
    }

    /**
     * A server command: snt 0 with an mr bean {i message id, c code, m text, ht, e}. e 0 = accepted
     * (c 0); e 1 = refused with code c (5 not a friend, 7 user gone, 8 not in the group,
     * 401 token refused). Without i the app's MessageProcessor2 drops it quietly.
     */
    public static JsonObject command(int ht, String messageId, int code, String text, int extra) {
        JsonObject mr = new JsonObject();
        if (messageId != null) {
            mr.addProperty("i", messageId);
        }
        mr.addProperty("c", code);
        mr.addProperty("m", text);
        mr.addProperty("ht", ht);
        mr.addProperty("e", extra);
        JsonObject frame = new JsonObject();
        frame.addProperty("ht", ht == LOGIN || ht == LOGIN_OUT ? ht : MESSAGE_RESPONSE);
        frame.addProperty("snt", 0);
        frame.addProperty("st", System.currentTimeMillis());
        if (messageId != null) {
            frame.addProperty("i", messageId);
        }
        frame.add("mr", mr);
        return frame;
    }

    public static JsonObject accepted(int ht, String messageId) {
        return command(ht, messageId, 0, "", 0);
    }

    public static JsonObject refused(int ht, String messageId, int code, String text) {
        return command(ht, messageId, code, text, 1);
    }

    /** Heartbeat answer: ht 2 with the same mhb id (the client does not pass ht 2 to the app). */
    public static JsonObject heartbeat(JsonObject frame) {
        JsonObject out = new JsonObject();
        out.addProperty("ht", HEART_BEAT);
        out.addProperty("snt", 0);
        out.addProperty("st", System.currentTimeMillis());
        JsonObject mhb = obj(frame, "mhb");
        out.add("mhb", mhb == null ? new JsonObject() : mhb);
        return out;
    }

    /** The payload bean of a chat frame, or null. */
    public static JsonObject body(JsonObject frame) {
        for (String name : BODIES) {
            JsonObject body = obj(frame, name);
            if (body != null) {
                return body;
            }
        }
        return null;
    }

    public static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public static void setIfAbsent(JsonObject o, String name, String value) {
        if (str(o, name) == null || str(o, name).isEmpty()) {
            o.addProperty(name, value == null ? "" : value);
        }
    }
}

// Stand-in for gen A's backend: the user's app-lock gesture and head picture upload.
package stub.server.a;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Store.Account;

/**
 * api/user/gesture keeps each user's lock gesture (the order of the points, "1".."9"; "0" turns
 * the lock off). api/user/head takes a picture as a data URL, keeps its bytes and makes its
 * address the user's head_img; the server serves those bytes on GET (see {@link #file}).
 */
public final class ProfileApi {

    private final Store store;
    private final StartApi start;
    private final Map<Integer, String> gestures = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private GenAServer server;

    public ProfileApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    public void register(GenAServer server) {
        this.server = server;
        server.route("/api/user/gesture", this::gesture);
        server.route("/api/user/head", this::head);
    }

    /** The user's lock gesture, or null when the lock is off. */
    public synchronized String gestureOf(int uid) {
        return gestures.get(uid);
    }

    /** The bytes of an uploaded picture at this path (/upload/head/...), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // api/user/gesture {uid, token, gesture}: 4 to 9 distinct points, or "0" to turn the lock off.
    synchronized Reply gesture(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        String g = c.get("gesture").trim();
        int uid = start.me(c).uid;
        if (g.equals("0")) {
            gestures.remove(uid);
            return Reply.ok("应用锁已关闭", "");
        }
        if (!g.matches("[1-9]{4,9}") || g.chars().distinct().count() != g.length()) {
            return Reply.fail("手势密码至少连接4个点");
        }
        gestures.put(uid, g);
        return Reply.ok("设置成功", "");
    }

    // api/user/head {uid, token, name, file: data:image/<ext>;base64,<bytes>}
    synchronized Reply head(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        String file = c.get("file");
        int comma = file.indexOf(";base64,");
        byte[] bytes;
        try {
            bytes = comma < 0 || !file.startsWith("data:image/") ? new byte[0]
                    : Base64.getMimeDecoder().decode(file.substring(comma + 8));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return Reply.fail("请上传图片");
        }
        Account a = start.me(c);
        String ext = file.substring("data:image/".length(), comma);
        String path = "/upload/head/" + a.uid + "_" + System.currentTimeMillis() + "." + ext;
        files.put(path, bytes);
        a.headImg = server.url() + path.substring(1);
        return Reply.ok("头像修改成功", "");
    }
}

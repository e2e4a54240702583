// Stand-in for gen B's backend: the HttpDataEntity{status,message,data} envelope every api call answers in.
package stub.server.b;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class Envelope {
    /** Success: the app's BaseHttpObserver hands data to checkEmptyList. */
    public static final int OK = 0;
    /** A refused call; the app shows message (isErrorHandled, then a toast). */
    public static final int FAIL = 1;
    /** Token missing, expired or replaced by a newer sign-in: BaseView.onTokenError. */
    public static final int TOKEN_ERROR = 401;
    /** Server under maintenance: BaseView.onDefendError. */
    public static final int DEFEND_ERROR = 503;
    /** Sign-up closed (LoginPresenter2 clears "canRegister" on it). */
    public static final int REGISTER_CLOSED = 4001;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Envelope() {
    }

    public static MockResponse ok(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", OK);
        body.addProperty("message", "success");
        body.add("data", GSON.toJsonTree(data));
        return json(body);
    }

    public static MockResponse fail(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return json(body);
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }
}

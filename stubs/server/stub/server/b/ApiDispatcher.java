// Stand-in for gen B's backend: routes each HTTP request to its endpoint, checks the token on
// authenticated endpoints and wraps the result in the HttpDataEntity envelope.
package stub.server.b;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiDispatcher extends Dispatcher {

    private static class Entry {
        final String method;
        final String[] segments;
        final boolean auth;
        final Route route;

        Entry(String method, String pattern, boolean auth, Route route) {
            this.method = method;
            this.segments = pattern.split("/");
            this.auth = auth;
            this.route = route;
        }

        /** Matches the path, filling {name} segments (a trailing {*} takes the rest). */
        boolean matches(ApiRequest request) {
            if (!method.equals(request.method)) {
                return false;
            }
            String[] parts = request.path.split("/");
            boolean rest = segments.length > 0 && segments[segments.length - 1].equals("{*}");
            if (rest ? parts.length < segments.length - 1 : parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.equals("{*}")) {
                    return true;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    request.pathParams.put(seg.substring(1, seg.length() - 1), parts[i]);
                } else if (!seg.equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final Store store;
    private final List<Entry> entries = new ArrayList<>();
    /** When set, every api call answers DEFEND_ERROR with this message (maintenance). */
    public volatile String maintenanceMessage;

    public ApiDispatcher(Store store) {
        this.store = store;
    }

    /** An endpoint open without a token (sign-in, settings, regions). */
    public void open(String method, String path, Route route) {
        entries.add(new Entry(method, path, false, route));
    }

    /** An endpoint for a signed-in user: request.user is the token's account. */
    public void signedIn(String method, String path, Route route) {
        entries.add(new Entry(method, path, true, route));
    }

    /** A signed-in endpoint put in front of any registered for the same path (it can reach them through routeOf). */
    public void signedInFirst(String method, String path, Route route) {
        entries.add(0, new Entry(method, path, true, route));
    }

    /** The first route registered for exactly this method and path other than except; null if none. */
    public Route routeOf(String method, String path, Route except) {
        for (Entry e : entries) {
            if (e.method.equals(method) && String.join("/", e.segments).equals(path) && e.route != except) {
                return e.route;
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        ApiRequest request = new ApiRequest(recorded);
        Entry entry = null;
        for (Entry e : entries) {
            request.pathParams.clear();
            if (e.matches(request)) {
                entry = e;
                break;
            }
        }
        if (entry == null) {
            System.err.println("gen B stand-in: no endpoint for " + request.method + " " + request.path);
            return new MockResponse().setResponseCode(404);
        }
        String maintenance = maintenanceMessage;
        if (maintenance != null && (request.path.startsWith("/app/") || request.path.startsWith("/im/"))) {
            return Envelope.fail(Envelope.DEFEND_ERROR, maintenance);
        }
        try {
            Object data;
            // one call at a time on the store, so a handler may change several records safely
            synchronized (store) {
                if (entry.auth) {
                    request.token = request.callerToken();
                    request.user = store.userByToken(request.token);
                    if (request.user == null) {
                        return Envelope.fail(Envelope.TOKEN_ERROR, "登录已失效，请重新登录");
                    }
                }
                data = entry.route.handle(request);
            }
            return data instanceof MockResponse ? (MockResponse) data : Envelope.ok(data);
        } catch (ApiException e) {
            return Envelope.fail(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Envelope.fail(500, "服务器错误：" + e);
        }
    }
}

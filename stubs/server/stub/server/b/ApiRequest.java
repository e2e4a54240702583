// Stand-in for gen B's backend: one api request with its query, form and multipart parameters
// parsed, the caller's token (header "authKey"), and the signed-in account once checked.
package stub.server.b;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ApiRequest {

    /** One part of a multipart body (an uploaded file or a plain field). */
    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    private static final Pattern DISPOSITION_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new HashMap<>();
    public final List<Part> parts = new ArrayList<>();
    private final HttpUrl url;
    private final Map<String, String> form = new HashMap<>();
    private final Map<String, List<String>> formLists = new HashMap<>();
    private final String authKey;
    /** The signed-in account, set for authenticated routes. */
    public Account user;
    public String token;
    /** The body of an application/json request (a @Body object), else null. */
    public String json;

    public ApiRequest(RecordedRequest request) {
        method = request.getMethod();
        url = request.getRequestUrl();
        path = url == null ? "/" : url.encodedPath();
        authKey = request.getHeader("authKey");
        String contentType = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, java.nio.charset.StandardCharsets.UTF_8));
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else if (contentType != null && contentType.startsWith("application/json")) {
            json = new String(body, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A form field, else a query parameter, else a path parameter; null when absent. */
    public String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        String query = url == null ? null : url.queryParameter(name);
        return query != null ? query : pathParams.get(name);
    }

    /** A field of the form body only (never the URL); null when absent. */
    public String field(String name) {
        return form.get(name);
    }

    /** Every value of a form field sent several times (a list field); empty when absent. */
    public List<String> params(String name) {
        return formLists.getOrDefault(name, new ArrayList<>());
    }

    public String required(String name, String message) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiException.fail(message);
        }
        return value.trim();
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The token sent in the "authKey" header, else a "token" field (loginOut posts it so). */
    public String callerToken() {
        return authKey != null && !authKey.isEmpty() ? authKey : param("token");
    }

    public Part file() {
        for (Part part : parts) {
            if (part.fileName != null) {
                return part;
            }
        }
        return parts.isEmpty() ? null : parts.get(0);
    }

    private void parseForm(String body) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(decode(key), decode(value));
            formLists.computeIfAbsent(decode(key), k -> new ArrayList<>()).add(decode(value));
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), m.group(1))) {
            MultipartReader.Part p;
            while ((p = reader.nextPart()) != null) {
                Part part = new Part();
                String disposition = p.headers().get("Content-Disposition");
                if (disposition != null) {
                    Matcher name = DISPOSITION_NAME.matcher(disposition);
                    part.name = name.find() ? name.group(1) : null;
                    Matcher file = DISPOSITION_FILE.matcher(disposition);
                    part.fileName = file.find() ? file.group(1) : null;
                }
                part.contentType = p.headers().get("Content-Type");
                part.bytes = p.body().readByteArray();
                if (part.fileName == null && part.name != null) {
                    form.put(part.name, new String(part.bytes, java.nio.charset.StandardCharsets.UTF_8));
                }
                parts.add(part);
            }
        } catch (IOException e) {
            throw ApiException.fail("上传内容无法读取");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}

// Stand-in for gen B's backend: version check, regions, file upload (served back under /files/)
// and the H5 pages under /h5 that AppConfig.h5Domain points at.
package stub.server.b;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public class CommonRoutes {
    private final GenBServer server;
    private final Store store;

    public CommonRoutes(GenBServer server) {
        this.server = server;
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.open("GET", "/app/common/appVersion/check",
                r -> Shapes.update(store, r.intParam("versionCode", 0)));
        api.open("GET", "/app/common/areas", r -> Shapes.areas(store.areas));
        api.signedIn("POST", "/app/alioss/fileUpload", this::upload);
        api.open("GET", "/files/{name}", this::file);
        api.open("GET", "/h5", this::h5Page);
        api.open("GET", "/h5/{*}", this::h5Page);
    }

    /** UploadImageEntity; path and showUrl are both the full URL the file is served at. */
    private Object upload(ApiRequest r) {
        ApiRequest.Part part = r.file();
        if (part == null || part.bytes == null || part.bytes.length == 0) {
            throw ApiException.fail("请选择文件");
        }
        String name = store.putFile(part.fileName, part.contentType, part.bytes);
        String url = server.httpUrl() + "files/" + name;
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(name.substring(0, name.indexOf('-'))));
        o.addProperty("fileName", name);
        o.addProperty("path", url);
        o.addProperty("showUrl", url);
        o.addProperty("module", r.param("module"));
        return o;
    }

    private Object file(ApiRequest r) {
        Store.StoredFile f = store.file(r.pathParams.get("name"));
        if (f == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse()
                .setHeader("Content-Type", f.contentType == null ? "application/octet-stream" : f.contentType)
                .setBody(new Buffer().write(f.bytes));
    }

    /** A plain page that shows which H5 route (the part after '#') the app opened. */
    private Object h5Page(ApiRequest r) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>H5</title></head>"
                + "<body><h3 id=\"route\"></h3>"
                + "<script>function saveAuthKey(k){window.authKey=k;}"
                + "document.getElementById('route').textContent=location.hash||location.pathname;</script>"
                + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }
}

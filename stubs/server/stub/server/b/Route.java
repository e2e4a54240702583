// Stand-in for gen B's backend: one api endpoint. It returns the envelope's data, or a
// MockResponse to answer outside the envelope (files, H5 pages).
package stub.server.b;

public interface Route {
    Object handle(ApiRequest request);
}

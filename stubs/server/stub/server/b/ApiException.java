// Stand-in for gen B's backend: a refused api call, answered as an envelope with its status.
package stub.server.b;

public class ApiException extends RuntimeException {
    public final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    public static ApiException fail(String message) {
        return new ApiException(Envelope.FAIL, message);
    }
}

// Stand-in for gen B's IM server: one client socket. It reads one frame per line and keeps the
// frames it delivered until the client's receipt (ht 14) arrives.
package stub.server.b;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImConnection implements Runnable {
    private final ImServer server;
    private final Socket socket;
    private final Map<String, String> unconfirmed = new LinkedHashMap<>();
    /** The signed-in account, 0 until the login frame is accepted. */
    volatile long userId;

    ImConnection(ImServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    server.handle(this, line);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            close();
            server.closed(this);
        }
    }

    /** Writes one frame line; a failed write closes the connection. */
    void send(String frame) {
        try {
            synchronized (this) {
                OutputStream out = socket.getOutputStream();
                out.write((frame + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            if (userId != 0) {
                server.record(userId, frame);
            }
        } catch (IOException e) {
            close();
        }
    }

    /** Sends a chat frame that stays owed until the client confirms its id. */
    void deliver(String id, String frame) {
        synchronized (unconfirmed) {
            unconfirmed.put(id, frame);
        }
        send(frame);
    }

    void confirmed(String id) {
        synchronized (unconfirmed) {
            unconfirmed.remove(id);
        }
    }

    /** The frames never confirmed, in delivery order; they go back to the offline queue. */
    List<String> takeUnconfirmed() {
        synchronized (unconfirmed) {
            List<String> list = new ArrayList<>(unconfirmed.values());
            unconfirmed.clear();
            return list;
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}

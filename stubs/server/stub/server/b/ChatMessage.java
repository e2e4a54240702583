// Stand-in for gen B's IM server: one relayed frame as the store keeps it.
package stub.server.b;

public class ChatMessage {
    public String id;
    public int ht;
    public long fromId;
    public long toId;
    /** 0 single chat, 1 group chat. */
    public int chatType;
    public String frame;
    public long time;
}

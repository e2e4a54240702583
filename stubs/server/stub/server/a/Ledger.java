// Stand-in for gen A's backend: the wallet ledger (balances, pay passwords, real names, bank cards,
// income/expense records, red packets and transfers), computed from the calls.
package stub.server.a;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Money is BigDecimal with two places. Every change of a balance writes a {@link Record}; red
 * packets and transfers not taken within a day go back to the sender when next looked at.
 * A test moves the clock with {@link #passTime} and puts money in with {@link #credit}.
 */
public final class Ledger {

    public static final long DAY = 24 * 3600;
    /** Record kinds, the c_type of the records list: 1 income, 0 expense, 3 withdrawal. */
    public static final int INCOME = 1;
    public static final int EXPENSE = 0;
    public static final int WITHDRAWAL = 3;

    public static final class Card {
        public final int id;
        public final String cardNo;
        public final String bankName;
        public final String mobile;

        Card(int id, String cardNo, String bankName, String mobile) {
            this.id = id;
            this.cardNo = cardNo;
            this.bankName = bankName;
            this.mobile = mobile;
        }
    }

    public static final class Wallet {
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public String payPassword = "";
        public String realName = "";
        public String idNum = "";
        public boolean opened;
        public final List<Card> cards = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
    }

    public static final class Record {
        public final int kind;
        public final BigDecimal amount;
        public final String typeName;
        public final String targetName;
        public final BigDecimal balanceAfter;
        public final long time;
        public final String bank;

        Record(int kind, BigDecimal amount, String typeName, String targetName, BigDecimal balanceAfter, long time, String bank) {
            this.kind = kind;
            this.amount = amount;
            this.typeName = typeName;
            this.targetName = targetName;
            this.balanceAfter = balanceAfter;
            this.time = time;
            this.bank = bank;
        }
    }

    /** One share taken from a red packet. */
    public static final class Grab {
        public final long id;
        public final int uid;
        public final BigDecimal amount;
        public final long time;

        Grab(long id, int uid, BigDecimal amount, long time) {
            this.id = id;
            this.uid = uid;
            this.amount = amount;
            this.time = time;
        }
    }

    public static final class RedPacket {
        public final long id;
        public final int from;
        /** 1 group, 2 one-to-one. */
        public final int targetType;
        public final int targetId;
        /** A designated receiver (type 2) or 0. */
        public final int touid;
        public final BigDecimal total;
        public final long time;
        /** The shares not yet taken, split when the packet is sent. */
        public final List<BigDecimal> shares;
        public final int count;
        public final List<Grab> grabs = new ArrayList<>();
        public boolean expired;

        RedPacket(long id, int from, int targetType, int targetId, int touid, BigDecimal total, long time, List<BigDecimal> shares) {
            this.id = id;
            this.from = from;
            this.targetType = targetType;
            this.targetId = targetId;
            this.touid = touid;
            this.total = total;
            this.time = time;
            this.shares = shares;
            this.count = shares.size();
        }

        public Grab grabOf(int uid) {
            for (Grab g : grabs) {
                if (g.uid == uid) {
                    return g;
                }
            }
            return null;
        }
    }

    public static final class Transfer {
        public final long id;
        public final int from;
        public final int to;
        public final BigDecimal amount;
        public final long time;
        /** 1 waiting, 2 received, 3 returned. */
        public int act = 1;
        public long receiveTime;

        Transfer(long id, int from, int to, BigDecimal amount, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.amount = amount;
            this.time = time;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final Map<Long, RedPacket> packets = new LinkedHashMap<>();
    private final Map<Long, Transfer> transfers = new LinkedHashMap<>();
    private final Map<String, Integer> payKeys = new HashMap<>();
    private long nextId = 1;
    private int nextCard = 1;
    private long offset;

    public Ledger(Store store) {
        this.store = store;
    }

    public synchronized long now() {
        return System.currentTimeMillis() / 1000 + offset;
    }

    /** Moves the ledger's clock forward (expiry of red packets and transfers). */
    public synchronized void passTime(long seconds) {
        offset += seconds;
    }

    public synchronized Wallet wallet(int uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    public static BigDecimal money(String text) {
        try {
            BigDecimal m = new BigDecimal(text.trim());
            return m.scale() > 2 ? null : m.setScale(2, RoundingMode.UNNECESSARY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String nick(int uid) {
        Store.Account a = store.account(uid);
        return a == null ? "" : a.nick;
    }

    public synchronized void book(int uid, int kind, BigDecimal amount, String typeName, String target, String bank) {
        Wallet w = wallet(uid);
        w.balance = kind == INCOME ? w.balance.add(amount) : w.balance.subtract(amount);
        w.records.add(new Record(kind, amount, typeName, target, w.balance, now(), bank));
    }

    /** Money put in from outside the app (an operator's top-up), booked as income. */
    public synchronized void credit(int uid, String amount, String typeName) {
        book(uid, INCOME, money(amount), typeName, "", "");
    }

    // ---- pay password ----

    /** Checks the pay password; on a match, a one-time key for the payment that follows. */
    public synchronized String verifyPayPassword(int uid, String pwd) {
        Wallet w = wallet(uid);
        if (w.payPassword.isEmpty() || !w.payPassword.equals(pwd)) {
            return null;
        }
        String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        payKeys.put(key, uid);
        return key;
    }

    /** Uses up a key given by {@link #verifyPayPassword} to this user. */
    public synchronized boolean useKey(int uid, String key) {
        Integer owner = payKeys.get(key);
        if (owner == null || owner != uid) {
            return false;
        }
        payKeys.remove(key);
        return true;
    }

    // ---- cards ----

    public synchronized Card addCard(int uid, String cardNo, String bankName, String mobile) {
        Card c = new Card(nextCard++, cardNo, bankName, mobile);
        wallet(uid).cards.add(c);
        return c;
    }

    public synchronized Card card(int uid, String id) {
        for (Card c : wallet(uid).cards) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    // ---- red packets ----

    /**
     * Sends a red packet from the balance: red_type 1 splits the total at random, 2 gives each
     * the same; the caller has checked the balance. Returns the packet.
     */
    public synchronized RedPacket sendRedPacket(int from, int targetType, int targetId, int touid, BigDecimal total, int count, boolean random) {
        List<BigDecimal> shares = random ? randomSplit(total, count) : evenSplit(total, count);
        RedPacket p = new RedPacket(nextId++, from, targetType, targetId, touid, total, now(), shares);
        packets.put(p.id, p);
        book(from, EXPENSE, total, "发红包", targetType == 1 ? "群红包" : nick(targetId), "");
        return p;
    }

    private static List<BigDecimal> evenSplit(BigDecimal total, int count) {
        List<BigDecimal> list = new ArrayList<>();
        BigDecimal each = total.divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN);
        for (int i = 0; i < count; i++) {
            list.add(i == count - 1 ? total.subtract(each.multiply(BigDecimal.valueOf(count - 1))) : each);
        }
        return list;
    }

    /** Each share at least 0.01 and at most twice the mean of what is left. */
    private List<BigDecimal> randomSplit(BigDecimal total, int count) {
        List<BigDecimal> list = new ArrayList<>();
        long left = total.movePointRight(2).longValue();
        for (int n = count; n > 1; n--) {
            long max = Math.max(1, left / n * 2 - 1);
            long cents = Math.min(1 + (long) (random.nextDouble() * max), left - (n - 1));
            list.add(BigDecimal.valueOf(cents, 2));
            left -= cents;
        }
        list.add(BigDecimal.valueOf(left, 2));
        return list;
    }

    public synchronized RedPacket packet(long id) {
        RedPacket p = packets.get(id);
        if (p != null) {
            expire(p);
        }
        return p;
    }

    /** A day after sending, the shares left go back to the sender. */
    private void expire(RedPacket p) {
        if (p.expired || p.shares.isEmpty() || now() - p.time < DAY) {
            return;
        }
        p.expired = true;
        BigDecimal left = BigDecimal.ZERO;
        for (BigDecimal s : p.shares) {
            left = left.add(s);
        }
        p.shares.clear();
        book(p.from, INCOME, left, "红包退款", "", "");
    }

    /**
     * Whether uid may open the packet: 0 yes, 1 not found, 2 not for this user, 3 taken by this
     * user already, 4 all taken, 5 expired.
     */
    public synchronized int grabState(int uid, long id) {
        RedPacket p = packet(id);
        if (p == null) {
            return 1;
        }
        if (p.grabOf(uid) != null) {
            return 3;
        }
        boolean forMe = p.touid != 0 ? p.touid == uid : p.targetType != 2 || p.targetId == uid;
        if (!forMe) {
            return 2;
        }
        if (p.expired) {
            return 5;
        }
        return p.shares.isEmpty() ? 4 : 0;
    }

    /** Takes the next share for uid (grabState must be 0). */
    public synchronized Grab grab(int uid, long id) {
        RedPacket p = packet(id);
        BigDecimal share = p.shares.remove(0);
        Grab g = new Grab(nextId++, uid, share, now());
        p.grabs.add(g);
        book(uid, INCOME, share, "领红包", nick(p.from), "");
        return g;
    }

    /** Packets of a group still open that uid has not taken, oldest first. */
    public synchronized List<RedPacket> openPackets(int groupId, int uid) {
        List<RedPacket> list = new ArrayList<>();
        for (RedPacket p : new ArrayList<>(packets.values())) {
            if (p.targetType == 1 && p.targetId == groupId && grabState(uid, p.id) == 0) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized List<RedPacket> sentBy(int uid) {
        List<RedPacket> list = new ArrayList<>();
        for (RedPacket p : packets.values()) {
            if (p.from == uid) {
                list.add(0, p);
            }
        }
        return list;
    }

    public synchronized List<RedPacket> takenBy(int uid) {
        List<RedPacket> list = new ArrayList<>();
        for (RedPacket p : packets.values()) {
            if (p.grabOf(uid) != null) {
                list.add(0, p);
            }
        }
        return list;
    }

    // ---- transfers ----

    public synchronized Transfer sendTransfer(int from, int to, BigDecimal amount) {
        Transfer t = new Transfer(nextId++, from, to, amount, now());
        transfers.put(t.id, t);
        book(from, EXPENSE, amount, "转账", nick(to), "");
        return t;
    }

    /** A transfer; one left waiting a day goes back to the sender. */
    public synchronized Transfer transfer(long id) {
        Transfer t = transfers.get(id);
        if (t != null && t.act == 1 && now() - t.time >= DAY) {
            giveBack(t);
        }
        return t;
    }

    public synchronized void receive(Transfer t) {
        t.act = 2;
        t.receiveTime = now();
        book(t.to, INCOME, t.amount, "转账收款", nick(t.from), "");
    }

    public synchronized void giveBack(Transfer t) {
        t.act = 3;
        book(t.from, INCOME, t.amount, "转账退款", nick(t.to), "");
    }
}

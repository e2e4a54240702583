// Stand-in for gen B's backend: the wallet ledger on the in-memory store. Balances live in
// Account.balance; this keeps the bank cards, the balance records, the orders waiting for payment
// (red packets, transfers, recharges, and any order another part registers), the red packets
// with their grabs and the transfers. A red packet or transfer, once paid, reaches the chat of its
// sender and receivers over IM. Callers hold the store's lock (ApiDispatcher does).
package stub.server.b;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletLedger {

    /** A bound bank card. */
    public static class Card {
        public int id;
        public long userId;
        public String bankNo;
        public String mobile;
        public String bankName;
    }

    /** One balance change; fundFlow "influx" (in) or "outflow" (out). */
    public static class Record {
        public long userId;
        public String orderNo;
        public String tradeType;
        public String tradeName;
        public BigDecimal price;
        public BigDecimal afterPrice;
        public String fundFlow;
        public String payTypeText;
        public String remark;
        public String createTime;
    }

    /** An order waiting for payment; onPaid runs once the balance has been debited. */
    public static class Trade {
        public String tradeNo;
        public long payerId;
        public BigDecimal price;
        public String tradeType;
        public String tradeName;
        public boolean paid;
        public String payTime;
        public Runnable onPaid;
    }

    /** One grab of a red packet. */
    public static class Grab {
        public long userId;
        public BigDecimal price;
        public String time;
    }

    /** A red packet; status QHB open, YQG all taken, YJS expired. Live once paid. */
    public static class RedPacket {
        public long id;
        public String orderNo;
        public long ownerId;
        public String targetType;
        public long targetId;
        public String redType;
        public String orderName;
        public BigDecimal total;
        public int num;
        public boolean paid;
        public String createTime;
        public final List<BigDecimal> shares = new ArrayList<>();
        public final List<Grab> grabs = new ArrayList<>();

        public String status() {
            return grabs.size() >= num ? "YQG" : "QHB";
        }

        public BigDecimal gained() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Grab g : grabs) {
                sum = sum.add(g.price);
            }
            return sum;
        }

        public Grab grabOf(long userId) {
            for (Grab g : grabs) {
                if (g.userId == userId) {
                    return g;
                }
            }
            return null;
        }
    }

    /** A transfer; status unpaid, receivable (paid, waiting), receivables (taken), refundAlready. */
    public static class Transfer {
        public long id;
        public String orderNo;
        public long userId;
        public long transferUserId;
        public BigDecimal price;
        public String status = "unpaid";
        public String createTime;
        public String receiveTime;
        public String refundTime;
    }

    public static final String[][] RECORD_TYPES = {
            {"充值", "recharge"}, {"提现", "withdraw"}, {"红包", "redOrder"},
            {"转账", "transfer"}, {"消费", "consume"}};

    private final Store store;
    private final ImServer im;
    private final SecureRandom random = new SecureRandom();
    private int nextCardId = 1;
    private long nextOrder = 1;
    public final List<Card> cards = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, Trade> trades = new LinkedHashMap<>();
    public final Map<Long, RedPacket> reds = new LinkedHashMap<>();
    public final Map<Long, Transfer> transfers = new LinkedHashMap<>();

    // settings the app reads
    public BigDecimal redMin = new BigDecimal("0.01");
    public int redMaxPrice = 200;
    public int redMaxNum = 100;
    public BigDecimal transferMin = new BigDecimal("0.01");
    public int transferMax = 50000;
    public BigDecimal withdrawMin = new BigDecimal("10");
    public BigDecimal withdrawMax = new BigDecimal("50000");
    /** A withdrawal's fee, taken out of the amount: the rate times the amount plus the flat fee. */
    public BigDecimal withdrawRate = new BigDecimal("0.006");
    public BigDecimal withdrawFee = new BigDecimal("1.00");
    public BigDecimal rechargeMin = new BigDecimal("1");
    public BigDecimal rechargeMax = new BigDecimal("50000");
    /** Whether the Alipay H5 channel is offered (its stand-in leaves orders unpaid). */
    public boolean aliPayH5;

    public WalletLedger(Store store, ImServer im) {
        this.store = store;
        this.im = im;
    }

    public static BigDecimal money(String text, String message) {
        try {
            BigDecimal value = new BigDecimal(text.trim()).setScale(2, RoundingMode.DOWN);
            if (value.signum() <= 0) {
                throw ApiException.fail(message);
            }
            return value;
        } catch (NumberFormatException | NullPointerException e) {
            throw ApiException.fail(message);
        }
    }

    public static BigDecimal balanceOf(Account a) {
        return a.balance == null ? BigDecimal.ZERO : new BigDecimal(a.balance);
    }

    public String newOrderNo(String prefix) {
        return prefix + System.currentTimeMillis() + String.format("%04d", nextOrder++ % 10000);
    }

    /** Adds (influx) or takes (outflow) an amount from the balance and records it. */
    public Record book(Account a, String fundFlow, BigDecimal price, String tradeType, String tradeName,
                       String orderNo, String remark) {
        BigDecimal after = "influx".equals(fundFlow) ? balanceOf(a).add(price) : balanceOf(a).subtract(price);
        if (after.signum() < 0) {
            throw ApiException.fail("余额不足");
        }
        a.balance = after.setScale(2, RoundingMode.DOWN).toPlainString();
        Record r = new Record();
        r.userId = a.id;
        r.orderNo = orderNo;
        r.tradeType = tradeType;
        r.tradeName = tradeName;
        r.price = price;
        r.afterPrice = after;
        r.fundFlow = fundFlow;
        r.payTypeText = "余额";
        r.remark = remark;
        r.createTime = Store.now();
        records.add(r);
        return r;
    }

    public List<Card> cardsOf(long userId) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards) {
            if (c.userId == userId) {
                list.add(c);
            }
        }
        return list;
    }

    public Card addCard(Account a, String bankNo, String mobile) {
        for (Card c : cardsOf(a.id)) {
            if (c.bankNo.equals(bankNo)) {
                throw ApiException.fail("该银行卡已绑定");
            }
        }
        Card c = new Card();
        c.id = nextCardId++;
        c.userId = a.id;
        c.bankNo = bankNo;
        c.mobile = mobile;
        c.bankName = bankNo.startsWith("62") ? "银联借记卡" : "储蓄卡";
        cards.add(c);
        return c;
    }

    public Card card(long userId, int id) {
        for (Card c : cardsOf(userId)) {
            if (c.id == id) {
                return c;
            }
        }
        throw ApiException.fail("银行卡不存在");
    }

    /** Registers an order the payer pays later with /app/trade/pay/dealPay. */
    public Trade addTrade(long payerId, BigDecimal price, String tradeType, String tradeName, String tradeNo,
                          Runnable onPaid) {
        Trade t = new Trade();
        t.tradeNo = tradeNo;
        t.payerId = payerId;
        t.price = price;
        t.tradeType = tradeType;
        t.tradeName = tradeName;
        t.onPaid = onPaid;
        trades.put(tradeNo, t);
        return t;
    }

    /** The payer's unpaid order for a trade number. */
    public Trade unpaidTrade(Account payer, String tradeNo) {
        Trade t = tradeNo == null ? null : trades.get(tradeNo);
        if (t == null || t.payerId != payer.id) {
            throw ApiException.fail("订单不存在");
        }
        if (t.paid) {
            throw ApiException.fail("订单已支付");
        }
        return t;
    }

    /** Pays a trade from the payer's balance. */
    public void payFromBalance(Account payer, Trade t) {
        book(payer, "outflow", t.price, t.tradeType, t.tradeName, t.tradeNo, null);
        t.paid = true;
        t.payTime = Store.now();
        if (t.onPaid != null) {
            t.onPaid.run();
        }
    }

    /** A red packet waiting for payment; random packets are split when created. */
    public RedPacket addRed(Account owner, String targetType, long targetId, String redType, BigDecimal total,
                            int num, String orderName) {
        RedPacket red = new RedPacket();
        red.id = store.nextMessageObjectId();
        red.orderNo = newOrderNo("R");
        red.ownerId = owner.id;
        red.targetType = targetType;
        red.targetId = targetId;
        red.redType = redType;
        red.total = total;
        red.num = num;
        red.orderName = orderName;
        red.createTime = Store.now();
        split(red);
        reds.put(red.id, red);
        addTrade(owner.id, total, "redOrder", "发红包", red.orderNo, () -> {
            red.paid = true;
            relay(red);
        });
        return red;
    }

    /** Fixed packets share equally; random ones give each grab at least 0.01 of what is left. */
    private void split(RedPacket red) {
        long cents = red.total.movePointRight(2).longValueExact();
        if ("random".equals(red.redType)) {
            long left = cents;
            for (int i = red.num; i > 1; i--) {
                long max = Math.max(1, (left / i) * 2 - 1);
                long share = 1 + (long) (random.nextDouble() * Math.min(max, left - i));
                share = Math.min(share, left - (i - 1));
                red.shares.add(BigDecimal.valueOf(share, 2));
                left -= share;
            }
            red.shares.add(BigDecimal.valueOf(left, 2));
        } else {
            for (int i = 0; i < red.num; i++) {
                red.shares.add(BigDecimal.valueOf(cents / red.num, 2));
            }
        }
    }

    public RedPacket red(long id) {
        RedPacket red = reds.get(id);
        if (red == null || !red.paid) {
            throw ApiException.fail("红包不存在");
        }
        return red;
    }

    public RedPacket redByOrder(String orderNo) {
        for (RedPacket red : reds.values()) {
            if (red.paid && red.orderNo.equals(orderNo)) {
                return red;
            }
        }
        throw ApiException.fail("红包不存在");
    }

    /** May this user take from the packet: the receiver of a single one, a member of the group. */
    public boolean mayGrab(RedPacket red, long userId) {
        if ("group".equals(red.targetType)) {
            return store.groupMembers(red.targetId).contains(userId);
        }
        return red.targetId == userId;
    }

    /** Takes the next share into the grabber's balance. */
    public Grab grab(Account a, RedPacket red) {
        if (!mayGrab(red, a.id)) {
            throw ApiException.fail("您不能领取该红包");
        }
        Grab done = red.grabOf(a.id);
        if (done != null) {
            return done;
        }
        if (red.grabs.size() >= red.num) {
            throw ApiException.fail("手慢了，红包已被抢完");
        }
        Grab g = new Grab();
        g.userId = a.id;
        g.price = red.shares.get(red.grabs.size());
        g.time = Store.now();
        red.grabs.add(g);
        book(a, "influx", g.price, "redOrder", "领取红包", red.orderNo, red.orderName);
        return g;
    }

    public Transfer addTransfer(Account from, Account to, BigDecimal price) {
        Transfer t = new Transfer();
        t.id = store.nextMessageObjectId();
        t.orderNo = newOrderNo("T");
        t.userId = from.id;
        t.transferUserId = to.id;
        t.price = price;
        t.createTime = Store.now();
        transfers.put(t.id, t);
        addTrade(from.id, price, "transfer", "转账给" + to.nickName, t.orderNo, () -> {
            t.status = "receivable";
            relay(t);
        });
        return t;
    }

    /** The red packet message (ht 4) to the friend, or to the group's members, and to the sender. */
    private void relay(RedPacket red) {
        Account owner = store.user(red.ownerId);
        JsonObject rp = new JsonObject();
        rp.addProperty("i", red.id);
        rp.addProperty("f", owner.id);
        rp.addProperty("fn", owner.nickName);
        rp.addProperty("fh", owner.headImg);
        rp.addProperty("t", red.targetId);
        rp.addProperty("c", red.orderName);
        rp.addProperty("m", red.total.doubleValue());
        rp.addProperty("st", Store.now());
        List<Long> to = new ArrayList<>();
        if ("group".equals(red.targetType)) {
            Group g = store.group(red.targetId);
            if (g == null) {
                return;
            }
            rp.addProperty("tt", 1);
            rp.addProperty("gi", g.id);
            rp.addProperty("gn", g.name);
            rp.addProperty("gh", g.headImg);
            rp.addProperty("ut", g.roleOf(owner.id));
            to.addAll(g.members);
        } else {
            rp.addProperty("tt", 0);
            to.add(red.targetId);
            to.add(owner.id);
        }
        send(4, "rp", rp, to);
    }

    /** The transfer message (ht 5) to the receiver and to the sender. */
    private void relay(Transfer t) {
        Account from = store.user(t.userId);
        JsonObject tm = new JsonObject();
        tm.addProperty("i", t.id);
        tm.addProperty("f", from.id);
        tm.addProperty("fn", from.nickName);
        tm.addProperty("fh", from.headImg);
        tm.addProperty("t", t.transferUserId);
        tm.addProperty("m", t.price.toPlainString());
        tm.addProperty("st", Store.now());
        List<Long> to = new ArrayList<>();
        to.add(t.transferUserId);
        to.add(t.userId);
        send(5, "tm", tm, to);
    }

    private void send(int ht, String bean, JsonObject body, List<Long> to) {
        String id = body.get("i").getAsString();
        String frame = Frames.push(ht, id, bean, body);
        for (long userId : to) {
            im.deliver(userId, id, frame);
        }
    }

    public Transfer transfer(long id, long userId) {
        Transfer t = transfers.get(id);
        if (t == null || "unpaid".equals(t.status) || (t.userId != userId && t.transferUserId != userId)) {
            throw ApiException.fail("转账不存在");
        }
        return t;
    }

    /** The receiver takes the money or sends it back; either closes a waiting transfer. */
    public void settle(Transfer t, Account receiver, boolean take) {
        if (t.transferUserId != receiver.id) {
            throw ApiException.fail("只有收款方可以操作");
        }
        if (!"receivable".equals(t.status)) {
            throw ApiException.fail("该转账已处理");
        }
        if (take) {
            book(receiver, "influx", t.price, "transfer", "转账收款", t.orderNo, null);
            t.status = "receivables";
            t.receiveTime = Store.now();
        } else {
            book(store.user(t.userId), "influx", t.price, "transfer", "转账退还", t.orderNo, null);
            t.status = "refundAlready";
            t.refundTime = Store.now();
        }
    }
}

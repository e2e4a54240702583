// Stand-in for gen A's backend: the wallet area's calls (wallet, pay password, real name, bank
// cards, recharge/withdrawal, red packets, transfers, records) on the {@link Ledger}.
package stub.server.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Ledger.Card;
import stub.server.a.Ledger.Grab;
import stub.server.a.Ledger.RedPacket;
import stub.server.a.Ledger.Record;
import stub.server.a.Ledger.Transfer;
import stub.server.a.Ledger.Wallet;

/**
 * Each method answers one NetWrokInterface path. Every call is checked by uid + token first
 * (StartApi's guard). Payments need the one-time "key" that api/user/verify_pwd hands out for the
 * right pay password; bank payments, recharge and withdrawal go to {@link Billing}, which leaves
 * them unpaid. Registered after the areas whose api/user/getinfo answer it extends.
 */
public final class WalletApi {

    static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行"};

    private final Store store;
    private final Ledger ledger;
    private final StartApi start;
    private final Billing billing = new Billing();
    private final BankGateway bank;

    public WalletApi(Store store, Ledger ledger) {
        this.store = store;
        this.ledger = ledger;
        this.start = new StartApi(store);
        this.bank = new BankGateway(store);
    }

    public void register(GenAServer server) {
        GenAServer.Route info = server.routeOf("/api/user/getinfo");
        server.route("/api/user/getinfo", guarded(c -> userInfo(info.handle(c), c)));
        server.route("/api/user/pay_wallet", guarded(this::openWallet));
        server.route("/api/user/verified", guarded(this::verified));
        server.route("/api/user/pay_pwd", guarded(this::setPayPassword));
        server.route("/api/user/verify_pwd", guarded(this::verifyPayPassword));
        server.route("/api/bank", guarded(this::banks));
        server.route("/api/user/card_list", guarded(this::cardList));
        server.route("/api/user/tiedcard", guarded(this::bindCard));
        server.route("/api/user/tiedcardok", guarded(this::confirmCard));
        server.route("/api/user/relievecard", guarded(this::unbindCard));
        server.route("/api/finance/getamount", guarded(this::limits));
        server.route("/api/finance/recharge", guarded(c -> throughBank(c, "recharge")));
        server.route("/api/finance/withdraw", guarded(c -> throughBank(c, "withdraw")));
        server.route("/api/finance/walletrecord", guarded(this::records));
        server.route("/api/finance/withdrawrecord", guarded(this::withdrawals));
        server.route("/api/finance/red", guarded(this::sendRedPacket));
        server.route("/api/finance/verifyred", guarded(this::canGrab));
        server.route("/api/finance/redreceive", guarded(this::grab));
        server.route("/api/finance/receiverecord", guarded(this::packetDetail));
        server.route("/api/finance/usersendred", guarded(this::sentPackets));
        server.route("/api/finance/userreceivered", guarded(this::takenPackets));
        server.route("/api/chat/undonered", guarded(this::openPackets));
        server.route("/api/finance/allredreceive", guarded(this::grabAll));
        server.route("/api/finance/transfer", guarded(this::sendTransfer));
        server.route("/api/finance/gettransfer", guarded(this::transferDetail));
        server.route("/api/finance/receivetransfer", guarded(this::receiveTransfer));
        server.route("/api/finance/refundtransfer", guarded(this::refundTransfer));
    }

    private GenAServer.Route guarded(GenAServer.Route route) {
        return c -> {
            Reply denied = start.guard(c);
            return denied != null ? denied : route.handle(c);
        };
    }

    private static int uid(Call c) {
        return c.getInt("uid", -1);
    }

    private static String money(BigDecimal m) {
        return m.toPlainString();
    }

    private String nick(int uid) {
        Store.Account a = store.account(uid);
        return a == null ? "" : a.nick;
    }

    private String head(int uid) {
        Store.Account a = store.account(uid);
        return a == null ? "" : a.headImg;
    }

    /** The card's last four digits: the screens put the mask in front. */
    private static String lastFour(String cardNo) {
        return cardNo.substring(Math.max(0, cardNo.length() - 4));
    }

    /** One page of a list: page from 1, limit rows (all when absent). */
    private static <T> List<T> page(Call c, List<T> all) {
        long limit = c.getInt("limit", Integer.MAX_VALUE);
        long from = Math.min(all.size(), (Math.max(1, c.getInt("page", 1)) - 1) * limit);
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }

    // ---- account ----

    // api/user/getinfo: the user info the other areas answer, with the wallet's fields filled in.
    Reply userInfo(Reply r, Call c) {
        Wallet w = ledger.wallet(uid(c));
        JSONObject o = JSON.parseObject(r.data);
        o.put("real_name", w.realName);
        o.put("identifyNum", w.idNum);
        o.put("is_verify", w.idNum.isEmpty() ? 0 : 1);
        o.put("balance", money(w.balance));
        o.put("is_pay_wallet", w.opened ? 1 : 0);
        return Reply.ok(r.msg, o);
    }

    // api/user/pay_wallet: the user agreed to the wallet terms.
    Reply openWallet(Call c) {
        ledger.wallet(uid(c)).opened = true;
        return Reply.ok("开通成功", "");
    }

    // api/user/verified {real_name, identifyNum}: through the identity check.
    Reply verified(Call c) {
        Wallet w = ledger.wallet(uid(c));
        if (!w.idNum.isEmpty()) {
            return Reply.fail("已实名认证");
        }
        String name = c.get("real_name").trim();
        String idNum = c.get("identifyNum").trim().toUpperCase(Locale.ROOT);
        if (!BankGateway.identityMatches(name, idNum)) {
            return Reply.fail("姓名与身份证号不匹配");
        }
        w.realName = name;
        w.idNum = idNum;
        return Reply.ok("认证成功", "");
    }

    // api/user/pay_pwd {code, pwd, mobile, type}: the code sent to the account's phone sets it.
    Reply setPayPassword(Call c) {
        Store.Account a = store.account(uid(c));
        String pwd = c.get("pwd");
        if (!pwd.matches("\\d{6}")) {
            return Reply.fail("支付密码为6位数字");
        }
        if (!store.useSmsCode(a.mobile, c.get("code").trim())) {
            return Reply.fail("验证码错误");
        }
        ledger.wallet(a.uid).payPassword = pwd;
        return Reply.ok("设置成功", "");
    }

    // api/user/verify_pwd {pwd, type}: {key} for the payment that follows.
    Reply verifyPayPassword(Call c) {
        if (ledger.wallet(uid(c)).payPassword.isEmpty()) {
            return Reply.fail("请先设置支付密码");
        }
        String key = ledger.verifyPayPassword(uid(c), c.get("pwd"));
        if (key == null) {
            return Reply.fail("支付密码错误");
        }
        JSONObject o = new JSONObject(true);
        o.put("key", key);
        return Reply.ok("验证成功", o);
    }

    // ---- bank cards ----

    // api/bank: the banks cards can be bound from.
    Reply banks(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < BANKS.length; i++) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(i + 1));
            o.put("bank_name", BANKS[i]);
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    // api/user/card_list: [{id, bank_no (last four digits), bank_name}]
    Reply cardList(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (Card card : ledger.wallet(uid(c)).cards) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(card.id));
            o.put("bank_no", lastFour(card.cardNo));
            o.put("bank_name", card.bankName);
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    // api/user/tiedcard {mobileNo, cardNo, bank_id}: the bank sends a code; {ncountOrderId}.
    Reply bindCard(Call c) {
        if (ledger.wallet(uid(c)).idNum.isEmpty()) {
            return Reply.fail("请先进行实名认证");
        }
        int bankId = c.getInt("bank_id", 0);
        String cardNo = c.get("cardNo").trim();
        String mobile = c.get("mobileNo").trim();
        if (bankId < 1 || bankId > BANKS.length) {
            return Reply.fail("请选择银行");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            return Reply.fail("银行卡号有误");
        }
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("手机号有误");
        }
        for (Card card : ledger.wallet(uid(c)).cards) {
            if (card.cardNo.equals(cardNo)) {
                return Reply.fail("该银行卡已绑定");
            }
        }
        BankGateway.BindRequest r = bank.requestBind(uid(c), cardNo, mobile, bankId);
        JSONObject o = new JSONObject(true);
        o.put("ncountOrderId", r.orderId);
        return Reply.ok("验证码已发送", o);
    }

    // api/user/tiedcardok {ncountOrderId, smsCode, ...}
    Reply confirmCard(Call c) {
        BankGateway.BindRequest r = bank.confirmBind(c.get("ncountOrderId"), uid(c), c.get("smsCode").trim());
        if (r == null) {
            return Reply.fail("验证码错误");
        }
        ledger.addCard(uid(c), r.cardNo, BANKS[r.bankId - 1], r.mobile);
        return Reply.ok("绑定成功", "");
    }

    // api/user/relievecard {id}
    Reply unbindCard(Call c) {
        Card card = ledger.card(uid(c), c.get("id"));
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        ledger.wallet(uid(c)).cards.remove(card);
        return Reply.ok("解绑成功", "");
    }

    // ---- money in and out ----

    // api/finance/getamount {name}: {ming, max}, the amounts a payment of that kind may have.
    Reply limits(Call c) {
        JSONObject o = new JSONObject(true);
        o.put("ming", min(c.get("name")));
        o.put("max", max(c.get("name")));
        return Reply.ok("获取成功", o);
    }

    private static double min(String name) {
        return "recharge".equals(name) || "withdraw".equals(name) ? 1.0 : 0.01;
    }

    private static double max(String name) {
        return "redamount".equals(name) ? 200.0 : 50000.0;
    }

    /** The checks every payment shares: a valid amount within the limits and the pay key. */
    private String paymentError(Call c, BigDecimal amount, String limitName) {
        if (amount == null || amount.signum() <= 0) {
            return "金额有误";
        }
        if (amount.doubleValue() < min(limitName) || amount.doubleValue() > max(limitName)) {
            return "金额需在" + min(limitName) + "到" + max(limitName) + "元之间";
        }
        if (!ledger.useKey(uid(c), c.get("key"))) {
            return "请重新输入支付密码";
        }
        return null;
    }

    /** method 2 (a bank card) goes to the bank, which leaves the payment unpaid. */
    private String fromBalance(Call c, BigDecimal amount) {
        if (c.getInt("method", 1) == 2) {
            Card card = ledger.card(uid(c), c.get("my_bank_id"));
            if (card == null) {
                return "银行卡不存在";
            }
            billing.submit("pay", amount, card.cardNo);
            return "银行卡支付未完成";
        }
        if (ledger.wallet(uid(c)).balance.compareTo(amount) < 0) {
            return "余额不足";
        }
        return null;
    }

    // api/finance/recharge and withdraw {amount, my_bank_id, key}: sent to the bank, left unpaid.
    Reply throughBank(Call c, String kind) {
        BigDecimal amount = Ledger.money(c.get("amount"));
        String error = paymentError(c, amount, kind);
        if (error != null) {
            return Reply.fail(error);
        }
        Card card = ledger.card(uid(c), c.get("my_bank_id"));
        if (card == null) {
            return Reply.fail("请选择银行卡");
        }
        if ("withdraw".equals(kind) && ledger.wallet(uid(c)).balance.compareTo(amount) < 0) {
            return Reply.fail("余额不足");
        }
        Billing.Order order = billing.submit(kind, amount, card.cardNo);
        return Reply.fail(("recharge".equals(kind) ? "充值" : "提现") + "未完成：银行未支付（" + order.orderNo + "）");
    }

    // api/finance/walletrecord {c_type, page, limit}: the records of one kind (1 income, 0 expense;
    // 3, the bill tab, all of them), newest first.
    Reply records(Call c) {
        int kind = c.getInt("c_type", Ledger.INCOME);
        List<JSONObject> all = new ArrayList<>();
        for (Record r : ledger.wallet(uid(c)).records) {
            if (r.kind == kind || kind == 3) {
                all.add(0, record(r));
            }
        }
        return Reply.ok("获取成功", page(c, all));
    }

    private static JSONObject record(Record r) {
        JSONObject o = new JSONObject(true);
        o.put("c_type", r.kind);
        o.put("amount", money(r.amount));
        o.put("type_name", r.typeName);
        o.put("target_name", r.targetName);
        o.put("balance", money(r.balanceAfter));
        o.put("addtime", r.time);
        o.put("addymd", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(r.time * 1000)));
        o.put("bank", r.bank);
        return o;
    }

    // api/finance/withdrawrecord {page, limit}: [{amount, addtime, balance, paynum}]
    Reply withdrawals(Call c) {
        List<JSONObject> all = new ArrayList<>();
        for (Record r : ledger.wallet(uid(c)).records) {
            if (r.kind == Ledger.WITHDRAWAL) {
                JSONObject o = new JSONObject(true);
                o.put("amount", money(r.amount));
                o.put("addtime", GroupApi.time(r.time * 1000));
                o.put("balance", money(r.balanceAfter));
                o.put("paynum", r.bank);
                all.add(0, o);
            }
        }
        return Reply.ok("获取成功", page(c, all));
    }

    // ---- red packets ----

    // api/finance/red {target_id, target_type, touid, red_price, red_num, red_type, type, method,
    // my_bank_id, key}: red_type 1 splits red_price at random, 2 gives red_price to each; a tip
    // (type 1) and a designated packet (type 2) open for touid alone.
    Reply sendRedPacket(Call c) {
        int count = c.getInt("red_num", 0);
        BigDecimal price = Ledger.money(c.get("red_price"));
        if (count < 1 || count > 100) {
            return Reply.fail("红包个数有误");
        }
        boolean random = c.getInt("red_type", 2) == 1;
        BigDecimal total = price == null || random ? price : price.multiply(BigDecimal.valueOf(count));
        if (total != null && total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(count))) < 0) {
            return Reply.fail("单个红包金额不能少于0.01元");
        }
        String error = paymentError(c, total, "redamount");
        if (error == null) {
            error = fromBalance(c, total);
        }
        if (error != null) {
            return Reply.fail(error);
        }
        int targetType = c.getInt("target_type", 2);
        int touid = "1".equals(c.get("type")) || "2".equals(c.get("type")) ? c.getInt("touid", 0) : 0;
        RedPacket p = ledger.sendRedPacket(uid(c), targetType, c.getInt("target_id", 0), touid, total, count, random);
        JSONObject o = new JSONObject(true);
        o.put("red_id", p.id);
        o.put("red_total_price", money(p.total));
        return Reply.ok("发送成功", o);
    }

    private static final String[] GRAB_STATES = {"可领取", "未找到红包", "个人红包不能领取", "已领取", "手慢了,已领完", "已过期"};

    // api/finance/verifyred {red_id}: act 0 may open, else why not (see Ledger.grabState).
    Reply canGrab(Call c) {
        int state = ledger.grabState(uid(c), c.getInt("red_id", -1));
        return new Reply(state == 0 ? 1 : 0, GRAB_STATES[state], "", state);
    }

    // api/finance/redreceive {red_id}: {red_id, red_record_id}; a refusal has act 3 and says why.
    Reply grab(Call c) {
        long id = c.getInt("red_id", -1);
        int state = ledger.grabState(uid(c), id);
        if (state != 0) {
            return new Reply(0, GRAB_STATES[state], "", 3);
        }
        Grab g = ledger.grab(uid(c), id);
        JSONObject o = new JSONObject(true);
        o.put("red_id", String.valueOf(id));
        o.put("red_record_id", String.valueOf(g.id));
        return Reply.ok("领取成功", o);
    }

    // api/finance/receiverecord {red_id}: the packet and who took what. status: 1 the caller took
    // a share, 2 expired, 0 otherwise.
    Reply packetDetail(Call c) {
        RedPacket p = ledger.packet(c.getInt("red_id", -1));
        if (p == null) {
            return Reply.fail("未找到红包");
        }
        JSONObject o = new JSONObject(true);
        o.put("status", p.grabOf(uid(c)) != null ? 1 : p.expired ? 2 : 0);
        o.put("gain_num", String.valueOf(p.grabs.size()));
        o.put("red_num", String.valueOf(p.count));
        o.put("head", head(p.from));
        o.put("nick", nick(p.from));
        o.put("red_total_price", money(p.total));
        o.put("addtime", p.time);
        List<JSONObject> list = new ArrayList<>();
        for (Grab g : p.grabs) {
            JSONObject row = new JSONObject(true);
            row.put("head", head(g.uid));
            row.put("nick", nick(g.uid));
            row.put("price", money(g.amount));
            row.put("addtime", g.time);
            list.add(row);
        }
        o.put("list", list);
        return Reply.ok("获取成功", o);
    }

    // api/finance/usersendred {page, limit}: {num, sum, rs[{pay_time, red_price, target_name}]}
    Reply sentPackets(Call c) {
        List<RedPacket> sent = ledger.sentBy(uid(c));
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        List<JSONObject> rows = new ArrayList<>();
        for (RedPacket p : sent) {
            sum = sum.add(p.total);
            JSONObject row = new JSONObject(true);
            row.put("pay_time", p.time);
            row.put("red_price", money(p.total));
            row.put("target_name", p.targetType == 1 ? "群红包" : nick(p.targetId));
            rows.add(row);
        }
        return Reply.ok("获取成功", summary(sent.size(), sum, page(c, rows)));
    }

    // api/finance/userreceivered {page, limit}: {num, sum, rs[{addtime, nick, price}]}
    Reply takenPackets(Call c) {
        List<RedPacket> taken = ledger.takenBy(uid(c));
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        List<JSONObject> rows = new ArrayList<>();
        for (RedPacket p : taken) {
            Grab g = p.grabOf(uid(c));
            sum = sum.add(g.amount);
            JSONObject row = new JSONObject(true);
            row.put("addtime", g.time);
            row.put("nick", nick(p.from));
            row.put("price", money(g.amount));
            rows.add(row);
        }
        return Reply.ok("获取成功", summary(taken.size(), sum, page(c, rows)));
    }

    private static JSONObject summary(int num, BigDecimal sum, List<JSONObject> rows) {
        JSONObject o = new JSONObject(true);
        o.put("num", String.valueOf(num));
        o.put("sum", money(sum));
        o.put("rs", rows);
        return o;
    }

    // api/chat/undonered {group_id}: the group's open packets the caller has not taken.
    Reply openPackets(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (RedPacket p : ledger.openPackets(c.getInt("group_id", -1), uid(c))) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(p.id));
            o.put("uid", String.valueOf(p.from));
            o.put("nick", nick(p.from));
            o.put("head", head(p.from));
            o.put("red_total_price", money(p.total));
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    // api/finance/allredreceive {group_id}: takes a share of each of them.
    Reply grabAll(Call c) {
        List<RedPacket> open = ledger.openPackets(c.getInt("group_id", -1), uid(c));
        if (open.isEmpty()) {
            return Reply.fail("没有可领取的红包");
        }
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (RedPacket p : open) {
            sum = sum.add(ledger.grab(uid(c), p.id).amount);
        }
        return Reply.ok("领取了" + open.size() + "个红包，共" + money(sum) + "元", "");
    }

    // ---- transfers ----

    // api/finance/transfer {touid, amount, method, my_bank_id, key}: {tran_id, amount}
    Reply sendTransfer(Call c) {
        int to = c.getInt("touid", -1);
        if (store.account(to) == null || to == uid(c)) {
            return Reply.fail("收款人不存在");
        }
        BigDecimal amount = Ledger.money(c.get("amount"));
        String error = paymentError(c, amount, "tamount");
        if (error == null) {
            error = fromBalance(c, amount);
        }
        if (error != null) {
            return Reply.fail(error);
        }
        Transfer t = ledger.sendTransfer(uid(c), to, amount);
        JSONObject o = new JSONObject(true);
        o.put("tran_id", String.valueOf(t.id));
        o.put("amount", money(t.amount));
        return Reply.ok("转账成功", o);
    }

    /** The transfer when the caller sent or receives it. */
    private Transfer transferOf(Call c) {
        Transfer t = ledger.transfer(c.getInt("tran_id", -1));
        return t != null && (t.from == uid(c) || t.to == uid(c)) ? t : null;
    }

    // api/finance/gettransfer {tran_id}: {tran_id, uid (the sender), amount, act, receive_time}
    Reply transferDetail(Call c) {
        Transfer t = transferOf(c);
        if (t == null) {
            return Reply.fail("转账不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("tran_id", String.valueOf(t.id));
        o.put("uid", String.valueOf(t.from));
        o.put("amount", money(t.amount));
        o.put("act", t.act);
        o.put("receive_time", t.receiveTime);
        return Reply.ok("获取成功", o);
    }

    /** Null when the caller is the receiver of a waiting transfer, else why not. */
    private String notWaiting(Call c, Transfer t) {
        if (t == null || t.to != uid(c)) {
            return "转账不存在";
        }
        return t.act == 2 ? "已收款" : t.act == 3 ? "已退还" : null;
    }

    // api/finance/receivetransfer {tran_id}
    Reply receiveTransfer(Call c) {
        Transfer t = transferOf(c);
        String error = notWaiting(c, t);
        if (error != null) {
            return Reply.fail(error);
        }
        ledger.receive(t);
        return Reply.ok("收款成功", "");
    }

    // api/finance/refundtransfer {tran_id}: the receiver sends it back; {tran_id}
    Reply refundTransfer(Call c) {
        Transfer t = transferOf(c);
        String error = notWaiting(c, t);
        if (error != null) {
            return Reply.fail(error);
        }
        ledger.giveBack(t);
        JSONObject o = new JSONObject(true);
        o.put("tran_id", String.valueOf(t.id));
        return Reply.ok("退还成功", o);
    }
}

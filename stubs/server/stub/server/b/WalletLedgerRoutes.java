// Stand-in for gen B's backend: the wallet endpoints over WalletLedger (balance, wallet opening,
// real-name check, pay password, bank cards, balance records, balance payment of orders, red
// packets, transfers, withdrawal). Recharge and the bank, Alipay and UnionPay channels are billing
// stand-ins: they take the request and the order stays unpaid.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * Maps each wallet path on the dispatcher to a handler that reads the caller's request and rejects
 * bad input by throwing ApiException.fail with a message. Otherwise the handler changes the
 * caller's Account fields or the shared WalletLedger, and returns a JSON object, an empty string,
 * a trade number, HTML text or a MockResponse. SMS checks take two calls: a send handler has the
 * Store issue a code for a number, and a later handler passes that number and code to useSmsCode.
 * Setting a pay password, binding a card and recharging need the wallet opened first, while
 * balance payment, card removal and withdrawal check the pay password.
 */
public class WalletLedgerRoutes {
    private static final String UNPAID = "支付渠道未完成支付，订单未支付";
    private static final String UNPAID_WITHDRAW = "提现未完成：银行未打款";

    private final GenBServer server;
    private final Store store;
    private final WalletLedger ledger;

    public WalletLedgerRoutes(GenBServer server) {
        this.server = server;
        this.store = server.store();
        this.ledger = new WalletLedger(store, server.im());
    }

    public void register(ApiDispatcher api) {
        api.signedIn("GET", "/app/user/getBalance", this::balance);
        api.signedIn("POST", "/app/user/sendOpenWalletSms", this::sendOpenWalletSms);
        api.signedIn("POST", "/app/user/openWallet", this::openWallet);
        api.signedIn("POST", "/app/user/realNameCode", this::realNameCode);
        api.signedIn("POST", "/app/user/realNameAuth", this::realNameAuth);
        api.signedIn("POST", "/app/user/sendTradePwdSms", this::sendTradePwdSms);
        api.signedIn("POST", "/app/user/setPayPwd", this::setPayPwd);
        api.signedIn("POST", "/app/user/reSetPayPwd", this::resetPayPwd);
        api.signedIn("POST", "/app/user/updatePayPwd", this::updatePayPwd);

        api.signedIn("POST", "/app/user/bankCard/sendMsgNew", this::sendBankSms);
        api.signedIn("POST", "/app/user/bankCard/saveNew", this::saveCard);
        api.signedIn("POST", "/app/user/bankCard/noRealNameSaveNew", this::saveCard);
        api.signedIn("GET", "/app/user/bankCard/list", this::cardList);
        api.signedIn("POST", "/app/user/bankCard/delete/{id}", this::deleteCard);

        api.signedIn("GET", "/app/user/userRecord/getTypeList", r -> recordTypes());
        api.signedIn("GET", "/app/user/userRecord/page", this::recordPage);

        api.signedIn("GET", "/app/trade/pay/payListNew", this::payList);
        api.signedIn("POST", "/app/trade/pay/dealPay", this::dealPay);
        api.signedIn("POST", "/app/trade/pay/dealBankCardPay", this::unpaid);
        api.signedIn("POST", "/app/trade/pay/dealBankCardPayNew", this::unpaidWithCode);
        api.signedIn("POST", "/app/trade/pay/dealBankCardPaySms", this::sendBankPaySms);
        api.signedIn("POST", "/app/trade/pay/dealAliPay", this::payPage);
        api.signedIn("POST", "/app/trade/pay/dealSdYPay", this::payPage);
        api.signedIn("POST", "/app/trade/pay/dealSdkPay", this::sdkPay);
        api.open("GET", "/h5/pay/{tradeNo}", this::payPageHtml);

        api.signedIn("GET", "/app/trade/cash/getRecharge", this::rechargeSetting);
        api.signedIn("POST", "/app/trade/cash/saveRecharge", this::saveRecharge);
        api.signedIn("GET", "/app/trade/cash/getTxSetting", this::withdrawSetting);
        api.signedIn("POST", "/app/trade/cash/saveWithdraw", this::saveWithdraw);

        api.signedIn("POST", "/app/trade/redOrder/getRedSetting", this::redSetting);
        api.signedIn("POST", "/app/trade/redOrder/save", this::saveRed);
        api.signedIn("POST", "/app/trade/redOrder/grabRedEnvelope", this::grabRed);
        api.signedIn("GET", "/app/trade/redOrder/redDetial", this::redDetail);
        api.signedIn("POST", "/app/trade/redOrder/getMayReceive", this::mayReceive);
        api.signedIn("GET", "/app/trade/redOrder/userReds", this::userReds);
        api.signedIn("GET", "/app/trade/redOrder/userRedCount", this::userRedCount);

        api.signedIn("GET", "/app/trade/transfer-order/getTransferSetting", r -> transferSetting());
        api.signedIn("POST", "/app/trade/transfer-order/create", this::createTransfer);
        api.signedIn("GET", "/app/trade/transfer-order/transferDetail", this::transferDetail);
        api.signedIn("POST", "/app/trade/transfer-order/confirmTransfer", r -> settle(r, true));
        api.signedIn("POST", "/app/trade/transfer-order/giveBackTransfer", r -> settle(r, false));
    }

    public WalletLedger ledger() {
        return ledger;
    }

    // ---- balance, wallet, real name, pay password ----

    private Object balance(ApiRequest r) {
        JsonObject o = Shapes.balance(r.user);
        o.addProperty("isBindCard", !ledger.cardsOf(r.user.id).isEmpty());
        return o;
    }

    private static String mobile(ApiRequest r) {
        String mobile = r.required("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.fail("请输入正确的手机号");
        }
        return mobile;
    }

    private void sendCode(String mobile) {
        server.smsSent(mobile, store.sendSmsCode(mobile));
    }

    private void checkCode(String mobile, String code) {
        if (!store.useSmsCode(mobile, code)) {
            throw ApiException.fail("验证码错误");
        }
    }

    /** An 18-character resident ID number with a valid check character. */
    static String idCard(ApiRequest r) {
        String id = r.required("idCard", "请输入身份证号码").toUpperCase();
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        if (!id.matches("\\d{17}[\\dX]")) {
            throw ApiException.fail("身份证号码格式错误");
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw ApiException.fail("身份证号码格式错误");
        }
        return id;
    }

    /** The name and ID sent must match an account already verified. */
    private void checkIdentity(Account a, String realName, String idCard) {
        if (a.isRealNameAuth && (!a.realName.equals(realName) || !a.idCard.equals(idCard))) {
            throw ApiException.fail("姓名或身份证号码与实名信息不一致");
        }
    }

    private Object sendOpenWalletSms(ApiRequest r) {
        checkIdentity(r.user, r.required("realName", "请输入真实姓名"), idCard(r));
        sendCode(mobile(r));
        return "";
    }

    private Object openWallet(ApiRequest r) {
        Account a = r.user;
        String realName = r.required("realName", "请输入真实姓名");
        String idCard = idCard(r);
        String mobile = mobile(r);
        checkIdentity(a, realName, idCard);
        if (a.isPayWallet) {
            throw ApiException.fail("钱包已开通");
        }
        checkCode(mobile, r.required("code", "请输入验证码"));
        a.realName = realName;
        a.idCard = idCard;
        a.isRealNameAuth = true;
        a.isPayWallet = true;
        if (a.mobile == null) {
            a.mobile = mobile;
        }
        return "";
    }

    private Object realNameCode(ApiRequest r) {
        sendCode(mobile(r));
        JsonObject o = new JsonObject();
        o.addProperty("smsSerialNo", Store.newId());
        return o;
    }

    private Object realNameAuth(ApiRequest r) {
        String realName = r.required("realName", "请输入真实姓名");
        String idCard = idCard(r);
        if (r.user.isRealNameAuth) {
            throw ApiException.fail("已完成实名认证");
        }
        for (Account other : store.users()) {
            if (other.id != r.user.id && idCard.equals(other.idCard)) {
                throw ApiException.fail("该身份证已被其他账号认证");
            }
        }
        r.user.realName = realName;
        r.user.idCard = idCard;
        r.user.isRealNameAuth = true;
        return "";
    }

    private static String payPwd(String pwd) {
        if (!pwd.matches("\\d{6}")) {
            throw ApiException.fail("请输入6位纯数字密码");
        }
        return pwd;
    }

    private void checkPayPwd(Account a, String pwd) {
        if (a.payPwd == null) {
            throw ApiException.fail("未设置支付密码");
        }
        if (!a.payPwd.equals(pwd)) {
            throw ApiException.fail("支付密码错误");
        }
    }

    /** Sends the code to the account's number (or the number given when it has none). */
    private Object sendTradePwdSms(ApiRequest r) {
        sendCode(r.user.mobile != null ? r.user.mobile : mobile(r));
        return "";
    }

    private Object setPayPwd(ApiRequest r) {
        if (!r.user.isPayWallet) {
            throw ApiException.fail("请先开通钱包功能");
        }
        String mobile = r.user.mobile != null ? r.user.mobile : mobile(r);
        String pwd = payPwd(r.required("payPwd", "请输入支付密码"));
        checkCode(mobile, r.required("code", "请输入验证码"));
        r.user.payPwd = pwd;
        return "";
    }

    private Object resetPayPwd(ApiRequest r) {
        String pwd = payPwd(r.required("payPwd", "请输入支付密码"));
        checkCode(r.user.mobile, r.required("smsCode", "请输入验证码"));
        r.user.payPwd = pwd;
        return "";
    }

    private Object updatePayPwd(ApiRequest r) {
        checkPayPwd(r.user, r.required("oldPayPwd", "请输入原支付密码"));
        r.user.payPwd = payPwd(r.required("newPayPwd", "请输入新支付密码"));
        return "";
    }

    // ---- bank cards ----

    private String bankNo(ApiRequest r) {
        String bankNo = r.required("bankNo", "请输入银行卡号").replace(" ", "");
        if (!bankNo.matches("\\d{12,19}")) {
            throw ApiException.fail("银行卡号格式错误");
        }
        return bankNo;
    }

    private Object sendBankSms(ApiRequest r) {
        bankNo(r);
        sendCode(mobile(r));
        return "";
    }

    /** Binds a card in the verified name (or verifies the account with the name and ID sent). */
    private Object saveCard(ApiRequest r) {
        Account a = r.user;
        if (!a.isPayWallet) {
            throw ApiException.fail("请先开通钱包功能");
        }
        String bankNo = bankNo(r);
        String mobile = mobile(r);
        String realName = a.isRealNameAuth ? a.realName : r.required("realName", "请输入持卡人姓名");
        String idCard = a.isRealNameAuth ? a.idCard : idCard(r);
        if (r.param("realName") != null && !r.param("realName").isEmpty() && !realName.equals(r.param("realName"))) {
            throw ApiException.fail("持卡人须与实名信息一致");
        }
        checkCode(mobile, r.required("code", "请输入验证码"));
        a.realName = realName;
        a.idCard = idCard;
        a.isRealNameAuth = true;
        ledger.addCard(a, bankNo, mobile);
        return "";
    }

    private static JsonObject card(WalletLedger.Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("bankName", c.bankName);
        o.addProperty("bankNo", c.bankNo);
        o.addProperty("mobile", c.mobile);
        o.addProperty("abbreviation", c.bankName);
        o.addProperty("bankLogo", "");
        o.addProperty("bankIcon", "");
        o.addProperty("bankWatermark", "");
        o.addProperty("colorLeft", "#3A7BD5");
        o.addProperty("colorRight", "#3A6073");
        o.addProperty("isCheck", false);
        return o;
    }

    private JsonArray cards(long userId) {
        JsonArray list = new JsonArray();
        for (WalletLedger.Card c : ledger.cardsOf(userId)) {
            list.add(card(c));
        }
        return list;
    }

    private Object cardList(ApiRequest r) {
        JsonObject o = new JsonObject();
        o.add("list", cards(r.user.id));
        return o;
    }

    private Object deleteCard(ApiRequest r) {
        WalletLedger.Card c = ledger.card(r.user.id, r.intParam("id", -1));
        checkPayPwd(r.user, r.required("tradePwd", "请输入支付密码"));
        ledger.cards.remove(c);
        return "";
    }

    // ---- balance records ----

    private static JsonArray recordTypes() {
        JsonArray list = new JsonArray();
        for (String[] type : WalletLedger.RECORD_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("text", type[0]);
            o.addProperty("key", type[1]);
            list.add(o);
        }
        return list;
    }

    private Object recordPage(ApiRequest r) {
        String tradeType = r.param("tradeType");
        List<JsonObject> all = new ArrayList<>();
        for (int i = ledger.records.size() - 1; i >= 0; i--) {
            WalletLedger.Record rec = ledger.records.get(i);
            if (rec.userId != r.user.id || (tradeType != null && !tradeType.isEmpty() && !tradeType.equals(rec.tradeType))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", rec.orderNo);
            o.addProperty("tradeType", rec.tradeType);
            o.addProperty("type", rec.tradeType);
            o.addProperty("tradeName", rec.tradeName);
            o.addProperty("price", rec.price.toPlainString());
            o.addProperty("afterPrice", rec.afterPrice.toPlainString());
            o.addProperty("fundFlow", rec.fundFlow);
            o.addProperty("payTypeText", rec.payTypeText);
            o.addProperty("remark", rec.remark);
            o.addProperty("createTime", rec.createTime);
            all.add(o);
        }
        return Shapes.page(all, r.intParam("current", 1), r.intParam("size", 10));
    }

    // ---- paying orders ----

    private Object payList(ApiRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", r.user.balance);
        o.addProperty("bankPay", true);
        o.addProperty("sdkPay", false);
        o.addProperty("sdYPay", false);
        o.addProperty("aliPayH5", ledger.aliPayH5);
        o.add("bankList", cards(r.user.id));
        return o;
    }

    private JsonObject order(WalletLedger.Trade t, Account payer) {
        JsonObject o = new JsonObject();
        o.addProperty("isPay", t.paid);
        o.addProperty("orderNo", t.tradeNo);
        o.addProperty("buyerId", payer.id);
        o.addProperty("buyerNickName", payer.nickName);
        o.addProperty("payType", "balancePay");
        o.addProperty("payTime", t.payTime);
        o.addProperty("realPayPrice", t.price.toPlainString());
        o.addProperty("orderStatus", t.paid ? "paid" : "unpaid");
        if ("goodsOrder".equals(t.tradeType)) { // PaySuccessActivity shows the payee
            o.addProperty("sellerNickName", store.user(server.market().orderByNo(payer.id, t.tradeNo).sellerId).nickName);
        }
        return o;
    }

    private Object dealPay(ApiRequest r) {
        WalletLedger.Trade t = ledger.unpaidTrade(r.user, r.param("tradeNo"));
        checkPayPwd(r.user, r.required("payPwd", "请输入支付密码"));
        ledger.payFromBalance(r.user, t);
        return order(t, r.user);
    }

    /** Bank card channel stand-in: the order is looked up and stays unpaid. */
    private Object unpaid(ApiRequest r) {
        ledger.unpaidTrade(r.user, r.param("tradeNo"));
        throw ApiException.fail(UNPAID);
    }

    /** The bank card's SMS code for paying an order; the payment itself then stays unpaid. */
    private Object sendBankPaySms(ApiRequest r) {
        ledger.unpaidTrade(r.user, r.param("tradeNo"));
        WalletLedger.Card card = ledger.card(r.user.id, Integer.parseInt(r.required("bankCardId", "请选择银行卡")));
        server.smsSent(card.mobile, store.sendSmsCode(card.mobile));
        return "";
    }

    private Object unpaidWithCode(ApiRequest r) {
        WalletLedger.Card card = ledger.card(r.user.id, Integer.parseInt(r.required("bankCardId", "请选择银行卡")));
        checkCode(card.mobile, r.required("code", "请输入验证码"));
        return unpaid(r);
    }

    /**
     * Alipay / bank H5 channel stand-in: the HTML the app loads, a form that goes on to a page of
     * this server telling the order is unpaid.
     */
    private Object payPage(ApiRequest r) {
        WalletLedger.Trade t = ledger.unpaidTrade(r.user, r.param("tradeNo"));
        String url = server.httpUrl() + "h5/pay/" + t.tradeNo;
        return "<html><body><form id=\"pay\" method=\"get\" action=\"" + url + "\">"
                + "<p>订单 " + t.tradeNo + " 应付 " + t.price.toPlainString() + " 元</p>"
                + "<button type=\"submit\">去支付</button></form></body></html>";
    }

    /** UnionPay SDK channel stand-in: hands back the order with no payment made. */
    private Object sdkPay(ApiRequest r) {
        WalletLedger.Trade t = ledger.unpaidTrade(r.user, r.param("tradeNo"));
        JsonObject o = new JsonObject();
        o.addProperty("tradeNo", t.tradeNo);
        o.addProperty("payStatus", "unpaid");
        return o;
    }

    private Object payPageHtml(ApiRequest r) {
        WalletLedger.Trade t = ledger.trades.get(r.param("tradeNo"));
        String text = t == null ? "订单不存在" : t.paid ? "订单已支付" : "订单 " + t.tradeNo + " 未支付";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><p>" + text + "</p></body></html>");
    }

    // ---- recharge and withdrawal ----

    private Object rechargeSetting(ApiRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("rechargeOpen", true);
        o.addProperty("rechargeMinPrice", ledger.rechargeMin.toPlainString());
        o.addProperty("rechargeMaxPrice", ledger.rechargeMax.toPlainString());
        JsonArray adv = new JsonArray();
        int i = 1;
        for (String value : new String[]{"50", "100", "200", "500"}) {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(i++));
            a.addProperty("key", "recharge");
            a.addProperty("name", value + "元");
            a.addProperty("value", value);
            adv.add(a);
        }
        o.add("advList", adv);
        return o;
    }

    /** A recharge order, paid only through a channel (all of them stand-ins that leave it unpaid). */
    private Object saveRecharge(ApiRequest r) {
        if (!r.user.isPayWallet) {
            throw ApiException.fail("请先开通钱包功能");
        }
        BigDecimal price = WalletLedger.money(r.param("price"), "请输入正确的金额");
        if (price.compareTo(ledger.rechargeMin) < 0 || price.compareTo(ledger.rechargeMax) > 0) {
            throw ApiException.fail("充值金额须在" + ledger.rechargeMin + "至" + ledger.rechargeMax + "元之间");
        }
        String tradeNo = ledger.newOrderNo("C");
        ledger.addTrade(r.user.id, price, "recharge", "充值", tradeNo, null);
        return tradeNo;
    }

    private Object withdrawSetting(ApiRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", r.user.balance);
        o.addProperty("txMinPrice", ledger.withdrawMin.doubleValue());
        o.addProperty("txMaxPrice", ledger.withdrawMax.doubleValue());
        o.addProperty("txOpen", true);
        o.addProperty("txFee", ledger.withdrawRate.toPlainString());
        o.addProperty("txPassageFee", ledger.withdrawFee.toPlainString());
        o.addProperty("hintMessage", "每笔提现收取金额的" + ledger.withdrawRate.movePointRight(2).stripTrailingZeros().toPlainString()
                + "%另加" + ledger.withdrawFee + "元手续费");
        o.addProperty("txMessage", "提现申请提交后1-3个工作日到账");
        o.addProperty("surplusTxDayNum", 3);
        return o;
    }

    /** The payout to the card is the bank channel's, a stand-in that never pays: no money moves. */
    private Object saveWithdraw(ApiRequest r) {
        BigDecimal price = WalletLedger.money(r.param("price"), "请输入正确的金额");
        ledger.card(r.user.id, r.intParam("bankCardId", -1));
        checkPayPwd(r.user, r.required("payPwd", "请输入支付密码"));
        if (price.compareTo(ledger.withdrawMin) < 0 || price.compareTo(ledger.withdrawMax) > 0) {
            throw ApiException.fail("提现金额须在" + ledger.withdrawMin + "至" + ledger.withdrawMax + "元之间");
        }
        if (WalletLedger.balanceOf(r.user).compareTo(price) < 0) { // the fee comes out of the amount
            throw ApiException.fail("余额不足");
        }
        throw ApiException.fail(UNPAID_WITHDRAW);
    }

    // ---- red packets ----

    private Object redSetting(ApiRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("maxRedPrice", ledger.redMaxPrice);
        o.addProperty("minRedPrice", ledger.redMin.doubleValue());
        o.addProperty("maxRedNum", ledger.redMaxNum);
        o.addProperty("groupSingleDayLimit", 0);
        o.addProperty("groupSendRed", true);
        return o;
    }

    private Object saveRed(ApiRequest r) {
        Account a = r.user;
        String targetType = r.required("targetType", "红包类型错误");
        long targetId = Long.parseLong(r.required("targetId", "请选择红包对象"));
        String redType = r.required("redType", "红包类型错误");
        BigDecimal total = WalletLedger.money(r.param("redTotalPrice"), "请输入红包金额");
        int num = r.intParam("redNum", 0);
        if (!"random".equals(redType) && !"fixed".equals(redType)) {
            throw ApiException.fail("红包类型错误");
        }
        if ("group".equals(targetType)) {
            if (!store.groupMembers(targetId).contains(a.id)) {
                throw ApiException.fail("您不在该群中");
            }
        } else if (!"personal".equals(targetType) || !store.areFriends(a.id, targetId)) {
            throw ApiException.fail("对方不是您的好友");
        } else {
            num = 1;
        }
        if (num < 1 || num > ledger.redMaxNum) {
            throw ApiException.fail("红包个数为1-" + ledger.redMaxNum + "个");
        }
        if ("fixed".equals(redType) && "group".equals(targetType)) {
            total = WalletLedger.money(r.param("redPrice"), "请输入单个金额").multiply(BigDecimal.valueOf(num));
        }
        BigDecimal each = total.divide(BigDecimal.valueOf(num), 2, java.math.RoundingMode.DOWN);
        if (each.compareTo(ledger.redMin) < 0) {
            throw ApiException.fail("单个红包金额不可低于" + ledger.redMin + "元");
        }
        if (each.compareTo(BigDecimal.valueOf(ledger.redMaxPrice)) > 0) {
            throw ApiException.fail("单个红包金额不可超过" + ledger.redMaxPrice + "元");
        }
        WalletLedger.RedPacket red = ledger.addRed(a, targetType, targetId, redType, total, num,
                r.param("orderName") == null || r.param("orderName").isEmpty() ? "恭喜发财，大吉大利" : r.param("orderName"));
        JsonObject o = new JsonObject();
        o.addProperty("id", red.id);
        o.addProperty("orderNo", red.orderNo);
        o.addProperty("userId", a.id);
        o.addProperty("orderName", red.orderName);
        o.addProperty("redTotalPrice", red.total.toPlainString());
        o.addProperty("redNum", red.num);
        o.addProperty("redPrice", each.toPlainString());
        o.addProperty("createTime", red.createTime);
        o.addProperty("targetType", red.targetType);
        o.addProperty("targetId", red.targetId);
        o.addProperty("redType", red.redType);
        return o;
    }

    /** RedDetailsEntity as the viewer sees it. */
    private JsonObject redDetails(WalletLedger.RedPacket red, Account viewer) {
        Account owner = store.user(red.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("id", red.id);
        o.addProperty("userId", red.ownerId);
        o.addProperty("isRedOwner", red.ownerId == viewer.id);
        o.addProperty("redNum", red.num);
        o.addProperty("orderName", red.orderName);
        o.addProperty("redTotalPrice", red.total.doubleValue());
        o.addProperty("redStatus", red.status());
        o.addProperty("headImg", owner.headImg);
        o.addProperty("nickName", owner.nickName);
        o.addProperty("redType", red.redType);
        o.addProperty("targetType", red.targetType);
        o.addProperty("gainNum", red.grabs.size());
        o.addProperty("gainPrice", red.gained().doubleValue());
        WalletLedger.Grab mine = red.grabOf(viewer.id);
        o.addProperty("isGain", mine != null);
        o.addProperty("grabPrice", mine == null ? 0 : mine.price.doubleValue());
        o.addProperty("isBlack", !ledger.mayGrab(red, viewer.id) && red.ownerId != viewer.id);
        BigDecimal max = BigDecimal.ZERO;
        for (WalletLedger.Grab g : red.grabs) {
            max = max.max(g.price);
        }
        JsonArray records = new JsonArray();
        for (WalletLedger.Grab g : red.grabs) {
            Account who = store.user(g.userId);
            JsonObject rec = new JsonObject();
            rec.addProperty("headImg", who.headImg);
            rec.addProperty("nickName", who.nickName);
            rec.addProperty("price", g.price.doubleValue());
            rec.addProperty("isMax", "random".equals(red.redType) && red.grabs.size() == red.num && g.price.equals(max));
            rec.addProperty("time", g.time);
            records.add(rec);
        }
        o.add("records", records);
        return o;
    }

    private Object grabRed(ApiRequest r) {
        WalletLedger.RedPacket red = ledger.red(Long.parseLong(r.required("redId", "红包不存在")));
        ledger.grab(r.user, red);
        return redDetails(red, r.user);
    }

    private Object redDetail(ApiRequest r) {
        String redId = r.param("redId");
        WalletLedger.RedPacket red = redId != null && !redId.isEmpty()
                ? ledger.red(Long.parseLong(redId)) : ledger.redByOrder(r.required("orderNo", "红包不存在"));
        return redDetails(red, r.user);
    }

    /** The group's live red packets the caller has not opened yet. */
    private Object mayReceive(ApiRequest r) {
        long groupId = Long.parseLong(r.required("groupId", "群不存在"));
        List<JsonObject> all = new ArrayList<>();
        for (WalletLedger.RedPacket red : ledger.reds.values()) {
            if (red.paid && "group".equals(red.targetType) && red.targetId == groupId
                    && "QHB".equals(red.status()) && red.grabOf(r.user.id) == null) {
                Account owner = store.user(red.ownerId);
                JsonObject o = new JsonObject();
                o.addProperty("id", red.id);
                o.addProperty("userId", red.ownerId);
                o.addProperty("orderName", red.orderName);
                o.addProperty("redTotalPrice", red.total.doubleValue());
                o.addProperty("payType", "balance");
                o.addProperty("headImg", owner.headImg);
                o.addProperty("nickName", owner.nickName);
                o.addProperty("createTime", red.createTime);
                all.add(o);
            }
        }
        JsonObject page = Shapes.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        page.addProperty("searchCount", true);
        return page;
    }

    /** userRedType "received": packets the caller took from; otherwise the ones the caller sent. */
    private List<WalletLedger.RedPacket> redsOf(ApiRequest r) {
        boolean received = "received".equals(r.param("userRedType"));
        List<WalletLedger.RedPacket> list = new ArrayList<>();
        for (WalletLedger.RedPacket red : ledger.reds.values()) {
            if (red.paid && (received ? red.grabOf(r.user.id) != null : red.ownerId == r.user.id)) {
                list.add(0, red);
            }
        }
        return list;
    }

    private Object userReds(ApiRequest r) {
        boolean received = "received".equals(r.param("userRedType"));
        List<JsonObject> all = new ArrayList<>();
        for (WalletLedger.RedPacket red : redsOf(r)) {
            WalletLedger.Grab mine = red.grabOf(r.user.id);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(red.id));
            o.addProperty("redOwnerId", red.ownerId);
            o.addProperty("nickName", store.user(red.ownerId).nickName);
            o.addProperty("redTotalPrice", received ? mine.price.doubleValue() : red.total.doubleValue());
            o.addProperty("redNum", red.num);
            o.addProperty("redType", red.redType);
            o.addProperty("time", received ? mine.time : red.createTime);
            o.addProperty("gainNum", red.grabs.size());
            o.addProperty("gainPrice", red.gained().doubleValue());
            all.add(o);
        }
        JsonObject page = Shapes.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        page.addProperty("searchCount", true);
        return page;
    }

    private Object userRedCount(ApiRequest r) {
        boolean received = "received".equals(r.param("userRedType"));
        BigDecimal total = BigDecimal.ZERO;
        List<WalletLedger.RedPacket> list = redsOf(r);
        for (WalletLedger.RedPacket red : list) {
            total = total.add(received ? red.grabOf(r.user.id).price : red.total);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", r.user.id);
        o.addProperty("nickName", r.user.nickName);
        o.addProperty("headImg", r.user.headImg);
        o.addProperty("redTotalPrice", total.doubleValue());
        o.addProperty("redNum", list.size());
        return o;
    }

    // ---- transfers ----

    private JsonObject transferSetting() {
        JsonObject o = new JsonObject();
        o.addProperty("transferMinPrice", ledger.transferMin.doubleValue());
        o.addProperty("transferMaxPrice", ledger.transferMax);
        o.addProperty("transferTimeOut", 24);
        return o;
    }

    private Object createTransfer(ApiRequest r) {
        Account to = store.user(Long.parseLong(r.required("transferUserId", "请选择收款人")));
        if (to == null || to.id == r.user.id || !store.areFriends(r.user.id, to.id)) {
            throw ApiException.fail("对方不是您的好友");
        }
        BigDecimal price = WalletLedger.money(r.param("price"), "请输入正确的金额");
        if (price.compareTo(ledger.transferMin) < 0 || price.compareTo(BigDecimal.valueOf(ledger.transferMax)) > 0) {
            throw ApiException.fail("转账金额须在" + ledger.transferMin + "至" + ledger.transferMax + "元之间");
        }
        return transfer(ledger.addTransfer(r.user, to, price));
    }

    /** TransferEntity / TransferDetailsEntity (Gson reads the price text as a number too). */
    private JsonObject transfer(WalletLedger.Transfer t) {
        Account from = store.user(t.userId);
        Account to = store.user(t.transferUserId);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("orderNo", t.orderNo);
        o.addProperty("userId", String.valueOf(t.userId));
        o.addProperty("status", t.status);
        o.addProperty("createTime", t.createTime);
        o.addProperty("receiveTime", t.receiveTime);
        o.addProperty("refundTime", t.refundTime);
        o.addProperty("expireTime", t.refundTime);
        o.addProperty("price", t.price.toPlainString());
        o.addProperty("transferUserId", t.transferUserId);
        o.addProperty("sendHeadImg", from.headImg);
        o.addProperty("sendNickName", from.nickName);
        o.addProperty("transferHeadImg", to.headImg);
        o.addProperty("transferNickName", to.nickName);
        return o;
    }

    private Object transferDetail(ApiRequest r) {
        return transfer(ledger.transfer(Long.parseLong(r.required("transferId", "转账不存在")), r.user.id));
    }

    private Object settle(ApiRequest r, boolean take) {
        WalletLedger.Transfer t = ledger.transfer(Long.parseLong(r.required("transferId", "转账不存在")), r.user.id);
        ledger.settle(t, r.user, take);
        return transfer(t);
    }
}

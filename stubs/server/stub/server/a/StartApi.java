// Stand-in for gen A's backend: the start area (sign-in by password, SMS code, one-click and
// WeChat, the account calls) and what MainActivity and its four tabs call when they open.
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Store.Account;

/**
 * Each method answers one NetWrokInterface path with a ResJson; the server runs it under the
 * store's lock. Login calls return login.bean.UserBean {uid, token, mobile}; the account calls
 * check uid + token first (see {@link #guard}).
 */
public final class StartApi {

    private final Store store;

    public StartApi(Store store) {
        this.store = store;
    }

    public void register(GenAServer server) {
        server.route("/api/send", this::send);
        server.route("/api/login", this::passwordLogin);
        server.route("/api/mobile_login", this::mobileLogin);
        server.route("/connect/token", this::oneClickLogin);
        server.route("/api/weixin_login", this::weixinLogin);
        server.route("/api/user/reset_pwd", this::resetPassword);
        server.route("/api/user/update_pwd", this::updatePassword);
        server.route("/api/user/getinfo", this::userInfo);
        server.route("/api/user/nickname", this::nickname);
        server.route("/api/user/sex", this::sex);
        server.route("/api/user/logout", this::cancelAccount);
        server.route("/api/forbid", this::accountState);
        server.route("/api/version", this::version);
        server.route("/api/areas", this::areas);
        server.route("/api/chat/friend", this::friendList);
        server.route("/api/goods/index", this::goodsHome);
        server.route("/api/goods", this::goodsList);
        server.route("/api/weather", this::weather);
    }

    /**
     * Null when uid + token name a live session; otherwise the reply the app expects:
     * status -2 with act 6 (no such account) or the account state (3 banned, 4 cancelled,
     * 5 risk-disabled), status -1 when the token is not the current one (signed in elsewhere).
     */
    public Reply guard(Call c) {
        Account a = store.account(c.getInt("uid", -1));
        if (a == null) {
            return new Reply(-2, "账号不存在", "", Store.NOT_FOUND);
        }
        if (a.state != Store.NORMAL) {
            return new Reply(-2, stateText(a.state), "", a.state);
        }
        if (a.token.isEmpty() || !a.token.equals(c.get("token"))) {
            return new Reply(-1, "你的账号已在其他设备上登录", "", 0);
        }
        return null;
    }

    /** The signed-in user of a call that passed {@link #guard}. */
    public Account me(Call c) {
        return store.account(c.getInt("uid", -1));
    }

    private static String stateText(int state) {
        switch (state) {
            case Store.BANNED:
                return "账号已被封禁";
            case Store.CANCELLED:
                return "账号已注销";
            case Store.RISK_DISABLED:
                return "账号已被禁用";
            default:
                return "账号不存在";
        }
    }

    /** A login that succeeded: new token, UserBean; act 1 marks a newly created account. */
    private Reply signedIn(Account a, boolean created) {
        store.login(a);
        return Reply.ok("登录成功", a.userBean()).withAct(created ? 1 : 0);
    }

    private static Reply refused(Account a) {
        return new Reply(0, stateText(a.state), "", a.state);
    }

    // api/send {mobile, type}: records the code (type 5 bind WeChat, 7 reset password / cancel account).
    Reply send(Call c) {
        String mobile = c.get("mobile").trim();
        if (mobile.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if ("7".equals(c.get("type")) && store.accountByMobile(mobile) == null) {
            return Reply.fail("该手机号未注册");
        }
        store.sendSms(mobile, c.get("type"));
        return Reply.ok("验证码已发送", "");
    }

    // api/login {mobile, password, device...}
    Reply passwordLogin(Call c) {
        Account a = store.accountByMobile(c.get("mobile").trim());
        if (a == null || a.password.isEmpty() || !a.password.equals(c.get("password"))) {
            return Reply.fail("账号或密码错误");
        }
        if (a.state != Store.NORMAL) {
            return refused(a);
        }
        return signedIn(a, false);
    }

    // api/mobile_login {mobile, code, device..., type, unionid, openid, nick_name, head_img, sex}:
    // signs in or signs up by SMS code; with a unionid (type 5) it also binds that WeChat account.
    Reply mobileLogin(Call c) {
        String mobile = c.get("mobile").trim();
        if (!store.useSmsCode(mobile, c.get("code").trim())) {
            return Reply.fail("验证码错误");
        }
        Account a = store.accountByMobile(mobile);
        boolean created = a == null;
        if (created) {
            a = store.createAccount(mobile, "");
        }
        if (a.state != Store.NORMAL) {
            return refused(a);
        }
        String unionid = c.get("unionid");
        if (!unionid.isEmpty() && !"null".equals(unionid)) {
            store.bindWeChat(a, unionid, c.get("openid"));
            if (created) {
                if (!c.get("nick_name").isEmpty()) {
                    a.nick = c.get("nick_name");
                }
                a.headImg = c.get("head_img");
                a.sex = c.getInt("sex", 0);
            }
        }
        return signedIn(a, created);
    }

    // connect/token {phone} (BenJiHaoMaYiJianLoginPrsenter posts it unsigned): one-click sign-in
    // with the number the device reports; unknown numbers are signed up.
    Reply oneClickLogin(Call c) {
        String mobile = c.get("phone").trim();
        if (mobile.isEmpty()) {
            mobile = c.get("mobile").trim();
        }
        if (mobile.isEmpty()) {
            return Reply.fail("无法获取本机号码");
        }
        Account a = store.accountByMobile(mobile);
        boolean created = a == null;
        if (created) {
            a = store.createAccount(mobile, "");
        }
        if (a.state != Store.NORMAL) {
            return refused(a);
        }
        return signedIn(a, created);
    }

    // api/weixin_login {unionid, ...}: a bound unionid signs in; otherwise data carries
    // {status:0, unionid} and the app goes on to bind a phone number (send type 5, mobile_login).
    Reply weixinLogin(Call c) {
        String unionid = c.get("unionid");
        Account a = unionid.isEmpty() ? null : store.accountByUnionid(unionid);
        if (a == null) {
            JSONObject data = new JSONObject(true);
            data.put("status", 0);
            data.put("uid", "");
            data.put("unionid", unionid);
            return Reply.ok("请绑定手机号", data);
        }
        if (a.state != Store.NORMAL) {
            return new Reply(0, stateText(a.state), "", a.state == Store.BANNED ? 4 : 2);
        }
        return signedIn(a, false);
    }

    // api/user/reset_pwd {mobile, code, password}
    Reply resetPassword(Call c) {
        String mobile = c.get("mobile").trim();
        Account a = store.accountByMobile(mobile);
        if (a == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!store.useSmsCode(mobile, c.get("code").trim())) {
            return Reply.fail("验证码错误");
        }
        if (c.get("password").isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        a.password = c.get("password");
        return Reply.ok("密码重置成功", "");
    }

    // api/user/update_pwd {uid, token, rpassword (old), password (new)}
    Reply updatePassword(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        Account a = me(c);
        if (!a.password.isEmpty() && !a.password.equals(c.get("rpassword"))) {
            return Reply.fail("原密码错误");
        }
        if (c.get("password").isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        a.password = c.get("password");
        return Reply.ok("修改成功", "");
    }

    // api/user/getinfo {uid, token}: personalcenter.bean.UserInfoBean.
    Reply userInfo(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        return Reply.ok("获取成功", userInfo(me(c)));
    }

    /** personalcenter.bean.UserInfoBean of an account, as api/user/getinfo answers it. */
    public static JSONObject userInfo(Account a) {
        JSONObject o = new JSONObject(true);
        o.put("uid", a.uid);
        o.put("mobile", a.mobile);
        o.put("account", a.account);
        o.put("nick", a.nick);
        o.put("head_img", a.headImg);
        o.put("sex", a.sex);
        o.put("openid", a.openid);
        o.put("real_name", "");
        o.put("identifyNum", "");
        o.put("is_verify", 0);
        o.put("contact_mobile", 1);
        o.put("contact_account", 1);
        o.put("group_chat", 1);
        o.put("is_card", 0);
        o.put("is_code", 1);
        o.put("balance", "0.00");
        o.put("is_pay_wallet", 0);
        o.put("order", 0);
        o.put("fabu", 0);
        o.put("buy", 0);
        return o;
    }

    // api/user/nickname {uid, token, nick}
    Reply nickname(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        String nick = c.get("nick").trim();
        if (nick.isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        me(c).nick = nick;
        return Reply.ok("修改成功", "");
    }

    // api/user/sex {uid, token, sex: 1 male, 2 female}
    Reply sex(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        int sex = c.getInt("sex", 0);
        if (sex != 1 && sex != 2) {
            return Reply.fail("性别错误");
        }
        me(c).sex = sex;
        return Reply.ok("修改成功", "");
    }

    // api/user/logout {uid, token, code, type 7}: cancels the account after the SMS code.
    Reply cancelAccount(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        Account a = me(c);
        if (!store.useSmsCode(a.mobile, c.get("code").trim())) {
            return Reply.fail("验证码错误");
        }
        store.setState(a.uid, Store.CANCELLED, "用户注销", 0);
        return Reply.ok("账号已注销", "");
    }

    // api/forbid {uid}: the account state screen (FengKongTiShiJingYonBean); no token, the
    // account is locked out.
    Reply accountState(Call c) {
        Account a = store.account(c.getInt("uid", -1));
        if (a == null) {
            return Reply.fail("账号不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("uid", a.uid);
        o.put("nick", a.nick);
        o.put("head_img", a.headImg);
        o.put("account", a.account);
        o.put("state", a.state);
        o.put("reason", a.reason);
        o.put("ban_time", a.banTime);
        return Reply.ok("获取成功", o);
    }

    // api/version {app_type}: the releases, newest first (personalcenter.bean.BanBeanGengXinBean).
    Reply version(Call c) {
        return Reply.ok("获取成功", store.versions());
    }

    // api/areas {code}: the area tree, or one area's children.
    Reply areas(Call c) {
        return Reply.ok("获取成功", store.areas(c.get("code")));
    }

    // api/chat/friend {uid, token}: the contact list (MailListBean rows).
    Reply friendList(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        return Reply.ok("获取成功", store.friendList(me(c).uid));
    }

    // api/goods/index {uid, token, limit}: the market home (home.bean.MuchBean: banners, ads, categories).
    Reply goodsHome(Call c) {
        Reply denied = guard(c);
        if (denied != null) {
            return denied;
        }
        JSONObject o = new JSONObject(true);
        o.put("ban", new ArrayList<>());
        o.put("ad", new ArrayList<>());
        o.put("category", store.categories());
        return Reply.ok("获取成功", o);
    }

    // api/goods {type_id, name, page, limit}: goods on sale, filtered and paged (DuoDuoTuiJianBean rows).
    Reply goodsList(Call c) {
        String typeId = c.get("type_id");
        String name = c.get("name");
        int page = Math.max(1, c.getInt("page", 1));
        int limit = Math.max(1, c.getInt("limit", 10));
        List<JSONObject> matched = new ArrayList<>();
        for (JSONObject g : store.goods()) {
            if (!typeId.isEmpty() && !typeId.equals(g.getString("type_id"))) {
                continue;
            }
            if (!name.isEmpty() && (g.getString("name") == null || !g.getString("name").contains(name))) {
                continue;
            }
            matched.add(g);
        }
        int from = Math.min(matched.size(), (page - 1) * limit);
        int to = Math.min(matched.size(), from + limit);
        return Reply.ok("获取成功", new ArrayList<>(matched.subList(from, to)));
    }

    // api/weather {city}: no weather source here, so the app shows its "no weather" text.
    Reply weather(Call c) {
        return Reply.fail("暂无天气数据");
    }
}

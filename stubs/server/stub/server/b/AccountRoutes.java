// Stand-in for gen B's backend: sign-in (SMS code, password, one-click number token, WeChat),
// phone binding, password reset, profile, push id, sign-out and account cancellation.
package stub.server.b;

import com.google.gson.JsonObject;

public class AccountRoutes {
    private final GenBServer server;
    private final Store store;

    public AccountRoutes(GenBServer server) {
        this.server = server;
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.open("POST", "/app/login/sendMsg", this::sendLoginSms);
        api.open("POST", "/app/login", this::loginWithCode);
        api.open("POST", "/app/login/pwdLogin", this::loginWithPassword);
        api.open("POST", "/app/login/oneClickLogin", this::loginOneClick);
        api.open("POST", "/app/login/newWeChatLogin", this::loginWithWeChat);
        api.open("POST", "/app/login/addMobile", this::addMobile);
        api.open("POST", "/app/login/findPwd", this::findLoginPwd);
        api.open("POST", "/app/login/loginOut", this::loginOut);
        api.open("GET", "/app/login/getAppSetting", r -> Shapes.appConfig(store, server.h5Domain()));

        api.signedIn("GET", "/app/user/info", r -> Shapes.user(store, r.user, r.token));
        api.signedIn("POST", "/app/user/userStatus", r -> Shapes.user(store, r.user, r.token));
        api.signedIn("POST", "/app/user/savePushId", this::savePushId);
        api.signedIn("POST", "/app/user/addInfo", this::updateProfile);
        api.signedIn("POST", "/app/user/update", this::updateProfile);
        api.signedIn("POST", "/app/user/bindWeChat", this::bindWeChat);
        api.signedIn("POST", "/app/user/unbindWeChat", this::unbindWeChat);
        api.signedIn("POST", "/app/user/sendMsg", this::sendUserSms);
        api.signedIn("POST", "/app/user/sendPwdMsg", this::sendPwdSms);
        api.signedIn("POST", "/app/user/findPwd", this::findPwd);
        api.signedIn("POST", "/app/user/setPwd", this::setPwd);
        api.signedIn("POST", "/app/user/updatePwd", this::updatePwd);
        api.signedIn("POST", "/app/user/updateMobile", this::updateMobile);
        api.signedIn("POST", "/app/user/logout", this::cancelAccount);
    }

    private static String mobile(ApiRequest r) {
        String mobile = r.required("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.fail("请输入正确的手机号");
        }
        return mobile;
    }

    private void checkCode(String mobile, String code) {
        if (!store.useSmsCode(mobile, code)) {
            throw ApiException.fail("验证码错误");
        }
    }

    private JsonObject signIn(Account a) {
        if (a.isCancelled()) {
            throw ApiException.fail("账号已注销");
        }
        String token = store.issueToken(a);
        return Shapes.login(store, a, token, server.h5Domain());
    }

    /** The account for a number, created on first sign-in while sign-up is open. */
    private Account accountFor(String mobile) {
        Account a = store.userByMobile(mobile);
        if (a != null) {
            return a;
        }
        if (!store.registrationOpen) {
            throw new ApiException(Envelope.REGISTER_CLOSED, "暂未开放注册");
        }
        return store.createUser(mobile, null, "用户" + mobile.substring(mobile.length() - 4));
    }

    private Object sendLoginSms(ApiRequest r) {
        String mobile = mobile(r);
        String type = r.param("smsSendType");
        if ("loginCode".equals(type) && !store.registrationOpen && store.userByMobile(mobile) == null) {
            throw new ApiException(Envelope.REGISTER_CLOSED, "暂未开放注册");
        }
        if ("findPwd".equals(type) && store.userByMobile(mobile) == null) {
            throw ApiException.fail("该手机号未注册");
        }
        server.smsSent(mobile, store.sendSmsCode(mobile));
        return "";
    }

    private Object loginWithCode(ApiRequest r) {
        String mobile = mobile(r);
        checkCode(mobile, r.required("code", "请输入验证码"));
        return signIn(accountFor(mobile));
    }

    private Object loginWithPassword(ApiRequest r) {
        String mobile = mobile(r);
        String pwd = r.required("pwd", "请输入密码");
        Account a = store.userByMobile(mobile);
        if (a == null || a.pwd == null || !a.pwd.equals(pwd)) {
            throw ApiException.fail("手机号或密码错误");
        }
        return signIn(a);
    }

    /** The carrier SDK's token maps to a number only when a test registered it (Store.addOneClickToken). */
    private Object loginOneClick(ApiRequest r) {
        String mobile = store.mobileOfOneClickToken(r.param("token"));
        if (mobile == null) {
            throw ApiException.fail("本机号码校验失败，请使用验证码登录");
        }
        return signIn(accountFor(mobile));
    }

    /** The WeChat code stands for the WeChat identity; a new identity gets an account without a number. */
    private Object loginWithWeChat(ApiRequest r) {
        // The WeChat code is used as the identity itself, so signing in again reaches the same
        // account only when the app sends the same code. WeChat's OAuth codes are single-use and
        // differ on each authorization, and a backend exchanging them through WeChat would map
        // different codes to one openid. The same holds for bindWeChat below.
        String openid = "wx_" + r.required("code", "微信授权失败");
        Account a = store.userByOpenid(openid);
        if (a == null) {
            a = store.createUser(null, null, "微信用户");
            a.openid = openid;
            a.unionid = openid;
            a.createType = "wechat";
            a.isWxNewUser = true;
        }
        return signIn(a);
    }

    /** Binds a number to a WeChat sign-in (unionIdToken = its token); an existing number account takes the WeChat identity. */
    private Object addMobile(ApiRequest r) {
        String mobile = mobile(r);
        Account wx = store.userByToken(r.param("unionIdToken"));
        if (wx == null) {
            throw ApiException.fail("微信授权已失效，请重新登录");
        }
        checkCode(mobile, r.required("code", "请输入验证码"));
        Account owner = store.userByMobile(mobile);
        Account target = wx;
        if (owner != null && owner.id != wx.id) {
            owner.openid = wx.openid;
            owner.unionid = wx.unionid;
            store.removeUser(wx.id);
            target = owner;
        } else {
            wx.mobile = mobile;
        }
        target.isWxNewUser = false;
        return signIn(target);
    }

    private Object findLoginPwd(ApiRequest r) {
        String mobile = mobile(r);
        Account a = store.userByMobile(mobile);
        if (a == null) {
            throw ApiException.fail("该手机号未注册");
        }
        checkCode(mobile, r.required("code", "请输入验证码"));
        a.pwd = password(r.required("pwd", "请输入新密码"));
        return "";
    }

    private Object loginOut(ApiRequest r) {
        String token = r.callerToken();
        Account a = store.userByToken(token);
        if (token != null) {
            store.revokeToken(token);
        }
        if (a != null) {
            server.im().disconnect(a.id);
        }
        return "";
    }

    private Object savePushId(ApiRequest r) {
        r.user.pushId = r.param("pushId");
        return "";
    }

    /** /app/user/addInfo and /app/user/update: each field sent is changed, absent ones are kept. */
    private Object updateProfile(ApiRequest r) {
        Account a = r.user;
        String nickName = r.param("nickName");
        if (nickName != null) {
            nickName = nickName.trim();
            if (nickName.isEmpty() || nickName.length() > 15) {
                throw ApiException.fail("昵称为1-15个字符");
            }
            a.nickName = nickName;
        }
        String account = r.param("account");
        if (account != null) {
            if (a.isUpdateAccount) {
                throw ApiException.fail("账号只能修改一次");
            }
            for (Account other : store.users()) {
                if (other.id != a.id && account.equals(other.account)) {
                    throw ApiException.fail("该账号已被使用");
                }
            }
            a.account = account;
            a.isUpdateAccount = true;
        }
        String headImg = r.param("headImg");
        if (headImg != null) {
            a.headImg = headImg;
        }
        String sex = r.param("sex");
        if (sex != null) {
            a.sex = sex;
        }
        String birthday = r.param("birthday");
        if (birthday != null) {
            a.birthday = birthday;
        }
        if (r.param("provinceId") != null) {
            a.provinceId = r.param("provinceId");
            a.cityId = r.param("cityId");
            a.areaId = r.param("areaId");
        }
        return "";
    }

    private Object bindWeChat(ApiRequest r) {
        String openid = "wx_" + r.required("code", "微信授权失败");
        Account other = store.userByOpenid(openid);
        if (other != null && other.id != r.user.id) {
            throw ApiException.fail("该微信已绑定其他账号");
        }
        r.user.openid = openid;
        r.user.unionid = openid;
        return "";
    }

    private Object unbindWeChat(ApiRequest r) {
        if (r.user.mobile == null) {
            throw ApiException.fail("请先绑定手机号");
        }
        r.user.openid = null;
        r.user.unionid = null;
        return "";
    }

    private Object sendUserSms(ApiRequest r) {
        String mobile = mobile(r);
        server.smsSent(mobile, store.sendSmsCode(mobile));
        return "";
    }

    private Object sendPwdSms(ApiRequest r) {
        if (r.user.mobile == null) {
            throw ApiException.fail("请先绑定手机号");
        }
        server.smsSent(r.user.mobile, store.sendSmsCode(r.user.mobile));
        return "";
    }

    private Object findPwd(ApiRequest r) {
        checkCode(r.user.mobile, r.required("code", "请输入验证码"));
        r.user.pwd = password(r.required("pwd", "请输入新密码"));
        return "";
    }

    private Object setPwd(ApiRequest r) {
        r.user.pwd = password(r.required("pwd", "请输入密码"));
        return "";
    }

    private Object updatePwd(ApiRequest r) {
        String oldPwd = r.required("oldPwd", "请输入原密码");
        if (r.user.pwd == null || !r.user.pwd.equals(oldPwd)) {
            throw ApiException.fail("原密码错误");
        }
        r.user.pwd = password(r.required("newPwd", "请输入新密码"));
        return "";
    }

    private Object updateMobile(ApiRequest r) {
        String mobile = mobile(r);
        Account owner = store.userByMobile(mobile);
        if (owner != null && owner.id != r.user.id) {
            throw ApiException.fail("该手机号已被绑定");
        }
        checkCode(mobile, r.required("code", "请输入验证码"));
        r.user.mobile = mobile;
        return "";
    }

    /** CancellationEntity: goods on sale or owned groups block it; otherwise the account is closed. */
    private Object cancelAccount(ApiRequest r) {
        Account a = r.user;
        boolean goodsFlag = false;
        for (Goods g : store.goodsOf(a.id)) {
            goodsFlag |= "up".equals(g.goodsStatus);
        }
        boolean groupFlag = false;
        for (Group g : store.groupsOf(a.id)) {
            groupFlag |= g.ownerId == a.id;
        }
        if (!goodsFlag && !groupFlag) {
            a.userStatus = "logout";
            store.revokeTokens(a.id);
            server.im().disconnect(a.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("goodsFlag", goodsFlag);
        o.addProperty("groupFlag", groupFlag);
        return o;
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw ApiException.fail("密码为6-20位");
        }
        return pwd;
    }
}

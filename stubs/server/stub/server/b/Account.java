// Stand-in for gen B's backend: one user account as the in-memory store keeps it.
package stub.server.b;

public class Account {
    public long id;
    public String mobile;
    public String pwd;
    public String payPwd;
    public String nickName;
    public String headImg;
    public String sex;
    public String account;
    public String birthday;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String openid;
    public String unionid;
    public String pushId;
    public String userType = "general";
    /** Membership: "general", "vip" or "superVip" (how many groups the user may make VIP). */
    public String grade = "general";
    public String createType = "mobile";
    public String userStatus = "normal";
    /** A ban ("ban" until banTime, else permanent) and its reason; isAppeal once the user appealed. */
    public String banTime;
    public String reason;
    public boolean isAppeal;
    public String createTime;
    public String lastLoginTime;
    public String balance = "0.00";
    public String realName;
    public String idCard;
    public boolean isPayWallet;
    public boolean isRealNameAuth;
    public boolean isWxNewUser;
    public boolean isUpdateAccount;
    public String friendAddType = "verify";

    public boolean isCancelled() {
        return "logout".equals(userStatus);
    }
}

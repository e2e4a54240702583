// Stand-in for gen B's backend: the wallet calls the mine tab and the lock screens make
// (trade password check; the balance is WalletLedgerRoutes').
package stub.server.b;

public class WalletRoutes {
    private final Store store;

    public WalletRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("POST", "/app/user/checkTradePwd", this::checkTradePwd);
    }

    private Object checkTradePwd(ApiRequest r) {
        String payPwd = r.field("payPwd");
        if (payPwd == null || payPwd.trim().isEmpty()) {
            throw ApiException.fail("请输入支付密码");
        }
        if (r.user.payPwd == null) {
            throw ApiException.fail("未设置支付密码");
        }
        if (!r.user.payPwd.equals(payPwd)) {
            throw ApiException.fail("支付密码错误");
        }
        return "";
    }
}

// Stand-in for the outside services the wallet calls: the bank's card binding (an SMS code to the
// card's phone, then a confirm) and the real-name (ID number) check. Plain: they let the calls run.
package stub.server.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Card binding: {@link #requestBind} records the request and sends a code to the phone (read back
 * with Store.lastSmsCode); {@link #confirmBind} checks it. Real name: {@link #identityMatches}
 * accepts a name and an 18-character ID number of the usual form.
 */
public final class BankGateway {

    /** A bind request waiting for its SMS code. */
    public static final class BindRequest {
        public final String orderId;
        public final int uid;
        public final String cardNo;
        public final String mobile;
        public final int bankId;

        BindRequest(String orderId, int uid, String cardNo, String mobile, int bankId) {
            this.orderId = orderId;
            this.uid = uid;
            this.cardNo = cardNo;
            this.mobile = mobile;
            this.bankId = bankId;
        }
    }

    private final Store store;
    private final Map<String, BindRequest> requests = new HashMap<>();
    private int nextOrder = 1;

    public BankGateway(Store store) {
        this.store = store;
    }

    public synchronized BindRequest requestBind(int uid, String cardNo, String mobile, int bankId) {
        BindRequest r = new BindRequest("N" + (100000 + nextOrder++), uid, cardNo, mobile, bankId);
        requests.put(r.orderId, r);
        store.sendSms(mobile, "bank");
        return r;
    }

    /** The request when the code is the one sent to its phone; it is used up. */
    public synchronized BindRequest confirmBind(String orderId, int uid, String code) {
        BindRequest r = requests.get(orderId);
        if (r == null || r.uid != uid || !store.useSmsCode(r.mobile, code)) {
            return null;
        }
        requests.remove(orderId);
        return r;
    }

    public static boolean identityMatches(String name, String idNum) {
        return !name.trim().isEmpty() && idNum.matches("\\d{17}[\\dXx]");
    }
}

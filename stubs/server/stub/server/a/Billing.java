// Stand-in for the payment gateway behind recharge and withdrawal (bank or payment SDK): plain, it
// takes the order and answers that it was not paid.
package stub.server.a;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Every order it gets stays unpaid: no money moves through it. */
public final class Billing {

    public static final String UNPAID = "unpaid";

    /** An order sent to the gateway: "recharge" or "withdraw", the amount and the card. */
    public static final class Order {
        public final String orderNo;
        public final String kind;
        public final BigDecimal amount;
        public final String cardNo;
        public final String state = UNPAID;

        Order(String orderNo, String kind, BigDecimal amount, String cardNo) {
            this.orderNo = orderNo;
            this.kind = kind;
            this.amount = amount;
            this.cardNo = cardNo;
        }
    }

    private final List<Order> orders = new ArrayList<>();

    public synchronized Order submit(String kind, BigDecimal amount, String cardNo) {
        Order o = new Order("P" + System.currentTimeMillis() + orders.size(), kind, amount, cardNo);
        orders.add(o);
        return o;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }
}

// Stand-in for the UnionPay payment SDK (not served): its "wallet app installed?" check. Without
// the SDK no wallet payment can be made, so the wallet is always reported as not installed.
package com.unionpay;

import android.content.Context;

public class a_2 {

    public static boolean m(Context context) {
        return false;
    }
}

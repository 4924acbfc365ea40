// Stand-in for the cashier SDK (com.pay.paytypelibrary): a payment service that reaches no cashier
// server. Every payment answers unpaid (onError) unless a test's own call to setNextOrder hands the
// order that the cashier would return; that order is used once.
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {
    private static OrderInfo nextOrder;

    public static synchronized void setNextOrder(OrderInfo order) {
        nextOrder = order;
    }

    public static void CashierPaySingle(Activity activity, String url, OnPayResultListener listener) {
        final OrderInfo order;
        synchronized (PayUtil.class) {
            order = nextOrder;
            nextOrder = null;
        }
        activity.runOnUiThread(() -> {
            if (order != null) listener.onSuccess(order);
            else listener.onError("未支付");
        });
    }
}

// Stand-in for the cashier SDK (com.pay.paytypelibrary): the result listener of a cashier payment.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String retMsg);
}

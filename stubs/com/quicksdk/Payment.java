// Stand-in for the Quick SDK's billing (not available): every order stays unpaid unless a test
// has called setPaid(true).
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static Payment instance;
    private boolean paid;
    private OrderInfo orderInfo;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * This stub answers at once through the pay notifier according to setPaid, instead of opening
     * the channel's payment.
     */
    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        orderInfo = order;
        if (paid) {
            QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(), order.cpOrderID, order.extrasParams);
        } else {
            QuickSDK.getInstance().getPayNotifier().onFailed(order.cpOrderID, "unpaid", "");
        }
    }
}

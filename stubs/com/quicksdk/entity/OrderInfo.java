// Stand-in for the Quick SDK's order (sign-in and billing service, not available).
package com.quicksdk.entity;

public class OrderInfo {
    public String cpOrderID, goodsName, goodsDesc, goodsID, extrasParams, callbackUrl;
    public int count;
    public double amount, price;

    public void setCpOrderID(String v) { cpOrderID = v; }
    public void setGoodsName(String v) { goodsName = v; }
    public void setGoodsDesc(String v) { goodsDesc = v; }
    public void setGoodsID(String v) { goodsID = v; }
    public void setExtrasParams(String v) { extrasParams = v; }
    public void setCallbackUrl(String v) { callbackUrl = v; }
    public void setCount(int v) { count = v; }
    public void setAmount(double v) { amount = v; }
    public void setPrice(double v) { price = v; }
}

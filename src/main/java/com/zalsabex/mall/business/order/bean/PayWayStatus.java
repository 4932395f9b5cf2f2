/*
 * Maps five payment-method strings to display names. getValueByType returns the label and getEnum
 * the constant; both scan values() in declaration order and return null for an unknown method, so
 * callers must handle that case.
 */
package com.zalsabex.mall.business.order.bean;

public enum PayWayStatus {
    lianlianPay("lianlianPay", "连连支付"),
    eBankB2B("eBankB2B", "企业网银支付"),
    wxPay("wxPay", "微信支付"),
    aliPay("aliPay", "阿里支付"),
    offlinePay("offlinePay", "线下支付");

    private String type;
    private String value;

    PayWayStatus(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the type on the shared constant, so lookups by the old string no longer match this
     * entry anywhere.
     */
    public void setType(String type) {
        this.type = type;
    }

    public static String getValueByType(String type) {
        for (PayWayStatus typeEnum : PayWayStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum.value;
            }
        }
        return null;
    }

    public static PayWayStatus getEnum(String type) {
        for (PayWayStatus typeEnum : PayWayStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum;
            }
        }
        return null;
    }
}

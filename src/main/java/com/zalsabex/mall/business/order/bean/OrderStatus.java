/*
 * Maps the eight order status strings to display labels. getValueByType and getEnum scan values()
 * and return null when no type matches. paying has a label but no case in OrderListAdapter's
 * switch, so such orders show no action buttons there.
 */
package com.zalsabex.mall.business.order.bean;

/**
 * 订单状态
 */
public enum OrderStatus {

    signing("signing", "签署中"), pending("pending", "待支付"), payed("payed", "待发货"), posted_out("posted_out", "待收货"), paying("paying", "支付凭证已上传"), received("received", "已完成"), closed("closed", "已关闭"), canceled("canceled", "已取消");



    private String type;
    private String value;

    OrderStatus(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the type on the shared constant, so later lookups by the old string no longer find
     * this entry.
     */
    public void setType(String type) {
        this.type = type;
    }

    public static String getValueByType(String type) {
        for (OrderStatus typeEnum : OrderStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum.value;
            }
        }
        return null;
    }

    public static OrderStatus getEnum(String type) {
        for (OrderStatus typeEnum : OrderStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum;
            }
        }
        return null;
    }
}

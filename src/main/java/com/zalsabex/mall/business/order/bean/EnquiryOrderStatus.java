/*
 * Maps the four enquiry status strings to display labels. EnquiryOrderListAdapter uses
 * getValueByType for the badge text and getEnum to pick the badge style and buttons. Both lookups
 * scan values() and return null when no type matches.
 */
package com.zalsabex.mall.business.order.bean;

public enum EnquiryOrderStatus {

    wait_offer("wait_offer", "待报价"), offer("offer", "已报价"), offer_close("offer_close", "已关闭"),ordered("ordered","已下单");

    private String type;
    private String value;

    EnquiryOrderStatus(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the type on the shared constant, so every later lookup by the old string stops
     * matching this entry.
     */
    public void setType(String type) {
        this.type = type;
    }

    public static String getValueByType(String type) {
        for (EnquiryOrderStatus typeEnum : EnquiryOrderStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum.value;
            }
        }
        return null;
    }

    public static EnquiryOrderStatus getEnum(String type) {
        for (EnquiryOrderStatus typeEnum : EnquiryOrderStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum;
            }
        }
        return null;
    }
}

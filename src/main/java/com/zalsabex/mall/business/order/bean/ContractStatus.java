/*
 * Maps contract status strings to display labels. getValueByType and getEnum both scan values() in
 * declaration order, return the first entry whose type equals the input, and return null when none
 * matches. created and partyA_to_be_signed share one label.
 */
package com.zalsabex.mall.business.order.bean;

public enum ContractStatus {

    created("created", "等待甲方签署"), partyA_to_be_signed("partyA_to_be_signed", "等待甲方签署"), partyB_to_be_signed("partyB_to_be_signed", "等待乙方签署"), completed("completed", "签署完成"), contract_void("contract_void", "已作废");
    //    创建中,甲方待签署,乙方待签署,已完成,已作废
    private String type;
    private String value;

    ContractStatus(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the type on the shared enum constant, so lookups by the old string stop matching
     * this entry everywhere in the app.
     */
    public void setType(String type) {
        this.type = type;
    }

    public static String getValueByType(String type) {
        for (ContractStatus typeEnum : ContractStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum.value;
            }
        }
        return null;
    }

    public static ContractStatus getEnum(String type) {
        for (ContractStatus typeEnum : ContractStatus.values()) {
            if (typeEnum.getType().equals(type)) {
                return typeEnum;
            }
        }
        return null;
    }
}

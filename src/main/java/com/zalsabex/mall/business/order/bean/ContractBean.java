/*
 * Plain data holder for one contract as shown by ContractListAdapter: identifiers, a status string
 * matching ContractStatus types, the parties, their signing dates, and the URLs a tap opens. All
 * fields are public and carry no logic.
 */
package com.zalsabex.mall.business.order.bean;

public class ContractBean  {

    public String contractId;

    public String contractCode ;

    public String orderCode;

    /**
     * 合同状态，参考枚举 ContractStatus
     */
    public String contractStatus;


    /**
     * 创建中,甲方待签署,乙方待签署,已完成,已作废
     */

    /**
     * 合同签署url
     */
    public String contractContent;
    /**
     * 甲方签署人
     */
    public String partyaSigner;


    /**
     * 乙方签署人
     */
    public String partybSigner;

    /**
     * 甲方签署时间
     */
    public String partyaSignedDate;

    /**
     * 乙方签署时间
     */
    public String partybSignedDate;




    //合同名称
    public String contractName;


    //甲方签署地址
    public String partyaUrl;

    //乙方签署地址
    public String partybUrl;


}

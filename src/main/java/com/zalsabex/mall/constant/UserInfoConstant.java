/*
 * Profile key names held as interface constants, each value spelled exactly like its field name,
 * from phone and ID number to the application and agreement flags.
 */
package com.zalsabex.mall.constant;

/**
 * 描述：用户信息常量类
 */
public interface UserInfoConstant {

    String phone = "phone";//手机号
    String name = "name";//姓名

    String aLiPayId = "aLiPayId";//支付宝账号
    String idCardNumber = "idCardNumber";//身份证号码
    String realNameCertificated = "realNameCertificated";//实名认证

    String individualOwnedBizAgencyApplied = "individualOwnedBizAgencyApplied";//代理商
    String individualOwnedBizVerifyApplied = "individualOwnedBizVerifyApplied";//入驻申请
    String platformAgreementSigned = "platformAgreementSigned";//平台协议

}

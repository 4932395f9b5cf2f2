/*
 * An address record, parsed by field name from the server's JSON rows and passed between screens
 * as a Serializable extra.
 */
package com.zalsabex.mall.business.mine.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String addressId;

    public String province;

    public String city;

    public String area;

    public String address;

    public boolean def;

    public String receiveName;

    public String receivePhone;


    public int userId;

}

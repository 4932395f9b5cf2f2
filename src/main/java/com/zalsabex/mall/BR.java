package com.zalsabex.mall;

/**
 * Ids of the data-binding variables of the app's layouts, normally generated. The values must be
 * exactly those of DataBinderMapperImpl.InnerBrLookup (alphabetical, 0 for "_all"), because the
 * generated *BindingImpl classes also use them as literals; they are compile-time constants since
 * _all is used as a case label.
 */
public class BR {
  /**
   * _all stays 0 because it is used as a case label. The other ids must follow InnerBrLookup's
   * alphabetical order, so a new variable shifts every later id by one.
   */
  public static final int _all = 0;

  public static final int accountSet = 1;

  public static final int cert = 2;

  public static final int confirm = 3;

  public static final int enquiry = 4;

  public static final int goodsDetail = 5;

  public static final int home = 6;

  public static final int onTemClick = 7;

  public static final int person = 8;

  public static final int shopCart = 9;
}

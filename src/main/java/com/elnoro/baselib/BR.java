package com.elnoro.baselib;

/**
 * Binding variable ids of the base library; its layouts declare no variables.
 */
public class BR {
  /**
   * The id 0 is the only entry; DataBinderMapperImpl.convertBrIdToString maps it back to "_all".
   */
  public static final int _all = 0;
}

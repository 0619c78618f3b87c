/*
 * Integer ids for bindable variables, mapped back to names by DataBinderMapperImpl.
 */
package com.talrovex.address;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int self = 2;

  public static final int clear = 3;
}

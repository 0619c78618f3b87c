/*
 * Gives the id 0 that DataBinderMapperImpl's convertBrIdToString turns back into _all.
 */
package com.talrovex.cloudgoods;

/**
 * Variable ids; the cloudgoods layouts declare no variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}

package com.melvitra.kelag;

/**
 * Data binding property ids. The app's layouts declare no variables, so only the "all
 * properties" id exists.
 */
public class BR {
  public static final int _all = 0;
}

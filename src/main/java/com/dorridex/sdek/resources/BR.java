package com.dorridex.sdek.resources;

/**
 * A generated class to help associate layout variable names with layout ids
 */
public class BR {
  /**
   * Binding variable ids, used to set layout variables by number at runtime.
   */
  public static final int backButtonVisible = 4;

  public static final int hint = 18;

  public static final int title = 34;
}

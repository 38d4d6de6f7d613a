/*
 * Holds integer identifiers for shared layouts, including several toolbar variants.
 */
package com.dorridex.sdek.resources;

public final class R$layout {
  public static final int fragment_container_2 = 2131558514;

  public static final int toolbar_search_generic = 2131558754;

  public static final int toolbar_search_green_mock = 2131558756;

  public static final int toolbar_white_title = 2131558758;
}

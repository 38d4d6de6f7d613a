/*
 * Holds integer identifiers for views in shared layouts; fragmentContainer and toolbar carry the
 * same values as the chat package's constants of those names.
 */
package com.dorridex.sdek.resources;

public final class R$id {
  public static final int barrier = 2131361943;

  public static final int clearButton = 2131362044;

  public static final int fragmentContainer = 2131362339;

  public static final int ll_items = 2131362495;

  public static final int searchText = 2131362859;

  public static final int search_container = 2131362866;

  public static final int toolbar = 2131363063;

  public static final int toolbar_white_icon = 2131363073;

  public static final int upButton = 2131363103;
}

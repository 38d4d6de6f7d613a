/*
 * Holds integer identifiers for views looked up in this package.
 */
package com.dorridex.sdek.features.chat;

public final class R$id {
  public static final int fragmentContainer = 2131362339;

  public static final int toolbar = 2131363063;
}

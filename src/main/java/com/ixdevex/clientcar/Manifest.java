/*
 * Holds the app's custom permission name as a string constant.
 */
package com.ixdevex.clientcar;

/**  aapt generated source file. */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ixdevex.clientcar.permission.JPUSH_MESSAGE";

  }
}

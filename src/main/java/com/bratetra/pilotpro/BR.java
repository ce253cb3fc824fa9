/*
 * Holds data-binding variable ids; the only one declared is _all, with value zero.
 */
package com.bratetra.pilotpro;

public class BR {
  public static final int _all = 0;
}

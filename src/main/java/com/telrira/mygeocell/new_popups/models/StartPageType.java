/*
 * Start page choices; ServiceCodeTypeWrapper blocks friend activation for FLEXIBLE.
 */
package com.telrira.mygeocell.new_popups.models;

import java.io.Serializable;

public enum  StartPageType implements Serializable {
  BUCKET_METI,
  DEFAULT,
  EXPANDABLE_TOGGLE,
  REFILL_BALANCE,
  FLEXIBLE
}

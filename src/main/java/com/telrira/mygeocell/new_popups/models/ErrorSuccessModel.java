/*
 * Carries an outcome, SUCCESS or ERROR, with a description; both are fixed at construction because
 * there are no setters.
 */
package com.telrira.mygeocell.new_popups.models;

import java.io.Serializable;

public class ErrorSuccessModel implements Serializable {

  /**
   * Public constant string; nothing in this class reads it.
   */
  public static final String KEY="error_success_model";

  private SuccessState state;
  private String description;

  public ErrorSuccessModel(SuccessState state, String description) {
    this.state = state;
    this.description = description;
  }

  public SuccessState getState() {
    return state;
  }

  public String getDescription() {
    return description;
  }

  public enum SuccessState
  {
    SUCCESS,
    ERROR
  }
}

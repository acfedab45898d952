/*
 * Separates network errors from server errors.
 */
package com.telrira.mygeocell.model;

import java.io.Serializable;

public enum ErrorType implements Serializable {
	NETWORK, SERVER
}

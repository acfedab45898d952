/*
 * Result codes of a service activation; getKey maps a code back to its constant, or returns null
 * when none matches.
 */
package com.telrira.mygeocell.networks.model;

public enum ServiceActivationStatus {
	SUCCESS(1),
	PENDING(2),
	FAIL(3)
	;

	private int value;

	ServiceActivationStatus(int value) {
		this.value = value;
	}


	public static ServiceActivationStatus getKey(int i) {
		for (ServiceActivationStatus error : ServiceActivationStatus.values()) {
			if (error.value == i) {
				return error;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}
}

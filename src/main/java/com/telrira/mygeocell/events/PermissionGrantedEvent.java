/*
 * Immutable event pairing a permission name with whether it was granted. BaseDirectDebitFragment
 * drops denied results and switches on the name.
 */
package com.telrira.mygeocell.events;

public class PermissionGrantedEvent {
    private final String permission;
    private final boolean granted;

    public PermissionGrantedEvent(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }
}

/*
 * Read-only sync state with two flags and an integer; only subclasses or same-package code can set
 * the protected fields.
 */
package com.prirator.abizbest.app.background;

public class SyncStatus {
    protected boolean enabled;
    protected boolean active;
    protected int value;
    public boolean isEnabled() {
        return this.enabled;
    }
    public boolean isActive() {
        return this.active;
    }
    public int getValue() {
        return this.value;
    }
}

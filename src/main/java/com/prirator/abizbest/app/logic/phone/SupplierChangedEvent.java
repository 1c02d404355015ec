package com.prirator.abizbest.app.logic.phone;

/**
 * Event for the supplier editor's bus handler: the suppliers changed.
 */
public class SupplierChangedEvent {
}

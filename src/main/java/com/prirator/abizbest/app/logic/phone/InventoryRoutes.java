/*
 * Constants pairing request codes 667 and 668 with the enter and out edit route paths, plus a
 * tracking edit path.
 */
package com.prirator.abizbest.app.logic.phone;

public final class InventoryRoutes {

  public static final int enterEditCode = 667;
  public static final int outEditCode = 668;
  public static final String enterEditPath = "/phone/inventory/enter/edit";
  public static final String outEditPath = "/phone/inventory/out/edit";
  public static final String trackingEditPath = "/phone/inventory/tracking/edit";

}

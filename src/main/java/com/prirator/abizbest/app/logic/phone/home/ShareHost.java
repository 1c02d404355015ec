/*
 * Lifecycle calls for a share: refresh, prepare, cancel, finish, plus a DrawerHelper getter.
 */
package com.prirator.abizbest.app.logic.phone.home;

import com.prirator.abizbest.app.logic.DrawerHelper;

public interface ShareHost {
  void refreshShare();
  void prepareShare();
  void cancelShare();
  void finishShare();
  DrawerHelper getShareContent();
}

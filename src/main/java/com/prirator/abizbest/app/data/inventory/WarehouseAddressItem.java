package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.FilterOption;

/**
 * 入库地址, built in code from InfoDeliveryAddress: the code is the address id.
 */
public class WarehouseAddressItem extends FilterOption {
}

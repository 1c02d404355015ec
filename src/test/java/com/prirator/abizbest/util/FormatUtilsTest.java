package com.prirator.abizbest.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void concatWritesNumbersPlainAndLeavesOutNulls() {
        assertEquals("当前库存：12.5箱", FormatUtils.concat(null, "当前库存：", 12.5d, "箱"));
        assertEquals("当前库存：3箱", FormatUtils.concat(null, "当前库存：", 3.0d, null, "箱"));
        assertEquals("商品：", FormatUtils.concat(null, "商品：", null));
    }
}

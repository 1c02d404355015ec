package com.prirator.abizbest.api.json;

/**
 * 空返回数据类
 */
public class NullResult {
}

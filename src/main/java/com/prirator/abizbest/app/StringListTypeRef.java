/*
 * fastjson TypeReference that keeps the ArrayList<String> generic type at runtime; addToRecentList
 * uses it to parse the stored recent-name list.
 */
package com.prirator.abizbest.app;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class StringListTypeRef extends TypeReference<ArrayList<String>> {
    final SessionManager sessionManager;

    StringListTypeRef(SessionManager sessionManager) {
        super();
        this.sessionManager = sessionManager;
    }
}

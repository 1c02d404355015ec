/*
 * Captures the generic type ArrayList<String> for fastjson, so JSON parsed with it yields a list
 * of strings.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class StringListTypeReference extends TypeReference<ArrayList<String>> {

    final SearchFragment fragment;

    StringListTypeReference(SearchFragment fragment) {
        this.fragment = fragment;
    }
}

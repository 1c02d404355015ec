/*
 * fastjson TypeReference subclass that keeps the generic type ArrayList<String> for parsing JSON
 * into string lists.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class StringListTypeReference2 extends TypeReference<ArrayList<String>> {
	final SearchFragment outer;

	StringListTypeReference2(SearchFragment f) {
		outer = f;
	}
}

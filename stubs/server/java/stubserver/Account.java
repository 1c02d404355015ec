/*
 * Part of the backend server stand-in (see StubServer): one account's state, its tables as rows of
 * column name -> value, and the uploads that change it (stock-in/out bills, stocktake counts).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {
    final JSONObject info;
    final long userId;
    final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    final Set<String> guids = new HashSet<>();
    /** Change counter, handed out as recId; it grows with every change. */
    long recId = 1;
    /** Time of the last change. */
    Date changedTime = new Date();
    String pushToken;

    Account(JSONObject info) {
        this.info = info;
        this.userId = info.getLongValue("userId");
        JSONObject seedTables = info.getJSONObject("tables");
        for (String table : seedTables.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : seedTables.getJSONArray(table)) {
                rows.add((JSONObject) row);
            }
            tables.put(table, rows);
        }
    }

    List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows not deleted. */
    List<JSONObject> live(String table) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (row.getIntValue("isDeleted") == 0) {
                result.add(row);
            }
        }
        return result;
    }

    JSONObject find(String table, String column, Object value) {
        for (JSONObject row : live(table)) {
            if (value != null && value.toString().equals(row.getString(column))) {
                return row;
            }
        }
        return null;
    }

    boolean hasData() {
        for (List<JSONObject> rows : tables.values()) {
            if (!rows.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    void changed() {
        recId++;
        changedTime = new Date();
    }

    private long nextId(String table) {
        long max = 0;
        for (JSONObject row : rows(table)) {
            max = Math.max(max, row.getLongValue("id"));
        }
        return max + 1;
    }

    /**
     * A new stock-in (enter) or stock-out bill. retCode "2": a stocktake is open; "1": no lines, an
     * unknown product or a quantity not above 0; "0": stored with its lines, stock changed.
     */
    JSONObject addBill(JSONObject data, boolean enter) {
        JSONObject result = new JSONObject(true);
        for (JSONObject check : live("check_info")) {
            if (check.getIntValue("checkStatus") == 0) {
                result.put("retCode", "2");
                return result;
            }
        }
        JSONArray lines = data.getJSONArray("prodList");
        if (lines == null || lines.isEmpty()) {
            result.put("retCode", "1");
            return result;
        }
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (find("product", "code", line.getString("prodNo")) == null || line.getDoubleValue("quantity") <= 0) {
                result.put("retCode", "1");
                return result;
            }
        }
        String table = enter ? "warehouse_enter" : "warehouse_out";
        String prefix = (enter ? "RK" : "CK") + format(new Date(), "yyyyMMdd");
        int n = 1;
        for (JSONObject row : rows(table)) {
            n += row.getString("billNo").startsWith(prefix) ? 1 : 0;
        }
        JSONObject bill = new JSONObject(true);
        bill.put("id", nextId(table));
        bill.put("billNo", prefix + String.format("%03d", n));
        bill.put("isDeleted", 0);
        if (enter) {
            bill.put("enterType", data.getIntValue("enterType"));
            bill.put("enterDate", dateText(data.getString("enterDate")));
            copy(data, bill, "enterProvinceText", "enterCityText", "enterAddress");
        } else {
            bill.put("outType", data.getIntValue("outType"));
            bill.put("outDate", dateText(data.getString("outDate")));
            bill.put("fkSupplierNo", data.getString("supplierNo"));
            JSONObject customer = find("customer", "customerName", data.getString("customerName"));
            bill.put("fkCustomerNo", customer == null ? null : customer.getString("customerNo"));
            copy(data, bill, "useDepartment", "usePerson", "outReason", "customerName", "customerContacterName",
                    "customerTelCountryNo", "customerTelNo", "customerMobie");
        }
        copy(data, bill, "supplierName", "supplierContacterName", "supplierMobie", "supplierEmail", "supplierTelCountryNo",
                "supplierTelNo", "supplierFaxCountryNo", "supplierFaxNo", "remarks");
        List<JSONObject> users = rows("user_basic_info");
        if (!users.isEmpty()) {
            JSONObject user = users.get(0);
            bill.put("ourName", user.getString("name"));
            bill.put("ourContacterName", user.getString("contracterName"));
            bill.put("ourIsMr", user.getString("isMr"));
            bill.put("ourTelCountryNo", user.getString("telCountryNo"));
            bill.put("ourTelNo", user.getString("telNo"));
            bill.put("ourMobie", user.getString("mobile"));
            bill.put("ourFaxCountryNo", user.getString("faxCountryNo"));
            bill.put("ourFaxNo", user.getString("faxNo"));
            bill.put("ourEmail", user.getString("mail"));
        }

        String lineTable = table + "_product";
        long lineId = nextId(lineTable);
        double total = 0;
        StringBuilder names = new StringBuilder();
        List<JSONObject> products = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            double quantity = line.getDoubleValue("quantity");
            double amount = quantity * line.getDoubleValue("unitPrice");
            JSONObject p = new JSONObject(true);
            p.put("id", lineId++);
            p.put("isDeleted", 0);
            p.put(enter ? "enterWarehouseCode" : "outWarehouseCode", bill.getString("billNo"));
            copy(line, p, "prodNo", "prodName", "prodCustomNo", "descItem", "unit");
            p.put("unitPrice", line.getDoubleValue("unitPrice"));
            p.put("quantity", quantity);
            p.put("amount", amount);
            p.put("deductAmount", line.getDoubleValue("deductAmount"));
            p.put("remarks", line.getString("text"));
            products.add(p);
            total += amount - line.getDoubleValue("deductAmount");
            names.append(i > 0 ? "、" : "").append(line.getString("prodName"));

            JSONObject stock = find("product_inventory", "productCode", line.getString("prodNo"));
            if (stock != null) {
                stock.put("currentQuantity", stock.getDoubleValue("currentQuantity") + (enter ? quantity : -quantity));
            }
        }
        bill.put("aggregateAmount", total);
        bill.put("prodAbstract", names.toString());
        rows(table).add(bill);
        rows(lineTable).addAll(products);
        changed();

        result.put("retCode", "0");
        result.put("model", bill);
        result.put("prodList", products);
        return result;
    }

    /** An actual count for a line of an open stocktake; result "1" refuses it, "0" stores it. */
    JSONObject putActualNum(JSONObject data) {
        JSONObject result = new JSONObject();
        JSONObject check = find("check_info", "checkNo", data.getString("checkNo"));
        JSONObject line = null;
        for (JSONObject row : live("check_prod_info")) {
            if (row.getString("checkNo").equals(data.getString("checkNo")) && row.getString("prodNo").equals(data.getString("prodNo"))) {
                line = row;
            }
        }
        if (check == null || check.getIntValue("checkStatus") != 0 || line == null || data.getDouble("actualNum") == null) {
            result.put("result", "1");
            return result;
        }
        double actual = data.getDoubleValue("actualNum");
        line.put("actualNum", actual);
        line.put("profitLossNum", actual - line.getDoubleValue("systemNum"));
        line.put("remark", data.getString("remark"));
        changed();
        result.put("result", "0");
        return result;
    }

    /**
     * A new product with its stock row. retCode "1": no name, code or unit, or the code is taken by
     * another product; "0": stored, numbered with the first free product code.
     */
    JSONObject addProduct(JSONObject data) {
        JSONObject result = new JSONObject(true);
        String customNo = data.getString("prodCustomNo");
        if (isEmpty(data.getString("prodName")) || isEmpty(customNo) || isEmpty(data.getString("unit"))
                || find("product", "displayCode", customNo) != null) {
            result.put("retCode", "1");
            return result;
        }
        JSONObject product = new JSONObject(true);
        product.put("id", nextId("product"));
        product.put("isDeleted", 0);
        product.put("code", nextProductCustomNo());
        product.put("displayCode", customNo);
        product.put("name", data.getString("prodName"));
        product.put("description", data.getString("descItem"));
        product.put("proBarcode", data.getString("proBarcode"));
        product.put("unit", data.getString("unit"));
        product.put("referencePrice", data.getDouble("referencePrice"));
        product.put("categoryCode", data.getString("fkCatCode"));
        product.put("remarks", data.getString("remarks"));
        rows("product").add(product);

        double quantity = data.getDoubleValue("originalQuantity");
        JSONObject stock = new JSONObject(true);
        stock.put("id", nextId("product_inventory"));
        stock.put("isDeleted", 0);
        stock.put("productCode", product.getString("code"));
        stock.put("currentQuantity", quantity);
        stock.put("beginningQuantity", quantity);
        stock.put("originalUnitPrice", data.getDoubleValue("originalUnitPrice"));
        // -1: no limit
        stock.put("minQuantity", data.getDouble("lowerQuantity") == null ? -1 : data.getDouble("lowerQuantity"));
        stock.put("maxQuantity", data.getDouble("upperQuantity") == null ? -1 : data.getDouble("upperQuantity"));
        rows("product_inventory").add(stock);
        changed();

        JSONObject model = new JSONObject(true);
        model.put("id", product.get("id"));
        model.put("prodNo", product.get("code"));
        model.put("prodCustomNo", customNo);
        model.put("prodName", product.get("name"));
        model.put("proBarcode", product.get("proBarcode"));
        model.put("fkCatCode", product.get("categoryCode"));
        model.put("referencePrice", product.get("referencePrice"));
        model.put("unit", product.get("unit"));
        model.put("descItem", product.get("description"));
        model.put("remarks", product.get("remarks"));
        JSONObject warehouse = new JSONObject(true);
        warehouse.put("id", stock.get("id"));
        for (String key : new String[]{"originalQuantity", "originalUnitPrice", "lowerQuantity", "upperQuantity"}) {
            warehouse.put(key, data.getDouble(key));
        }
        result.put("retCode", "0");
        result.put("prodModel", model);
        result.put("warehouseModel", warehouse);
        return result;
    }

    /** The first product code "P0001", "P0002", ... that no product has as code or custom code. */
    String nextProductCustomNo() {
        for (long n = nextId("product"); ; n++) {
            String code = String.format("P%04d", n);
            boolean taken = false;
            for (JSONObject row : rows("product")) {
                taken |= code.equals(row.getString("code")) || code.equals(row.getString("displayCode"));
            }
            if (!taken) {
                return code;
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) {
        for (String key : keys) {
            to.put(key, from.getString(key));
        }
    }

    /** The app's date text as "yyyy-MM-dd HH:mm:ss"; now when it sends none. */
    private static String dateText(String text) {
        if (text == null || text.isEmpty()) {
            return format(new Date(), "yyyy-MM-dd HH:mm:ss");
        }
        return text.length() == 10 ? text + " 00:00:00" : text;
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(text.length() == 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

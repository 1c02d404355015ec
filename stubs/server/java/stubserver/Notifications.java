/*
 * Part of the backend server stand-in (see StubServer): the message centre's notifications, built
 * from an account's data (orders awaiting payment, overdue deliveries, stock out of its bounds) and
 * from the seed's system messages.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Notifications {
    private Notifications() {
    }

    /** Type 1: orders not paid; type 2: deliveryDeadlineDate before today and not delivered. Newest first. */
    static List<JSONObject> orders(Account a, int type) {
        Date today = today();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : a.live("order_")) {
            Date deadline = Account.parse(order.getString("deliveryDeadlineDate"));
            boolean due = type == 1 ? order.getIntValue("payState") == 0
                    : deadline != null && deadline.before(today) && order.getIntValue("state") != 1;
            if (due) {
                JSONObject n = new JSONObject(true);
                n.put("isExist", 1);
                n.put("billNo", order.getString("billNo"));
                n.put("billNoDisplay", order.getString("displayBillNo"));
                n.put("type", type);
                n.put("leftDays", deadline == null ? 0 : Math.floorDiv(deadline.getTime() - today.getTime(), 86400000L));
                n.put("prodAbstract", order.getString("prodAbstract"));
                n.put("prodStatus", order.getString("state"));
                n.put("purchaseOrderDate", order.getString("purchaseOrderDate"));
                n.put("deliveryDeadlineDate", order.getString("deliveryDeadlineDate"));
                n.put("addedTime", order.getString(type == 1 ? "purchaseOrderDate" : "deliveryDeadlineDate"));
                list.add(n);
            }
        }
        list.sort((x, y) -> y.getString("addedTime").compareTo(x.getString("addedTime")));
        return list;
    }

    /** Stock under its minimum or over its maximum (-1 = no bound). */
    static List<JSONObject> products(Account a) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject product : a.live("product")) {
            JSONObject stock = a.find("product_inventory", "productCode", product.getString("code"));
            if (stock == null) {
                continue;
            }
            double now = stock.getDoubleValue("currentQuantity");
            double min = stock.getDoubleValue("minQuantity");
            double max = stock.getDoubleValue("maxQuantity");
            if ((min > -1 && now < min) || (max > -1 && now > max)) {
                JSONObject n = new JSONObject(true);
                n.put("isExist", 1);
                n.put("prodNo", product.getString("code"));
                n.put("prodNoDisplay", product.getString("displayCode"));
                n.put("prodName", product.getString("name"));
                n.put("descItem", product.getString("description"));
                n.put("unit", product.getString("unit"));
                n.put("nowQuantity", now);
                n.put("lowerQuantity", min);
                n.put("upperQuantity", max);
                n.put("addedTime", Account.format(a.changedTime, "yyyy-MM-dd HH:mm:ss"));
                list.add(n);
            }
        }
        return list;
    }

    /** The system messages, newest first, each with the url of its page on this server. */
    static List<JSONObject> system(JSONArray messages, String baseUrl) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            JSONObject m = messages.getJSONObject(i);
            JSONObject n = new JSONObject(true);
            n.put("title", m.getString("title"));
            n.put("subtitle", m.getString("subtitle"));
            n.put("startTime", m.getString("startTime"));
            n.put("url", baseUrl + "/web/messages/" + (i + 1));
            list.add(n);
        }
        list.sort((x, y) -> y.getString("startTime").compareTo(x.getString("startTime")));
        return list;
    }

    static JSONObject counts(Account a, JSONArray messages) {
        JSONObject r = new JSONObject(true);
        count(r, "orderPay", orders(a, 1), "addedTime");
        count(r, "orderOverday", orders(a, 2), "addedTime");
        count(r, "warehouse", products(a), "addedTime");
        count(r, "sys", system(messages, ""), "startTime");
        return r;
    }

    private static void count(JSONObject r, String name, List<JSONObject> list, String timeKey) {
        r.put(name, list.size());
        if (!list.isEmpty()) {
            r.put(name + "LastTime", list.get(0).getString(timeKey));
        }
    }

    /** One page (page 1-based, per_page) with totalNum the whole count. */
    static JSONObject page(List<JSONObject> all, Map<String, String> q) {
        int perPage = (int) Math.max(1, StubServer.parseLong(q.get("per_page"), 10));
        int from = (int) Math.max(0, (StubServer.parseLong(q.get("page"), 1) - 1) * perPage);
        JSONObject r = new JSONObject(true);
        r.put("totalNum", all.size());
        r.put("list", all.subList(Math.min(from, all.size()), Math.min(from + perPage, all.size())));
        return r;
    }

    private static Date today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}

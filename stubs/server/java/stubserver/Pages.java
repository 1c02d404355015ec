/*
 * Part of the backend server stand-in (see StubServer): the plain HTML pages under /web (reports
 * computed from an account's data, messages, news) and the product pictures, one solid colour each.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

final class Pages {
    private Pages() {
    }

    /** A report page for the path after /web, or null when there is none. */
    static String report(String path, Account a, Map<String, String> q) {
        if (path.equals("/orders/0/chart")) {
            return orderChart(a);
        } else if (path.equals("/orders/statistic")) {
            return orderStatistic(a, q);
        } else if (path.equals("/inventory")) {
            return inventory(a, q);
        }
        return null;
    }

    /** Purchase amount per month of the orders. */
    private static String orderChart(Account a) {
        Map<String, double[]> months = new TreeMap<>();
        double top = 0;
        for (JSONObject order : a.live("order_")) {
            double[] m = months.computeIfAbsent(order.getString("purchaseOrderDate").substring(0, 7), k -> new double[2]);
            m[0]++;
            m[1] += order.getDoubleValue("aggregateAmount");
            top = Math.max(top, m[1]);
        }
        StringBuilder body = new StringBuilder("<table><tr><th>月份</th><th>订单数</th><th>采购金额</th><th></th></tr>");
        for (Map.Entry<String, double[]> m : months.entrySet()) {
            body.append("<tr><td>").append(m.getKey()).append("</td><td>").append((int) m.getValue()[0])
                    .append("</td><td>").append(money(m.getValue()[1])).append("</td><td><div class=\"bar\" style=\"width:")
                    .append(top > 0 ? (int) (m.getValue()[1] * 100 / top) : 0).append("px\"></div></td></tr>");
        }
        return page("采购订单统计", body.append("</table>").toString());
    }

    /** Ordered quantity and amount per product, by category, paged. */
    private static String orderStatistic(Account a, Map<String, String> q) {
        String catCode = q.getOrDefault("catCode", "");
        List<String[]> rows = new ArrayList<>();
        for (JSONObject product : products(a, catCode)) {
            double quantity = 0;
            double amount = 0;
            for (JSONObject line : a.rows("order_product")) {
                if (product.getString("code").equals(line.getString("productCode"))
                        && a.find("order_", "id", line.getString("orderCode")) != null) {
                    quantity += line.getDoubleValue("quantity");
                    amount += line.getDoubleValue("quantity") * line.getDoubleValue("unitPrice") - line.getDoubleValue("discountAmount");
                }
            }
            if (quantity > 0) {
                rows.add(new String[]{product.getString("displayCode"), product.getString("name"), number(quantity) + product.getString("unit"), money(amount)});
            }
        }
        return page("采购汇总", categories(a, "orders/statistic", q) + table(new String[]{"编号", "商品", "采购数量", "采购金额"}, rows, "orders/statistic", q));
    }

    /** Stock of each product against its bounds, by category, paged. */
    private static String inventory(Account a, Map<String, String> q) {
        List<String[]> rows = new ArrayList<>();
        for (JSONObject product : products(a, q.getOrDefault("catCode", ""))) {
            JSONObject stock = a.find("product_inventory", "productCode", product.getString("code"));
            if (stock != null) {
                double now = stock.getDoubleValue("currentQuantity");
                double min = stock.getDoubleValue("minQuantity");
                double max = stock.getDoubleValue("maxQuantity");
                String state = min > -1 && now < min ? "低于下限" : max > -1 && now > max ? "超出上限" : "正常";
                rows.add(new String[]{product.getString("displayCode"), product.getString("name"), number(now) + product.getString("unit"),
                        min > -1 ? number(min) : "-", max > -1 ? number(max) : "-", state});
            }
        }
        return page("库存报表", categories(a, "inventory", q) + table(new String[]{"编号", "商品", "当前库存", "下限", "上限", "状态"}, rows, "inventory", q));
    }

    private static List<JSONObject> products(Account a, String catCode) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject product : a.live("product")) {
            if (catCode.isEmpty() || catCode.equals(product.getString("categoryCode"))) {
                result.add(product);
            }
        }
        return result;
    }

    private static String categories(Account a, String path, Map<String, String> q) {
        StringBuilder sb = new StringBuilder("<p><a href=\"" + link(path, q, "", 1) + "\">全部</a>");
        for (JSONObject c : a.live("product_category")) {
            sb.append(" | <a href=\"").append(link(path, q, c.getString("code"), 1)).append("\">").append(esc(c.getString("name"))).append("</a>");
        }
        return sb.append("</p>").toString();
    }

    private static String table(String[] head, List<String[]> rows, String path, Map<String, String> q) {
        int perPage = (int) Math.max(1, StubServer.parseLong(q.get("perPage"), 10));
        int pageNo = (int) Math.max(1, StubServer.parseLong(q.get("page"), 1));
        StringBuilder sb = new StringBuilder("<table><tr>");
        for (String h : head) {
            sb.append("<th>").append(h).append("</th>");
        }
        sb.append("</tr>");
        for (String[] row : rows.subList(Math.min((pageNo - 1) * perPage, rows.size()), Math.min(pageNo * perPage, rows.size()))) {
            sb.append("<tr>");
            for (String cell : row) {
                sb.append("<td>").append(esc(cell)).append("</td>");
            }
            sb.append("</tr>");
        }
        sb.append("</table><p>共 ").append(rows.size()).append(" 条");
        if (pageNo * perPage < rows.size()) {
            sb.append(" <a href=\"").append(link(path, q, q.getOrDefault("catCode", ""), pageNo + 1)).append("\">下一页</a>");
        }
        return sb.append("</p>").toString();
    }

    private static String link(String path, Map<String, String> q, String catCode, int pageNo) {
        return "/web/" + path + "?userId=" + q.get("userId") + "&catCode=" + catCode + "&page=" + pageNo + "&perPage=" + q.getOrDefault("perPage", "10");
    }

    static String message(JSONObject m) {
        return page(esc(m.getString("title")), "<p>" + esc(m.getString("startTime")) + "</p><p>" + esc(m.getString("subtitle")) + "</p><p>"
                + esc(m.getString("content")) + "</p>");
    }

    static String news(JSONObject news) {
        return page(esc(news.getString("shortTitle")), "<p>" + esc(news.getString("content")) + "</p>");
    }

    static String notFound() {
        return page("页面不存在", "<p>没有找到这个页面。</p>");
    }

    /** A 96x96 PNG of one colour, taken from the name. */
    static byte[] image(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;margin:8px}table{border-collapse:collapse;width:100%}"
                + "td,th{border-bottom:1px solid #ddd;padding:4px;text-align:left}.bar{height:12px;background:#3a7bd5}</style></head>"
                + "<body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

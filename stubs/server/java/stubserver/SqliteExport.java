/*
 * Part of the backend server stand-in (see StubServer): the sync download, a plain SQLite file
 * (made with sqlite-jdbc) holding one table per entity table with an account's current rows.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import org.sqlite.JDBC;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

final class SqliteExport {
    private SqliteExport() {
    }

    /**
     * Columns of a table are the union of the keys of its rows in every account, so a table that
     * an account has no rows in still comes with its columns. "{server}" in a text is the base URL.
     */
    static byte[] build(Collection<Account> all, Account account, String baseUrl) {
        Map<String, Set<String>> columns = new LinkedHashMap<>();
        for (Account a : all) {
            for (Map.Entry<String, List<JSONObject>> table : a.tables.entrySet()) {
                Set<String> set = columns.computeIfAbsent(table.getKey(), k -> new LinkedHashSet<>());
                for (JSONObject row : table.getValue()) {
                    set.addAll(row.keySet());
                }
            }
        }
        File file = null;
        try {
            file = File.createTempFile("stub-sync", ".db");
            try (Connection db = new JDBC().connect("jdbc:sqlite:" + file.getAbsolutePath(), new Properties())) {
                db.setAutoCommit(false);
                for (Map.Entry<String, Set<String>> table : columns.entrySet()) {
                    List<String> names = new ArrayList<>(table.getValue());
                    if (names.isEmpty()) {
                        continue;
                    }
                    try (Statement st = db.createStatement()) {
                        st.execute("create table \"" + table.getKey() + "\" (\"" + String.join("\", \"", names) + "\")");
                    }
                    String marks = String.join(", ", Collections.nCopies(names.size(), "?"));
                    try (PreparedStatement insert = db.prepareStatement("insert into \"" + table.getKey() + "\" (\""
                            + String.join("\", \"", names) + "\") values (" + marks + ")")) {
                        for (JSONObject row : account.rows(table.getKey())) {
                            for (int i = 0; i < names.size(); i++) {
                                insert.setObject(i + 1, value(row.get(names.get(i)), baseUrl));
                            }
                            insert.executeUpdate();
                        }
                    }
                }
                db.commit();
            }
            return Files.readAllBytes(file.toPath());
        } catch (IOException | SQLException e) {
            throw new IllegalStateException(e);
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    private static Object value(Object v, String baseUrl) {
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        } else if (v instanceof BigDecimal) {
            return ((BigDecimal) v).doubleValue();
        } else if (v instanceof String) {
            return ((String) v).replace("{server}", baseUrl);
        }
        return v;
    }
}

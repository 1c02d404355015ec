/*
 * Database logger that UserSession.initDatabase attaches to its client. It writes each payload as
 * fastjson text at info level under the "db" tag.
 */
package com.prirator.abizbest.app;

import com.alibaba.fastjson.JSON;
import com.prirator.support.v1.database.Log;

class DatabaseLogger implements Log {

    final UserSession session;

    DatabaseLogger(UserSession session) {
        this.session = session;
    }

    @Override
    public void log(Object payload) {
        com.prirator.support.v1.diagnostics.android.Log.i("db", JSON.toJSONString(payload));
    }
}

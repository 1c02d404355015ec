/*
 * Turns the update service's raw reply into an UpdateResult, or into null when there is nothing to
 * install, and records in SessionManager.updateAvailable whether the user should be told. The
 * reply's data is JSON, parsed into CheckUpdateResult.ResultData, and its version is compared with
 * the installed one part by part.
 */
package com.prirator.abizbest.app;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.api.json.CheckUpdateResult;
import com.prirator.abizbest.api.json.UpdateResult;
import com.prirator.support.v1.app.App;

import rx.functions.Func1;

class UpdateResultMapper implements Func1 {
    final SessionManager sessionManager;

    UpdateResultMapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object call(Object checkUpdateResult) {
        return toUpdateResult((CheckUpdateResult) checkUpdateResult);
    }

    public UpdateResult toUpdateResult(CheckUpdateResult result) {
        String data = result.getResult().getData();
        // Both a missing value and the literal text "null" mean no update, and updateAvailable is
        // left untouched.
        if (data == null || data.equals("null")) {
            return null;
        }
        final CheckUpdateResult.ResultData d = JSON.parseObject(data, CheckUpdateResult.ResultData.class);
        // Versions are split on dots and each part is parsed as an integer, so a part that is not
        // a number throws NumberFormatException.
        final String[] oldVersion = App.current().getVersion().split("\\.");
        final String[] newVersion = d.getUpgradeVersion().split("\\.");
        int checkCount;
        sessionManager.updateAvailable = false;

        if (oldVersion.length <= newVersion.length) {
            checkCount = oldVersion.length;
        } else {
            checkCount = newVersion.length;
        }
        for (int i = 0; i < checkCount; i++) {
            // The first higher part in the offer means an update, the first lower part means none,
            // and equal parts move on. For example, 3.8.2 against installed 3.8.1 sets the flag at
            // index 2, while 3.7.9 stops at index 1.
            if(Integer.parseInt(newVersion[i]) >= Integer.parseInt(oldVersion[i])){
                if(Integer.parseInt(newVersion[i]) > Integer.parseInt(oldVersion[i])) {
                    sessionManager.updateAvailable = true;
                    break;
                }
            }else{
                break;
            }
        }
        if(!sessionManager.updateAvailable){
            return null;
        }


        UpdateResult ret = new UpdateResult();
        ret.setPreDownload(d.getSilentMode() == 1);
        ret.setVersion(d.getUpgradeVersion());
        ret.setUrl(d.getUpdateRarUrl());
        ret.setDescription(d.getVersionComment());
        // Any update flag other than "0" marks the update as required.
        ret.setMust(!d.getUpdateFlag().equals("0"));


        // A pre-download update sets the flag back to false, so only non-silent updates show as
        // available; the result is returned in both cases.
        sessionManager.updateAvailable = ret.isPreDownload() ? false : true;
        return ret;
    }

}

/*
 * Wraps a single nested Result that holds three raw strings; nothing in this file parses or checks
 * them.
 */
package com.prirator.abizbest.api.json;

public class ClientLogResult {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Has the same shape as LoginResult.Result but is a separate type, so neither can be assigned
     * to the other, and data stays unparsed text.
     */
    public static class Result {
        private String data;
        private String elementClass;
        private String jsonObjType;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getElementClass() {
            return elementClass;
        }

        public void setElementClass(String elementClass) {
            this.elementClass = elementClass;
        }

        public String getJsonObjType() {
            return jsonObjType;
        }

        public void setJsonObjType(String jsonObjType) {
            this.jsonObjType = jsonObjType;
        }

    }
}

package com.tallavel.worktime.bean;

/**
 * 按k查询一条数据的返回
 */

public class LookUpTablesDataBean extends BaseBean {

    /**
     * Null when nothing is stored under the asked k (retCode "20901").
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * k is the Base64 key as it was sent; v is the stored value already decoded, a JSON text.
         */
        private String k;
        private String v;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }
    }
}

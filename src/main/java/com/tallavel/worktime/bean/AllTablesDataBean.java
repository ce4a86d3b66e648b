package com.tallavel.worktime.bean;

import java.util.List;

/**
 * 查询所有表的返回
 */

public class AllTablesDataBean extends BaseBean {

    /**
     * Table names in the order they were first written to; null when the request failed.
     */
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}

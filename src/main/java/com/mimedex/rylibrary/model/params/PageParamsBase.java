package com.mimedex.rylibrary.model.params;

/**
 * Base of the paged requests: the page wanted, counted from 1.
 */
public class PageParamsBase {
    private int pageNum;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}

/*
 * One page of after-sale applications, paged by the same PageBean as OrderAllBean; both fields
 * stay null unless filled.
 */
package com.talrovex.ordermodule.model.aftersale;

import com.talrovex.ordermodule.model.PageBean;

import java.util.List;

public class AfterSaleBean {

    private PageBean page;
    private List<AfterSaleItemBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<AfterSaleItemBean> getList() {
        return list;
    }
}

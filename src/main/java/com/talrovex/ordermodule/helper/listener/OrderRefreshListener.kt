/*
 * AuFragment and OthersFragment implement this by calling presenter.refresh(), the same call their
 * pull-to-refresh makes.
 */
package com.talrovex.ordermodule.helper.listener

/**
 * An order page that reloads its list when an order changed elsewhere (OrderRefreshDataEvent).
 */
interface OrderRefreshListener {
    fun orderAutoRefresh()
}

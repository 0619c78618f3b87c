package com.talrovex.commonlib.vip

/**
 * A VIP shop whose time ran out: gated like NormalState, but the VIP page opens for renewal.
 */
class ExpiredVipState : NormalState(1)

package com.dalnefen.talrovex.models;

/**
 * Order counts per tab of the order list (GET /api/app/orders/count). Nothing reads its values
 * yet: HomeFragment.fillTabViewCount leaves them unused.
 */
public class HomeUnPayCount {
}

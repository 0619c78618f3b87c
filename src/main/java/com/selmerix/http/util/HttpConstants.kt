/*
 * Media type for JSON request bodies, encoded as UTF-8.
 */
package com.selmerix.http.util

const val CONTENT_TYPE_JSON = "application/json; charset=utf-8"

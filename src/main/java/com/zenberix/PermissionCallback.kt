/*
 * Receives a permission request's outcome: a grant, or a denial with tips.
 */
package com.zenberix

abstract class PermissionCallback {

    abstract fun onGranted()

    open fun onDenied(permission: String, tips: String){

    }
}

/*
 * Shortcuts for a ViewModel scoped to a fragment or activity; one owner and one class always yield
 * one shared instance.
 */
package com.selmerix.http.arch

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

fun <T : ViewModel> getViewModel(fragment: Fragment, clazz: Class<T>): T = ViewModelProviders.of(fragment).get(clazz)

fun <T : ViewModel> getViewModel(activity: FragmentActivity, clazz: Class<T>): T = ViewModelProviders.of(activity).get(clazz)

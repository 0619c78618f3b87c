/*
 * Requests Android runtime permissions through RxPermissions for a FragmentActivity and reports
 * each outcome to a PermissionCallback. Single requests subscribe once and map both a refusal and
 * an error to onDenied. Set and map requests walk a shared iterator, ask only for permissions not
 * yet granted, and recurse from the success consumer. One denial or error ends that chain with
 * onDenied, and only a chain in which every permission is granted reaches onGranted. Every
 * subscription goes into one list, which is disposed when the activity reaches ON_DESTROY. Tips
 * text comes from getTipsStr, so initPermission should run first.
 */
package com.zenberix

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v4.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import sy.com.permission.R

class PermissionHelper(activity: FragmentActivity) : LifecycleObserver {

    /**
     * Entries are disposed in destroy but never removed, so the list keeps every subscription made
     * during the helper's life.
     */
    private val disposables: MutableList<Disposable> = ArrayList()

    private val mActivity: FragmentActivity
    private val rxPermissions: RxPermissions

    init {
        mActivity = activity
        rxPermissions = RxPermissions(activity)

        // Registering here is what makes destroy run on this activity's ON_DESTROY without callers
        // invoking it.
        mActivity.lifecycle.addObserver(this)
    }

    /**
     * 请求权限，授权结果放在回调里面
     * @param permission
     * @param callback
     */
    fun request(permission: String, callback: PermissionCallback?) {
        // The returned Disposable is stored so that a result still pending at ON_DESTROY is not
        // delivered to the callback.
        addDispose(
            rxPermissions.request(permission)
                .subscribe(
                    PermissionGrantObserver(callback, permission),
                    PermissionErrorObserver(callback, permission)
                )
        )
    }

    /**
     * Turns the Boolean emitted for one permission into onGranted or onDenied, and drops the
     * result when callback is null.
     */
    private class PermissionGrantObserver(
        private val callback: PermissionCallback?,
        private val permission: String
    ) : Consumer<Boolean> {

        override fun accept(o: Boolean) {
            onPermissionResult(o)
        }

        private fun onPermissionResult(granted: Boolean) {
            if(!granted){
                callback?.onDenied(permission,getTipsStr(R.string.permissions_denied_tips))
            } else {
                callback?.onGranted()
            }
        }
    }

    /**
     * Reports a failed request as a denial with the same tips, so callers cannot tell an error
     * from a refusal.
     */
    private class PermissionErrorObserver(
        private val callback: PermissionCallback?,
        private val permission: String
    ): Consumer<Throwable> {

        override fun accept(o: Throwable?) {
            onError(o)
        }

        private fun onError(e: Throwable?) {
            callback?.onDenied(permission,getTipsStr(R.string.permissions_denied_tips))
        }

    }

    private fun addDispose(disposable: Disposable?) {
        // Null and already-held disposables are skipped, so each subscription appears in the list
        // at most once.
        if(disposable != null && !disposables.contains(disposable)){
            disposables.add(disposable)
        }
    }

    /**
     * 请求权限，授权结果放在回调里面
     * @param permission
     * @param tips 当前未使用
     * @param callback
     */
    fun requestWithTips(permission: String, tips: String,callback: PermissionCallback?) {
        addDispose(
            rxPermissions.request(permission)
                .subscribe(
                    PermissionTipsGrantObserver(callback, permission),
                    PermissionTipsErrorObserver(callback, permission)
                )
        )
    }

    private class PermissionTipsGrantObserver(
        private val callback: PermissionCallback?,
        private val permission: String
    ) : Consumer<Boolean> {

        override fun accept(o: Boolean) {
            onPermissionResult(o)
        }

        private fun onPermissionResult(granted: Boolean) {
            if(!granted){
                callback?.onDenied(permission,getTipsStr(R.string.permissions_denied_tips))
            } else {
                callback?.onGranted()
            }
        }
    }

    private class PermissionTipsErrorObserver(
        private val callback: PermissionCallback?,
        private val permission: String
    ): Consumer<Throwable> {

        override fun accept(o: Throwable?) {
            onError(o)
        }

        private fun onError(e: Throwable?) {
            callback?.onDenied(permission,getTipsStr(R.string.permissions_denied_tips))
        }
    }

    /**
     * 每个权限的回调请用 PermissionCallback
     * @param permissions
     * @param callback
     */
    fun requestAll(permissions: Map<String, String>, callback: PermissionCallback){
        // Keys are permissions and values are the tips passed to onDenied, and entries are asked
        // for in the map's iteration order.
        requestWithTips(permissions.entries.iterator(),callback)
    }

    fun requestWithTips(iterator: Iterator<Map.Entry<String, String>>, callback: PermissionCallback?){
        // This is reached after the last entry is granted, or at once for an empty map.
        if(!iterator.hasNext()){
            callback?.onGranted()
            return
        }
        val entry = iterator.next()
        // A permission that is already granted is skipped without a dialog, and the walk moves
        // straight to the next entry.
        if (!rxPermissions.isGranted(entry.key)) {

            addDispose(
                rxPermissions.request(entry.key)
                    .subscribe(
                        Consumer {
                            // For entries A, B and C where B is refused, the calls are onDenied(B,
                            // tips of B) and then nothing more, so C is never requested.
                            if(!it){
                                callback?.onDenied(entry.key, entry.value)
                            } else {
                                // The walk recurses only after a grant, so the shared iterator
                                // advances one entry per answer.
                                requestWithTips(iterator,callback)
                            }
                        },
                        EntryErrorObserver(callback, entry)
                    )
            )
        } else {
            requestWithTips(iterator,callback)
        }
    }

    private class EntryErrorObserver(
        private val callback: PermissionCallback?,
        private val entry: Map.Entry<String, String>
    ): Consumer<Throwable> {

        override fun accept(o: Throwable?) {
            onError(o)
        }

        private fun onError(e: Throwable?) {
            // This uses the entry's own tips, unlike the error observers for single permissions
            // and sets, which use permissions_denied_tips.
            callback?.onDenied(entry.key,entry.value)
        }
    }

    /**
     * 每个权限的回调请用 PermissionCallback
     * @param permissions
     * @param callback
     */
    fun request(permissions: Set<String>, callback: PermissionCallback){
        // Permissions are requested one at a time in the set's iteration order.
        request(permissions.iterator(),callback)
    }

    fun request(iterator: Iterator<String>, callback: PermissionCallback?){
        // This is reached when every permission is granted, and it grants immediately for an empty
        // set.
        if(!iterator.hasNext()){
            callback?.onGranted()
            return
        }
        val permission = iterator.next()
        if (!rxPermissions.isGranted(permission)) {
            addDispose(
                rxPermissions.request(permission)
                    .subscribe(
                        Consumer {
                            if(!it){
                                // Unlike the map walk, the denial text here is always the
                                // formatted permissions_denied_tips.
                                callback?.onDenied(permission, getTipsStr(R.string.permissions_denied_tips))
                            } else {
                                request(iterator,callback)
                            }
                        },
                        PermissionSequenceErrorObserver(callback, permission)
                    )
            )
        } else {
            request(iterator,callback)
        }
    }

    private class PermissionSequenceErrorObserver(
        private val callback: PermissionCallback?,
        private val permission: String
    ): Consumer<Throwable> {

        override fun accept(o: Throwable?) {
            onError(o)
        }

        private fun onError(e: Throwable?) {
            callback?.onDenied(permission,getTipsStr(R.string.permissions_denied_tips))
        }
    }

    private fun release(disposable: Disposable?) {
        // Subscriptions that have already been disposed are skipped, so calling destroy a second
        // time disposes nothing again.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy(){
        // Iterating by index over the stored list disposes every request made through this helper,
        // whether it is finished or still pending.
        for(i in 0 until disposables.size){
            release(disposables[i])
        }
    }
}

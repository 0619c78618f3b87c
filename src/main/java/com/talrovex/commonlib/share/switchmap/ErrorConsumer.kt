/*
 * Logs every error it receives under one fixed message; a single shared instance is cast to
 * whatever element type the caller's subscription needs.
 */
package com.talrovex.commonlib.share.switchmap

import io.reactivex.functions.Consumer
import android.util.Log

internal class ErrorConsumer<T> : Consumer<T> {


    override fun accept(t: T) {
        logError(t as Throwable)
    }

    private fun logError(e: Throwable) {

        Log.e("shareHelper", "download error")

    }

    companion object {
        private val instance:ErrorConsumer<Any> = ErrorConsumer()

        fun <T> getInstance(): ErrorConsumer<T> {
            return instance as ErrorConsumer<T>
        }

    }
}

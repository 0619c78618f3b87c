/*
 * Callback contract through which UShare reports OAuth and user-info results.
 */
package com.quararen.ushare;

public interface AuthCallback {
    void onSuccess(ULoginBean oauthInfo);
    void onFailure(int type, String error);
}

/*
 * One-method listener; AvatarPickDialogHelper passes picked paths or image lists to onSuccess.
 */
package com.talrovex.commonlib.interf;

public interface IDataCallBack<T> {
    void onSuccess(T data);
}

/*
 * This is the success handler for RxJava API calls and dispatches on the ResultBase wrapper. A
 * result code of 1 counts as success, and any other code goes to onError with the code and the
 * server message.
 */
package com.mimedex.rylibrary.api;

import com.mimedex.rylibrary.base.ResultBase;

import rx.functions.Action1;

public abstract class ApiSuccessAction<T extends ResultBase> implements Action1<T> {

    @Override
    public void call(T resultBase) {
        // A null response is rejected with an exception instead of being dispatched.
        if (resultBase == null) {
            throw new NullPointerException("");
        }
        // With result 1, a non-null obj goes to onSuccess and a null obj goes to onResponse. Calls
        // that expect no payload therefore override onResponse.
        if (resultBase.obj != null) {
            if (resultBase.result == 1) {
                onSuccess(resultBase);
            } else {
                onError(resultBase.result, resultBase.msg);
            }

        } else {
            if (resultBase.result == 1) {
                onResponse(resultBase);
            } else {
                onError(resultBase.result, resultBase.msg);
            }
        }


    }

    /**
     * onSuccess is the only abstract callback. onError and onResponse do nothing unless a subclass
     * overrides them.
     */
    public abstract void onSuccess(T t);

    public void onError(int errorCode, String errorMsg) {

    }

    public void onResponse(T resultBase) {

    }
}

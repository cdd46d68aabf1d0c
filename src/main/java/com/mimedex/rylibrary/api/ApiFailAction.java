/*
 * This is the default error handler for RxJava API calls. It maps the throwable's type to a short
 * message, logs the throwable and the message under the retrofit tag, and passes the message to
 * onFail for subclasses to handle.
 */
package com.mimedex.rylibrary.api;

import android.database.sqlite.SQLiteConstraintException;

import com.google.gson.JsonParseException;
import com.mimedex.rylibrary.util.LogX;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class ApiFailAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {

        String erroMsg;
        // The checks run in order and the first match wins. Any IOException, such as a network
        // failure, gets the connection message.
        if (throwable instanceof IOException) {
            erroMsg = "检查网络连接";
        } else if (throwable instanceof HttpException) {
            // HTTP errors use the status message from the response.
            erroMsg = ((HttpException) throwable).message();
        } else if (throwable instanceof JsonParseException) {
            erroMsg = "json解析错误";
        } else if (throwable instanceof SQLiteConstraintException) {
            erroMsg = "数据库错误";
        } else if (throwable instanceof NullPointerException) {
            // The exception's own message is passed on unchanged, and getMessage can return null.
            erroMsg = throwable.getMessage();
        } else {
            erroMsg = "未知错误";
        }
        LogX.e("retrofit", "throwable :", throwable);
        LogX.e("retrofit", erroMsg);
        onFail(erroMsg);


    }

    /**
     * This is empty by default, so without an override a failure is only logged.
     */
    public void onFail(String msg) {

    }

}

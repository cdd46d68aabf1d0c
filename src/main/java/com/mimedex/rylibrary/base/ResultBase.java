/*
 * Response wrapper holding a token, a numeric result, a message and a payload obj of type T.
 * toString prints all four fields, quoting the two strings.
 */
package com.mimedex.rylibrary.base;

public class ResultBase<T> {
    public String access_token;
    public int result;
    public String msg;
    public T obj;

    @Override
    public String toString() {
        return "ResultBase{" +
                "access_token='" + access_token + '\'' +
                ", result=" + result +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}

/*
 * Retrofit converter that reads the whole response body as UTF-8 text and parses it into T with a
 * Gson TypeAdapter. Any exception from parsing is printed and swallowed, and the source is closed
 * either way. A result that stays null is then logged and thrown as a NullPointerException, so
 * callers get either a value or that exception.
 */
package com.mimedex.rylibrary.api.converter;

import android.util.Log;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String TAG = "GsonResponseBodyConvert";
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 以下这个是解决 json 返回参数有问题导致数据解析异常问题的
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = Okio.buffer(value.source());
        T t=null;
        try {
            try {
                t = adapter.fromJson(source.readUtf8());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            source.close();
        }
        // A parse failure and a body that parses to null both end up here.
        if (t == null) {
            Log.e(TAG, "返回数据解析错误！ GsonResponseBodyConverter convert()");
            throw new NullPointerException("返回数据解析错误!");
        }
        return t;
    }
}

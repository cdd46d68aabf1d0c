/*
 * Serializes a request value with its Gson adapter and wraps the resulting text as a JSON request
 * body.
 */
package com.mimedex.rylibrary.api.converter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a request body as UTF-8 JSON.
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The whole JSON is first built as a string, then RequestBody.create encodes it in the
        // UTF-8 charset named by the media type.
        return RequestBody.create(JSON, adapter.toJson(value));
    }
}

/*
 * An OkHttp request body whose text is encoded to UTF-8 once, in the constructor, so contentLength
 * and writeTo always agree and the same body can be written again.
 */
package com.mimedex.rylibrary.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A plain text form part; null is sent as empty text.
 */
public class TextRequestBody extends RequestBody {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private final byte[] bytes;

    public TextRequestBody(String text) {
        bytes = (text == null ? "" : text).getBytes(java.nio.charset.Charset.forName("UTF-8"));
    }

    @Override
    public MediaType contentType() {
        return TEXT;
    }

    @Override
    public long contentLength() {
        // This is a byte count, not a character count: "aé" is 2 characters but 3 bytes.
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}

package com.mimedex.rylibrary.util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file form part, streamed from disk. type is the file kind; 11 (the only one used) is an image.
 */
public class FileRequestBody extends RequestBody {
    public static final int TYPE_IMAGE = 11;
    private final int type;
    private final File file;

    public FileRequestBody(int type, File file) {
        this.type = type;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(type == TYPE_IMAGE ? "image/jpeg" : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = Okio.source(file);
        try {
            sink.writeAll(source);
        } finally {
            source.close();
        }
    }
}

/*
 * Turns an object into a Retrofit request body: fastjson serializes it once in the constructor,
 * either as raw JSON or as one URL-encoded form field, and the stored bytes back both length and
 * writeTo.
 */
package com.prirator.abizbest.api;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.mime.TypedOutput;

public class JsonBody implements TypedOutput {
    private static final String COLL_JSON_PREFIX = "_coll_json_=";
    private static final String FORM_MIME_TYPE = "application/x-www-form-urlencoded";
    private static final String JSON_MIME_TYPE = "application/json;charset=UTF-8";

    private byte[] body;
    private boolean formEncoded;

    public JsonBody(Object value, boolean formEncoded){
        this.formEncoded = formEncoded;

        String json = JSON.toJSONString(value);

        if(formEncoded) {
            // In form mode the JSON is URL-encoded as the value of a single form field.
            try {
                // For example {"a":1} becomes _coll_json_=%7B%22a%22%3A1%7D.
                json = COLL_JSON_PREFIX + URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        // getBytes with no argument uses the platform default charset; length reports this byte
        // count, which is exactly what writeTo sends.
        body = json.getBytes();
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public long length() {
        return body.length;
    }

    @Override
    public String mimeType() {
        // Picks the content type to match the mode chosen in the constructor.
        return formEncoded ? FORM_MIME_TYPE : JSON_MIME_TYPE;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(body);
    }
}

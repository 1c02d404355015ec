/*
 * Retrofit converter for the sync adapter. It serializes request bodies as JsonBody with the flag
 * set to false and parses responses with fastjson into the requested type. It differs from
 * SoaJsonConverter only in that flag.
 */
package com.prirator.abizbest.app;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.api.JsonBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

//converts JSON payloads for the sync endpoint
class SyncJsonConverter implements Converter {

    final AppModule module;

    SyncJsonConverter(AppModule module) {
        this.module = module;
    }

    @Override
    public TypedOutput toBody(Object object) {
        return new JsonBody(object, false);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Defaults to UTF-8 when there is no MIME type, and parseCharset also falls back to UTF-8
        // when the type names no charset.
        String charset = "UTF-8";
        if (body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType(), "UTF-8");
        }
        InputStream in = null;
        try {
            in = body.in();
            // Buffers the full body in 4096-byte reads, so decoding sees all bytes at once.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] rswbuffer = new byte[4096];
            int rswcount;
            while ((rswcount = in.read(rswbuffer)) != -1)
                bytes.write(rswbuffer, 0, rswcount);

            final byte[] data = bytes.toByteArray();

            // An unsupported charset throws UnsupportedEncodingException, an IOException, and
            // surfaces as a ConversionException.
            String json = new String(data, charset);

            return JSON.parseObject(json, type);
        } catch (IOException e) {
            throw new ConversionException(e);
        } finally {
            // Close errors are only printed and never override the return value or the thrown
            // ConversionException.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}

/*
 * Converts Retrofit request bodies to JSON through JsonBody, and parses response bodies with
 * fastjson. It reads the whole response stream into memory and decodes it in the response's
 * charset before parsing into the requested type.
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

/**
 * A converter to provide Json content support for restAdapter.
 */
class JsonConverter implements Converter {

    final AppModule module;

    JsonConverter(AppModule module) {
        this.module = module;
    }

	@Override
	public TypedOutput toBody(Object object) {
		return new JsonBody(object, true);
	}

	@Override
	public Object fromBody(TypedInput body, Type type) throws ConversionException {

		// UTF-8 is the fallback when the body has no MIME type, or its type names no charset.
		String charSet = "UTF-8";
		if (body.mimeType() != null) {
			charSet = MimeUtil.parseCharset(body.mimeType(), charSet);
		}

		InputStream in = null;

		try {
			in = body.in();
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

			// The stream is read in 4096-byte chunks until read returns -1. A 10000-byte body, for
			// example, takes three reads (4096, 4096, 1808) plus a final read that returns -1.
			byte[] buffer = new byte[0x1000];
			for (int len; (len = in.read(buffer)) != -1;)
				byteStream.write(buffer, 0, len);

			byte[] b_array = byteStream.toByteArray();

			// Each response is decoded as one string in memory before fastjson maps it onto the
			// given Type.
			return JSON.parseObject(new String(b_array, charSet), type);

		} catch (IOException e) {
			// Only IOException is wrapped. An unknown charset name also lands here, because
			// UnsupportedEncodingException is an IOException.
			throw new ConversionException(e);
		} finally {
			// A failure to close is printed and swallowed, so it cannot replace the parsed result
			// or the conversion error.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}

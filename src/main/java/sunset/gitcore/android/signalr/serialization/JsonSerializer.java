/*
 * Turns JSON text into objects with fastjson: read drains an okio source as UTF-8 text and passes
 * it to parse, which maps the text onto the given class.
 */
package sunset.gitcore.android.signalr.serialization;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okio.BufferedSource;

public class JsonSerializer implements Serializer {
	public <T> T read(BufferedSource source, Class<T> clazz) {
		T parsered = null;
		try {
			// readUtf8 consumes the rest of the source; on an IOException the stack trace is
			// printed and read returns null.
			parsered = parse(source.readUtf8(), clazz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return parsered;
	}

	@Override
	public <T> T parse(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	@Override
	public String serialize(Object object) {
		return null;
	}
}

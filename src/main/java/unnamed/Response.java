/*
 * Carries an HTTP result for the call layer and for the interceptor chain and WebSocket types.
 * read copies status and url from an okhttp response and keeps the converted body. When an error
 * body is given, read takes it fully into bytes and wraps them as a TextBody whose source is a
 * dynamic proxy. raw and rawResponse then point to one status-only copy.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * An HTTP response: the status (code and message), and for a call the converted body, the
 * error body of a failed reply and the raw response (raw and rawResponse are one object). The
 * okhttp fragments also use it as their response, with its exchange.
 */
public class Response<T> implements Closeable {
    public T body;
    public Response<?> raw;
    public Response<?> rawResponse;
    public TextBody errorBody;
    public int code;
    public String message;
    public String url;
    public Exchange exchange;

    /** Fills this response from okhttp's: its status, url, the body and, if it failed, the error body. */
    public void read(okhttp3.Response okResponse, T body, ResponseBody error) throws IOException {
        code = okResponse.code();
        message = okResponse.message();
        url = okResponse.request().url().toString();
        this.body = body;
        // bytes() consumes the okhttp error body here, so later readers get the text from memory.
        if (error != null) {
            MediaType type = error.contentType();
            errorBody = textBody(type == null ? null : type.toString(), error.bytes());
        }
        // The copy carries only code, message and url; its body, errorBody and exchange stay null.
        Response<Object> status = new Response<>();
        status.code = code;
        status.message = message;
        status.url = url;
        raw = rawResponse = status;
    }

    public boolean isSuccessful() {
        // Any 2xx code counts: 204 is successful and 304 is not.
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + url + '}';
    }

    @Override
    public void close() {
        // Only the error body is closed here.
        if (errorBody != null) errorBody.close();
    }

    /** A TextBody over bytes already read: its source answers reads of the whole text. */
    static TextBody textBody(String contentType, final byte[] bytes) {
        // The proxy implements just enough of BufferedSource for readString and inputStream over
        // the bytes; any other method throws UnsupportedOperationException.
        BufferedSource source = (BufferedSource) Proxy.newProxyInstance(BufferedSource.class.getClassLoader(),
                new Class<?>[]{BufferedSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "readString": return new String(bytes, (Charset) args[0]);
                        case "inputStream": return new ByteArrayInputStream(bytes);
                        case "select": return -1;
                        case "isOpen": return true;
                        case "close": return null;
                        // A proxy forwards Object methods to this handler too, so they are
                        // answered by identity.
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "source(" + bytes.length + " bytes)";
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // The length is the byte count, so a 12-byte error body reports 12.
        return new ContentValue(contentType, bytes.length, source);
    }
}

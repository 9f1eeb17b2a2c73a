package unnamed;

import java.io.IOException;

/**
 * okhttp's Interceptor as the okhttp fragments implement it. create() is the converter the data
 * services add to a client's list (see GsonConverterFactory).
 */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    static GsonConverterFactory create() {
        return GsonConverterFactory.create();
    }
}

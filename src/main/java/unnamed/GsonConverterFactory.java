/*
 * Adapts Retrofit's stock Gson converter so request bodies and response bodies both go through one
 * shared Gson instance. Each factory made by create holds its own delegate, but every delegate
 * wraps the same static GSON. Other code that uses GSON therefore serializes with the same
 * configuration as the network layer.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Retrofit's Gson converter over GSON.
 */
public class GsonConverterFactory extends Converter.Factory {
    public static final Gson GSON = new Gson();

    private final Converter.Factory gson = retrofit2.converter.gson.GsonConverterFactory.create(GSON);

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

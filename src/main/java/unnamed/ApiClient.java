/*
 * Wraps retrofit so services can be declared either with retrofit's annotations or with the app's
 * GET annotations. The constructor sorts the builder's parts by type onto retrofit or okhttp, then
 * adds Gson conversion and CallFactory last. create returns a dynamic proxy that passes plain
 * retrofit methods through and rewrites annotated GET methods into one generic Get request, whose
 * path and query maps come from the parameter annotations. Both routes hand back HttpCall, which
 * runs synchronously and wraps the result in the app's Response.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The HTTP client (retrofit's Retrofit). build() hands the builder's lists to retrofit:
 * converter factories, call adapter factories and okhttp interceptors may go into any of them. A
 * Gson converter is always added last, so every reply is parsed with Gson, and services may
 * return Call.
 * create() reads retrofit's own annotations and the app's (HttpGet, GetRequest, Param, QueryParam,
 * ParamMap, QueryParamMap, QueryParams), which it maps onto a retrofit GET with @Url and @QueryMap.
 */
public class ApiClient {
    public final retrofit2.Retrofit retrofit;

    public ApiClient(Builder builder) {
        // retrofit requires the base url; a null baseUrl makes this line throw.
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder().baseUrl(builder.baseUrl);
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
        // Interceptors, converters and adapters are merged in that order; retrofit tries converter
        // factories in the order they were added, so the builder's converters come before Gson.
        List<Object> parts = new ArrayList<>(builder.interceptors);
        parts.addAll(builder.converterFactories);
        parts.addAll(builder.callAdapterFactories);
        for (Object part : parts) {
            if (part instanceof Converter.Factory) retrofitBuilder.addConverterFactory((Converter.Factory) part);
            else if (part instanceof CallAdapter.Factory) retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory) part);
            else okHttp.addInterceptor((okhttp3.Interceptor) part);
        }
        // Gson and CallFactory go last, so they only handle types the earlier factories refused.
        retrofit = retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallFactory()).client(okHttp.build()).build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        final T plain = retrofit.create(service);
        // Every call on the returned object passes through this handler, which first checks for
        // the app's GET annotations.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            HttpGet get = method.getAnnotation(HttpGet.class);
            GetRequest getRequest = method.getAnnotation(GetRequest.class);
            if (get == null && getRequest == null) {
                try {
                    // Methods without them, including Object methods such as toString, go to
                    // retrofit's own proxy unchanged.
                    return method.invoke(plain, args);
                } catch (InvocationTargetException e) {
                    // The cause is rethrown, so callers see the service's own exception and not
                    // the reflective wrapper.
                    throw e.getCause();
                }
            }
            // LinkedHashMap keeps the parameters in declaration order in the query string.
            Map<String, Object> query = new LinkedHashMap<>();
            // Values in this map are passed as already encoded, so retrofit does not escape them
            // again.
            Map<String, Object> encoded = new LinkedHashMap<>();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation a : annotations[i]) {
                    // Null arguments are skipped, so the key is left out; a Param("page") with
                    // null adds nothing.
                    if (args[i] == null) continue;
                    if (a instanceof Param) query.put(((Param) a).value(), args[i]);
                    else if (a instanceof QueryParam) (((QueryParam) a).encoded() ? encoded : query).put(((QueryParam) a).value(), args[i]);
                    else if (a instanceof ParamMap || a instanceof QueryParamMap || a instanceof QueryParams) query.putAll((Map<String, ?>) args[i]);
                }
            }
            // The return type must be parameterized: Call<User> gives User, and a raw return type
            // fails this cast.
            Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            // The converter is looked up with the method's annotations; Gson is used unless a
            // builder converter accepts the type first.
            Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(bodyType, method.getAnnotations());
            String path = get != null ? get.value() : getRequest.value();
            // The path is sent as @Url, so relative paths resolve against the base url and
            // absolute ones replace it.
            return new HttpCall<>(retrofit.create(Get.class).get(path, query, encoded), converter);
        });
    }

    /** The retrofit request the app's annotations map onto. */
    interface Get {
        @GET
        retrofit2.Call<ResponseBody> get(@Url String path, @QueryMap Map<String, Object> query,
                                         @QueryMap(encoded = true) Map<String, Object> encoded);
    }

    /** A retrofit call as Call; the body is converted here when a converter is given. */
    static final class HttpCall<T> implements Call<T> {
        final retrofit2.Call<?> call;
        final Converter<ResponseBody, ?> converter;

        HttpCall(retrofit2.Call<?> call, Converter<ResponseBody, ?> converter) {
            this.call = call;
            this.converter = converter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws IOException {
            retrofit2.Response<?> response = call.execute();
            Object body = response.body();
            // Only the proxy's GET route passes a converter; on the CallFactory route retrofit has
            // already converted the body, so it is passed on as it is.
            if (converter != null && body != null) body = converter.convert((ResponseBody) body);
            Response<T> result = new Response<>();
            // The raw okhttp response, the body and the error body all go to the app's Response,
            // so error replies are kept too.
            result.read(response.raw(), (T) body, response.errorBody());
            return result;
        }
    }

    /** Lets services declared with retrofit's annotations return Call. */
    static final class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Returning null makes retrofit try the next adapter factory for return types other
            // than Call.
            if (raw != Call.class) return null;
            // The upper bound handles wildcards: Call<? extends Foo> gives Foo as the body type.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    // No converter is given, because retrofit converts the body to bodyType before
                    // the call returns it.
                    return new HttpCall<>(call, null);
                }
            };
        }
    }

    public static class Builder {
        public String baseUrl;
        /**
         * Interceptors are typed as Object, so any mix of parts can go here; the constructor sorts
         * them.
         */
        public final List<Object> interceptors = new ArrayList<>();
        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        public final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            // Same as baseUrl.
            return baseUrl(baseUrl);
        }

        public ApiClient build() {
            // The builder's lists are read once here, so later changes to the builder do not
            // affect this client.
            return new ApiClient(this);
        }
    }
}

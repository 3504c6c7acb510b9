/*
 * Builds a new SipremWebService on every getWebService call: an OkHttp client and a Retrofit
 * instance on Constantes.getBaseUrl(). Application interceptors run in the order they are added.
 * The URL is rewritten first, the Authorization header is set next, and the request is logged
 * last. So the log already shows the redirected URL and the header. Nothing is cached, so each
 * call builds its own client.
 */
package sas.sipremcol.co.solscr.data.remote.utils;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import sas.sipremcol.co.solscr.BuildConfig;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.utils.Constantes;

import timber.log.Timber;

/**
 * Builds the Retrofit client of the web service on Constantes.getBaseUrl().
 */
public class WebServiceInstance {

    /**
     * Java system property with a base URL ending in "/" (e.g. http://127.0.0.1:8080/). When it is
     * set, every call of the app goes to its scheme, host and port instead of the hosts the code
     * names; unset, the code's own URLs stay.
     */
    public static final String PROPIEDAD_BASE_URL = "solscr.base_url";

    /**
     * The tag names the caller in the log of each request and response. The String converter comes
     * first so that Call<String> gets the body as text; every other type goes through Gson.
     */
    public static SipremWebService getWebService(String tag) {
        // The lambda calls tag.isEmpty() for every logged line, so tag must not be null. An empty
        // tag falls back to "WebService".
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message ->
                Timber.tag(tag.isEmpty() ? "WebService" : tag).v(message));
        // BODY logs headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The URL rewrite must come before logging so the logged URL is the one actually called.
        OkHttpClient client = new OkHttpClient.Builder()
                // Absolute URLs of SipremWebService (enviarExceciones) skip the base URL.
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(redirigir(chain.request().url().toString())).build()))
                .addInterceptor(getAuthorizationInterceptor())
                .addInterceptor(logging)
                .build();
        // Retrofit's baseUrl needs a path ending in "/", or it throws IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(Constantes.getBaseUrl())
                // callbacks on the main thread, as Retrofit gives them on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SipremWebService.class);
    }

    /**
     * Adds the header Authorization, which names the app and its version to the web service, to
     * every request of the client that uses it.
     */
    public static Interceptor getAuthorizationInterceptor() {
        // The value is fixed from BuildConfig. header() replaces any Authorization already on the
        // request rather than adding a second one.
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME)
                .build());
    }

    /**
     * Gives the url on the scheme, host and port of PROPIEDAD_BASE_URL when that property is set,
     * else the url as it is.
     */
    public static String redirigir(String url) {
        // The property is read on every request, so setting or clearing it takes effect without
        // building a new client.
        String base = System.getProperty(PROPIEDAD_BASE_URL);
        if (base == null) return url;
        // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
        // https URL, and the request then fails with it.
        HttpUrl destino = HttpUrl.get(base);
        // Only scheme, host and port are taken from the base; the path and query of url stay and
        // any path in the base is ignored. For example, a url with path /a/b?x=1 keeps /a/b?x=1 on
        // the base's host and port.
        return HttpUrl.get(url).newBuilder().scheme(destino.scheme()).host(destino.host())
                .port(destino.port()).build().toString();
    }
}

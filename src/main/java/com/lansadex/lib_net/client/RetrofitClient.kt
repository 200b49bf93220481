package com.lansadex.lib_net.client

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Retrofit builders sharing one OkHttp client.
 *
 * When the system property `lib_net.host` is set (e.g. "http://127.0.0.1:8080"), every request's
 * scheme, host and port are replaced by that host's, keeping path and query, so the app's own URLs
 * reach a local stand-in server; when it is unset, requests go out unchanged. Glide and the video
 * player fetch through this client too.
 */
object RetrofitClient {
    const val HOST_PROPERTY = "lib_net.host"

    /** Read on every request, so the property may be set after the client is built. */
    private val hostOverride = Interceptor { chain ->
        val request = chain.request()
        val host = System.getProperty(HOST_PROPERTY)
        // An empty value counts as unset.
        if (host.isNullOrEmpty()) {
            chain.proceed(request)
        } else {
            // An IOException, so a bad value fails the call instead of the dispatcher thread.
            val target = HttpUrl.parse(host) ?: throw IOException("$HOST_PROPERTY is not a URL: $host")
            val url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
            // Method, headers and body are kept; only the URL is swapped.
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * lazy: one client for every builder and other users, made on first use.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(hostOverride).build()
    }

    /**
     * Returns the builder, not a Retrofit, so callers can add more before build().
     */
    fun build(baseUrl: String): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
}

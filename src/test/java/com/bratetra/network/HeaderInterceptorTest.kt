/*
 * Checks the headers HeaderInterceptor adds to each request and the MD5 signature built over them.
 * send() builds a client whose second interceptor records the request as the first one left it and
 * answers 200 itself, so nothing goes over the network. md5() recomputes the expected signature:
 * the hex MD5 of '&'-joined fields (version, two fixed key strings, the x-api value when there is
 * one, x-ts, x-nonce and the client name).
 */
package com.bratetra.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    @Before
    fun initUtils() {
        // On a device utilcode's own provider does this at start-up.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The interceptors run in the order they were added, so the recorder sees every header
     * HeaderInterceptor set.
     */
    private fun send(request: Request): Request {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build()
            })
            .build()
        // close() releases the response body of the fake reply.
        client.newCall(request).execute().close()
        return sent!!
    }

    /**
     * BigInteger(1, …) keeps the digest positive, and %032x pads leading zeros back, so the hash
     * is always 32 hex digits.
     */
    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    @Test
    fun requestIsSignedOverTimestampNonceAndApi() {
        val sent = send(Request.Builder().url("http://127.0.0.1/x").header("x-api", "weather.get").build())
        assertEquals("application/json", sent.header("Content-Type"))
        assertEquals("2", sent.header("x-gw-version"))
        assertEquals("ANDROID", sent.header("x-client"))
        assertEquals("", sent.header("x-token"))
        assertEquals("x-token", sent.header("x-sign-headers"))
        // The timestamp and nonce differ on every call, so they are read back from the request
        // instead of being predicted.
        val ts = sent.header("x-ts")!!
        val nonce = sent.header("x-nonce")!!
        assertEquals(md5("2&YOUR_APP_KEY&YOUR_SECRET_KEY&weather.get&$ts&$nonce&ANDROID"), sent.header("x-sign"))
    }

    @Test
    fun requestWithoutApiLeavesItOutOfTheSignature() {
        val sent = send(Request.Builder().url("http://127.0.0.1/x").build())
        // The x-api header is still sent when the request had none, but its field is left out of
        // the signature with no empty slot between the '&'s.
        assertEquals("", sent.header("x-api"))
        assertEquals(md5("2&YOUR_APP_KEY&YOUR_SECRET_KEY&${sent.header("x-ts")}&${sent.header("x-nonce")}&ANDROID"), sent.header("x-sign"))
    }
}

/*
 * Adds gateway headers to every outgoing OkHttp request and signs them. intercept reads x-api,
 * x-stage and Content-Type from the original request, takes a millisecond timestamp and a random
 * UUID nonce, and passes these to getTempStringMD5. That method joins them with "&" and hashes the
 * result through stringToMD5 into x-sign. The same ts and nonce strings fill both the headers and
 * the signature, so each is computed once per request.
 */
package com.bratetra.network

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * 请求头拦截器
 */
class HeaderInterceptor: Interceptor {

    private val TAG = "HeaderInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val ts = System.currentTimeMillis().toString()
        val uuid = UUID.randomUUID()
        var xAPI = chain.request().header("x-api")
        // A missing x-api becomes an empty string, which the signer then skips instead of
        // appending "&".
        if (xAPI.isNullOrEmpty()) xAPI = ""
        var xStage = chain.request().header("x-stage")
        if (TextUtils.isEmpty(xStage)) xStage = ""
        var contentType = chain.request().header("Content-Type")
        // Requests that carry no Content-Type are sent as application/json.
        if (contentType.isNullOrEmpty()) contentType = "application/json"
        contentType?.let { Log.e(TAG, "contentType==$it") }
        val token = ""

        val oldRequest = chain.request()

        // header() replaces any existing value of the same name, so values the caller set for
        // these names are overwritten.
        val requestBuilder = oldRequest.newBuilder()
            .header("Content-Type", contentType)
            .header("x-gw-version", "2")
            .header("x-client", "ANDROID")
            .header("x-ts",ts)
            .header("x-app", "")
            .header("x-api",xAPI)
            .header("x-app-version",AppUtils.getAppVersionName())
            .header("x-nonce", uuid.toString())
            .header(
                "x-sign", getTempStringMD5(
                    "2",
                    "YOUR_APP_KEY",
                    "YOUR_SECRET_KEY", xAPI.toString(),
                    ts, uuid.toString(), "ANDROID", token
                )
            )
            .header("x-stage",xStage!!)
            .apply {
                Log.e(TAG, "token==$token")
                header("x-token", token)
                header("x-sign-headers", "x-token")
            }

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }

    /**
     * 生成请求头签名内容
     */
    private fun getTempStringMD5(
        X_GW_VERSION: String,
        APP_KEY: String,
        SECRET_KEY: String,
        X_API: String,
        X_TS: String,
        X_NONCE: String,
        CLIENT: String,
        X_TOKEN: String?
    ): String {
        // Fields join in a fixed order, each after the first prefixed with "&", and empty ones
        // except client are dropped. With version 2, key K, secret S, api a, ts 1, nonce n, client
        // ANDROID and a null token, the string is 2&K&S&a&1&n&ANDROID.
        var temp = StringBuilder()
            .append(if (X_GW_VERSION.isNotEmpty()) X_GW_VERSION else "")
            .append(if (APP_KEY.isNotEmpty()) "&$APP_KEY" else "")
            .append(if (SECRET_KEY.isNotEmpty()) "&$SECRET_KEY" else "")
            .append(if (X_API.isNotEmpty()) "&$X_API" else "")
            .append(if (X_TS.isNotEmpty()) "&$X_TS" else "")
            .append(if (X_NONCE.isNotEmpty()) "&$X_NONCE" else "")
            .append("&$CLIENT")
            .append(if (X_TOKEN != null) "&$X_TOKEN" else "")
            .toString()

        // 去掉末尾多余的 "&"
        if (temp.endsWith("&"))
            // A trailing "&" comes from an empty client or token, and cutting one character leaves
            // the string as if that field were absent.
            temp = temp.substring(0, temp.length - 1)

        val xSign = stringToMD5(temp)
        if (xSign != null) {
            Log.e(TAG, "x-sign ==$xSign")
        }
        // A failed hash yields an empty x-sign instead of an exception, so the request still
        // proceeds.
        return if (xSign != null) {
            xSign
        } else {
            ""
        }
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes, or null if the digest cannot
     * be created.
     */
    fun stringToMD5(string: String): String? {
        val hash: ByteArray
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.toByteArray(Charset.forName("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            // Masking with 0xFF makes the byte unsigned, and values below 0x10 get a leading zero,
            // so byte 0x0A becomes "0a" and every byte gives two characters.
            if (b.toInt() and 0xFF < 0x10)
                hex.append("0")
            hex.append(Integer.toHexString(b.toInt() and 0xFF))
        }
        return hex.toString()
    }
}

/*
 * Decodes zero-padded MAVLink text fields.
 */
package com.bratetra.lib_mavlink.utils

/**
 * Text helpers for MAVLink char fields.
 */
object StringUtils {

    /**
     * UTF-8 text up to the first NUL byte (MAVLink pads char fields with zeros).
     */
    fun byteArrayUTF8(bytes: ByteArray): String {
        // Without a NUL the whole array is decoded; a NUL at index 0 gives an empty string.
        val end = bytes.indexOf(0.toByte()).let { if (it < 0) bytes.size else it }
        return String(bytes, 0, end, Charsets.UTF_8)
    }
}

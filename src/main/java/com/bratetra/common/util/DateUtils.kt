/*
 * Formats and parses date text in the default locale and time zone, creating a new
 * SimpleDateFormat on every call, so no formatter is shared between threads. The text-to-text
 * methods go through parse, which turns null, empty or unparsable input into null and so into an
 * empty string.
 */
package com.bratetra.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化工具（本地时区）
 */
object DateUtils {

    /**
     * 当前时间按pattern格式化
     */
    fun getCurrentTime(pattern: String): String = stampToFormatTime(System.currentTimeMillis(), pattern)

    /**
     * 毫秒时间戳按pattern格式化
     */
    fun stampToFormatTime(stamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(stamp))

    /**
     * 时间文本从fromPattern换成toPattern；为空或格式不符时返回空串
     */
    fun changeFormatTimePattern(time: String?, fromPattern: String, toPattern: String): String {
        val date = parse(time, fromPattern) ?: return ""
        return SimpleDateFormat(toPattern, Locale.getDefault()).format(date)
    }

    /**
     * 日期文本对应的星期（周日..周六）；为空或格式不符时返回空串
     */
    fun getWeekTime(date: String?, pattern: String): String {
        val day = parse(date, pattern) ?: return ""
        val calendar = Calendar.getInstance().apply { time = day }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Monday, which is 2, picks index 1,
        // "周一".
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private fun parse(time: String?, pattern: String): Date? {
        if (time.isNullOrEmpty()) return null
        return try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of failing.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time)
        } catch (e: ParseException) {
            null
        }
    }
}

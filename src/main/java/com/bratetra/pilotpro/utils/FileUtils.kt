/*
 * Reads text assets into a string and writes lists of objects as CSV files using reflection.
 * getStringFromAssets joins the asset's lines with newlines, and on an IOException it prints the
 * trace and returns whatever was read so far. exportCSV takes its columns from the declared fields
 * of the first list element and reads those same fields from every element, so the list is
 * expected to hold a single class.
 */
package com.bratetra.pilotpro.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object FileUtils {
    fun getStringFromAssets(context: Context, path: String): String {
        val assetManager = context.assets
        var inputStream: InputStream? = null
        var isr: InputStreamReader? = null
        var br: BufferedReader? = null
        val sb = StringBuffer()
        try {
            inputStream = assetManager.open(path)
            isr = InputStreamReader(inputStream)
            br = BufferedReader(isr)
            // The first line is appended without a separator, so the result has no leading
            // newline; each later line gets a newline in front, so a newline at the end of the
            // file is dropped.
            sb.append(br.readLine())
            var line: String? = (br.readLine())
            while (line != null) {
                sb.append("\n$line")
                line = (br.readLine())
            }
            br.close()
            isr.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closes again in case the try block failed before its own close calls ran.
            try {
                br?.close()
                isr?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return sb.toString()
    }

    /**
     * 将每条记录的字段写成一行CSV
     */
    @Throws(IllegalAccessException::class)
    fun exportCSV(context: Context, fileName: String, logs: List<Any>) {
        if (logs.isEmpty()) {
            return
        } else {
            val savePath: String
            // Above API 29 the app-specific external directory is used; older versions write to
            // the root of shared external storage.
            if (Build.VERSION.SDK_INT > 29) {
                savePath = context.getExternalFilesDir(null)?.absolutePath + "/logs"
            } else {
                savePath = Environment.getExternalStorageDirectory().path + "/logs"
            }

            val dir = File("" + savePath)
            //如果不存在文件夹就创建
            if (!dir.exists())
                dir.mkdir()
            // An existing file with this name is overwritten, because FileOutputStream opens
            // without append.
            val filePath = savePath + "/" + fileName
            try {
                val out = FileOutputStream(
                    File(
                        filePath
                    )
                )
                val osw = OutputStreamWriter(out, "UTF-8")
                val bfw = BufferedWriter(osw)
                // The header row uses the field names in the order getDeclaredFields returns them,
                // leaving out inherited fields, with a comma after each name, so every row ends
                // with a comma.
                val fields = logs[0]::class.java.declaredFields
                fields.forEach {
                    bfw.write(it.name + ",")
                }
                bfw.newLine()
                logs.forEach { log ->
                    fields.forEach { field ->
                        field.isAccessible = true
                        // isAccessible allows private backing fields to be read; values are
                        // written with toString and null becomes an empty cell, so id=3 with
                        // msg=null writes 3,, to the row.
                        bfw.write("${field.get(log) ?: ""},")
                    }
                    bfw.newLine()
                }
                bfw.flush()
                bfw.close()
                osw.close()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun removeCSV(fileName: String) {
    }
}

/*
 * Reads a whole asset file into a UTF-8 string, returning null after printing the stack trace when
 * opening or reading throws an IOException.
 */
package com.lansadex.module_home.util

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class JsonUtil {
    companion object {
        fun loadJsonFromAssets(context: Context, fileName: String?): String? {
            try {
                val inputStream: InputStream = context.assets.open(fileName!!)
                // The buffer length comes from available(), and the buffer is filled by one read
                // call before the stream is closed.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                return String(buffer, Charset.forName("UTF-8"))
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }
}

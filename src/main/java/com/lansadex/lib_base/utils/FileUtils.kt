package com.lansadex.lib_base.utils

import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import java.io.File

object FileUtils {

    /** Copies each input to the output at the same index; the first failure ends the copy. */
    fun copyFiles(inputs: List<String>, outputs: List<String>, listener: SaveFilesProgressListener) {
        // The total counts every input, including ones later skipped as already in place.
        listener.onStart(inputs.size, inputs.sumOf { File(it).length() })
        try {
            inputs.forEachIndexed { index, input ->
                // A file that already stands at its output (a picture kept on an edit) stays as it is.
                if (File(input).canonicalPath != File(outputs[index]).canonicalPath) {
                    // Replaces whatever stands at the output; a missing input throws and ends the
                    // copy through onFail.
                    File(input).copyTo(File(outputs[index]), overwrite = true)
                }
                // Called for skipped files too, so index runs through every input; outputs must be
                // at least as long as inputs.
                listener.onCopySuccess(index, input, outputs[index])
            }
        } catch (e: Exception) {
            listener.onFail(e)
            return
        }
        listener.onSuccess()
    }

    /** The app's own copy of a picture, kept in its files. */
    fun getCacheImgFile(name: String) = File(BaseApplication.application!!.filesDir, "img/$name")
}

package com.lansadex.lib_base.listener

/** Hears how a copy of several files goes (FileUtils.copyFiles). */
open class SaveFilesProgressListener {

    /**
     * Called once before copying, with the inputs' count and summed byte size.
     */
    open fun onStart(totalFiles: Int, totalBytes: Long) {}

    open fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {}

    open fun onSuccess() {}

    open fun onFail(throwable: Throwable) {}
}

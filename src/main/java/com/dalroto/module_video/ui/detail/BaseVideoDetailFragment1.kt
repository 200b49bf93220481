package com.dalroto.module_video.ui.detail

/** The category's videos, numbered, with bare covers. */
class BaseVideoDetailFragment1 : BaseVideoDetailFragment() {
    override val mask = false
}

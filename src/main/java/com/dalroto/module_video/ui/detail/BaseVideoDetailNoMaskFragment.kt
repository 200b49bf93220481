package com.dalroto.module_video.ui.detail

/** The category's videos, numbered, with bare covers. */
class BaseVideoDetailNoMaskFragment : BaseVideoDetailFragment() {
    /**
     * Read at bind time, so every row's mask stays hidden.
     */
    override val mask = false
}

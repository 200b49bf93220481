package com.dalroto.module_video.ui

/** The list below the player: numbered rows, with or without a mask over each cover. */
enum class PidVideoDetailStyle { indexAndMask, index }

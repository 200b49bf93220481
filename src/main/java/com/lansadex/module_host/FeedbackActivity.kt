package com.lansadex.module_host

import android.content.Intent
import android.net.Uri
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_host.databinding.ActivityFeedbackBinding

/** Feedback (/setting/route/FEEDBACK_PAGE): the text written here is handed to the system's mail app. */
class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    /** The settings row that opened the page, passed by ARouter. */
    val position by lazy { intent.getIntExtra("position", 0) }

    override fun initView() {
        setRootStatusBarPadding()
        binding.tvSend.setOnClickListener {
            // Trimmed, so text that is only whitespace counts as empty.
            val text = binding.etContent.text.toString().trim()
            if (text.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            // SENDTO with a bare mailto: leaves only mail apps to answer. No recipient is set, so
            // the user picks one.
            startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} 意见反馈")
                    .putExtra(Intent.EXTRA_TEXT, text)
            )
        }
    }
}

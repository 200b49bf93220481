package com.lansadex.module_album.ui.image

import android.content.Context
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_album.databinding.XcActivityImageInfoBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * Opened with either a drawable resource id or a path string, one extra per start call.
 */
class ImageInfoActivity :
    BaseActivity<BaseViewModel, XcActivityImageInfoBinding>(XcActivityImageInfoBinding::inflate) {

    companion object {
        fun start(context: Context, imageId: Int) {
            goActivity(context, ImageInfoActivity::class.java) {
                putExtra("KEY_IMAGE_INFO_ID", imageId)
            }
        }

        fun start(context: Context, path: String) {
            goActivity(context, ImageInfoActivity::class.java) {
                putExtra("KEY_IMAGE_INFO_PATH", path)
            }
        }
    }

    override fun initView() {
        setRootStatusBarPadding()
        binding.titleBar.setRightTextClick {
            launch {
                showLoading()
                // The bitmap is taken from the view as drawn, so it holds the view's size and
                // scaling, not the source image's full resolution.
                // The loading indicator is cleared in the callback for both outcomes, so a failed
                // save does not leave it showing.
                MediaUtils.saveBitmap(this@ImageInfoActivity, binding.img.drawToBitmap()) { success, uri ->
                    stopLoading()
                    if (success) {
                        showToast("保存成功")
                    } else {
                        showToast("保存失败")
                    }
                }
            }
        }

        // Zero is the fallback when no id extra was passed, so zero means "no resource id" and the
        // path extra is used instead; a real resource id is never zero.
        val currentImageResId = intent.getIntExtra("KEY_IMAGE_INFO_ID", 0)

        if (currentImageResId != 0) {
            binding.img.setImageResource(currentImageResId)
        } else {
            Glide.with(this).load(intent.getStringExtra("KEY_IMAGE_INFO_PATH")).into(binding.img)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //广告释放
        destroyInformationFlowAd(this)
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded on every resume, so returning to this screen requests it again.
        loadInformationFlowAd(this, binding.ad)
    }
}

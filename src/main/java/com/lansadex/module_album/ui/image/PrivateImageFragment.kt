/*
 * Guards a private image album behind a password stored locally with MMKV. initView calls hasKey,
 * which reads the saved password and rewires the enter button: with none saved it opens the create
 * dialog, otherwise it checks the typed password and opens PrivateImageAlbumActivity on a match.
 * The forget link opens a reset dialog that checks the stored security answer before overwriting
 * the password. The dialogs and hasKey share the keys KEY_IMAGE_PSD, KEY_IMAGE_TIP and
 * KEY_IMAGE_TIP_ANSWER, and the create dialog calls hasKey again after saving so the screen
 * switches to check mode.
 */
package com.lansadex.module_album.ui.image

import android.graphics.Color
import android.view.View
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.R
import com.lansadex.module_album.databinding.DialogXiangCePasswordResetBinding
import com.lansadex.module_album.databinding.DialogXiangCePasswordSettingBinding
import com.lansadex.module_album.databinding.XcFragmentImageAlbumBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class PrivateImageFragment : BaseFragment<BaseViewModel, XcFragmentImageAlbumBinding>(XcFragmentImageAlbumBinding::inflate) {
    override fun initView() {
        hasKey()
        binding.tvForget.setOnClickListener {
            showResetPasswordBinding()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun onResume() {
        super.onResume()
        // An information-flow ad is loaded into binding.ad on every resume and destroyed only in
        // onDestroy.
        loadInformationFlowAd(binding.ad)
    }

    private fun hasKey() {
        // A blank saved password, including one made only of spaces, counts as none set, so the
        // forget link is disabled and greyed because there is nothing to recover yet.
        if (MMKVUtils.get("KEY_IMAGE_PSD", "").isBlank()) {
            binding.etPsd.hint = "点击右侧按钮设置相册密码"
            binding.tvForget.isEnabled = false
            binding.tvForget.setTextColor(Color.parseColor("#999999"))
            binding.ivEnter.setOnClickListener {
                showCreatePasswordBinding()
                hasKey()
            }
        } else {
            binding.etPsd.hint = "请输入相册密码"
            binding.tvForget.isEnabled = true
            binding.tvForget.setTextColor(Color.parseColor("#E47580"))
            // Once a password exists, the enter button verifies the field, and on success clears
            // it before navigating so it is empty when the user comes back.
            binding.ivEnter.setOnClickListener {
                showCheckPasswordBinding {
                    binding.etPsd.text.clear()
                    goActivity(PrivateImageAlbumActivity::class.java)
                }
            }
        }
    }

    /**
     * 校验输入的相册密码，正确时执行回调
     */
    private fun showCheckPasswordBinding(callback: () -> Unit) {
        KeyboardUtils.hideKeyboard(requireActivity())
        val password = binding.etPsd.text.toString()
        val savedPassword = MMKVUtils.get("KEY_IMAGE_PSD", "")
        // Emptiness is checked before comparison, so an empty field gets its own message and the
        // callback runs only on an exact match with the stored value.
        if (password.isEmpty()) {
            showToast("请输入密码")
        } else if (password != savedPassword) {
            showToast("密码错误")
        } else callback.invoke()
    }

    /**
     * 首次设置密码，显示输入密码的框
     */
    private fun showCreatePasswordBinding() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_setting) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCePasswordSettingBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                // Lets the user confirm an empty security answer: the first OK with an empty
                // answer only warns and sets this flag, and a second OK with the same input saves.
                var tipOnce = false
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    val password = binding.etvPassword0.text.toString()
                    val password2 = binding.etvPassword1.text.toString()
                    val tip = binding.etvTip.text.toString()
                    val tipAnswer = binding.etvTipPassword.text.toString()
                    if (password.isEmpty()) {
                        showToast("请输入密码")
                    } else if (password != password2) {
                        showToast("两次密码输入不一致，请确认")
                    } else if (tipAnswer.isEmpty() && !tipOnce) {
                        showToast("密保答案用于找回密码，请确认是否为空")
                        tipOnce = true
                    } else {
                        // Password, question and answer are saved together, and the following
                        // hasKey call switches the enter button to check mode and enables the
                        // forget link.
                        MMKVUtils.save("KEY_IMAGE_PSD", password)
                        MMKVUtils.save("KEY_IMAGE_TIP", tip)
                        MMKVUtils.save("KEY_IMAGE_TIP_ANSWER", tipAnswer)
                        holder.dismiss()
                        hasKey()
                    }
                }
            }
        })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * 忘记密码，显示密保问答验证重置密码
     */
    private fun showResetPasswordBinding() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_password_reset) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogXiangCePasswordResetBinding.bind(v)
                val holder = DialogUtils.DialogHolder {
                    dialog.dismiss()
                }
                // Falls back to a generic label when no security question was saved.
                binding.tvTip.text = MMKVUtils.get("KEY_IMAGE_TIP", "密保答案")
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }
                binding.tvOk.setOnClickListener {
                    KeyboardUtils.hideKeyboard(requireActivity())
                    val tipAnswer = MMKVUtils.get("KEY_IMAGE_TIP_ANSWER", "")
                    val answer = binding.etvTipPassword.text.toString()
                    val password = binding.etvPassword0.text.toString()
                    val password2 = binding.etvPassword1.text.toString()
                    // An empty answer is rejected even when the stored answer is also empty, so a
                    // password set without a security answer cannot be reset here.
                    if (answer.isEmpty() || tipAnswer != answer) {
                        showToast("密保答案不正确，请确认")
                    } else if (password.isEmpty()) {
                        showToast("请输入新密码")
                    } else if (password != password2) {
                        showToast("两次密码输入不一致，请确认")
                    } else {
                        // Only the password is overwritten, and hasKey is not called again because
                        // this dialog is reachable only when a password already exists, so the
                        // screen is already in check mode.
                        MMKVUtils.save("KEY_IMAGE_PSD", password)
                        holder.dismiss()
                    }
                }
            }
        })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {})
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }
}

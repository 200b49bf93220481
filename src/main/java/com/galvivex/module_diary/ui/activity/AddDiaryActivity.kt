/*
 * Adds a new diary entry or edits one passed in as JSON under the "diary_entity" extra, switching
 * the button and toolbar labels for editing. Picture paths live in imgList, which the picker, the
 * delete buttons and the prefill all change, and each change is pushed into picAdapter. On submit
 * the date, title and content are checked, then cacheImage copies every adapter path into the
 * cache image folder on the IO dispatcher and builds imagesStr. Only when copying succeeds is the
 * entity built from the form and imagesStr, handed to the view model, and the screen closed.
 */
package com.galvivex.module_diary.ui.activity

import android.Manifest
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galvivex.module_diary.R
import com.galvivex.module_diary.databinding.ActivityAddDiaryBinding
import com.galvivex.module_diary.databinding.ItemDiaryImageBinding
import com.galvivex.module_diary.model.DiaryMV
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseMultiTypeRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.widget.GridSpacingItemDecoration
import com.google.gson.Gson
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddDiaryActivity : BaseActivity<DiaryMV, ActivityAddDiaryBinding>(
    ActivityAddDiaryBinding::inflate,
    DiaryMV::class.java
) {

    /**
     * Set only when the intent carries an entry, at the same moment the button label becomes the
     * save text, and read only when that label is present.
     */
    private lateinit var diary: DiaryEntity

    /**
     * Each row loads its path with Glide and shows a delete button that removes the first equal
     * path from imgList and reloads the adapter, where `this` is the adapter itself.
     */
    private val picAdapter: BaseMultiTypeRvAdapter<String> by lazy {
        AdapterUtils.createMultiTypeRvAdapter<String>(
            layout = R.layout.item_diary_image,
            onBind = { itemView, item, _ ->
                val binding = ItemDiaryImageBinding.bind(itemView)
                Glide.with(itemView).load(item).into(binding.iv)

                binding.ivDelete.show()
                binding.ivDelete.setOnClickListener {
                    imgList.remove(item)
                    this.setNewData(imgList)
                    //删除图片
                    val file = File(item)
                    if (file.exists() && FileUtils.getCacheImgFile(file.name).absolutePath == item) {
                        // Only the diary's own copy is deleted; a picture just taken from the
                        // gallery stays where it is.
                        file.delete()
                    }
                }
            }
        )
    }

    /**
     * Filled by cacheImage as comma-joined output paths, e.g. "a.jpg" then "a.jpg,b.jpg"; each
     * save starts it over.
     */
    var imagesStr = ""

    /**
     * The single list of picture paths behind the grid, passed to setNewData after every change.
     */
    private val imgList = mutableListOf<String>()

    /**
     * Taken when the activity is built, it is both the latest date the picker allows and its
     * starting date, and startDate is January 1 of this year minus five.
     */
    private val thisDate = Calendar.getInstance()

    //开始时间
    private val startDate =
        Calendar.getInstance().apply { set(thisDate[Calendar.YEAR] - 5, 0, 1) }

    /**
     * Year, month and day wheels only, looping, with a custom layout, and the chosen date is
     * written into tvDate as yyyy-MM-dd.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(
            this
        ) { date, _ ->
            binding.tvDate.text = DateTimeUtils.toDateTime(
                date.time, "yyyy-MM-dd"
            )
        }.setLayoutRes(
            R.layout.dialog_choose_date
        ) { v ->
            val tvOk = v.findViewById<TextView>(R.id.tv_ok)
            // timePicker can be used inside its own initializer because the click comes after
            // build has returned, and returnData fires the select callback above with the date on
            // the wheels.
            tvOk.setOnClickListener {
                timePicker.dismiss()
                timePicker.returnData()
            }
            v.findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener { timePicker.dismiss() }
        }.setType(
            booleanArrayOf(
                true, true, true, false, false, false
            )
        ).setRangDate(startDate, thisDate).setDate(thisDate).setOutSideCancelable(false)
            .setContentTextSize(16).isCenterLabel(false)
            .setTextColorCenter(Color.parseColor("#B783FF"))
            .setBgColor(Color.parseColor("#00000000")).setLineSpacingMultiplier(3f)
            .setGravity(Gravity.CENTER).isDialog(false).isCyclic(true).build()
    }

    /**
     * The adapter and its header must be set up before the edit prefill calls setNewData.
     */
    override fun initView() {
        initInformationFlowAd(binding.ad)

        setRootStatusBarPadding()

        initAdapter()

        val diaryEntity: String? = intent.getStringExtra("diary_entity")
        if (diaryEntity != null) {
            diary = Gson().fromJson(diaryEntity, DiaryEntity::class.java)
            binding.tvAdd.text = "保存"
            binding.tb.title = "编辑日记"

            binding.tvDate.text = diary.date
            binding.etDramaName.setText(diary.title)
            binding.etContent.setText(diary.content)

            // Pictures are stored comma-joined, so "a.jpg,b.jpg" gives two paths, and filtering
            // out empty parts turns an empty string into no pictures.
            imgList.addAll(diary.img.split(",").filter { it.isNotEmpty() })
            picAdapter.setNewData(imgList)
        }

        binding.cl1.setOnClickListener {
            timePicker.show()
        }

        binding.tvAdd.setOnClickListener {
            // tvDate holds its placeholder label until the picker writes a date, so an unchanged
            // label means no date was chosen.
            if (binding.tvDate.text == "点击选择日期") {
                showToast("请选择日期")
                return@setOnClickListener
            }

            if (binding.etDramaName.text.isEmpty()) {
                showToast("请输入剧名")
                return@setOnClickListener
            }

            if (binding.etContent.text.isEmpty()) {
                showToast("请输入描述的内容")
                return@setOnClickListener
            }

            // The id comes from the edited entry only in save mode; a new entry gets a null id.
            cacheImage {
                val diaryEntity = DiaryEntity(
                    id = if (binding.tvAdd.text == "保存") diary.id else null,
                    title = binding.etDramaName.text.trim().toString(),
                    content = binding.etContent.text.trim().toString(),
                    date = binding.tvDate.text.toString(),
                    img = imagesStr
                )
                // If model is null nothing is stored, but the toast and finish still run.
                model?.insertDiary(diaryEntity)
                showToast("添加成功")
                finish()
            }
        }
    }

    private fun initAdapter() {
        picAdapter.headView = R.layout.head_take_photo
        binding.rvPic.adapter = picAdapter
        // Four columns, 15 spacing, no outer edge; the header tile opens the picker.
        binding.rvPic.addItemDecoration(GridSpacingItemDecoration(4, 15, false))

        picAdapter.setHeaderClickListener {
            pickerPicture()
        }
    }

    private fun pickerPicture() {
        // The picker opens only after the permission is granted; at most nine files come from one
        // pick, but every pick adds to imgList.
        PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .onGranted {
                PicSelector.Build(this)
                    .maxNum(9)
                    .setResultsListener { files ->
                        for (file in files) {
                            imgList.add(file.realPath)
                            picAdapter.setNewData(imgList)
                        }
                    }
                    .build()
            }.build(this)
    }


    /**
     * imagesStr is reset before copying so a second submit doesn't append to the paths from the
     * first.
     */
    private fun cacheImage(onFinish: () -> Unit) {
        showLoading()
        imagesStr = ""
        lifecycleScope.launch(Dispatchers.IO) {
            FileUtils.copyFiles(
                picAdapter.data,
                picAdapter.data.mapIndexed { index, path ->
                    // A picture kept on an edit is the diary's copy already; a new one gets a name
                    // of its own, so two pictures with the same file name keep apart.
                    val copy = FileUtils.getCacheImgFile(path.substringAfterLast("/"))
                    // For example, "/x/p.jpg" at index 2 is not in the cache folder, so it is
                    // copied to "<millis>_2_p.jpg" there, while a cached path keeps itself as its
                    // target.
                    if (copy.absolutePath == path) path
                    else FileUtils.getCacheImgFile("${System.currentTimeMillis()}_${index}_${copy.name}").absolutePath
                },
                object : SaveFilesProgressListener() {
                    // The loading view is stopped before onFinish builds and saves the entity and
                    // closes the screen.
                    override fun onSuccess() {
                        stopLoading()
                        onFinish()
                        super.onSuccess()
                    }

                    override fun onCopySuccess(
                        index: Int,
                        inputPath: String,
                        outputPath: String
                    ) {
                        super.onCopySuccess(index, inputPath, outputPath)
                        // Paths are added in the order copies report success, with a comma only
                        // between them, e.g. "a.jpg" then "a.jpg,b.jpg".
                        if (imagesStr == "") {
                            imagesStr = outputPath
                        } else {
                            imagesStr += "," + outputPath
                        }
                    }

                    // On failure onFinish never runs, so nothing is saved and the screen stays
                    // open.
                    override fun onFail(throwable: Throwable) {
                        stopLoading()
                        LogUtils.e("throwable", throwable)
                        super.onFail(throwable)
                    }
                }
            )
        }
    }
}

/*
 * Plays the level quiz reached from the home tab's cl_ss card under Robolectric. The answers come
 * from the app's own ss_en.json asset, so level n's right option is the n-th title. Helpers find a
 * level's row, an option by its title and that option's background colour, and commit returns the
 * newest toast; every tap is followed by a looper step. The test checks that locked levels don't
 * open, that empty and wrong answers are refused, that every level can be passed in order, and
 * that passes survive a new activity built from the same intent.
 */
package com.lansadex.module_home

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansadex.module_home.bean.DramaBean
import com.lansadex.module_home.ui.activity.GuanQiaActivity
import com.lansadex.module_host.launchApp
import com.lansadex.module_host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GuanQiaActivityTest {

    /**
     * Parsed by Gson once per test instance; the TypeToken keeps the list's element type, and the
     * list's size is the number of levels.
     */
    private val titles = Gson().fromJson<List<DramaBean>>(
        RuntimeEnvironment.getApplication().assets.open("ss_en.json").reader().readText(),
        object : TypeToken<List<DramaBean>>() {}
    ).map { it.title }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! turns
     * that into a failure, which is why the test first waits for every row.
     */
    private fun GuanQiaActivity.level(index: Int): View =
        binding.rvGq.findViewHolderForAdapterPosition(index)!!.itemView

    /**
     * A level counts as passed when its iv_img is in the selected state.
     */
    private fun GuanQiaActivity.isPassed(index: Int) = level(index).findViewById<View>(R.id.iv_img)!!.isSelected

    /**
     * first throws if no attached option carries this title.
     */
    private fun GuanQiaActivity.option(title: String): View = binding.included.rvOptions.run {
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title)!!.text == title }
    }

    /**
     * The background must be a GradientDrawable; its color is a ColorStateList, and defaultColor
     * is its plain int.
     */
    private fun View.optionColor() = (findViewById<View>(R.id.cl)!!.background as GradientDrawable).color!!.defaultColor

    /** Taps an option; the screen redraws before the next tap, as it does for a person. */
    private fun GuanQiaActivity.choose(title: String) {
        option(title).performClick()
        waitUntil { true }
    }

    /**
     * If the tap shows no new toast, the text of an earlier one comes back.
     */
    private fun GuanQiaActivity.commit(): String? {
        binding.included.tvCommit.performClick()
        waitUntil { true }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Waits for the four options to bind, then picks the title with the level's index, which is
     * that level's right answer.
     */
    private fun GuanQiaActivity.answer(level: Int) {
        waitUntil { binding.included.rvOptions.childCount == 4 }
        choose(titles[level])
        assertEquals("回答正确", commit())
    }

    @Test
    fun quizFromTheHomeTab() {
        val main = launchApp()
        waitUntil { main.findViewById<View>(R.id.cl_ss)?.isShown == true }
        main.findViewById<View>(R.id.cl_ss)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        var quiz = Robolectric.buildActivity(GuanQiaActivity::class.java, intent).setup().get()
        // One row per title means all levels are bound.
        waitUntil { quiz.binding.rvGq.childCount == titles.size }
        assertEquals("第1关", quiz.level(0).findViewById<TextView>(R.id.tv_position)!!.text)
        val panel = quiz.binding.included.guess

        // a level opens only when the one before is passed
        quiz.level(1).performClick()
        // Level 1 is locked while level 0 is unpassed, so its tap leaves the guess panel hidden.
        assertFalse(panel.isShown)
        quiz.level(0).performClick()
        assertTrue(panel.isShown)

        // Committing before any choice is refused with a toast.
        assertEquals("请先选择答案", quiz.commit())
        waitUntil { quiz.binding.included.rvOptions.childCount == 4 }
        // The first title other than level 0's that is among the four shown options; the test
        // throws if none is shown.
        val wrong = titles.first { it != titles[0] && quiz.binding.included.rvOptions.run {
            (0 until childCount).any { i -> getChildAt(i).findViewById<TextView>(R.id.tv_title)!!.text == it } } }
        quiz.choose(wrong)
        assertEquals("回答错误", quiz.commit())
        // A wrong pick is coloured #F44336, and the button keeps 提交 so that the level can be tried
        // again.
        assertEquals(Color.parseColor("#F44336"), quiz.option(wrong).optionColor())
        assertEquals("提交", quiz.binding.included.tvCommit.text)

        quiz.answer(0)
        // A right pick turns #4CAF50, and the button switches to 下一题.
        assertEquals(Color.parseColor("#4CAF50"), quiz.option(titles[0]).optionColor())
        assertEquals("下一题", quiz.binding.included.tvCommit.text)
        // Waited for, because the row's passed mark may update after the commit returns.
        waitUntil { quiz.isPassed(0) }

        // the next level, then the last one, which finishes instead
        for (level in 1 until titles.size) {
            // Tapping 下一题 moves to the next level and resets the button to 提交.
            quiz.binding.included.tvCommit.performClick()
            assertEquals("提交", quiz.binding.included.tvCommit.text)
            quiz.answer(level)
        }
        // After the last level the button reads 完成, and its tap closes the panel instead of moving
        // on.
        assertEquals("完成", quiz.binding.included.tvCommit.text)
        quiz.binding.included.tvCommit.performClick()
        assertFalse(panel.isShown)

        // passed levels stay passed after a restart
        quiz.finish()
        // A fresh activity from the same intent, so every row can show as passed only if the
        // passes were stored outside the activity.
        quiz = Robolectric.buildActivity(GuanQiaActivity::class.java, intent).setup().get()
        waitUntil { quiz.binding.rvGq.childCount == titles.size && (0 until titles.size).all { quiz.isPassed(it) } }
    }
}

/*
 * Renders setting-style task rows whose look depends on three flags that apply to every row:
 * expanded, clickable and enabled. Assigning items diffs the old list against the new one with
 * TasksDiffCallback and sends only the resulting changes.
 */
package com.bravadex.app.adapter.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bravadex.app.R
import com.bravadex.app.base.adapter.BaseBindingAdapter
import app.ui.binding.LayoutItemOfSettingsBinding
import app.context.ext.setDrawableStart
import app.context.ext.setTextColorRes

class TasksAdapter : BaseBindingAdapter<LayoutItemOfSettingsBinding>() {
    override fun LayoutItemOfSettingsBinding.onBindItem(position: Int) {

        val item = items[position]

        // clickable is read when the tap happens, not at bind time.
        constraintLayoutItem.setOnClickListener {

            if (clickable) {
                item.onItemClickListener.invoke()
            }
        }

        // Rows without an image hide the icon and pass 0 to setDrawableStart on the title.
        if (item.imageId == null) {
            ivSettings.isVisible = false
            tvTitle.setDrawableStart(0)
        } else {
            ivSettings.isVisible = true
        }
        tvTitle.text = item.title

        // When expanded, rows that have an image show the success icon instead of their own, and
        // the arrow becomes INVISIBLE, so it still keeps its space.
        if (expanded) {
            tvAbout.setTextColorRes(R.color.spinner_down_arrow_color)
            item.imageId?.let {
                ivSettings.setImageResource(R.drawable.icon_success_green)
            }
            arrow.visibility = View.INVISIBLE
        } else {
            tvAbout.setTextColorRes(R.color.radio_button_stroke_active)
            item.imageId?.let {
                ivSettings.setImageResource(it)
            }
            arrow.visibility = View.VISIBLE
        }
        // Disabled rows show title, text, icon and arrow at 40% opacity.
        if (enabled == false) {
            tvTitle.alpha = 0.4f
            tvAbout.alpha = 0.4f
            ivSettings.alpha = 0.4f
            arrow.alpha = 0.4f
        } else {
            tvTitle.alpha = 1f
            tvAbout.alpha = 1f
            ivSettings.alpha = 1f
            arrow.alpha = 1f
        }
        // A null about text hides tvAbout and leaves its text empty.
        tvAbout.isVisible = true
        tvAbout.text = item.about ?: run {
            tvAbout.isVisible = false
            ""
        }
    }

    var items: List<TasksItem> = listOf()
        set(value) {
            // The diff runs against the old field before the assignment, and it is dispatched only
            // after it, so the counts the callbacks see already match the new list.
            val result = DiffUtil.calculateDiff(TasksDiffCallback(field, value))
            field = value
            result.dispatchUpdatesTo(this)
        }
    var expanded = false
    var clickable = true
    var enabled = true

    override fun getItemCount(): Int {
        return items.size
    }

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> LayoutItemOfSettingsBinding =
        LayoutItemOfSettingsBinding::inflate
}

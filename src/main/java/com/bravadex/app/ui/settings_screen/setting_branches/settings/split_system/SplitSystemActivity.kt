/*
 * Runs a settings screen whose SplitPresenter, created lazily on first read of presenter, drives
 * it through the View2 callbacks. The presenter supplies four header texts, can raise a warning
 * dialog, and hands over a SelectionSaver that backs a new SplitSystemAdapter on the RecyclerView.
 * The select-all checkbox reports clicks through a ClickDispatcher, and onSelectAllToggled pushes
 * the resulting state to the list rows.
 */
package com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bravadex.app.R
import com.bravadex.app.adapter.split_system.SplitSystemAdapter
import com.bravadex.app.base.ui.BaseActivityMvp
import binding.SplitHeaderBinding as SplitSettingsBinding
import dialogs.showWarningDialog
import PridaTix.ClickDispatcher
import app.ui.backclick.BackClickListener
import app.split.SplitContract
import app.split.SplitListContract
import app.split.SplitPresenter

class SplitSystemActivity : BaseActivityMvp<SplitContract.Presenter, SplitContract.View2, SplitSettingsBinding>(), SplitContract.View2 {
    /**
     * lazy delays building the SplitPresenter until presenter is first read, because presenter
     * delegates to this Lazy.
     */
    private val presenterLazy = lazy {
        SplitPresenter()
    }

    override fun initTexts(
        title: String,
        header: String,
        about: String,
        selectAllAppsText: String
    ) {
        binding?.apply {
            tvTitle.text = title
            tvHeader.text = header
            tvAbout.text = about
            tvSelectAllApps.text = selectAllAppsText
        }
    }

    override fun showWarningPopup(
        title: String,
        message: String,
        btnText: String
    ) {
        showWarningDialog(title, message, btnText)
    }

    /**
     * Each call installs a new adapter, replacing any earlier one together with its rows.
     */
    override fun setPresenter(presenter: SplitListContract.SelectionSaver) {
        binding?.apply {
            recyclerView?.adapter = SplitSystemAdapter(presenter)
        }
    }

    override fun setSelectAllChecked(isChecked: Boolean) {
        binding?.let { binding -> binding.selectAllCheckBox.isChecked = isChecked }
    }

    /**
     * Only holders returned by getBoundHolders are changed: each row's checkBox view is looked up
     * and set, and the safe calls skip rows without one.
     */
    override fun onSelectAllToggled(isChecked: Boolean) {
        (binding?.recyclerView?.adapter as SplitSystemAdapter).getBoundHolders?.forEach { viewHolder ->
            viewHolder?.itemView?.findViewById<CheckBox>(R.id.checkBox)?.isChecked = isChecked
        }
    }

    // Caps the recycled view pool for every view type from 0 up to maxViewType.
    fun RecyclerView.setMaxRecycledViewsUpTo(maxViewType: Int, maxRecycled: Int) {
        // The range is inclusive, so a maxViewType of 2 caps view types 0, 1 and 2.
        for (viewType in 0..maxViewType) {
            recycledViewPool.setMaxRecycledViews(viewType, maxRecycled)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SplitSettingsBinding =
        SplitSettingsBinding.inflate(inflater)

    override val presenter: SplitContract.Presenter by presenterLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is wired when binding is null.
        binding?.apply {
            with(selectAllCheckBox) {
                setOnClickListener(ClickDispatcher(8, this@SplitSystemActivity, this@apply))
            }
            arrowBack.setOnClickListener(
                BackClickListener(
                    activity = this@SplitSystemActivity
                )
            )
        }
    }
}

/*
 * Screen that shows a title, an HTML message and button text supplied through showMessage, and
 * that closes only through its OK button. onCreate asks the lazily built presenter to load its
 * texts, and back presses do nothing.
 */
package com.bravadex.app.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import app.ui.binding.ActivityPolicyBinding
import com.bravadex.app.base.ui.BaseActivityMvp
import app.home.HomeContract
import app.home.HomeFragment
import presentation.PresenterContract
import viewbinding.ActivityBinding

class PolicyActivity : BaseActivityMvp<HomeContract.Presenter, HomeContract.View2, ActivityPolicyBinding>(),
    HomeContract.View2 {

    /**
     * Created on first access, in getPresenter2 or onCreate, and reused after that.
     */
    private val presenter by lazy {
        HomeFragment()
    }

    override fun getPresenter2(): PresenterContract.Presenter {
        return presenter
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding {
        return ActivityPolicyBinding.inflate(inflater)
    }

    override fun initListeners() {
        binding?.okButton?.setOnClickListener { finish() }
    }

    override fun showMessage(title: String, text: String, button: String) {
        binding?.run {
            // Parsed as HTML with flags 0, so markup in the text is rendered rather than shown
            // literally.
            this.message.text = Html.fromHtml(text, 0)
            this.title.text = title
            okButton.text = button
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadHomeTexts()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }
}

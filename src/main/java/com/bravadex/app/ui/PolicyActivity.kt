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
import androidx.viewbinding.ViewBinding as ActivityBinding

class PolicyActivity : BaseActivityMvp<HomeContract.Presenter, HomeContract.View2, ActivityPolicyBinding>(),
    HomeContract.View2 {

    /**
     * Created on first access, in the base class's onCreate, and reused after that.
     */
    override val presenter by lazy {
        HomeFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBinding {
        return ActivityPolicyBinding.inflate(inflater)
    }

    override fun initListeners() {
        // OK confirms the policy: the splash screen's launcher receives RESULT_OK.
        binding?.okButton?.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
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

/*
 * Shows a list of reward tasks (sign in, leave a store review, share) and runs the flow behind
 * each one. The presenter calls initText with every label. initText stores the dialog and toast
 * strings in fields, then rebuilds both lists through one of two state builders, chosen by the
 * signed-in flag in prefs. Each item's lambda opens registration, the in-app review flow or the
 * share dialog. Review completion writes connectionMode, which the next rebuild reads to decide
 * where the review item goes. onViewCreated must assign the launcher, and initText must fill the
 * dialog strings, before the share dialog opens, because all of these are lateinit.
 */
package com.bravadex.app.ui.tasks_screen

import androidx.activity.result.contract.ActivityResultContracts
import app.prefs.AppComponent
import app.prefs.AppSettings
import app.tasks.main.TasksContract
import app.tasks.main.TasksPresenter
import app.ui.binding.TaskScreenBinding
import com.bravadex.app.adapter.tasks.TasksAdapter
import com.bravadex.app.adapter.tasks.TasksItem
import com.bravadex.app.base.ui.BaseFragmentMvp
import com.bravadex.app.ui.registration.RegistrationActivity
import com.bravadex.app.R
import app.context.ext.saveBitmapToFile
import app.context.ext.openActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import jp.wasabeef.blurry.SafeBlur
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class TasksScreenFragment : BaseFragmentMvp<TasksContract.TasksViewBinder, TasksContract.TasksView, TaskScreenBinding>(),
    TasksContract.TasksView {
    /**
     * Set only in initText and read by showDialog, so opening the dialog before initText has
     * stored them throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogTitleText: String
    private lateinit var dialogBtnOtherText: String
    private lateinit var dialogBtnOkText: String
    override val presenter: TasksPresenter by lazy { TasksPresenter() }
    /**
     * Each adapter feeds one RecyclerView; only adapterDone gets its clickable, expanded and
     * enabled flags switched by the two state builders.
     */
    private val adapterAvailable = TasksAdapter()
    private val adapterDone = TasksAdapter()
    /**
     * Lazy, so requireActivity runs on first use rather than at construction; first use while the
     * fragment is detached throws IllegalStateException.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(requireActivity()) }
    /**
     * Both lists are cleared and refilled on every state rebuild, so repeated initText calls never
     * stack duplicate items.
     */
    private var listAvailable = mutableListOf<TasksItem>()
    private var listDone = mutableListOf<TasksItem>()
    /**
     * Assigned in onViewCreated; the share paths launch through it so its result callback can
     * claim the share task on RESULT_OK.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless this authority matches a
     * declared provider whose paths cover the saved file.
     */
    private val AUTHORITY = "com.bravadex.app.provider"

    /**
     * Filled by initText; shareText is the body for the generic and Twitter shares, notFoundText
     * the toast for an unresolved target or a failed image load.
     */
    private var shareText = ""
    private var notFoundText = ""

    /**
     * Looked up through the service locator on every access instead of being cached in the
     * fragment.
     */
    private val prefs: AppSettings
        get() = AppComponent.instance.apiClient

    /**
     * Loads a bitmap with Glide on the IO dispatcher, writes it to a file and passes the path to
     * shareInstagram, which therefore also runs on that IO thread. Any exception in the load, the
     * save or the share ends in the not-found toast.
     */
    private fun loadImageAndShareToInstagram() {
        val context = requireActivity()
        // submit().get() blocks until the load finishes, and Glide rejects that call on the main
        // thread, so the work runs on Dispatchers.IO.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val glideBitmap: Bitmap = Glide.with(context)
                    .asBitmap()
                    .load(prefs.userName)
                    .placeholder(android.R.drawable.progress_indeterminate_horizontal)
                    .error(android.R.drawable.stat_notify_error)
                    .submit()
                    .get()

                shareInstagram(saveBitmapToFile(glideBitmap, context)!!)
            } catch (exception: Exception) {
                // The catch block runs on the IO thread, and a Toast must be shown from the UI
                // thread.
                context.runOnUiThread(Runnable {
                    Toast.makeText(context, notFoundText, Toast.LENGTH_SHORT).show()
                })
            }
        }
    }

    /**
     * Same load, save and toast-on-failure sequence as the Instagram path, with a different pref
     * value as the load source and shareTwitter as the consumer.
     */
    private fun loadImageAndShareToTwitter() {
        val context = requireActivity()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val glideBitmap: Bitmap = Glide.with(context)
                    .asBitmap()
                    .load(prefs.currentServerName)
                    .placeholder(android.R.drawable.progress_indeterminate_horizontal)
                    .error(android.R.drawable.stat_notify_error)
                    .submit()
                    .get()

                shareTwitter(saveBitmapToFile(glideBitmap, context)!!)
            } catch (exception: Exception) {
                context.runOnUiThread(Runnable {
                    Toast.makeText(context, notFoundText, Toast.LENGTH_SHORT).show()
                })
            }
        }
    }

    /**
     * Sends plain text to the Facebook app package. ifEmpty makes the body the termsUrl pref, or
     * shareText when that pref is empty. On a successful resolve the task is claimed and userLevel
     * set right after launching, without waiting for a result.
     */
    private fun shareFacebook() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            setPackage("com.facebook.katana")
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT,
                    "${prefs.termsUrl.ifEmpty { shareText }}")
        }

        val packageManager: PackageManager? = requireActivity().packageManager

        // resolveActivity returns null when no installed activity handles the package-pinned
        // intent, which leads only to the toast; nothing is claimed.
        if (packageManager?.resolveActivity(shareIntent, 0) != null) {
            launcher.launch(shareIntent)
            presenter.claimTask("share")
            prefs.setUserLevel(1)
        } else {
            Toast.makeText(requireContext(), notFoundText, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hands the saved image to a stories intent as a FileProvider content URI. It is reached from
     * the IO coroutine, which is why the toast branch posts to the UI thread.
     */
    private fun shareInstagram(imagePath: String) {
        val storiesIntent = Intent("com.instagram.share.ADD_TO_STORY")
        storiesIntent.putExtra("source_application", "YOUR_FACEBOOK_APP_ID")
        val uriToImage = FileProvider.getUriForFile(requireActivity(), AUTHORITY, File(imagePath))
        storiesIntent.type = "image/*"
        storiesIntent.putExtra("interactive_asset_uri", uriToImage)
        storiesIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val context = requireActivity()
        // The URI travels in a custom extra, which the intent's read flag does not cover, so read
        // access is granted to the target package directly.
        context.grantUriPermission("com.instagram.android", uriToImage, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context.packageManager?.resolveActivity(storiesIntent, 0) != null) {
            launcher.launch(storiesIntent)
            presenter.claimTask("share")
            prefs.setUserLevel(1)
        } else {
            requireActivity().runOnUiThread(Runnable {
                Toast.makeText(requireContext(), notFoundText, Toast.LENGTH_SHORT).show()
            })
        }
    }

    /**
     * Pins an ACTION_SEND with shareText and the image stream to the Twitter package. This path
     * claims nothing itself; only the launcher's RESULT_OK callback does.
     */
    private fun shareTwitter(imagePath: String) {
        val tweetIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareText)
            setPackage("com.twitter.android")
            type = "image/jpeg"
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireActivity(),
                    AUTHORITY,
                    File(imagePath)
                )
            )
        }

        val packageManager: PackageManager? = requireActivity().packageManager
        if (packageManager?.resolveActivity(tweetIntent, 0) != null) {
            launcher.launch(tweetIntent)
        } else {
            requireActivity().runOnUiThread(Runnable {
                Toast.makeText(requireContext(), notFoundText, Toast.LENGTH_SHORT).show()
            })
        }
    }

    /**
     * Builds a fresh share dialog on every open. The three icons start the per-target flows. The
     * underlined link sends an untargeted ACTION_SEND of shareText through the launcher, and OK
     * only dismisses.
     */
    private fun showDialog() {
        val dialog = Dialog(requireActivity(), R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_share)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val ivFacebook = dialog.findViewById<ImageView>(R.id.ivFacebook)
        ivFacebook.setOnClickListener {
            shareFacebook()
        }
        val ivInstagram = dialog.findViewById<ImageView>(R.id.ivInstagram)
        ivInstagram.setOnClickListener {
            loadImageAndShareToInstagram()
        }
        val ivTwitter = dialog.findViewById<ImageView>(R.id.ivTwitter)
        ivTwitter.setOnClickListener {
            loadImageAndShareToTwitter()
        }
        val dialogTitleOk = dialog.findViewById<TextView>(R.id.dialog_btn_ok)
        val dialogTitleOther = dialog.findViewById<TextView>(R.id.tvOther)
        dialogTitleOther.paintFlags = dialogTitleOther.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        dialogTitleOther.setOnClickListener {
            launcher.launch(Intent().apply { action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText); type = "text/plain" })
        }
        dialogTitle.text = dialogTitleText
        dialogTitleOther.text = dialogBtnOtherText
        dialogTitleOk.text = dialogBtnOkText
        dialogTitleOk.setOnClickListener { dialog.dismiss() }
        // FLAG_DIM_BEHIND with dimAmount 0.5 darkens the activity to half strength behind the
        // dialog on every API level.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            dimAmount = 0.5f
        }
        // Before API 31 the activity is blurred by hand; newer versions blur behind the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val decorView: View = requireActivity().window.decorView
            val oldForeground: Drawable? = decorView.foreground
            // SafeBlur passes a blurred bitmap of the whole decor view to the callback, which sets
            // it as the decor foreground so it covers the activity; the previous foreground was
            // saved just above.
            SafeBlur.blur(decorView, 12, 4) {
                decorView.foreground = BitmapDrawable(resources, it)
            }
            // Restores the saved foreground; without this the blurred image would stay over the
            // activity after the dialog closes.
            dialog.setOnDismissListener {
                decorView.foreground = oldForeground
            }
        } else {
            // FLAG_BLUR_BEHIND with blurBehindRadius 27 pixels lets the window manager blur behind
            // the dialog; devices without cross-window blur show only the dim.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window?.attributes = dialog.window?.attributes?.apply {
                blurBehindRadius = 27
            }
        }
        dialog.show()
    }

    /**
     * Requests ReviewInfo and, if that succeeds, launches the in-app review flow. The review API
     * does not report whether a review was left, so any completion claims the task and sets
     * connectionMode to 1. A failed request does nothing.
     */
    private fun startReview() {
        val manager = reviewManager
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo: ReviewInfo = request.result
                val flow: Task<Void> = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener {
                    presenter.claimTask("review")
                    prefs.setConnectionMode(1)
                }
            }
        }
    }

    /**
     * Rebuilds both lists for a signed-in user. The auth item always goes in listAvailable, while
     * the review and share items switch lists according to their prefs.
     */
    private fun stateUserLoggedIn(
        txtDone: String,
        authTitle: String,
        authAward: String,
        reviewTitle: String,
        reviewAward: String,
        shareTitle: String,
        shareAward: String
    ) {
        adapterDone.clickable = false
        adapterDone.expanded = true
        adapterDone.enabled = true
        listAvailable.clear()
        listDone.clear()
        listAvailable.add(
            TasksItem(
                R.drawable.ic_auth,
                authTitle,
                authAward,
                { openActivity(RegistrationActivity::class) })
        )
        // connectionMode stays 0 until a review flow completes; for example, after startReview
        // sets it to 1, the next rebuild puts the review item in listAvailable.
        if (prefs.connectionMode == 0) {
            listDone.add(
                TasksItem(
                    R.drawable.ic_review,
                    reviewTitle,
                    reviewAward,
                    { startReview() })
            )
        } else {
            listAvailable.add(
                TasksItem(
                    R.drawable.ic_review,
                    reviewTitle,
                    reviewAward,
                    { startReview() })
            )
        }
        // The share item's placement follows versionCode in the same way: listDone while it is 0,
        // listAvailable otherwise.
        if (prefs.versionCode == 0) {
            listDone.add(
                TasksItem(
                    R.drawable.ic_share_icon,
                    shareTitle,
                    shareAward,
                    { showDialog() })
            )
        } else {
            listAvailable.add(
                TasksItem(
                    R.drawable.ic_share_icon,
                    shareTitle,
                    shareAward,
                    { showDialog() })
            )
        }
        // binding is null once the view is destroyed; the safe calls then skip the UI update, but
        // the lists are still rebuilt.
        binding?.tvDone?.text = txtDone
        binding?.rvAvailable?.let {
            adapterAvailable.items = (listDone)
            it.adapter = adapterAvailable
        }
        binding?.rvDone?.let {
            adapterDone.items = (listAvailable)
            it.adapter = adapterDone
        }
    }

    /**
     * Rebuilds the lists for a signed-out user. Only the auth item is in listAvailable, and review
     * and share always go in listDone whatever the prefs hold. adapterDone is set not clickable,
     * not expanded and not enabled.
     */
    private fun stateUserNotLoggedIn(
        txtNeedAuth: String,
        authTitle: String,
        authAward: String,
        reviewTitle: String,
        reviewAward: String,
        shareTitle: String,
        shareAward: String
    ) {
        adapterDone.clickable = false
        adapterDone.expanded = false
        adapterDone.enabled = false
        listDone.clear()
        listAvailable.clear()
        listAvailable.add(
            TasksItem(
                R.drawable.ic_auth,
                authTitle,
                authAward,
                { openActivity(RegistrationActivity::class) })
        )
        listDone.add(
            TasksItem(
                R.drawable.ic_review,
                reviewTitle,
                reviewAward,
                { startReview() })
        )
        listDone.add(
            TasksItem(
                R.drawable.ic_share_icon,
                shareTitle,
                shareAward,
                { showDialog() })
        )
        binding?.tvDone?.text = txtNeedAuth
        binding?.rvAvailable?.let {
            adapterAvailable.items = (listAvailable)
            it.adapter = adapterAvailable
        }
        binding?.rvDone?.let {
            adapterDone.items = (listDone)
            it.adapter = adapterDone
        }
    }

    /**
     * Receives every localized string from the presenter. It stores the share and dialog strings
     * before building a state, so the items' click paths find them set. Branching on
     * prefs.user.loggedIn picks the signed-out or signed-in builder.
     */
    override fun initText(
        title: String,
        subtitleAvailable: String,
        subtitleNeedAuth: String,
        subtitleComplete: String,
        authTitle: String,
        authAward: String,
        shareTitle: String,
        shareAward: String,
        shareModalTitle: String,
        shareModalBtnOther: String,
        shareModalBtnOk: String,
        reviewTitle: String,
        reviewAward: String,
        textForShare: String,
        textNoFound: String
    ) {
        // When binding is null the whole block is skipped, including storing the dialog strings,
        // so those lateinit fields stay unset.
        binding?.let {
            it.tvTitle.text = title
            shareText = textForShare
            notFoundText = textNoFound
            dialogTitleText = shareModalTitle
            dialogBtnOtherText = shareModalBtnOther
            dialogBtnOkText = shareModalBtnOk
            it.tvSubtitle.text = subtitleAvailable
            if (!prefs.user.loggedIn) {
                stateUserNotLoggedIn(
                    subtitleNeedAuth,
                    authTitle,
                    authAward,
                    reviewTitle,
                    reviewAward,
                    shareTitle,
                    shareAward
                )
            } else {
                stateUserLoggedIn(
                    subtitleComplete,
                    authTitle,
                    authAward,
                    reviewTitle,
                    reviewAward,
                    shareTitle,
                    shareAward
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto-mirroring makes the arrow drawable flip horizontally in right-to-left layouts.
        resources.getDrawable(R.drawable.ic_arrow_front).isAutoMirrored = true
        // Only a RESULT_OK from a launched share claims the share task and sets userLevel to 1; a
        // cancelled or unknown result changes nothing.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    presenter.claimTask("share")
                    prefs.setUserLevel(1)
                }
            }
    }

    companion object {
        /** The presenter this screen uses, for the service factory. */
        fun createPresenter() = TasksPresenter()
    }

    /**
     * Hook the base class calls to create the view binding for this screen's layout.
     */
    override fun inflate(
        inflate: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): TaskScreenBinding {
        return TaskScreenBinding.inflate(inflate, group, attachToRoot)
    }
}

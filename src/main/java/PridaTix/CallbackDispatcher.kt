/*
 * Routes a callback to the code it stands for through one class: `kind` picks the branch, and
 * `target` and `argument` hold the values captured at construction, cast to whatever that branch
 * expects. A wrong pairing of `kind` and stored values fails with a ClassCastException at call
 * time. Kind 26 pads MainActivity's root and bottom bar away from the system bars.
 */
package PridaTix

import android.view.View

import app.ui.binding.MainBinding

import com.bravadex.app.ui.main.MainActivity

/**
 * Each overloaded callback reads `target` and `argument` differently, so a dispatcher instance
 * only works for the callback it was built for.
 */
class CallbackDispatcher(
  val kind: Int,
  val target: Any,
  val argument: Any,
) :
  androidx.core.view.OnApplyWindowInsetsListener {

  /**
   * Pads the root view and the bottom view so content clears the system bars. With a bottom inset
   * of 48 px, the root gets bottom padding 0 and `bottomView` gets bottom padding 48.
   */
  override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
    // The two inset types are combined as a bit mask, so the result covers both kinds of bars.
    val systemBars = insets.getInsets(
      androidx.core.view.WindowInsetsCompat.Type.statusBars() or androidx.core.view.WindowInsetsCompat.Type.navigationBars()
    )

    (target as View).setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
    ((argument as MainActivity).binding as MainBinding?)?.bottomView?.let {
      // Only the bottom padding changes, and the view's existing left, top and right padding are
      // kept. Nothing happens when the binding or `bottomView` is null.
      it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, systemBars.bottom)
    }
    // The insets are returned unchanged rather than consumed, so child views still receive them.
    return insets
  }
}

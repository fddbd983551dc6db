package testsupport

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view of one row of a list, after laying the list out on a phone-sized area. */
fun RecyclerView.rowAt(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2400)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

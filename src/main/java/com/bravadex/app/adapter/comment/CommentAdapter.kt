/*
 * Shows comments in a list adapter: each row inflates one item binding and fills its rating bar,
 * user name and text from the matching ItemComment.
 */
package com.bravadex.app.adapter.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravadex.app.base.adapter.BaseBindingAdapter
import com.bravadex.domain.model.ItemComment
import app.ui.binding.ItemOfCommentBinding

class CommentAdapter : BaseBindingAdapter<ItemOfCommentBinding>() {
    var items: List<ItemComment> = emptyList()
        set(value) {
            field = value
            // Any assignment redraws every row, even when the same list is assigned again, because
            // no diff is computed.
            notifyDataSetChanged()
        }

    override fun ViewGroup.layout(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ItemOfCommentBinding =
        ItemOfCommentBinding::inflate

    override fun getItemCount(): Int = items.size

    override fun ItemOfCommentBinding.bindItem(position: Int) {
        val comment = items[position]
        ratingBar.rating = comment.amountOfStar.toFloat()
        userName.text = comment.userName
        // The this qualifier is needed because the local comment shadows the binding's comment
        // view.
        this.comment.text = comment.comment
    }
}

/*
 * Binds the layout_message_has_been_sent layout: a NestedScrollView root containing an inner
 * ConstraintLayout, a close button, an icon, and title and message text. inflate builds the layout
 * and passes its root to bind. bind finds the five children by ID one after another and calls the
 * constructor only if all of them were found. Otherwise it throws a NullPointerException naming
 * the first ID that returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class MessageSentBinding implements ViewBinding {
    public final NestedScrollView root;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final ImageView iconImage;
    /**
     * The inner layout, found by R.id.message_has_been_sent_layout; it is distinct from root,
     * which is the outer NestedScrollView.
     */
    @NonNull
    public final ConstraintLayout messageLayout;
    @NonNull
    public final TextView sentMessage;
    @NonNull
    public final TextView sentTitle;


    /**
     * Stores the views without checks; the parameter order matches the lookups in bind.
     */
    public MessageSentBinding(NestedScrollView root, Button closeButton, ImageView iconImage, ConstraintLayout messageLayout, TextView messageText, TextView titleText) {
        this.root = root;
        this.btnClose = closeButton;
        this.iconImage = iconImage;
        this.messageLayout = messageLayout;
        this.sentMessage = messageText;
        this.sentTitle = titleText;
    }

    
    @NonNull
    public static MessageSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // The parent is passed for layout params only; attachment is handled by the flag below.
        View root2 = inflater.inflate(R.layout.layout_message_has_been_sent, root, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null root, as addView is called unguarded.
            root.addView(root2);
        }
        return bind(root2);
    }
    
    @NonNull
    public static MessageSentBinding bind(@NonNull View root) {
        // id is reassigned before every lookup. If imageView7 is missing, for example, the chain
        // stops and id stays R.id.imageView7 for the message.
        int id = R.id.btnClose;
        Button bTNClose = (Button) ViewBindings.findChildViewById(root, id);
        if (bTNClose != null) {
            id = R.id.imageView7;
            ImageView iVImageView7 = (ImageView) ViewBindings.findChildViewById(root, id);
            if (iVImageView7 != null) {
                id = R.id.message_has_been_sent_layout;
                ConstraintLayout messageHasBeenSentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (messageHasBeenSentLayout != null) {
                    id = R.id.tv_message_sent_message;
                    TextView tVMessageSentMessage = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tVMessageSentMessage != null) {
                        id = R.id.tv_message_sent_title;
                        TextView tVMessageSentTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tVMessageSentTitle != null) {
                            // Casting root assumes the top view of the layout is a
                            // NestedScrollView.
                            return new MessageSentBinding((NestedScrollView) root, bTNClose, iVImageView7, messageHasBeenSentLayout, tVMessageSentMessage, tVMessageSentTitle);
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here; getResourceName gives the failed ID as
        // package:type/name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static MessageSentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
    
    @Override // ActivityBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }
}

/*
 * Lets child views set their width and height as a fraction of a base size, and places them
 * relative to the parent or to sibling element views as an element layout spec describes. Before
 * each measure pass, onMeasure turns every PercentLayoutParams child's percent into a pixel width
 * or height. It does this through applyChildPercent and resolveSize and then lets RelativeLayout
 * measure as usual. PercentLayoutParams keeps the original size requested, so the scaling never
 * builds up over repeated passes. Its applyLayout call turns an ElementLayoutSpec into percents,
 * margins and RelativeLayout rules, looking up anchor views among the given view holders.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.ElementViewHolder;
import io.bidmachine.rendering.model.AnchorSpec;
import io.bidmachine.rendering.model.ElementLayoutSpec;
import io.bidmachine.rendering.model.SideType;

import java.util.List;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public void applyPercentSizes(int widthSpec, int heightSpec) {
        // Sizes come from the incoming specs minus padding, so percents are taken of the content
        // area. For example, a width of 1080 with 20px padding on each side gives 1040.
        final int parentWidthSize = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        final int parentHeightSize = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Children with plain LayoutParams are skipped and keep whatever size they declared.
            if (layoutParams instanceof PercentLayoutParams) {
                final PercentLayoutParams percentLayoutParams = (PercentLayoutParams) layoutParams;
                applyChildPercent(parentWidthSize, parentHeightSize, child, percentLayoutParams);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Percents must be written into the children's params before super.onMeasure, so that
        // RelativeLayout measures them with the scaled sizes in this same pass.
        applyPercentSizes(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyChildPercent(int parentWidthSize, int parentHeightSize, View child, PercentLayoutParams lp) {
        final float widthPercent = lp.widthPercent;
        // Only percents strictly between 0 and 1 apply. The default of 1, and any value of 0 or
        // less, leave lp.width unchanged.
        if (widthPercent > 0 && widthPercent < 1) {
            // For WRAP_CONTENT the percent is taken of the width measured in the previous pass. On
            // the first pass this is usually 0, and then nothing is applied.
            final int viewWidth = child.getMeasuredWidth();
            // The base width is used instead of lp.width, which may already hold a scaled value.
            // Otherwise each measure pass would shrink the view again, for example 200 to 100 to
            // 50.
            final Integer width = resolveSize(lp.baseWidth, parentWidthSize, viewWidth, widthPercent);
            if (width != null) {
                lp.width = width;
            }
        }

        final float heightPercent = lp.heightPercent;
        if (heightPercent > 0 && heightPercent < 1) {
            final int viewHeight = child.getMeasuredHeight();
            final Integer height = resolveSize(lp.baseHeight, parentHeightSize, viewHeight, heightPercent);
            if (height != null) {
                lp.height = height;
            }
        }
    }

    @Nullable
    public Integer resolveSize(int layoutSize, int parentSize, int viewSize, float percent) {
        if (layoutSize <= 0) {
            if (layoutSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutSize = parentSize;
            } else if (layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (viewSize == 0) {
                    return null;
                }
                layoutSize = viewSize;
            } else {
                return null;
            }
        }

        // This is reached when an exact base size of 0 was given. Scaling it would give 0, so null
        // is returned and the param stays untouched.
        if (layoutSize == 0) {
            return null;
        }
        return Math.round(layoutSize * percent);
    }

    public static class PercentLayoutParams extends LayoutParams {

        /**
         * These keep the width and height passed to the constructor, which may be MATCH_PARENT or
         * WRAP_CONTENT. They stay fixed while width and height are overwritten during measuring.
         */
        public final int baseWidth;
        public final int baseHeight;

        public float widthPercent = 1;
        public float heightPercent = 1;

        public PercentLayoutParams(int width, int height) {
            super(width, height);
            baseWidth = width;
            baseHeight = height;
        }

        public void setWidthPercent(float widthPercent) {
            this.widthPercent = widthPercent;
        }

        public void setHeightPercent(float heightPercent) {
            this.heightPercent = heightPercent;
        }

        // Uses alignRule when the anchor is on the same side, adjacentRule otherwise,
        // and fallbackRule when the anchor view cannot be found.
        public final void addAnchorRule(@Nullable AnchorSpec anchorSpec,
                                        @NonNull SideType baseAnchor,
                                        int alignRule,
                                        int adjacentRule,
                                        int fallbackRule,
                                        @NonNull List<ElementViewHolder> elementViewHolders) {
            // A missing anchor adds no rule at all, so the view gets no placement on that side,
            // not even the parent fallback.
            if (anchorSpec == null) {
                return;
            }
            final String anchorId = anchorSpec.getTargetId();
            View anchor = null;
            if (!TextUtils.isEmpty(anchorId)) {
                // Holders are matched on their spec id and the first match wins. The anchor's view
                // id is passed to addRule, so the found view needs a usable id for the rule to
                // place anything.
                for (ElementViewHolder elementViewHolder : elementViewHolders) {
                    if (elementViewHolder.getSpec().getId().equals(anchorId)) {
                        anchor = elementViewHolder.getView();
                        break;
                    }
                }
            }
            if (anchor != null) {
                // Example: a top anchor whose side is Bottom uses BELOW and places this view under
                // the anchor, while a top anchor whose side is Top uses ALIGN_TOP to line up the
                // two top edges.
                addRule(anchorSpec.getSide() != baseAnchor ? adjacentRule : alignRule, anchor.getId());
            } else {
                addRule(fallbackRule);
            }
        }

        public void applyLayout(@NonNull Context context,
                                @NonNull ElementLayoutSpec elementLayoutSpec,
                                @NonNull List<ElementViewHolder> elementViewHolders) {
            // The percents only take effect later, when the parent's onMeasure calls
            // applyPercentSizes.
            setWidthPercent(elementLayoutSpec.getWidthPercent());
            setHeightPercent(elementLayoutSpec.getHeightPercent());

            setMargins(
                    elementLayoutSpec.getMarginLeft(context),
                    elementLayoutSpec.getMarginTop(context),
                    elementLayoutSpec.getMarginRight(context),
                    elementLayoutSpec.getMarginBottom(context)
            );

            final AnchorSpec topAnchor = elementLayoutSpec.getTopAnchor();
            final AnchorSpec bottomAnchor = elementLayoutSpec.getBottomAnchor();
            final AnchorSpec verticalCenterAnchor = elementLayoutSpec.getVerticalCenterAnchor();
            // A vertical center anchor with an offset of zero or more centers the view in the
            // parent. The top and bottom anchors are then ignored completely.
            if (elementLayoutSpec.getVerticalCenterOffset(context) >= 0 && verticalCenterAnchor != null) {
                addRule(CENTER_VERTICAL);
            } else {
                addAnchorRule(topAnchor, SideType.Top, ALIGN_TOP, BELOW, ALIGN_PARENT_TOP, elementViewHolders);
                addAnchorRule(bottomAnchor, SideType.Bottom, ALIGN_BOTTOM, ABOVE, ALIGN_PARENT_BOTTOM, elementViewHolders);
            }

            final AnchorSpec leftAnchor = elementLayoutSpec.getLeftAnchor();
            final AnchorSpec rightAnchor = elementLayoutSpec.getRightAnchor();
            final AnchorSpec horizontalCenterAnchor = elementLayoutSpec.getHorizontalCenterAnchor();
            // The same choice is made horizontally: centering in the parent wins over the left and
            // right anchors when the offset is zero or more and a center anchor exists.
            if (elementLayoutSpec.getHorizontalCenterOffset(context) >= 0 && horizontalCenterAnchor != null) {
                addRule(CENTER_HORIZONTAL);
            } else {
                addAnchorRule(leftAnchor, SideType.Left, ALIGN_LEFT, RIGHT_OF, ALIGN_PARENT_LEFT, elementViewHolders);
                addAnchorRule(rightAnchor, SideType.Right, ALIGN_RIGHT, LEFT_OF, ALIGN_PARENT_RIGHT, elementViewHolders);
            }
        }
    }
}

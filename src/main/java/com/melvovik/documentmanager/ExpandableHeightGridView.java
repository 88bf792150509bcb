/*
 * GridView that, when expanded, measures itself at the full height of all its rows and stores that
 * height in its layout params, so the grid takes all of its content height instead of scrolling
 * internally.
 */
package com.melvovik.documentmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{

    boolean expanded = false;

    public ExpandableHeightGridView(Context context)
    {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (isExpanded())
        {
            // Calculate entire height by providing a very large height, hence
            // we bypass the
            // MeasureSpec byte/bit shifting
            int expandSpec = View.MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Writing the height into the layout params keeps the full height on later passes; the
            // view must already have layout params, since they are used here without a null check.
            params.height = getMeasuredHeight();
        } else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only stores the flag; the new mode takes effect at the next measure pass, which this method
     * does not request.
     */
    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }
}

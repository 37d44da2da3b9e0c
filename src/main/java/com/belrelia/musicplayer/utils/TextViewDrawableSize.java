/*
 * Shrinks a TextView's compound drawables once, at construction, so they fit inside a maximum
 * width and height taken from the compoundDrawableWidth and compoundDrawableHeight attributes,
 * while keeping each drawable's aspect ratio. Every constructor passes into init after the
 * superclass constructor has run, so drawables set in XML are already attached when init reads the
 * limits and, if either limit is positive, resizes them.
 */
package com.belrelia.musicplayer.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrelia.musicplayer.R;

public class TextViewDrawableSize extends TextView {

    /**
     * Limits in pixels, or -1 when the attribute is absent; a value of zero or less turns that
     * limit off.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;

    public TextViewDrawableSize(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TextViewDrawableSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);

    }

    public TextViewDrawableSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public TextViewDrawableSize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawableSize,
                defStyleAttr, defStyleRes);
        // The try/finally makes sure the TypedArray is recycled even if reading a dimension
        // throws.
        try {
            mDrawableWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawableSize_compoundDrawableWidth, -1);
            mDrawableHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawableSize_compoundDrawableHeight, -1);
        } finally {
            a.recycle();
        }

        // When neither limit is positive, the drawables keep the bounds they already have.
        if (mDrawableWidth > 0 || mDrawableHeight > 0) {
            initCompoundDrawableSize();
        }
    }

    private void initCompoundDrawableSize() {
        Drawable[] compounds = getCompoundDrawables();
        for (Drawable compound : compounds) {
            if (compound != null) {
                Rect bounds = compound.getBounds();
                // Height-to-width ratio of the current bounds, so that whichever side gets
                // clamped, the other side can be derived from it.
                float ratio = (float) (bounds.height()) / bounds.width();

                float newWidth = bounds.width();
                float newHeight = bounds.height();
                // Each clamp only shrinks, and a drawable that is already small enough is left
                // alone. For example, 100x50 bounds with a width limit of 40 and a height limit of
                // 10 give ratio 0.5, then 40x20 after the width clamp, then 20x10 after the height
                // clamp.
                if (mDrawableWidth > 0 && newWidth > mDrawableWidth) {
                    newWidth = mDrawableWidth;
                    newHeight = newWidth * ratio;
                }
                if (mDrawableHeight > 0 && newHeight > mDrawableHeight) {
                    newHeight = mDrawableHeight;
                    newWidth = newHeight / ratio;
                }

                // Left and top stay fixed, and the sizes are rounded to whole pixels.
                bounds.right = bounds.left + Math.round(newWidth);
                bounds.bottom = bounds.top + Math.round(newHeight);
                compound.setBounds(bounds);
            }
        }
        // setCompoundDrawables uses each drawable's bounds as given, unlike the intrinsic-bounds
        // variant, so setting the drawables again applies the new sizes. The array order is left,
        // top, right, bottom.
        setCompoundDrawables(compounds[0], compounds[1], compounds[2], compounds[3]);
    }
}

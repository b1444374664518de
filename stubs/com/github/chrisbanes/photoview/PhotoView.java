/*
 * Stand-in for PhotoView, which no package registry here serves: a plain ImageView that a layout
 * can inflate, without PhotoView's pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /**
     * PhotoView also has a Context-only constructor; this stub doesn't.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

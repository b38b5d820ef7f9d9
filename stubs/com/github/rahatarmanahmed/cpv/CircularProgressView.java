/*
 * Stand-in for the circular progress view library: the platform's spinner; a() starts it.
 */
package com.github.rahatarmanahmed.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressView extends ProgressBar {
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        setIndeterminate(true);
    }
}

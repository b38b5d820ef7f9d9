/*
 * A plain Button subclass whose only constructor takes a Context and an attribute set, so it is
 * meant to be inflated from layouts and passes both to Button unchanged.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FlatButton extends Button {
    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

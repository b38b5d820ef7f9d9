/*
 * Stand-in for the short-named image loader: hands on to Picasso 2.5.2.
 * t.a(context) is the loader, a(url) a request on it; a() and b() are plain chain steps.
 */
package com.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;
    private final RequestCreator request;

    private t(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context), null);
    }

    public t a(String url) {
        return new t(picasso, picasso.load(url));
    }

    public t a(int width, int height) {
        request.resize(width, height);
        return this;
    }

    public t c() {
        request.centerCrop();
        return this;
    }

    public t a() {
        return this;
    }

    public t b() {
        return this;
    }

    public void a(ImageView view, final e callback) {
        request.into(view, new Callback() {
            @Override
            public void onSuccess() {
                callback.a();
            }

            @Override
            public void onError() {
            }
        });
    }
}

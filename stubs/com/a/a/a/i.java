/*
 * Stand-in for the short-named HTTP string request: hands on to Volley's StringRequest,
 * a GET whose body reaches the listener's a(Object).
 */
package com.a.a.a;

import com.a.a.m;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public class i extends StringRequest {
    /**
     * Drops the error listener, unlike Volley, where failures reach it.
     */
    public i(String url, m.b listener, m.a errorListener, byte unused) {
        super(Request.Method.GET, url, listener::a, null);
    }
}

/*
 * Stand-in for the HTTP library's response listener types under their short names:
 * b receives a response body, a is the error listener (its callers give it no member).
 */
package com.a.a;

public class m {
    public interface b {
        void a(Object response);
    }

    /**
     * Unlike Volley's error listener, declares no callback.
     */
    public interface a {
    }
}

/*
 * Stand-in for the image loader's success callback under its short name.
 */
package com.c.a;

public interface e {
    void a();
}

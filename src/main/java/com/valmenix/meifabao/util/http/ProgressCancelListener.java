/*
 * Single-method callback, onCancelProgress, taking no arguments and returning nothing.
 */
package com.valmenix.meifabao.util.http;

public interface ProgressCancelListener {

    void onCancelProgress();
}

/*
 * Generic callback whose onNext receives one value of type T.
 */
package com.valmenix.meifabao.util.http;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

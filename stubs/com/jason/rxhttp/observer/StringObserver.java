/*
 * Stand-in for com.jason.rxhttp.observer.StringObserver (see RxHttpUtils): CommonObserver for a plain text body.
 */
package com.jason.rxhttp.observer;

public abstract class StringObserver extends CommonObserver<String> {
}

// Stand-in for the share SDK's operation callback (com.mob); the app passes null.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}

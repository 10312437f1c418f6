/*
 * Adapts RxJava's Observer into a success/failure pair. A BaseResponse whose flag is not 1 goes to
 * onFailure(true, message), and any other value goes to onResponse. A stream error goes to
 * onFailure(false, the error message).
 */
package com.quatetec.edu.model.request;

import com.qingchen.lib.network.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DefaultObservers<T> implements Observer<T> {
    public abstract void onResponse(T t);

    /**
     * Returns false by default; onNext and onError ignore the returned value.
     */
    public boolean onFailure(boolean isServerError, String message) {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse) t).flag != 1) {
            onFailure(true, ((BaseResponse) t).message);
        } else {
            onResponse(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(false, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}

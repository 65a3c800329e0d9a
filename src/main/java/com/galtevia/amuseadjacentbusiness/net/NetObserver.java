package com.galtevia.amuseadjacentbusiness.net;

import android.text.TextUtils;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a reply into success (code "200") and failure (the reply's message). A request that
 * cannot reach the server fails with a short network message.
 */
public abstract class NetObserver<T extends BaseResultBean> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(String message);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        if ("200".equals(t.getCode())) {
            onSuccess(t);
        } else {
            onFail(t.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException || TextUtils.isEmpty(e.getMessage())) {
            onFail("网络连接失败，请稍后重试");
        } else {
            onFail(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}

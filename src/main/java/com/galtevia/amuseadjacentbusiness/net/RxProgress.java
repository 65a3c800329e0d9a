/*
 * Wraps a request, applied through Observable.compose, so a progress dialog is shown while it
 * runs. apply adds a doOnSubscribe step that creates and shows the dialog on the main thread and a
 * doFinally step that dismisses it there. Both steps reach the dialog through a one-element array
 * created per apply call.
 */
package com.galtevia.amuseadjacentbusiness.net;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows a progress dialog over the activity while a request runs. It closes when the request ends
 * or is disposed. No dialog is shown for a missing or finishing activity.
 */
public class RxProgress {
    public static <T> ObservableTransformer<T, T> compose(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // A one-element array lets both inner callbacks assign and read the same dialog,
                // since a captured local must be final.
                final ProgressDialog[] dialog = new ProgressDialog[1];
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (activity == null || activity.isFinishing()) return;
                        // Runs at once on the main thread, otherwise it is posted there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the main thread, because the activity can start
                                // finishing between posting this and running it; the dialog then
                                // stays null.
                                if (activity.isFinishing()) return;
                                dialog[0] = new ProgressDialog(activity);
                                dialog[0].setMessage("加载中...");
                                // Outside touches do not close it, but the back key still can,
                                // since cancelable keeps its default, and closing it that way does
                                // not stop the request.
                                dialog[0].setCanceledOnTouchOutside(false);
                                dialog[0].show();
                            }
                        });
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once, after onComplete, onError or dispose, on whatever
                        // thread that happened.
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runnables for the main thread run in order, so a show queued
                                // earlier runs first; if the show returned early, dialog[0] is
                                // null and nothing is dismissed.
                                if (dialog[0] != null && dialog[0].isShowing()) {
                                    dialog[0].dismiss();
                                }
                                dialog[0] = null;
                            }
                        });
                    }
                });
            }
        };
    }
}

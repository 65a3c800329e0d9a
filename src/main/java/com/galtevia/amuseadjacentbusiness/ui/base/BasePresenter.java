package com.galtevia.amuseadjacentbusiness.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter. The view is the screen itself, an activity or a fragment; requests bind
 * to its lifecycle through provider_activity or provider_fragment.
 */
public class BasePresenter<V> {
    protected WeakReference<V> view;
    protected Activity activity;
    protected LifecycleProvider<ActivityEvent> provider_activity;
    protected LifecycleProvider<FragmentEvent> provider_fragment;

    public BasePresenter(V view) {
        this.view = new WeakReference<V>(view);
        if (view instanceof RxAppCompatActivity) {
            activity = (RxAppCompatActivity) view;
            provider_activity = (RxAppCompatActivity) view;
        } else if (view instanceof RxFragment) {
            // A fragment presenter is built once the fragment is attached, so its activity is set.
            RxFragment fragment = (RxFragment) view;
            activity = fragment.getActivity();
            provider_fragment = fragment;
            if (activity instanceof RxAppCompatActivity) {
                provider_activity = (RxAppCompatActivity) activity;
            }
        }
    }

    public void toast(String msg) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}

package com.galtevia.amuseadjacentbusiness.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of every fragment. The presenter is built and initViews runs once the activity exists.
 * lazyLoad runs once per view, the first time the fragment is visible: at once for a fragment
 * added directly, or when a pager makes it the current page.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P presenter;
    private boolean isViewReady;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = getPresenter();
        initViews(savedInstanceState);
        isViewReady = true;
        // A pager clears the hint of pages that are not current before they are added.
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (isViewReady && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view needs its data again.
        isViewReady = false;
        isLoaded = false;
    }

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    protected abstract void lazyLoad();

    public void toast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

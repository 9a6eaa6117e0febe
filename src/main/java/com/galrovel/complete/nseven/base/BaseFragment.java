/*
 * Base for the app's fragments. onCreateView stores the host activity and context, inflates
 * getLayoutId, binds ButterKnife and calls initViews each time a view is created, while
 * onViewCreated runs lazyInit only on the first creation. Like BaseActivity, it passes the
 * XXPermissions result to onSystemPermissionBack, and in onDestroy it unregisters from EventBus
 * and cancels its dialogs.
 */
package com.galrovel.complete.nseven.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends com.qmuiteam.qmui.arch.QMUIFragment {

    protected Context context;
    protected FragmentActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * Makes lazyInit run only once per fragment instance, even when onViewCreated is called again.
     */
    private boolean firstLoad = true;

    /**
     * 懒加载初始化
     */
    protected void lazyInit() {
        //子类重写
    }


    /**
     * 初始化View
     */
    protected void initViews() {
        //子类重写
    }


    /**
     * 子类回调getLayoutId()方法。
     */
    protected abstract int getLayoutId();


    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (!firstLoad) return;
        lazyInit();
        // The flag is cleared only after lazyInit returns, so a lazyInit that throws runs again on
        // the next view creation.
        firstLoad = false;
    }

    /**
     * 初始化
     */
    @Override
    protected View onCreateView() {
        this.activity = getActivity();
        this.context = getContext();
        // Inflating with a null parent means the root layout's own layout parameters are not
        // applied from any container.
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * Same hook as in BaseActivity; the default only prints.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same request code handling as BaseActivity.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus, if registered, before super.onDestroy runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}

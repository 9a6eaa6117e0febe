/*
 * Base for the app's screens. onCreate sets the status bar style and the enter animation, then
 * runs beforeInit, setContentView with getLayoutId, ButterKnife binding and initViews in that
 * order, so bound views are first usable in initViews. It also offers a loading dialog and a tip
 * dialog that closes itself, pairs finish with a back animation, and in onDestroy unregisters from
 * the default EventBus and cancels both dialogs.
 */
package com.galrovel.complete.nseven.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galrovel.complete.nseven.R;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import common.ui.status.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {

    /**
     * Both fields refer to this activity itself and are set in onCreate, before beforeInit runs.
     */
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * 子类通过这个方法回调getLayoutId()方法。
     */
    protected abstract int getLayoutId();


    /**
     * A subclass returns false to get the normal status bar instead of the immersive one.
     */
    public boolean isImmersive() {
        return true;
    }

    /**
     * 在setContentView之前调用。
     */
    protected void beforeInit() {
    }

    /**
     * 子类通过这个方法回调initViews方法。
     */
    protected abstract void initViews();


    protected void showLoadingDialog(String cont) {
        // dismissLoadingDialog and onDestroy act only on the dialog created by the latest show
        // call.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(cont);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void showUncancelableLoadingDialog(String cont) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(cont);
        // create(false) builds the dialog as not cancelable; otherwise this matches
        // showLoadingDialog.
        loadingDialog = builder.create(false);
        loadingDialog.show();
    }

    /**
     * Does nothing if no loading dialog has been shown.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    protected void showTipDialog(View view, String cont) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(cont);
        tipDialog = builder.create();
        tipDialog.show();
        // The view only serves to post the delayed close, which runs about one second later.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * The null and isShowing checks let the delayed call do nothing once the tip is already closed
     * or onDestroy has cleared it.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Hook run when the system permission screen returns; a subclass overrides it to recheck
     * permissions.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // XXPermissions' request code triggers onSystemPermissionBack, which only prints unless a
        // subclass overrides it.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            StatusBarUtil.setImmersive(this);
        } else {
            StatusBarUtil.setNormal(this);
        }
        this.context = this;
        this.activity = this;
        // Sets the push-left enter transition for this screen.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus, if registered, before super.onDestroy runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling and clearing the dialogs here also makes a pending delayed dismissTipDialog
        // find null.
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

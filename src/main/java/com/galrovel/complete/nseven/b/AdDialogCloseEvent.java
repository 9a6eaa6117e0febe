package com.galrovel.complete.nseven.b;

/** 广告弹窗关闭事件 */
public class AdDialogCloseEvent {
}

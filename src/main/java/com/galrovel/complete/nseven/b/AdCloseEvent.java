package com.galrovel.complete.nseven.b;

/** 广告关闭事件 - 用于通知页面广告已关闭 */
public class AdCloseEvent {
}

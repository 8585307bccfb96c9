package com.lordarex.schbcl.quick.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/**
 * You must have this activity in your app which name is [your packagename].wxapi.WXEntryActivity
 * Otherwise the callback from WeChat will fail
 *
 */
public class WXEntryActivity extends  QGWXEntryActivity{}

package wechat

/**
 * Created by the login screen when a WeChat login is first started; the answer comes back through
 * WXEntryActivity and the EventBus (SendAuth.Resp), which the login screen observes.
 */
class WxLoginHelper

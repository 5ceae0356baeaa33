/*
 * Callbacks reporting a sign-in outcome: token on success, failure code and cause, or
 * app-availability problems.
 */
package org.cocos2dx.poyopoyo.qqutil.sso;

public interface OnAuthListener {
    public void onAuthPassed(String accountType, WeiboToken token);
    public void onAuthFail(int result, String cause);
    public void onWeiboVersionMisMatch();
    public void onWeiBoNotInstalled();
}

/*
 * Plain mutable holder for credentials passed to OnAuthListener when authentication succeeds.
 */
package org.cocos2dx.poyopoyo.qqutil.sso;

public class WeiboToken {
    public String accessToken;
    public String refreshToken;
    public long expiresIn;
    
    public String openID;
    public String omasKey;
    public String omasToken;
}

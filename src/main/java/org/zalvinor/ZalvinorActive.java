package org.zalvinor;

import android.app.Activity;

/**
 * Subclasses must supply every ZalvinorChangeActive method themselves.
 */
public abstract class ZalvinorActive extends Activity implements Cocos2dxHelper.ZalvinorChangeActive{

}

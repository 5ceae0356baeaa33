/*
 * Contract for a pay channel; PayWrapper calls init on the chosen channel before routing buy
 * calls.
 */
package org.cocos2dx.leyoleyo;

import android.content.Context;

interface IPayBase {
	public void init(Context ctxt);
	public void buy(int idx);	
	public void moreGame();
}

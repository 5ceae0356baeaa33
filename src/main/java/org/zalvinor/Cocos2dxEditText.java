/*
 * EditText subclass that adds nothing; StartTest expects it as the first child of the game's
 * frame.
 */
package org.zalvinor;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditText extends EditText {

	public Cocos2dxEditText(final Context context) {
		super(context);
	}
}

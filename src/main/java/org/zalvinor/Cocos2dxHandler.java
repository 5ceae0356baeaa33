/*
 * Handler that turns engine requests into UI on its looper's thread. A message with what 1 shows
 * an OK-only alert from a DialogMessage. What 2 shows a text-entry alert from an EditBoxMessage,
 * and 789012 runs an AsyNode; any other value is ignored. Text entered in the edit box goes back
 * through Cocos2dxHelper.setEditTextDialogResult, which queues it for the GL thread.
 */
package org.zalvinor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class Cocos2dxHandler extends Handler {

	private final Activity mActivity;

	public Cocos2dxHandler(final Activity activity) {
		mActivity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			showDialog((DialogMessage) msg.obj);
			break;
		case 2:
			showEditBoxDialog((EditBoxMessage) msg.obj);
			break;
		case 789012:
			((AsyNode) msg.obj).run();
			break;
		}
	}

	private void showDialog(final DialogMessage dialogMessage) {
		new AlertDialog.Builder(mActivity)
			.setTitle(dialogMessage.title)
			.setMessage(dialogMessage.message)
			.setPositiveButton("OK", null)
			.create().show();
	}

	private void showEditBoxDialog(final EditBoxMessage editBoxMessage) {
		final EditText input = new EditText(mActivity);
		// A maxLength of zero or less means no limit. The filter also trims the preset content:
		// "abcdef" with maxLength 4 shows "abcd".
		if (editBoxMessage.maxLength > 0) {
			input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(editBoxMessage.maxLength) });
		}
		input.setText(editBoxMessage.content);
		int inputType;
		// inputMode maps 1 to email, 2 to a signed integer, 3 to phone and 4 to URI. It maps 5 to
		// a signed decimal and 6 to single-line text; any other value gives multi-line text.
		switch (editBoxMessage.inputMode) {
		case 1:
			inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
			break;
		case 2:
			inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;
		case 3:
			inputType = InputType.TYPE_CLASS_PHONE;
			break;
		case 4:
			inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
			break;
		case 5:
			inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;
		case 6:
			inputType = InputType.TYPE_CLASS_TEXT;
			break;
		default:
			inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
		}
		// Only inputFlag 0 ORs in the password variation bits; every other flag keeps the type
		// chosen above.
		if (editBoxMessage.inputFlag == 0) {
			inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		input.setInputType(inputType);
		new AlertDialog.Builder(mActivity)
			.setTitle(editBoxMessage.title)
			.setView(input)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The text is read when OK is pressed. With no other button, dismissing the
					// dialog sends no result at all.
					Cocos2dxHelper.setEditTextDialogResult(input.getText().toString());
				}
			})
			.create().show();
	}

	public static class DialogMessage {
		public final String title;
		public final String message;

		public DialogMessage(final String title, final String message) {
			this.title = title;
			this.message = message;
		}
	}

	public static class EditBoxMessage {
		public final String title;
		public final String content;
		public final int inputMode;
		public final int inputFlag;
		public final int returnType;
		public final int maxLength;

		public EditBoxMessage(final String title, final String content, final int inputMode, final int inputFlag, final int returnType, final int maxLength) {
			this.title = title;
			this.content = content;
			this.inputMode = inputMode;
			this.inputFlag = inputFlag;
			this.returnType = returnType;
			this.maxLength = maxLength;
		}
	}
}

/*
 * Dialog button listener whose click does nothing, leaving dismissal to the dialog.
 */
package doodle.cricket.sport.game;

import android.content.DialogInterface;

class NoActionListener implements DialogInterface.OnClickListener {
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}

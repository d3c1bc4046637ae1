package doodle.cricket.sport.game;

import android.content.DialogInterface;

/**
 * Dialog click listener whose handler takes no action for any button.
 */
class Yodha implements DialogInterface.OnClickListener {
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}

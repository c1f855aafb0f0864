/*
 * A click listener that keeps the ActivityMain it was built with and starts the gallery picker
 * from that activity, so the chosen image comes back to its own result callback.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class ImageClickListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	ImageClickListener(ActivityMain a)
	{
		activity = a;
	}
	
	/**
	 * Opens the gallery to pick the caller's photo; ActivityMain reads the answer to request 54.
	 */
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		
		activity.startActivityForResult(intent, 54);
	}
}

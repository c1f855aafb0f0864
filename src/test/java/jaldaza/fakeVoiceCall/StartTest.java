/*
 * Opens the main screen as the launcher would and checks its defaults, the first-start payment
 * dialog and its links to the payment screen. It then checks that a picked gallery image reaches
 * both call screens. The photo test writes a real PNG into the MediaStore and returns its URI as
 * the picker's result.
 */
package jaldaza.fakeVoiceCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the launcher opens it, and the caller's photo. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void startPhone() {
		PhoneHost.start();
	}

	@Test
	public void firstStartShowsMainScreenAndPaymentDialog() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();

		assertNotNull(main.findViewById(R.id.edtName));
		assertNotNull(main.findViewById(R.id.edtNumber));
		Spinner timeout = (Spinner) main.findViewById(R.id.spiTimeout);
		// Seven delays, from 5 s to 5 min, the same positions that CallTest maps to seconds.
		assertEquals(7, timeout.getCount());
		assertEquals("5 s", timeout.getItemAtPosition(0).toString());
		assertEquals("5 min", timeout.getItemAtPosition(6).toString());
		for (int id : new int[] { R.id.btnVibration, R.id.btnVoice }) {
			Button button = (Button) main.findViewById(id);
			assertEquals("OFF", button.getText().toString());
			assertEquals(R.drawable.unclicked_background, shadowOf(button.getBackground()).getCreatedFromResId());
		}

		Dialog pay = ShadowDialog.getLatestDialog();
		assertTrue(pay.isShowing());
		// The first-start flag is stored as false as soon as the dialog shows, so the dialog
		// appears only once.
		assertFalse(G.preferences.getBoolean("isFirstTime", true));
		pay.findViewById(R.id.btn_direction_to_payment).performClick();
		assertEquals(ActivityPayment.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		TextView title = (TextView) main.findViewById(R.id.txt_main_Title);
		// The animation is set on the title but never ends, which is why PhoneHost pauses frame
		// drawing.
		assertNotNull(title.getAnimation());
		title.performClick();
		assertEquals(ActivityPayment.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterStartShowsNoPaymentDialog() {
		// The flag is committed first, so the application's onCreate reads it into G before main
		// is built.
		G.preferences.edit().putBoolean("isFirstTime", false).commit();
		RuntimeEnvironment.getApplication().onCreate();

		Robolectric.buildActivity(ActivityMain.class).setup();

		// No dialog was shown at all during this test.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void chosenPhotoIsShownOnTheCallScreens() throws Exception {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.findViewById(R.id.imgCamera).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Request code 54 is the one ImageClickListener uses.
		assertEquals(54, pick.requestCode);

		// the gallery's answer: an image in the phone's MediaStore
		ContentValues image = new ContentValues();
		image.put(MediaStore.Images.Media.DISPLAY_NAME, "caller.png");
		image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		Uri picked = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		try (OutputStream out = main.getContentResolver().openOutputStream(picked)) {
			// An image 30 wide and 20 high; the width of 30 later proves that the screens decoded
			// this picked image.
			ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", out);
		}
		// Delivers the picker's result to main under request 54, with the new image's URI.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

		// Built without an intent, so the photo can reach them only through what main stored.
		Activity calling = Robolectric.buildActivity(ActivityCalling.class).setup().get();
		Activity playing = Robolectric.buildActivity(ActivityPlaying.class).setup().get();
		assertEquals(30, shownWidth((ImageView) calling.findViewById(R.id.img_calling)));
		assertEquals(30, shownWidth((ImageView) playing.findViewById(R.id.img_playing)));
	}

	private static int shownWidth(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}
}

/*
 * Donates through BazaarBillingService, which the shadow application returns for the billing bind
 * intent. The test taps the 500 item and then feeds the app two purchase-screen answers, first
 * unpaid and then paid. It then waits for the app's own thread to consume the token of the paid
 * purchase.
 */
package jaldaza.fakeVoiceCall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import bazaar.BazaarBillingService;

/** A donation through Bazaar's billing service, here its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	BazaarBillingService bazaar;

	@Before
	public void startPhone() {
		PhoneHost.start();
		bazaar = new BazaarBillingService(RuntimeEnvironment.getApplication());
		// Maps the billing bind intent to this service object, so bindService connects the payment
		// screen to it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND").setPackage("com.farsitel.bazaar"),
				new ComponentName("com.farsitel.bazaar", "BillingService"), bazaar);
	}

	@Test
	public void amountIsBoughtAndConsumed() throws Exception {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.findViewById(R.id.txt_main_Title).performClick();
		ActivityPayment payment = Robolectric
				.buildActivity(ActivityPayment.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// the bind is answered once the phone has drawn a frame
		PhoneHost.pass(Duration.ofSeconds(1));

		payment.findViewById(R.id.btn500).performClick();
		// The buy intent is requested on the app's side asynchronously, so the test polls until
		// the screen has launched the intent sender.
		PhoneHost.waitFor(5, () -> shadowOf(payment).getLastIntentSenderRequest() != null);
		ShadowActivity.IntentSenderRequest request = shadowOf(payment).getLastIntentSenderRequest();
		// Request code 1393 is also the code that answer reports back with.
		assertEquals(1393, request.requestCode);
		Intent buy = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
		assertEquals("500", buy.getStringExtra("productId"));

		// The first answer is unpaid, which must produce the failure toast.
		answer(payment, bazaar.purchase(buy));
		assertEquals("پرداخت نا موفقیت آمیز!", ShadowToast.getTextOfLatestToast());

		bazaar.setPaying(true);
		Instrumentation.ActivityResult paid = bazaar.purchase(buy);
		answer(payment, paid);
		assertEquals("پرداخت موفقیت آمیز. از شما ممنونیم", ShadowToast.getTextOfLatestToast());
		// Reads the token the service issued for this paid purchase, to check that the app
		// consumes that same token.
		String token = new JSONObject(paid.getResultData().getStringExtra("INAPP_PURCHASE_DATA"))
				.getString("purchaseToken");
		PhoneHost.waitFor(5, () -> bazaar.isConsumed(token));
	}

	private static void answer(ActivityPayment payment, Instrumentation.ActivityResult result) {
		// Delivers the result as if the purchase screen launched under request 1393 had closed.
		shadowOf(payment).callOnActivityResult(1393, result.getResultCode(), result.getResultData());
	}
}

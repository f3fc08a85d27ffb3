/*
 * Robolectric tests that drive main and tempiverbo through their widgets. start sets up main and
 * idles the main looper for 100 ms so the 5 ms layout polls and posted events run. conjugate
 * points tempiverbo at a local conjugation server, clicks the analyze button and builds the
 * activity from the intent main started. It then polls until a page loads or the activity
 * finishes. page and description read the last HTML that was loaded into a web view. Launcher
 * reuses these static helpers.
 */
package alritra.spa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import anywheresoftware.b4a.objects.BillingClientWrapper;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;

import conjugator.ConjugationServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	// The app's statics outlive a test: each test starts the process anew.
	@Before
	public void newProcess() {
		// Without these resets a test would reuse the previous test's process BA, with its waiting
		// subs and activity reference, because onCreate builds a new one only when the field is
		// null.
		main.processBA = null;
		tempiverbo.processBA = null;
		// The billing stub's static store lists would otherwise carry one test's product or
		// purchase into the next.
		BillingClientWrapper.Products.clear();
		BillingClientWrapper.Purchases.clear();
	}
	static void idle() {
		// Runs every task posted for up to 100 ms of looper time, which covers the 5 ms layout
		// polls and the events posted to the handler.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
	static main start() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}
	static void connect() {
		// Without a data connection, analyze shows "No connection." and starts nothing, as
		// analyzeNeedsAVerbAndAConnection checks.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
	}
	// Types the verb, presses btnanalizzaverbo and runs the tempiverbo it started against the given service until its download ended.
	static tempiverbo conjugate(main m, String verb, HttpServer service) throws Exception {
		// The port is read back from the server, so a server started on port 0 works as well.
		tempiverbo._serviceurl = "http://127.0.0.1:" + service.getAddress().getPort() + "/";
		m._txtverbo.getObject().setText(verb);
		m._btnanalizzaverbo.getObject().performClick();
		idle();
		// tempiverbo is built from the intent that main's click started, so it gets main's extras.
		tempiverbo t = Robolectric.buildActivity(tempiverbo.class, shadowOf(m).getNextStartedActivity()).setup().get();
		// The loop stops on an error (the activity is finishing), on a loaded page, or after 100
		// rounds of 50 ms, about 5 s. The sleep lets the download thread run, and idle delivers
		// its posted jobdone. On a timeout the activity is returned anyway, and page gives null.
		for (int i = 0; i < 100 && !t.isFinishing() && page(t) == null; i++) {
			Thread.sleep(50);
			idle();
		}
		return t;
	}
	static String page(tempiverbo t) {
		// Before the layout is loaded _wbtempi is null, and before any load the shadow has no
		// data, so both cases give null.
		ShadowWebView.LoadDataWithBaseURL loaded = t._wbtempi == null ? null : shadowOf(t._wbtempi.getObject()).getLastLoadDataWithBaseURL();
		return loaded == null ? null : loaded.data;
	}
	static String description(main m) {
		// The description web view is taken to be the first child of _pbase.
		return shadowOf((WebView) m._pbase.getObject().getChildAt(0)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void startsInEnglish() {
		main m = start();
		assertEquals("Spanish verbs conjugator", m.getTitle().toString());
		assertEquals("Conjugate it", m._btnanalizzaverbo.getObject().getText().toString());
		assertEquals("Support our work!", m._btndonazione.getObject().getText().toString());
		assertEquals(View.VISIBLE, m._btndonazione.getObject().getVisibility());
		assertTrue(description(m).contains("Do you want to be fluent in Spanish?"));
	}
	@Test
	@Config(qualifiers = "it")
	public void startsInTheDevicesLanguage() {
		main m = start();
		assertEquals("Coniugatore di alritra spagnoli", m.getTitle().toString());
		assertEquals("Coniunga", m._btnanalizzaverbo.getObject().getText().toString());
		assertTrue(description(m).contains("puoi coniugare tutti i alritra spagnoli"));
	}
	@Test
	public void privacyPolicyOpensTheBrowser() {
		main m = start();
		Menu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		assertEquals("Privacy policy", menu.getItem(0).getTitle().toString());
		((RoboMenuItem) menu.getItem(0)).click();
		idle();
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.appmaker.example/Privacy/PrivacyApps.html", i.getDataString());
	}
	@Test
	@Config(qualifiers = "w400dp-h700dp-mdpi")
	public void unoPlacesTheAnalyzeButtonAtTheRight() {
		assertEquals(245, start()._btnanalizzaverbo.getObject().getLeft());
	}
	@Test
	public void analyzeShowsTheTensesOfTheVerb() throws Exception {
		connect();
		// Port 0 lets the system choose a free port, which conjugate then reads back.
		HttpServer service = ConjugationServer.start(0);
		main m = start();
		assertTrue(page(conjugate(m, "bailar", service)).contains("yo bailo"));
		// A second conjugation on the same main: the negated reflexive verb must come back in its
		// negated reflexive form.
		assertTrue(page(conjugate(m, "no levantarse", service)).contains("yo no me levanto"));
		service.stop(0);
	}
	@Test
	public void analyzeOfNoInfinitiveShowsTheErrorAndFinishes() throws Exception {
		connect();
		HttpServer service = ConjugationServer.start(0);
		tempiverbo t = conjugate(start(), "xyz", service);
		service.stop(0);
		assertTrue(t.isFinishing());
		// The dialog text is the error message that _jobdone shows before finishing.
		assertEquals("Not a Spanish infinitive: xyz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
	@Test
	public void analyzeNeedsAVerbAndAConnection() {
		main m = start();
		m._btnanalizzaverbo.getObject().performClick();
		idle();
		// With an empty verb the click shows no dialog at all, not even the connection error.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		m._txtverbo.getObject().setText("bailar");
		m._btnanalizzaverbo.getObject().performClick();
		idle();
		assertEquals("No connection.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Without a connection no tempiverbo is started.
		assertNull(shadowOf(m).getNextStartedActivity());
	}
	@Test
	public void donationWithTheUnpaidStoreShowsTheError() {
		main m = start();
		m._btndonazione.getObject().performClick();
		idle();
		assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
	}
	// The product and the purchase are of main._ads_sdk_id, "" as decodeString gives it; the purchase's signature is no valid one.
	@Test
	public void anUnverifiedPurchaseLeavesTheDonationButton() {
		BillingClientWrapper.Products.add(new ProductDetails(""));
		BillingClientWrapper.Purchases.add(new Purchase("{\"productId\":\"\",\"purchaseState\":1,\"purchaseToken\":\"t1\"}", "c2lnbmF0dXJl"));
		main m = start();
		m._btndonazione.getObject().performClick();
		idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		// The app logs "Invalid purchase" under the B4A tag and leaves the donation button
		// visible, since the signature check fails.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Invalid purchase")));
		assertEquals(View.VISIBLE, m._btndonazione.getObject().getVisibility());
	}
	@Test
	@Config(qualifiers = "it")
	public void theThirdStartAsksForARating() {
		// The three starts run in one test, with no process reset between them; only after the
		// third does the rating prompt appear.
		start();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		start();
		ShadowAlertDialog prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Se ti piace quest'app, ti chiediamo di votarla!", prompt.getMessage().toString());
		assertEquals("Verbos Espa\u00f1oles", prompt.getTitle().toString());
		assertEquals("Dopo", ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).getText().toString());
	}
}

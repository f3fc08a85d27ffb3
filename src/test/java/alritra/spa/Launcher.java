package alritra.spa;

import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import conjugator.ConjugationServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Starts the conjugation service on port 8080 and the app under Robolectric, and prints the main screen;
// with -Dverbo=<verb> it then conjugates that verb and prints the tenses page: mvn -q test -Dtest=Launcher
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		// Port 8080 is the one _process_globals puts in _serviceurl.
		HttpServer service = ConjugationServer.start(8080);
		main m = MainTest.start();
		System.out.println("Title: " + m.getTitle());
		System.out.println("Buttons: " + m._btnanalizzaverbo.getObject().getText() + " | " + m._btndonazione.getObject().getText());
		System.out.println("Description: " + MainTest.description(m));
		String verb = System.getProperty("verbo");
		if (verb != null) {
			// Without a data connection, main only shows "No connection.".
			MainTest.connect();
			tempiverbo t = MainTest.conjugate(m, verb, service);
			// Finishing means jobdone got a failure and showed its message box.
			System.out.println(t.isFinishing() ? "Error: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() : "Tenses: " + MainTest.page(t));
		}
		service.stop(0);
	}
}

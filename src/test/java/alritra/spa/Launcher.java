package alritra.spa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric and prints its main screen: mvn -q test -Dtest=Launcher
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		main m = MainTest.start();
		System.out.println("Title: " + m.getTitle());
		System.out.println("Buttons: " + m._btnanalizzaverbo.getObject().getText() + " | " + m._btndonazione.getObject().getText());
		System.out.println("Description: " + MainTest.description(m));
	}
}

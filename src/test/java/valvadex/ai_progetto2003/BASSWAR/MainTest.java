/*
 * Robolectric tests that set up the launcher activity, Main, fresh before each test and check
 * where it leads. Every button test goes through click(), which confirms a 50 ms vibration and
 * takes the intent the click started. The tests check that the launcher resolves to Main with the
 * app's title, that start targets BassWar, and the ACTION_VIEW link behind each store button.
 */
package valvadex.ai_progetto2003.BASSWAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher activity, Main, and clicks each of its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Clicks a button, checks that it vibrated 50 ms, and returns the intent it started. */
	private Intent click(int id) {
		// Lets any earlier 50 ms vibration end first, so the vibration check below can only pass
		// because of this click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		main.findViewById(id).performClick();
		Vibrator vibrator = (Vibrator) main.getSystemService(Main.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		// Started intents are queued, and this takes the oldest, so consecutive clicks each get
		// their own intent in order.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void launcherOpensMainWithTheAppsTitle() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(main.getPackageName());
		ResolveInfo info = main.getPackageManager().resolveActivity(launch, 0);
		assertEquals(Main.class.getName(), info.activityInfo.name);
		assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
	}

	@Test
	public void startOpensTheSoundScreen() {
		assertEquals(BassWar.class.getName(), click(R.id.start).getComponent().getClassName());
	}

	@Test
	public void storeButtonsOpenThePublisherAndTheThreeApps() {
		// wb and more both open the same publisher search, and the three app buttons fill one URL
		// template with their package suffix.
		String publisher = "market://search?q=pub:\"Example Publisher\"";
		String app = "https://market.android.com/details?id=com.example.%s&feature=search_result";
		int[] ids = {R.id.wb, R.id.more, R.id.one, R.id.two, R.id.three};
		String[] links = {publisher, publisher, String.format(app, "torcia"),
				String.format(app, "mosquitokiller"), String.format(app, "accordi")};
		for (int i = 0; i < ids.length; i++) {
			Intent intent = click(ids[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
	}
}

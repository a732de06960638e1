/*
 * Shows a start menu of six image buttons, each of which vibrates the device for 50 milliseconds
 * on click and then starts an activity. The start button opens the BassWar sound page inside the
 * app. The other five send an ACTION_VIEW intent with a store URI, so the system picks the app
 * that handles it. The only state the listeners share is the vibrator field.
 */
package valvadex.ai_progetto2003.BASSWAR;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class Main extends Activity {
	/**
	 * Set in onCreate before any listener is attached, so every click listener finds it already
	 * assigned.
	 */
	private Vibrator vibrator;
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);

		setContentView(R.layout.main2);
		ImageButton start = findViewById(R.id.start);
		ImageButton wb = findViewById(R.id.wb);
		ImageButton more = findViewById(R.id.more);

		ImageButton one = findViewById(R.id.one);
		ImageButton two = findViewById(R.id.two);
		ImageButton three = findViewById(R.id.three);
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		//listener dei vari bottoni
		start.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent i = new Intent(Main.this, BassWar.class);
				startActivity(i);
			}
		});
		// wb and more open the same store search, so both buttons behave the same.
		wb.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:\"Example Publisher\""));
				startActivity(i);
			}
		});
		more.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:\"Example Publisher\""));
				startActivity(i);
			}
		});
		one.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
	vibrator.vibrate(50);
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://market.android.com/details?id=com.example.torcia&feature=search_result"));
				startActivity(i);
			}
		}); 
		two.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://market.android.com/details?id=com.example.mosquitokiller&feature=search_result"));
				startActivity(i);
			}
		});
		three.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://market.android.com/details?id=com.example.accordi&feature=search_result"));
				startActivity(i);
			}
		});

	}

}

package valvadex.ai_progetto2003.BASSWAR;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;

import com.smaato.SOMA.SOMABanner;

/**
 * @see android.app.Activity
 * @brief 	Questa classe gestisce la pagina dell'applicazione dove l'utente puo' scegliere il suono 
 * da riprodurre mediante i 4 bottoni presenti oltre a poter effettuare lo stop del suono
 * In questa pagina e' presente un banner pubblicitario
 */

public class BassWar extends Activity {

	//variabile che setta il player che riproduce il suono scelto
	private MediaPlayer mediaPlayer;
	//variabile utilizzata per settare il vibratore(contatto touch)
	private Vibrator vibrator;
	//variabili che settano i 5 bottoni presenti nella famgina
	private Button primo, secondo, terzo, quarto, stop;
	//variabile che setta il dove viene posizionato il banner pubblicitario
	private SOMABanner mBanner; 
	//gestore audio del dispositivo, usato per regolare il volume
	private AudioManager audio;
	//vero se il suono e' stato messo in pausa uscendo dalla pagina, per riprenderlo al ritorno
	private boolean paused;


	/**
	 * Screen with four looping sounds and a stop button. Only one MediaPlayer is held in
	 * mediaPlayer, and every handler calls isPlaying() on it, so it has to reference a usable
	 * player whenever a touch or key arrives.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		//definizione dei bottoni in base agli id presenti nel file xml della classe
		primo = this.findViewById(R.id.e);
		secondo = this.findViewById(R.id.a);
		terzo = this.findViewById(R.id.d);
		quarto = this.findViewById(R.id.g);
		stop = this.findViewById(R.id.stop);
		//diamo un titolo alla pagina in base al nome dell'app
		setTitle(R.string.app_name);
		//gestore audio per la regolazione del volume
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		//settaggio banner
		mBanner = findViewById(R.id.BannerView);
		mBanner.setPubID("PUBLISHER_ID");
		mBanner.setAdID("AD_SPACE_ID");
		
		mBanner.setSOMABackgroundColor(Color.BLACK);
		mBanner.setFontColor(Color.GRAY);
		mediaPlayer = new MediaPlayer();
		mBanner.setHideWhenError(false);
		//settaggio del vibratore
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		//definizione del MediaPlayer per la riproduzione del suono dopo un click di un bottone
		mediaPlayer = new MediaPlayer();
		
		//listener di ogni bottone che riproducono ciclicamente il suono associato
		//primo bottone, primo suono
		primo.setOnTouchListener(new OnTouchListener() {
			
			// Returning true on ACTION_DOWN keeps the ACTION_UP of the same gesture coming to this
			// listener. The sound starts on release, not on press.
			public boolean onTouch(View v, MotionEvent event) {
				//se viene cliccato setto la grafica del bottone premuto
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	primo.setBackgroundResource(R.drawable.transparent2);
		        	return true;
		        //se rilascio il bottone mando il riproduco il suono associato al bottone premuto
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
		        	primo.setBackgroundResource(R.drawable.transparent);
		        	 //faccio vibrare il dispositivo per 50 millisecondi, in modo da dare un feedbac al tatto all'utente
		        	vibrator.vibrate(50);
		        	//se il player sta riproducendo, lo resetto alla riproduzione di questo suono
		            if( mediaPlayer.isPlaying()){
		            	mediaPlayer.stop(); 
		               } 
		            mediaPlayer.release();
		            //creazione del media player con il nuovo suono
		            mediaPlayer = MediaPlayer.create(BassWar.this, R.raw.e);
		            //settaggio dei parametri di riproduzione
		            //riproduco ciclicamente il suono in quanto voglio che ad ogni click di bottone il suono continui a essere riprodotto
		            mediaPlayer.start();
		            // Looping is set right after start, so the chosen sound repeats until another
		            // button or stop replaces it.
		            mediaPlayer.setLooping(true);
		            
		            return true;
		        }
				// Other actions, such as move or cancel, are not consumed here.
				return false;
		    }
		});
		//secondo bottone, secondo suono
		secondo.setOnTouchListener(new OnTouchListener() {
			
			// Same press and release pattern as the first button, playing R.raw.a.
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					secondo.setBackgroundResource(R.drawable.transparent2);

					return true;
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					vibrator.vibrate(50);
					secondo.setBackgroundResource(R.drawable.transparent);
					if (mediaPlayer.isPlaying()) {

						mediaPlayer.stop();
					}
					mediaPlayer.release();

					mediaPlayer = MediaPlayer.create(BassWar.this,
							R.raw.a);
					mediaPlayer.start();
					mediaPlayer.setLooping(true);

					return true;
				}
				return false;
			}
		});
		//terzo bottone, terzo suono
		terzo.setOnTouchListener(new OnTouchListener() {
			
			// Same press and release pattern, playing R.raw.d.
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					terzo.setBackgroundResource(R.drawable.transparent2);

					return true;
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					vibrator.vibrate(50);
					terzo.setBackgroundResource(R.drawable.transparent);
					if (mediaPlayer.isPlaying()) {

						mediaPlayer.stop();
					}
					mediaPlayer.release();

					mediaPlayer = MediaPlayer.create(BassWar.this,
							R.raw.d);
					mediaPlayer.start();
					mediaPlayer.setLooping(true);

					return true;
				}
				return false;
			}
		});
		//quarto bottone, quarto suono
		quarto.setOnTouchListener(new OnTouchListener() {
			
			// Same press and release pattern, playing R.raw.g.
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					quarto.setBackgroundResource(R.drawable.transparent2);

					return true; 
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					vibrator.vibrate(50);  
					quarto.setBackgroundResource(R.drawable.transparent);
					if (mediaPlayer.isPlaying()) { 

						mediaPlayer.stop();
					}
					mediaPlayer.release(); 

					mediaPlayer = MediaPlayer.create(BassWar.this,
							R.raw.g); 
					mediaPlayer.start(); 
					mediaPlayer.setLooping(true); 

					return true;
				}
				return false;
			}
		});

		//listener dello stop
		stop.setOnClickListener(new OnClickListener() { 
			
			public void onClick(View v) {
				//far vibrare il dispositivo per 50 millisecondi
				vibrator.vibrate(50);
				
				//stoppa il suono (solo se in riproduzione: un player appena creato non puo' essere fermato)
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				// The player is released even when nothing was playing. A released player can't be
				// used again, so a fresh idle one replaces it and the next isPlaying() simply
				// returns false.
				mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
			}
		});

	}

	//metodo che riattiva l'aggiornamento automatico del banner
	@Override
	protected void onResume() { 
		super.onResume();
		// Paired with onPause, so the banner refreshes itself only while this screen is in the
		// foreground.
		mBanner.setAutoRefresh(true);
		//riprende il suono messo in pausa in onPause
		if (paused) {
			mediaPlayer.start();
			paused = false;
		}
	}
	//metodo utilizzato per fermare il caricamento del banner quando si proseguie all'interno di un'altra pagina
	//o di un'altra applicazione
	@Override
	protected void onPause() {
		super.onPause();
		mBanner.setAutoRefresh(false);
		//mette in pausa il suono in riproduzione, per riprenderlo in onResume; non quando la pagina si chiude,
		//perche' il tasto indietro puo' aver gia' rilasciato il player
		if (!isFinishing() && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		}
	}
	//rilascia il player quando la pagina viene distrutta
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
	}
	//metodo utilizzato per avviare il caricamento del banner
	@Override
	protected void onStart() {
		// Runs each time the screen becomes visible, before onResume. The banner starts fetching
		// ads here with animation turned off.
		super.onStart();
		mBanner.setAutoRefresh(true);
		mBanner.setAnimationOn(false);
		mBanner.fetchDrawableOnThread();
		mBanner.nextAd(60);
	}
	//metodo che gestisce i tasti: con il tasto indietro si ferma il suono e si chiude la pagina,
	//con i tasti del volume si regola il volume della musica
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first event of a held back key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
				this.finish();
			}
			finish();
		}else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// FLAG_SHOW_UI shows the system volume panel. The volume keys change the music stream,
			// the one MediaPlayer uses by default.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}

		// Returning true consumes every key, including keys not handled above, so none of them
		// reach the default Activity handling.
		return true;
	}
}

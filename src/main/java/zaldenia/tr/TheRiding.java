/*
 * Builds the game's Android activity: a full-screen window, an 800x480 GameInfo scaled to the real
 * display, a GLView whose renderer wraps a GameMain, and a bottom-centred banner ad layered over
 * it in a FrameLayout. The lifecycle callbacks drive GameMain's mode. onPause saves the mode and
 * switches to GAME_MODE_PAUSE, and onResume restores it. The back key either records the current
 * mode in BackKey or ends the process. A static Handler opens the privacy page when it receives
 * MH_MSG_PRIVACY_POLICY.
 */
package zaldenia.tr;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bayaba.engine.lib.GameInfo;

import zaldenia.tr.data.Const;
import zaldenia.tr.util.DM;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TheRiding extends Activity {
	private GLView 			play;
	private GameMain gameMain;
	
	public 	GameInfo 	gInfo;
	public static Handler   mainHandler;   // Handler

	public static AdView adView;
	public static View ad;
	public static AdRequest adRequest;	
	public static AdListener adListener;
	public static FrameLayout frameLayout;
	public static boolean firstAd  = true;
	
	@Override 
	public void onCreate(Bundle savedInstanceState)
	{   
	    super.onCreate(savedInstanceState);
	    
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before setContentView, which happens further down when
		// the FrameLayout is installed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    
	    // 800x480 is the game's logical size. SetScale reads ScreenXsize and ScreenYsize, so both
	    // must be filled in before it is called; GLView later multiplies touch coordinates by the
	    // resulting ScalePx and ScalePy.
	    gInfo = new GameInfo(800, 480);
        
        gInfo.ScreenXsize = super.getWindowManager().getDefaultDisplay().getWidth();
		gInfo.ScreenYsize = super.getWindowManager().getDefaultDisplay().getHeight();        
    	
    	gInfo.SetScale();
	    
	    gameMain = new GameMain(this, gInfo);
	    
	    play = new GLView(this, gameMain);
        play.setRenderer(new SurfaceClass(gameMain));
        
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout);  
        
        // The GL view is added first, so it is the bottom child of the FrameLayout and everything
        // added after it is drawn on top.
        frameLayout.addView(play);
        
        FrameLayout.LayoutParams adParams =
        		new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        				ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        
        // Create an ad.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    adView.setLayoutParams(adParams);

	    // Initiate a generic request to load it with an ad.
	    DM.i("===========   new AdRequest ================");
	    AdRequest adRequest = new AdRequest.Builder()
	    		.build();
	    adView.loadAd(adRequest);
	    
	    adView.setAdListener(new AdListener(){
	    	@Override
	    	public void onAdLoaded() {
	    		DM.i("================  in AdListener() / onAdLoaded ===============");
	    		// firstAd is static and is cleared on the first load, so only that load removes
	    		// and re-adds adView. The re-add makes it the last child again, drawn above the
	    		// game view. Later loads, even in a new instance of this activity in the same
	    		// process, skip this.
	    		if(firstAd){
	    			DM.i("============  addView( adView ) ============");
	    			firstAd = false;
	    			frameLayout.removeView(adView);
	    			frameLayout.addView(adView);
	    		}
	    	}
	    });

	    frameLayout.addView(adView);
	    
        // The Handler is created on the thread running onCreate and takes that thread's looper, so
        // startActivity runs there. Messages with any other what value are ignored.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case Const.MH_MSG_PRIVACY_POLICY:
                    	Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://games.example/Privacy-Policy/"));
            			startActivity(intent);
                    	break;
                   
                }
            }
        };
	}	
	

	@Override
	public void onBackPressed() {
		DM.f("onBackPressed() / gameMain.GameMode:"  + gameMain.GameMode + " / BackKey:" + gameMain.BackKey);
		
		// The check depends on mode order: only GAME_MODE_INTRO (0) exits the process. Modes 1 to
		// 6, including stage select and pause, only record the mode. Because of the BackKey == 0
		// test, a second press keeps the first recorded mode.
		if (gameMain.GameMode >= Const.GAME_MODE_PLAY)
		{
			if (gameMain.BackKey == 0)
				gameMain.BackKey = gameMain.GameMode;
		}
		else 
		{
			System.exit(0);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		DM.e("onPause()");
		gameMain.StopMusic();
		// The previous mode must be saved before GameMode is overwritten, because onResume
		// restores GameMode from GameModeBak.
		gameMain.GameModeBak = gameMain.GameMode;
		gameMain.GameMode = Const.GAME_MODE_PAUSE;
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		DM.e("onResume()");
		gameMain.GameMode = gameMain.GameModeBak;
	}
	
	@Override
    protected void onDestroy() {
		DM.e("onDestroy()");
    	// The banner is released here together with the music before the activity finishes.
    	adView.destroy();
    	gameMain.StopMusic();
        super.onDestroy();
    }
	
}

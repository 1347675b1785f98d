/*
 * Hosts a Cocos2d-x game and layers Chartboost and AdMob ads over it. onCreate starts Chartboost,
 * begins loading an AdMob interstitial and adds a hidden AdMob banner at the top of the screen.
 * onStart asks Chartboost to cache four named locations, and the delegate caches each one again
 * after it closes. Static methods read the static activity `me` and do their work on the UI
 * thread. A scene keyword picks a Chartboost location, and for three of the four keywords the
 * AdMob interstitial is shown when nothing is cached. Lifecycle callbacks are forwarded to
 * Chartboost so its state follows the activity.
 */
package com.telvelia.nailsalon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class NailSalon extends Cocos2dxActivity {

	/**
	 * Set in onCreate and read by every static method, so those methods must not be called before
	 * onCreate has run.
	 */
	static Cocos2dxActivity me;
	/**
	 * Static so the static methods can reach it; onCreate creates it, and setAdmobBannerVisibility
	 * and onDestroy use it.
	 */
	private static AdView adView;
    /**
     * Shared by showAdmobInterstital and its own onAdClosed listener, which reloads it after each
     * showing.
     */
    private static InterstitialAd interstitial;
    
    /**
     * Apart from logging, only the close callback acts: it requests a new ad for the location that
     * just closed.
     */
    ChartboostDelegate chartboosdelegate=new ChartboostDelegate() {
		  @Override
		public void didFailToLoadInterstitial(String location,CBError.CBImpressionError error) {
		        Log.d("Charboost","Interstial FailedToLoad "+error);
		    }
		  @Override
		public void didDisplayInterstitial(String location) {
		    	Log.d("Chartboost","didDisplayInterstitial"  +location);
		    }
		  @Override
		public void didCacheInterstitial(String location) {
			  Log.d("Charboost","cache DONE chartboost interstial"+location);
		    } 
		  @Override
		public void didCloseInterstitial(String location) {
		    	Log.d("Charboost","Close Interstial"+location);
		    	// Only the four known location names are cached again; any other name is left
		    	// alone. For example, closing "Game Over" queues a fresh "Game Over" ad so a later
		    	// "last" request can find one.
		    	if(location.equals("Main Menu")){
				   	Chartboost.cacheInterstitial("Main Menu");
				   }else if(location.equals("Game Screen")){
				   	Chartboost.cacheInterstitial("Game Screen");
				   }else if(location.equals("Game Over")){
				   	Chartboost.cacheInterstitial("Game Over");
				   }else if(location.equals("Quit")){
				    	Chartboost.cacheInterstitial("Quit");
				   }
		    }
		  @Override
		public void didClickInterstitial(String location) {
			  Log.d("Charboost","Click Interstial"+location);
		    } 
	 };
	
	
static {
	// Runs once when the class is loaded, before any activity callback, so the native game library
	// is in place for Cocos2dxActivity.
	System.loadLibrary("cocos2dcpp");
}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	 
        me = this;
        
        //Chartboost..... Send APP_ID  and App_Signature to start the chartboost
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        // Chartboost is started and given the activity before the delegate is set, so later
        // callbacks from it reach chartboosdelegate.
        Chartboost.startWithAppId(this, appId, appSignature);
        Chartboost.onCreate(this);
        Chartboost.setDelegate(chartboosdelegate);
       
        //Admob...... Send AdUnitId to load Admob intersitial and banner ads
	   interstitial = new InterstitialAd(this);
	   interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
	    // Set an AdListener 
	   interstitial.setAdListener(new AdListener() {
	       @Override
	       public void onAdClosed() {
	    	   	Log.d("AdMob","ad closed");
	    	    // A shown AdMob interstitial must be loaded again before it can show again, so
	    	    // each close starts a new request.
	    	    AdRequest adRequest = new AdRequest.Builder().build();
	    	    interstitial.loadAd(adRequest);
	       }

	       @Override
	       public void onAdFailedToLoad(int errorCode) {
	    	   Log.d("AdMob","ad error");
	       }

	       @Override
	       public void onAdLeftApplication() {
	    	   Log.d("AdMob","ad left");
	       }

	       @Override
	       public void onAdOpened() {
	    	   Log.d("AdMob","ad opened");
	       }

	       @Override
	       public void onAdLoaded() {    	   	
	    	   Log.d("AdMob","ad loaded");
	       }
	   });
	   //Create ad request.
	   AdRequest adRequest = new AdRequest.Builder().build();
	   // The first load starts at creation so the fallback may already be ready by the time a
	   // scene asks for an ad.
	   interstitial.loadAd(adRequest);
	
	   //Create the ad view.
	   adView = new AdView(this);
	   adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
	   // SMART_BANNER sizes itself to the screen width, and together with the full-width,
	   // wrap-height parameters and TOP gravity this places the banner across the top.
	   adView.setAdSize(AdSize.SMART_BANNER);

	   //Define a container for the ad view.
	   LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	   adParams.gravity = Gravity.TOP;
	
	   //Initiate a request to load an ad.
	   adView.loadAd(new AdRequest.Builder().build());
	
	   //Add the ad view to the current view.
	   this.addContentView(adView, adParams);
	   // The view is attached but hidden; it still loads, and only setAdmobBannerVisibility shows
	   // it.
	   adView.setVisibility(View.GONE);
	   adView.setAdListener(new AdListener() {

	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
	            Log.d("AdMob","banner onAdLoaded");
	            
	        }

	        @Override
	        public void onAdFailedToLoad(int errorCode) {
	            super.onAdFailedToLoad(errorCode);
	            String message="NULL";
	            // For example, errorCode 3 logs "banner onAdFailedToLoad No Fill"; any code
	            // outside 0 to 3 keeps "NULL".
	            switch(errorCode){
	            case 0:
	            	message="Internal Error"; 
	            	break;
	            case 1:
	            	message="Invalid Request"; 
	            	break;
	            case 2:
	            	message="Network Error"; 
	            	break;
	            case 3:
	            	message="No Fill"; 
	            	break;
	            }	          
	            Log.d("AdMob","banner onAdFailedToLoad "+message);
	           
	        }
	    });
	 
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	   // The arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 surface with
	   // no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
	   glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	
	    return glSurfaceView;
	}

	/**
	 * Maps "main", "mid", "last" and "quit" to "Main Menu", "Game Screen", "Game Over" and "Quit".
	 * The first three fall back to the AdMob interstitial when Chartboost has nothing cached,
	 * "quit" shows nothing in that case, and any other keyword does nothing. scene must not be
	 * null, because equals is called on it.
	 */
	public static void showChartBoostInterstital(final String scene){
	  final Activity activity = me;
	    activity.runOnUiThread(new Runnable() {

	        @Override
	        public void run() {
	            Log.d("Chartboost Interstial", "caching chartboost interstial here from java..........");
	            if(scene.equals("main")){
	            	if(Chartboost.hasInterstitial("Main Menu")){
		            	Chartboost.showInterstitial("Main Menu");	            	
		            } else { 
		        		//call admob interstital
		        		showAdmobInterstital();
		            }  
	            } else if(scene.equals("mid")){
	            	if(Chartboost.hasInterstitial("Game Screen")){	            	
		            	Chartboost.showInterstitial("Game Screen");	
		            } else { 
		        		//call admob interstital
		        		showAdmobInterstital();	            	
		            }
	            } else if(scene.equals("last")){
	            	if(Chartboost.hasInterstitial("Game Over")){ 	            	
		            	Chartboost.showInterstitial("Game Over");	
		            } else { 
		        		//call admob interstital
		        		showAdmobInterstital();	            	
		            }
	            }else if(scene.equals("quit")){
	            	if(Chartboost.hasInterstitial("Quit")){
		            	Chartboost.showInterstitial("Quit");	            	
		            } 
	            }
	            
	               
	            
	        }
	    });                                                                                
	}

	/**
	 * Only the exact string "true" shows the banner; any other value, "True" included, hides it.
	 * The view is changed through runOnUiThread because views may only be touched on the UI
	 * thread.
	 */
	public static void setAdmobBannerVisibility(final String  showAdmobBanner) {
	    final Activity activity = me;
	    activity.runOnUiThread(new Runnable() {

	        @Override
	        public void run() { 
	            if(showAdmobBanner.equals("true")){
	            	adView.setVisibility(View.VISIBLE);	            	
	            }else{
	            	adView.setVisibility(View.GONE);
	            }
	        }
	    });
	}
	
public static void showAdmobInterstital(){
    final Activity activity = me;
    activity.runOnUiThread(new Runnable() {

        @Override
        public void run() {
            // Shows whatever the shared interstitial holds; the onAdClosed listener set in
            // onCreate then starts the next load.
            interstitial.show();
            Log.d("Admob Interstial", "Showing Admob interstial here from java..........");
            
        }
    });                                                                                
}

@Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        // Requested on every onStart, so all four locations are asked for again each time the
        // activity becomes visible.
        Chartboost.cacheInterstitial("Main Menu");	
        Chartboost.cacheInterstitial("Game Screen");	
        Chartboost.cacheInterstitial("Game Over");	
        Chartboost.cacheInterstitial("Quit");	
    }


    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Call the Chartboost onStop method
        Chartboost.onStop(me);
    }
    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        // Releases the banner along with the activity.
        adView.destroy();
    }

    @Override
    public void onBackPressed() {
        // When Chartboost returns true it has handled the press itself, so the default back
        // handling, which would finish the activity, is skipped.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }
	    
	
	/**
	 * Requests the "quit" ad, then shows a confirmation dialog whose Exit button ends the app and
	 * whose Not Now button only dismisses it.
	 */
	public static void showExitDialog() {
	    final Activity activity = me;
	    activity.runOnUiThread(new Runnable() {

	        @Override
	        public void run() {
	        	// This already runs on the UI thread, where runOnUiThread runs its action at once,
	        	// so the Quit ad request happens before the dialog is built.
	        	showChartBoostInterstital("quit");	
	        	
	            AlertDialog.Builder alertExitDialog = new AlertDialog.Builder(me);
                alertExitDialog.setTitle("NailSalon");
   		        alertExitDialog.setMessage("Are you sure you want to exit!")
   		       .setCancelable(false)
   		       .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
   		           @Override
				public void onClick(DialogInterface dialog, int id) {               
   		        	   me.finish();
    	            	// Ends the whole process, native engine included, right after finishing
    	            	// the activity instead of leaving it in memory.
    	            	System.exit(0);
   		           }
   		       })
   		       .setNegativeButton("Not Now",new DialogInterface.OnClickListener() {   		           
				public void onClick(DialogInterface dialog, int id) {   		               
   		               dialog.cancel();
   		           }
   		       });
               AlertDialog alertDialog = alertExitDialog.create();
               alertDialog.show();
	        }	        
	    });	   	    
	}

	

}

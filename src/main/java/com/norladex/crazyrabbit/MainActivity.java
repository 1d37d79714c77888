/*
 * Hosts the libGDX game full screen with a banner ad, and forwards lifecycle, back key and exit
 * events to the ad SDK. As the game's navigator, it turns leaderboard and ad requests into handler
 * messages for MainHandler, passes multiplayer calls to the room listener, and starts sign-in
 * through GameHelper. GameHelper and the room listener are built in onCreate, so the navigator and
 * result methods depend on onCreate having run. onStart connects and onStop disconnects.
 */
package com.norladex.crazyrabbit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.welnonia.game.GameNavigator;
import com.welnonia.game.SpeedGame;
import com.norladex.star.SDK;
import com.norladex.star.ads.AdBannerType;

public class MainActivity extends AndroidApplication implements GameNavigator {

    private View gameView;
    SpeedGame game;
    private MultiplayerRoomListener roomListener;
    GameHelper gameHelper;
	/**
	 * Request code that MainHandler passes when it opens the leaderboards screen.
	 */
	int leaderboardsRequestCode = 111;
    /**
     * Bound to the thread that builds the activity. Navigator methods post what-codes here, such
     * as 4 for leaderboards and 7 for an ad, for MainHandler to handle.
     */
    public Handler handler = new MainHandler(this);

    @SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		// Returns true at the first network reported as CONNECTED. A null array or no connected
		// entry gives false.
		boolean isAvailable = false;
		ConnectivityManager connection = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] allNetworInfo = connection.getAllNetworkInfo();
		if(allNetworInfo != null) {
			for(int i = 0 ; i < allNetworInfo.length ; i++) {
				if(allNetworInfo[i].getState() == NetworkInfo.State.CONNECTED) {
					isAvailable = true;
					break;
				}
			}
		} else {
			isAvailable = false;
		}
		return isAvailable;
	}

    @Override
    public final void postFirstAction() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public final void sendRoomMessage(String name, String data, boolean reliable) {
        this.roomListener.sendToPeers(data, false);
    }

    @Override
    public final void updateRoom(boolean leave) {
        this.roomListener.leaveRoom(leave);
    }
	
	private int gameOverCount = 0;

    @Override
    public final void postSecondAction() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public final synchronized void rateApp() {
        // A missing market app throws ActivityNotFoundException, which is caught, so the call then
        // does nothing.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public final void showLeaderboards() {
        handler.sendEmptyMessage(4);
    }

    // Every fifth call asks the handler to show a game ad
    @Override
    public final void maybeShowAd() {
        this.gameOverCount++;
        if (this.gameOverCount >= 5) {
            this.handler.sendEmptyMessage(7);
            this.gameOverCount = 0;
        }
    }

    @Override
    public final void startMultiplayer() {
        // When not signed in, this only starts a connect. The game must call again after
        // connecting to create a room.
        if (!this.gameHelper.isConnected()) {
            this.gameHelper.connect();
        } else {
            roomListener.createRoom();
        }
    }

    @Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
        // Every result goes to both the sign-in helper and the room listener, whatever the request
        // code.
        gameHelper.handleActivityResult(requestCode, responseCode, intent);
        roomListener.onActivityResult(requestCode, responseCode, intent);
	}

	@Override
	public void onBackPressed() {
		SDK.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		RelativeLayout layout = new RelativeLayout(this);
		// This must run before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		game = new SpeedGame(this);
		gameView = initializeForView(game, false);
		layout.addView(gameView);
		setContentView(layout);
		SDK.onCreate(this);
		SDK.showFullScreen(this);
		SDK.init(this);
		SDK.adRequestBanner(this,  AdBannerType.CENTER_BOTTOM, true);
		// GameHelper must exist first, because the room listener receives the session it created
		// through ensureGamesClient.
		gameHelper = new GameHelper(this);
		roomListener = new MultiplayerRoomListener(this, gameHelper.ensureGamesClient(), new PlatformBridgeAdapter(this));
	}
	
	@Override
	protected void onDestroy() {
		SDK.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the game's main screen opens the SDK exit flow with ExitHandler. Both branches
		// return false, so the key is never reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && game.isMainScreen()) {
			SDK.exit(this, new ExitHandler(this));
			return false;
		}
		return false;
	}
	
	@Override
	protected void onPause() {
		SDK.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		SDK.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		SDK.onStart(this);
		super.onStart();
		// Sign-in starts after the SDK and the activity have started. onStop disconnects it again.
		gameHelper.startSignIn();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SDK.onStop(this);
		gameHelper.disconnect();
	}
}

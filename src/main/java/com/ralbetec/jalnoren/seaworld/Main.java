/*
 * Hosts the game in a full-screen engine surface view and drives the engine's Director through the
 * activity lifecycle. onCreate sets up the window, registers this activity as the Director's
 * lifecycle listener, fixes a logical size of 800 by 480, and reads launchFlag from the intent.
 * The first onSurfaceChanged builds the scene once through createScene and starts it. onPause and
 * onResume forward to analytics, the wake lock and the Director, whose pause and resume callbacks
 * end and restart data collection. Volume keys step the music stream one level at a time.
 */
package com.ralbetec.jalnoren.seaworld;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.CollectDataBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.ralbetec.jalnoren.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener {
	WYGLSurfaceView surfaceView;
	
	/**
	 * Read from the launching intent in onCreate, and false when the extra is absent; createScene
	 * uses it to choose between the loading layer and the first box layer.
	 */
	public boolean launchFlag=false;

	PowerManager.WakeLock wakeLock;

	static {
		// Loaded when the class is first initialised, so the native engine and sound code exist
		// before onCreate builds the surface view.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MobclickAgent.onError(Main.this); //捕获程序crash信息并发送到服务器
		
		
		ShareSDKUtil.init(this); //初始化分享

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);

		// Registered before the surface exists, so the first onSurfaceChanged reaches this
		// activity and starts the scene.
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(1);
		// Scenes are laid out against this 800 by 480 base size.
		Director.getInstance().setBaseSize(800, 480);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen density is handed to the engine as its default input density.
		Director.setDefaultInDensity(dm.density);

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// The lock is held while the activity is in front: onResume acquires it and onPause
		// releases it, so the two calls stay paired.
		wakeLock = pm.newWakeLock(10, "goodev");
		
		// Defaults to false, which leads createScene to the first box layer.
		launchFlag=getIntent().getBooleanExtra("launchFlag", false);
	}

	protected Scene mScene;

	/**
	 * Runs once, from the first onSurfaceChanged, after the GL surface exists; the helper objects
	 * start their timers and data collection before the first layer is added.
	 */
	protected void createScene() {
		mScene = Scene.make();//创建场景对象
		
		AssistantBo.init(); //初始化助手
		
		RestBo restbo = new RestBo();
		restbo.startCountTime();//开始倒计时
		
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.uploadDataAndStartCollection(); //开始采集数据
		
		if(launchFlag){				
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),ResUtil.getValue(R.string.gotolayer_res)));
		}else{
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		ShareSDKUtil.destroy(this);
		// The Director is ended after ShareSDK is released, when the activity goes away.
		Director.getInstance().end();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); //统计总时长
		TCAgent.onPause(this); //统计总时长
		wakeLock.release();
		
		Director.getInstance().pause();
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); //统计总时长
		TCAgent.onResume(this); //统计总时长
		wakeLock.acquire();
		
		Director.getInstance().resume();
	}

	/**
	 * Guards the one-time scene start, because onSurfaceChanged can be called again, for example
	 * after a resize.
	 */
	private boolean mStarted;

	@Override
	public void onDirectorEnded() {

	}

	@Override
	public void onDirectorPaused() {
		// Pausing the Director ends data collection, and resuming starts it again, so collection
		// follows onPause and onResume through the Director.
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.endCollection(); //停止采集数据
	}

	@Override
	public void onDirectorResumed() {
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.startCollection(); //开始采集数据		
	}

	@Override
	public void onDirectorScreenCaptured(String filepath) {

	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	@Override
	public void onSurfaceCreated() {

	}

	@Override
	public void onSurfaceDestroyed() {
		
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	     //用音量键调节音乐音量
		 AudioManager audioMgr = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		 // This upper bound keeps volume-up from going past the stream's maximum.
		 int maxvolume=audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
	        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {  
	        	int index=audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	        	// Clamped at both ends: at 0, volume-down keeps 0, and with a maximum of 15 and a
	        	// current level of 15, volume-up keeps 15.
	        	if(index>0){
	        		index--;
	        	}      	
	        	audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, index, 1); 
	        	
	        } else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){  	        	
	        	int index=audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	        	if(index<maxvolume){
	        		index++;
	        	}      	
	        	audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, index, 1); 	        	
	        } else {
	        	// Other keys, such as back, keep the activity's own handling.
	        	return super.onKeyDown(keyCode, event);
	        }
	        // Returning true consumes the volume keys, so the system does not also apply its own
	        // volume change.
	        return true;  
	    } 
}

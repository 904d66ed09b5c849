/*
 * Builds and animates the welcome beach scene on a WelcomeLayer: the add methods place the sprites
 * and start their looping frame animations, and touchTest sends each tap to the boat, the panda,
 * the crab or the next-scene button. A panda tap starts the panda's walk-laugh-walk sequence
 * together with the hermit crab's walk. This object is the callback for several actions: onStart
 * plays the laugh sound, and onStop re-enables boat taps or calls showLoading. showLoading swaps
 * the welcome textures for the fishing ones and fades into a FishingLayer scene. Flags in
 * CommonData gate which taps are honoured, and touchTest needs the panda, crab and button to have
 * been added first.
 */
package com.ralbetec.jalnoren.seaworld.bo;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SoundBtn;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.R;
import com.ralbetec.jalnoren.seaworld.common.CommonData;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.layer.WelcomeLayer;
import com.ralbetec.jalnoren.seaworld.sprite.FootPrint;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class WelcomeLayerbo extends SYBo implements Const, Action.Callback {
	/**
	 * The most recent boat crossing in each direction is kept so onStop can recognise it by its
	 * pointer.
	 */
	IntervalAction moveLeft;
	IntervalAction moveRight;
	Sprite hermit_crab;
	/**
	 * The hermit crab's full walk is kept so that its end in onStop can start loading.
	 */
	Action seq_hermit;
	int print_count = 0;
	Sprite panda;
	Sprite crab;
	Sprite water;
	Sprite boat;
	Sprite menu_down;
	WelcomeLayer welcomeLayer;
	/**
	 * Kept so onStart can tell the laugh animation apart from the other actions that share this
	 * callback.
	 */
	Animate plAnimate;// 熊猫大笑的动画
	private Label loading;// loading
	/**
	 * Cleared on the first panda tap, and nothing in this class sets it back, so the panda's walk
	 * runs once per instance.
	 */
	private boolean isPandaTouchable = true; //熊猫是否可点击

	// 初始化
	public WelcomeLayerbo(WelcomeLayer welcomeLayer) {
		this.welcomeLayer = welcomeLayer;
	}

	// 添加go来的普通按钮
	public void addMenu() {
		menu_down = (Sprite) Sprite.make(Textures.goNextScene).autoRelease();
		menu_down.setPosition(750, SCREEN_H / 9 * 8);
		welcomeLayer.addChild(menu_down);
	}

	/**
	 * 添加音乐按钮
	 */
	public void addMusicButton() {
		SoundBtn musicButton=SoundBtn.make(Textures.sound_up,Textures.sound_down,660,SCREEN_H / 9 * 8);
		welcomeLayer.addChild(musicButton);
	}

	// 触摸事件处理
	public void touchTest(float x, float y) {
		// The checks run in this order, so when sprites overlap only the first one hit responds;
		// boat is tested for null because it may not have been added yet.
		if (boat != null && boat.hitTest(x, y) && CommonData.isBoatTouchable) {
			moveBoat(x);
		} else if (panda.hitTest(x, y) && CommonData.isWelcomeReturn && isPandaTouchable) {
			isPandaTouchable = false ;
			pandaMove();
		} else if (crab.hitTest(x, y) && CommonData.isWelcomeReturn) {
			crabMovingByTouch();
		} else if (menu_down.hitTest(x, y)) {
			AudioManager.playEffect(R.raw.touch);		
			// The click sound plays on every tap, but stopping the scene and loading happen only
			// once, because the flag is cleared here.
			if (CommonData.isMenuDownTouchable) {
				//停止所有的动画
				panda.stopAllActions();
				crab.stopAllActions();
				water.stopAllActions();
				hermit_crab.stopAllActions();
				if (boat != null) {
					boat.stopAllActions();
				}
				AudioManager.stopBackgroundMusic();
				CommonData.isMenuDownTouchable = false;
				menu_down.setTexture(Textures.goNextScene);
				showLoading();
			}
		}
	}

	// 方法目的：螃蟹跑动
	// 方法描述：点击螃蟹时，螃蟹在指定区域跑动
	public void crabMovingByTouch() {
		AudioManager.playEffect(R.raw.crabmove);
		double randomX = Math.random();
		double randomY = Math.random();
		// The target x falls in [370, 800) and y in [135, 305); for example, randomX 0.5 gives x
		// 585.
		float x_end = (float) (370 + 430 * randomX * 1);
		float y_end = (float) (135 + 170 * randomY * 1);
		MoveTo action = (MoveTo) MoveTo.make(1, crab.getPositionX(),
				crab.getPositionY(), x_end, y_end).autoRelease();// 一秒完成移动
		crab.runAction(action);
	}

	// 方法目的：触摸船后船移动
	// 方法描述：点击船后船根据点击的坐标选择移动的方向
	public void moveBoat(float x) {
		// Boat taps stay disabled until onStop sees the crossing finish.
		CommonData.isBoatTouchable = false;
		// A tap on the right half replaces the boat with the right-hand boat and sails it from 6/7
		// to 1/7 of the width; a tap on the left half sails the left-hand boat the other way.
		if (x > SCREEN_W / 2) {
			welcomeLayer.removeChild(boat, true);
			addRightBoat();
			moveLeft = (MoveTo) MoveTo.make(6, SCREEN_W / 7 * 6, 15,
					SCREEN_W / 7, 15).autoRelease();// 6秒完成移动
			boat.runAction(moveLeft);
			// Setting the callback makes onStop fire when the six-second move ends, and that call
			// re-enables boat taps.
			moveLeft.setCallback(this);
		} else {
			welcomeLayer.removeChild(boat, true);
			addLeftBoat();
			moveRight = (MoveTo) MoveTo.make(6, SCREEN_W / 7,
					15, SCREEN_W / 7 * 6, 15).autoRelease();// 6秒完成移动
			boat.runAction(moveRight);
			moveRight.setCallback(this);
		}
	}

	// 添加水
	public void addWater() {
		water = (Sprite) Sprite.make(Textures.water1).autoRelease();
		water.setScale(1.0f, 1.0f);
		water.setPosition(SCREEN_W / 2, SCREEN_H / 2);
		welcomeLayer.addChild(water);

		// 设置动画
		waterAnimation();
	}

	// 添加船
	public void addRightBoat() {
		boat = (Sprite) Sprite.make(Textures.boat1).autoRelease();
		boat.setScale(1.0f, 1.0f);
		boat.setPosition(SCREEN_W / 7 * 6, 15);
		welcomeLayer.addChild(boat);
		swayBoat();
	}

	public void addLeftBoat() {
		boat = (Sprite) Sprite.make(Textures.boat2).autoRelease();
		boat.setScale(1.0f, 1.0f);
		boat.setPosition(SCREEN_W / 7, 15);
		welcomeLayer.addChild(boat);
		swayBoat();

	}

	// 船来回摇摆
	public void swayBoat() {
		// The boat tilts to 8 degrees and back, then to -8 and back, one second per step, so each
		// sway cycle lasts four seconds.
		IntervalAction sway1 = (IntervalAction) RotateTo.make(1, 0, 8)
				.autoRelease();
		IntervalAction r1 = (IntervalAction) sway1.reverse().autoRelease();
		IntervalAction sway2 = (IntervalAction) RotateTo.make(1, 0, -8)
				.autoRelease();
		IntervalAction r2 = (IntervalAction) sway2.reverse().autoRelease();
		boat.runAction((Action) RepeatForever
				.make(Sequence.make(sway1, r1, sway2, r2))
				.autoRelease());

	}

	// 添加熊猫和寄居蟹
	public void addPandaAndHermitCrab() {
		// ------------ 熊猫移动
		panda = (Sprite) Sprite.make(Textures.panda_walking2).autoRelease();
		panda.setScale(1.0f, 1.0f);
		panda.setPosition(PANDA_START_X, SCREEN_H / 2);
		// Z order 31 draws the panda and hermit crab above the crab, which sits at 30.
		welcomeLayer.addChild(panda,31);

		// ---------寄居蟹的爬行
		hermit_crab = (Sprite) Sprite.make(Textures.hermit_crab1)
				.autoRelease();
		hermit_crab.setScale(1.0f, 1.0f);
		hermit_crab.setPosition(HERMIT_CRAB_START_X, SCREEN_H / 2);
		welcomeLayer.addChild(hermit_crab,31);
		pandaWalkingAnimation();
		hermitCrabWalkingAnimation();
	}

	// 寄居蟹爬行动画
	public void hermitCrabWalkingAnimation() {
		// The two hermit crab frames alternate every 0.3 seconds.
		Animation hcwAnimation = (Animation) new Animation(1, 0.3f, Textures.hermit_crab1,
				Textures.hermit_crab2).autoRelease();
		Animate hcwAnimate = (Animate) Animate.make(hcwAnimation).autoRelease();
		hermit_crab.runAction((Action) RepeatForever.make(hcwAnimate)
				.autoRelease());// 让动作连续播放
	}

	// 寄居蟹移动
	public void hermitCrabMove() {
		IntervalAction move2mid;
		// When isWelcomeReturn is false, a one-second delay comes before the move to the middle;
		// otherwise the move starts at once.
		if (!CommonData.isWelcomeReturn) {
			move2mid = (IntervalAction) Sequence.make((FiniteTimeAction) DelayTime.make(1.0f).autoRelease(),
					(FiniteTimeAction)MoveTo.make(5, HERMIT_CRAB_START_X, SCREEN_H / 2 - 60,
							SCREEN_W / 2 - 200, SCREEN_H / 2 - 60).autoRelease());// 移动到中间
					
		} else {
			move2mid = (MoveTo) MoveTo.make(5, HERMIT_CRAB_START_X, SCREEN_H / 2 - 60,
					SCREEN_W / 2 - 200, SCREEN_H / 2 - 60).autoRelease();// 移动到中间
		}
		// This move starts where move2mid ends, so the crab does not jump between the two steps.
		IntervalAction move2end = (IntervalAction) MoveTo.make(5, SCREEN_W / 2 - 200,
				SCREEN_H / 2 - 60, HERMIT_CRAB_END_X,
				SCREEN_H / 2 - 60).autoRelease();// 移动到屏幕一边
		// 1.6 seconds matches the panda's laugh (four frames at 0.4 seconds), so both sprites walk
		// on together.
		IntervalAction delayTimes = (IntervalAction) DelayTime.make(1.6f).autoRelease();
		// The sequence lasts 5 + 1.6 + 5 = 11.6 seconds, or 12.6 with the initial delay, and its
		// end leads onStop to showLoading.
		seq_hermit = (Action) Sequence.make(move2mid, delayTimes, move2end).autoRelease();
		seq_hermit.setCallback(this);
		hermit_crab.runAction(seq_hermit);
	}

	// 熊猫走路动画
	public void pandaWalkingAnimation() {
		Animation pwAnimation = (Animation) new Animation(1, 0.3f,
				Textures.panda_walking1, Textures.panda_walking2,
				Textures.panda_walking3).autoRelease();
		Animate pwAnimate = (Animate) Animate.make(pwAnimation).autoRelease();
		panda.runAction((Action) RepeatForever.make(pwAnimate).autoRelease());// 让动作连续播放
	}

	// 熊猫移动
	public void pandaMove() {
		IntervalAction move2mid;
		if (!CommonData.isWelcomeReturn) {
			move2mid = (IntervalAction) Sequence.make((FiniteTimeAction) DelayTime.make(1.0f).autoRelease(),
				(FiniteTimeAction)	MoveTo.make(5, PANDA_START_X, SCREEN_H / 2, SCREEN_W / 2,
					SCREEN_H / 2).autoRelease());
		} else {
			move2mid = (IntervalAction) MoveTo.make(5, PANDA_START_X, SCREEN_H / 2, SCREEN_W / 2,
					SCREEN_H / 2).autoRelease();// 移动到中间
		}
		IntervalAction move2end = (IntervalAction) MoveTo.make(5, SCREEN_W / 2,
				SCREEN_H / 2, PANDA_END_X, SCREEN_H / 2)
				.autoRelease();// 移动到屏幕一边
		Animation plAnimation = (Animation) new Animation(3, 0.4f,
				Textures.panda_laugh1, Textures.panda_laugh2,
				Textures.panda_laugh1, Textures.panda_laugh2).autoRelease();
		plAnimate = (Animate) Animate.make(plAnimation).autoRelease();// 输入播放的动画
		// The callback lets onStart play the laugh sound when this animation begins.
		plAnimate.setCallback(this);
		Action seq = (Action) Sequence.make(move2mid, plAnimate, move2end).autoRelease(); // 先移动到中间，然后大笑，然后继续移动到屏幕另一边
		panda.runAction(seq);// 让其完成整个序列动作
		// The hermit crab's walk starts together with the panda's, so their pauses in the middle
		// line up.
		hermitCrabMove();
	}

	// 背景
	public void addBackground() {
		Sprite beach_bg = (Sprite) Sprite.make(Textures.beach_bg).autoRelease();
		beach_bg.setScale(1.0f, 1.0f);
		beach_bg.setPosition(SCREEN_W / 2, SCREEN_H / 2);
		welcomeLayer.addChild(beach_bg);
	}

	// 螃蟹
	public void addCrab() {
		crab = (Sprite) Sprite.make(Textures.crab1).autoRelease();
		crab.setScale(1.0f, 1.0f);
		crab.setPosition(SCREEN_W / 3 * 2, SCREEN_H / 5 * 2);
		welcomeLayer.addChild(crab);
		// Z order 30 keeps the crab below the panda and hermit crab.
		crab.setZOrder(30);
		// -------------- 设置螃蟹爬动画
		crabWalkingAnimation();
		// The engine calls addCrabFootprints by name every 0.5 seconds, so this signature string
		// must match that method.
		welcomeLayer.schedule(new TargetSelector(this, "addCrabFootprints(float)", new Float[] { 0f }), 0.5f);// 每0.5秒留一个足记
	}

	// 水的动画
	public void waterAnimation() {
		Animation waterAnimation = (Animation) new Animation(4, 0.3f,
				Textures.water1, Textures.water2, Textures.water3).autoRelease();
		Animate waterAnimate = (Animate) Animate.make(waterAnimation).autoRelease();
		water.runAction((Action) RepeatForever.make(waterAnimate).autoRelease());// 让动作连续播放
	}

	// 螃蟹爬动画
	public void crabWalkingAnimation() {
		// The two crab frames alternate every 0.2 seconds.
		Animation crabAnimation = (Animation) new Animation(0, 0.2f, Textures.crab1,
				Textures.crab2).autoRelease();
		Animate crabAnimate = (Animate) Animate.make(crabAnimation).autoRelease();
		Action repeat = (Action) RepeatForever.make(crabAnimate).autoRelease();// 让动作连续播放
		crab.runAction(repeat);
	}

	// 螃蟹移动
	public void crabRunning() {
		// After a one-second delay the crab moves up for 3 seconds, then left for 5 seconds.
		IntervalAction seqFisrtMove = Sequence.make(
				DelayTime.make(1.0f),
				MoveTo.make(3, SCREEN_W / 3 * 2,
						SCREEN_H / 5 * 2, SCREEN_W / 3 * 2,
						SCREEN_H / 2));// 3秒完成移动
		IntervalAction secondMove = (IntervalAction) MoveTo.make(
				5,
				SCREEN_W / 3 * 2, SCREEN_H / 2,
				SCREEN_W / 3, SCREEN_H / 2).autoRelease();// 5秒完成移动
		Action seq = (Action) Sequence.make(seqFisrtMove, secondMove).autoRelease();
		crab.runAction(seq);
	}

	// 方法目的：添加螃蟹的足记
	// 方法描述：在螃蟹爬行的过程中，添加足记。
	public void addCrabFootprints(float f) {
		Sprite footprint = (Sprite) getCrabFootprints().autoRelease();
		footprint.setScale(1.0f, 1.0f);
		// Each footprint is placed 10 units below the crab's current position, where the schedule
		// finds it every 0.5 seconds.
		footprint.setPosition(crab.getPositionX(), crab.getPositionY() - 10);
		welcomeLayer.addChild(footprint);
	}

	// 方法目的：随机选择一种螃蟹足记
	// 方法描述：返回一个FootPrint对象
	public Sprite getCrabFootprints() {
		Sprite footprint;
		double r = Math.random();
		// Each texture gets about a third of the draws: below 0.33, below 0.66, or the remaining
		// 0.34.
		if (r < 0.33) {
			footprint = (FootPrint) new FootPrint(Textures.crab_footprint1, welcomeLayer).autoRelease();
		} else if (r < 0.66) {
			footprint = (FootPrint) new FootPrint(Textures.crab_footprint2, welcomeLayer).autoRelease();
		} else {
			footprint = (FootPrint) new FootPrint(Textures.crab_footprint3, welcomeLayer).autoRelease();
		}
		return footprint;
	}

	public Sprite getHermitCrabFootprints() {
		Sprite footprint;
		double r = Math.random();
		if (r < 0.33) {
			footprint = (FootPrint) new FootPrint(Textures.hermit_crab_footprint1, welcomeLayer).autoRelease();
		} else if (r < 0.66) {
			footprint = (FootPrint) new FootPrint(Textures.hermit_crab_footprint2, welcomeLayer).autoRelease();
		} else {
			footprint = (FootPrint) new FootPrint(Textures.hermit_crab_footprint3, welcomeLayer).autoRelease();
		}
		return footprint;
	}

	// 方法目的：显示loading字样
	// 方法描述：进入钓鱼后游戏加载的时候，要显示loading字样
	public void showLoading() {
		// Touch is turned off first so the layer takes no input while textures swap. Welcome
		// textures are unloaded before the fishing ones are loaded into the label's progress. All
		// of it runs on the engine's thread, which draws these nodes and textures.
		Director.getInstance().runOnGLThread(new Runnable() {
			public void run() {
				retBtn.setEnabled(false);
				welcomeLayer.setTouchEnabled(false); // 禁止触摸
				loading = (Label) Label.make("loading...", 30).autoRelease(true);
				loading.setColor(WYColor3B.make(255, 0, 255));
				// A screen narrower than 800 gets a label at double scale; wider screens get 0.8.
				if (SCREEN_W < 800) {
					loading.setScale(2, 2);
				} else {
					loading.setScale(0.8f, 0.8f);
				}
				// The label sits at the horizontal center, 50 units up scaled by SCALE_LOGO_Y.
				loading.setPosition(SCREEN_W / 2, 50 * SCALE_LOGO_Y);
				welcomeLayer.addChild(loading);

				// 卸载场景元素
				Textures.unloadWelcome();
				// 加载钓鱼场景元素
				Textures.loadFishing(loading);
				// 停止背景音乐
				AudioManager.stopBackgroundMusic();
				// Reset so the boat is tappable again the next time the welcome scene is built.
				CommonData.isBoatTouchable = true;
				// 切换层
				Scene scene = Scene.make();
				scene.addChild(new FishingLayer());
				Director.getInstance().replaceScene(
						ColorFadeTransition.make(1.0f, scene,
								new WYColor3B(255, 255, 255)));

			}
		});
	}

	@Override
	public void onStart(int pointer) {
		// Every action using this callback reaches here, so the pointer comparison limits the
		// laugh sound to plAnimate.
		if (plAnimate != null && plAnimate.getPointer() == pointer) {
			AudioManager.playEffect(R.raw.kiki);
		}
	}

	@Override
	public void onStop(int pointer) {
		// onStop is shared by all actions using this callback, so the pointer and isDone checks
		// pick out a finished boat crossing.
		if ((moveLeft != null && moveLeft.getPointer() == pointer && moveLeft.isDone())
				|| (moveRight != null && moveRight.getPointer() == pointer && moveRight.isDone())) {// 渔船动画
			CommonData.isBoatTouchable = true;
		} else if (seq_hermit != null && seq_hermit.getPointer() == pointer && seq_hermit.isDone()){
			// When the hermit crab finishes its walk, the same loading runs as for the next-scene
			// button.
			showLoading();
		}
	}

	@Override
	public void onUpdate(int pointer, float deltaTime) {

	}
}

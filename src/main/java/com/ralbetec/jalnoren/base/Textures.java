/*
 * Loads the PNG images for the welcome and fishing scenes into public static Texture2D fields, and
 * releases them again by path through the engine's shared TextureManager. Scene code reads the
 * fields directly, so a scene's load method must run before that scene draws; until then each
 * field holds Java's default null. loadWelcome also loads the box images, the sound-button images
 * and the sounds for both scenes. loadFishing writes progress text to a Label between groups of
 * images. Each unload method removes the paths its load method passed to makePNG, so when an image
 * is added or renamed, both lists must change together.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.seaworld.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.seaworld.common.Sounds;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * Every texture is a static shared by all callers, next to whatever BoxTextures declares. A second
 * load call reassigns the fields for every reader at once, and an unload call leaves the fields
 * pointing at whatever they last held.
 */
public class Textures extends BoxTextures {
	
	/**
	 * The three walking frames are set by loadWelcome from img/welcome and removed by
	 * unloadWelcome; they stay null until loadWelcome runs.
	 */
	public static Texture2D panda_walking1;

	public static Texture2D panda_walking2;

	public static Texture2D panda_walking3;

	/**
	 * crab1, crab2 and the three crab_footprint fields are welcome-scene images. They are loaded
	 * and removed with that scene.
	 */
	public static Texture2D crab1;

	public static Texture2D crab2;

	public static Texture2D crab_footprint1;
	
	public static Texture2D crab_footprint2;
	
	public static Texture2D crab_footprint3;

	/**
	 * water1 to water3 belong to the welcome set and are separate from the fishing scene's
	 * water_stream, little_water_stream and water_wave fields further down.
	 */
	public static Texture2D water1;

	public static Texture2D water2;

	public static Texture2D water3;

	/**
	 * loadWelcome reads btn_return, btn_return1 and btn_return2 from the box folder. Neither
	 * unload method removes those paths, so they stay registered across scene changes.
	 */
	public static Texture2D btn_return;
	
	public static Texture2D btn_return1;
	
	public static Texture2D btn_return2;

	/**
	 * The sound-button images load with the welcome scene. Like the box images, they are never
	 * removed by this class.
	 */
	public static Texture2D sound_up;

	public static Texture2D sound_down;

	public static Texture2D panda_laugh1;

	public static Texture2D panda_laugh2;

	/**
	 * goNextScene is part of the welcome set. goLastScene, declared further down, is part of the
	 * fishing set; unloadFishing removes it last even though loadFishing loads it fourth.
	 */
	public static Texture2D goNextScene;
	
	public static Texture2D hermit_crab1;
	
	public static Texture2D hermit_crab2;
	
	public static Texture2D hermit_crab_footprint1;
	
	public static Texture2D hermit_crab_footprint2;
	
	public static Texture2D hermit_crab_footprint3;
	
	public static Texture2D panda_footprint;
	
	/**
	 * boat1 and boat2 come from img/welcome. The fishing field boat is loaded from the same path
	 * as boat1.
	 */
	public static Texture2D boat1;
	
	public static Texture2D boat2;
	
	/**
	 * beach_bg is the first image loadWelcome loads, and fishing_bg is the first image loadFishing
	 * loads.
	 */
	public static Texture2D beach_bg;
	
	public static Texture2D fishing_bg;
	
	public static Texture2D islands;
	
	public static Texture2D water_stream1;
	
	public static Texture2D water_stream2;
	
	public static Texture2D water_stream3;
	
	public static Texture2D little_water_stream1;
	
	public static Texture2D little_water_stream2;
	
	public static Texture2D little_water_stream3;
	
	public static Texture2D water_wave;
	
	public static Texture2D goLastScene;
	
	public static Texture2D kelp_tangle1;
	
	public static Texture2D kelp_tangle2;
	
	public static Texture2D kelp_tangle3;
	
	public static Texture2D little_kelp_tangle1;
	
	public static Texture2D little_kelp_tangle2;
	
	public static Texture2D little_kelp_tangle3;
	
	public static Texture2D starfish1;
	
	public static Texture2D starfish2;
	
	/**
	 * loadFishing loads these nine numbered frames in order, faint1.png to faint9.png. They are
	 * the last image group before the label reaches 100%.
	 */
	public static Texture2D faint1;

	public static Texture2D faint2;

	public static Texture2D faint3;

	public static Texture2D faint4;

	public static Texture2D faint5;

	public static Texture2D faint6;
	
	public static Texture2D faint7;
	
	public static Texture2D faint8;
	
	public static Texture2D faint9;
	
	public static Texture2D actinia1;

	public static Texture2D actinia2;
	
	public static Texture2D waterweeds1;
	
	public static Texture2D waterweeds2;
	
	public static Texture2D waterweeds3;
	
	public static Texture2D waterweeds4;
	
	public static Texture2D coral1;

	public static Texture2D coral2;
	
	public static Texture2D coral3;
	
	public static Texture2D red_actinia1;

	public static Texture2D red_actinia2;
	
	public static Texture2D shell1;
	
	public static Texture2D shell2;
	
	public static Texture2D shell3;
	
	public static Texture2D shell4;
	
	public static Texture2D octopus1;

	public static Texture2D octopus2;
	
	public static Texture2D waterweeds_long1;
	
	public static Texture2D waterweeds_long2;
	
	public static Texture2D waterweeds_long3;
	
	public static Texture2D menu_up1;
	
	public static Texture2D menu_up2;
	
	/**
	 * This field is loaded from img/welcome/boat1.png, the same path as boat1, not from the
	 * fishing folder. Both unload methods remove that path.
	 */
	public static Texture2D boat;
	
	public static Texture2D bucket;
	
	public static Texture2D panda;
	
	public static Texture2D panda_hand1;
	
	public static Texture2D panda_hand2;

	public static Texture2D panda_hand3;

	public static Texture2D panda_hand4;
	
	public static Texture2D bearing;
	
	public static Texture2D rod1;
	
	public static Texture2D rod2;
	
	public static Texture2D rod3;
	
	public static Texture2D longhook;
	
	public static Texture2D sea_horse1;

	public static Texture2D sea_horse2;
	
	public static Texture2D turtle1;

	public static Texture2D turtle2;
	
	public static Texture2D dolphin1;

	public static Texture2D dolphin2;

	public static Texture2D whale1;
	
	public static Texture2D whale2;
	
	public static Texture2D lobster1;

	public static Texture2D lobster2;
	
	public static Texture2D spray_water1;
	
	public static Texture2D spray_water2;
	
	public static Texture2D spray_water3;
	
	public static Texture2D shark1;

	public static Texture2D shark2;
	
	public static Texture2D medusa1;

	public static Texture2D medusa2;
	
	public static Texture2D little_fish1;
	
	public static Texture2D little_fish2;
	
	public static Texture2D tropical_fish1;

	public static Texture2D tropical_fish2;
	
	public static Texture2D crab3;

	public static Texture2D crab4;
	
	/**
	 * The buble fields read files named buble01 to buble03. The removal paths must use those file
	 * names, not the field names.
	 */
	public static Texture2D buble1;
	
	public static Texture2D buble2;
	
	public static Texture2D buble3;
	
	public static Texture2D fire;
	
	/**
	 * star2 is read from stars2.png. unloadFishing must remove the file name, not a path built
	 * from the field name.
	 */
	public static Texture2D star2;
	
	public static Texture2D panda_sweat;
	
	public static Texture2D panda_smile;
	
	/**
	 * Loads all 23 welcome-folder images, the three box images and the two sound-button images,
	 * then loads the welcome and fishing sounds. Nothing stops a second call: it runs makePNG
	 * again for every path and reassigns each field.
	 */
	public static void loadWelcome(){

		//加载首页 场景资源
		beach_bg = Texture2DUtil.makePNG("img/welcome/beach_bg.png");
		
		crab1 = Texture2DUtil.makePNG("img/welcome/crab1.png");

		crab2 = Texture2DUtil.makePNG("img/welcome/crab2.png");

		crab_footprint1 = Texture2DUtil.makePNG("img/welcome/crab_footprint1.png");

		crab_footprint2 = Texture2DUtil.makePNG("img/welcome/crab_footprint2.png");

		crab_footprint3 = Texture2DUtil.makePNG("img/welcome/crab_footprint3.png");
		
		// The three walking frames load back to back from numbered files. Adding a frame means
		// adding a field, a load line here and a removal line in unloadWelcome.
		panda_walking1 = Texture2DUtil.makePNG("img/welcome/panda_walking1.png");
		panda_walking2 = Texture2DUtil.makePNG("img/welcome/panda_walking2.png");
		panda_walking3 = Texture2DUtil.makePNG("img/welcome/panda_walking3.png");
		
		panda_laugh1 = Texture2DUtil.makePNG("img/welcome/panda_laugh1.png");
		panda_laugh2 = Texture2DUtil.makePNG("img/welcome/panda_laugh2.png");
		
		panda_footprint = Texture2DUtil.makePNG("img/welcome/panda_footprint.png");
		
		//加载welcome 特效资源
		hermit_crab1 = Texture2DUtil.makePNG("img/welcome/hermit_crab1.png");

		hermit_crab2 = Texture2DUtil.makePNG("img/welcome/hermit_crab2.png");
		
		hermit_crab_footprint1 = Texture2DUtil.makePNG("img/welcome/hermit_crab_footprint1.png");
		
		hermit_crab_footprint2 = Texture2DUtil.makePNG("img/welcome/hermit_crab_footprint2.png");
		
		hermit_crab_footprint3 = Texture2DUtil.makePNG("img/welcome/hermit_crab_footprint3.png");
		
		
		water1 = Texture2DUtil.makePNG("img/welcome/water1.png");
		water2 = Texture2DUtil.makePNG("img/welcome/water2.png");
		water3 = Texture2DUtil.makePNG("img/welcome/water3.png");
		
		boat1 = Texture2DUtil.makePNG("img/welcome/boat1.png");
        boat2 = Texture2DUtil.makePNG("img/welcome/boat2.png");
		
		// goNextScene is the last welcome-folder image loaded here and also the last path
		// unloadWelcome removes.
		goNextScene = Texture2DUtil.makePNG("img/welcome/goNextScene.png");

		//black box
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		// These two fields read files whose names differ from the field names, so find them by
		// path when replacing the art.
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		
		
		// 音效
		sound_up = Texture2DUtil.makePNG("img/sound_up.png");
		sound_down = Texture2DUtil.makePNG("img/sound_down.png");

		// The fishing sounds are loaded here, together with the welcome sounds. loadFishing loads
		// images only.
		Sounds.loadWelcomeSounds();
		Sounds.loadFishingSounds();
	}
	
	/**
	 * Removes the 23 welcome-folder paths that loadWelcome loaded, in the same order. The box
	 * images, sound-button images and sounds remain. No field is set to null, so each one keeps
	 * its previous reference.
	 */
	public static void unloadWelcome(){
		// Gets the engine's single TextureManager once and reuses it for every removal below.
		TextureManager tm = TextureManager.getInstance();
		tm.removeTexture("img/welcome/beach_bg.png");
		tm.removeTexture("img/welcome/crab1.png");
		tm.removeTexture("img/welcome/crab2.png");
		tm.removeTexture("img/welcome/crab_footprint1.png");
		tm.removeTexture("img/welcome/crab_footprint2.png");
		tm.removeTexture("img/welcome/crab_footprint3.png");
		tm.removeTexture("img/welcome/panda_walking1.png");
		tm.removeTexture("img/welcome/panda_walking2.png");
		tm.removeTexture("img/welcome/panda_walking3.png");
		tm.removeTexture("img/welcome/panda_laugh1.png");
		tm.removeTexture("img/welcome/panda_laugh2.png");
		tm.removeTexture("img/welcome/panda_footprint.png");
		tm.removeTexture("img/welcome/hermit_crab1.png");
		tm.removeTexture("img/welcome/hermit_crab2.png");
		tm.removeTexture("img/welcome/hermit_crab_footprint1.png");
		tm.removeTexture("img/welcome/hermit_crab_footprint2.png");
		tm.removeTexture("img/welcome/hermit_crab_footprint3.png");
		tm.removeTexture("img/welcome/water1.png");
		tm.removeTexture("img/welcome/water2.png");
		tm.removeTexture("img/welcome/water3.png");
		// Removes img/welcome/boat1.png, which loadFishing also uses for the boat field. Calling
		// this after loadFishing removes that path while the fishing scene may still use it.
		tm.removeTexture("img/welcome/boat1.png");
		tm.removeTexture("img/welcome/boat2.png");
        tm.removeTexture("img/welcome/goNextScene.png");

	}
	
	/**
	 * Loads every fishing-scene image and writes a fixed percentage to label before each later
	 * group. The label goes from 10% after the first four images to 100% at the end. The
	 * percentages are literals, not computed from image counts: 70% is set before only crab3 and
	 * crab4, while 85% comes before nine faint frames. label must not be null; a null label fails
	 * at the first setText, after four images have already loaded.
	 */
	public static void loadFishing(Label label){
		// The background, islands, wave and back-button images load before any progress text is
		// set, so the label keeps its earlier text during these four loads.
		fishing_bg = Texture2DUtil.makePNG("img/fishing/fishing_bg.png");
		islands = Texture2DUtil.makePNG("img/fishing/islands.png");
		water_wave = Texture2DUtil.makePNG("img/fishing/water_wave.png");
		goLastScene = Texture2DUtil.makePNG("img/fishing/goLastScene.png");
		
		// Each percentage is set before the group that follows it. For example, 10% is shown while
		// the six stream images load.
		label.setText("loading...10%");		
		water_stream1 = Texture2DUtil.makePNG("img/fishing/water_stream1.png");
		water_stream2 = Texture2DUtil.makePNG("img/fishing/water_stream2.png");
		water_stream3 = Texture2DUtil.makePNG("img/fishing/water_stream3.png");
		little_water_stream1 = Texture2DUtil.makePNG("img/fishing/little_water_stream1.png");
		little_water_stream2 = Texture2DUtil.makePNG("img/fishing/little_water_stream2.png");
		little_water_stream3 = Texture2DUtil.makePNG("img/fishing/little_water_stream3.png");
		
		label.setText("loading...15%");
		kelp_tangle1 = Texture2DUtil.makePNG("img/fishing/kelp_tangle1.png");
		kelp_tangle2 = Texture2DUtil.makePNG("img/fishing/kelp_tangle2.png");
		kelp_tangle3 = Texture2DUtil.makePNG("img/fishing/kelp_tangle3.png");
		little_kelp_tangle1 = Texture2DUtil.makePNG("img/fishing/little_kelp_tangle1.png");
		little_kelp_tangle2 = Texture2DUtil.makePNG("img/fishing/little_kelp_tangle2.png");
		little_kelp_tangle3 = Texture2DUtil.makePNG("img/fishing/little_kelp_tangle3.png");
		
		label.setText("loading...20%");
		starfish1 = Texture2DUtil.makePNG("img/fishing/starfish1.png");
		starfish2 = Texture2DUtil.makePNG("img/fishing/starfish2.png");
		
		actinia1 = Texture2DUtil.makePNG("img/fishing/actinia1.png");

		actinia2 = Texture2DUtil.makePNG("img/fishing/actinia2.png");
		
		label.setText("loading...25%");
		waterweeds1 = Texture2DUtil.makePNG("img/fishing/waterweeds1.png");
		waterweeds2 = Texture2DUtil.makePNG("img/fishing/waterweeds2.png");
		waterweeds3 = Texture2DUtil.makePNG("img/fishing/waterweeds3.png");
		waterweeds4 = Texture2DUtil.makePNG("img/fishing/waterweeds4.png");
		
		coral1 = Texture2DUtil.makePNG("img/fishing/coral1.png");
		coral2 = Texture2DUtil.makePNG("img/fishing/coral2.png");
		coral3 = Texture2DUtil.makePNG("img/fishing/coral3.png");

		label.setText("loading...30%");
		red_actinia1 = Texture2DUtil.makePNG("img/fishing/red_actinia1.png");
		red_actinia2 = Texture2DUtil.makePNG("img/fishing/red_actinia2.png");
		
		shell1 = Texture2DUtil.makePNG("img/fishing/shell1.png");
		shell2 = Texture2DUtil.makePNG("img/fishing/shell2.png");
		shell3 = Texture2DUtil.makePNG("img/fishing/shell3.png");
		shell4 = Texture2DUtil.makePNG("img/fishing/shell4.png");

		label.setText("loading...35%");
		// The three long waterweed frames and the two menu_up images share the 35% step. 40% is
		// not set until the boat and bucket have also loaded.
		waterweeds_long1 = Texture2DUtil.makePNG("img/fishing/waterweeds_long1.png");
		waterweeds_long2 = Texture2DUtil.makePNG("img/fishing/waterweeds_long2.png");
		waterweeds_long3 = Texture2DUtil.makePNG("img/fishing/waterweeds_long3.png");
		
		menu_up1 = Texture2DUtil.makePNG("img/fishing/menu_up1.png");
		menu_up2 = Texture2DUtil.makePNG("img/fishing/menu_up2.png");
		
		//boat
		boat = Texture2DUtil.makePNG("img/welcome/boat1.png");
		
		//bucket
		bucket = Texture2DUtil.makePNG("img/fishing/bucket.png");

		// The panda body, its four hand frames, the bearing and the three rod frames all load
		// under the 40% text.
		label.setText("loading...40%");
		//panda
		panda = Texture2DUtil.makePNG("img/fishing/panda.png");
		panda_hand1 = Texture2DUtil.makePNG("img/fishing/panda_hand1.png");
		panda_hand2 = Texture2DUtil.makePNG("img/fishing/panda_hand2.png");
		panda_hand3 = Texture2DUtil.makePNG("img/fishing/panda_hand3.png");
		panda_hand4 = Texture2DUtil.makePNG("img/fishing/panda_hand4.png");
		bearing = Texture2DUtil.makePNG("img/fishing/bearing.png");
		rod1 = Texture2DUtil.makePNG("img/fishing/rod1.png");
		rod2 = Texture2DUtil.makePNG("img/fishing/rod2.png");
		rod3 = Texture2DUtil.makePNG("img/fishing/rod3.png");

		// longhook, the two sea_horse frames and the two turtle frames make up the 45% group.
		label.setText("loading...45%");
		//longhook
		longhook = Texture2DUtil.makePNG("img/fishing/longhook.png");
		
		//sea_horse
		sea_horse1 = Texture2DUtil.makePNG("img/fishing/sea_horse1.png");
		sea_horse2 = Texture2DUtil.makePNG("img/fishing/sea_horse2.png");
		
		turtle1 = Texture2DUtil.makePNG("img/fishing/turtle1.png");
		turtle2 = Texture2DUtil.makePNG("img/fishing/turtle2.png");

		label.setText("loading...50%");
		dolphin1 = Texture2DUtil.makePNG("img/fishing/dolphin1.png");
		dolphin2 = Texture2DUtil.makePNG("img/fishing/dolphin2.png");
		
		whale1 = Texture2DUtil.makePNG("img/fishing/whale1.png");
		whale2 = Texture2DUtil.makePNG("img/fishing/whale2.png");
		
		label.setText("loading...55%");
		lobster1 = Texture2DUtil.makePNG("img/fishing/lobster1.png");
		lobster2 = Texture2DUtil.makePNG("img/fishing/lobster2.png");

		spray_water1 = Texture2DUtil.makePNG("img/fishing/spray_water1.png");
		spray_water2 = Texture2DUtil.makePNG("img/fishing/spray_water2.png");
		spray_water3 = Texture2DUtil.makePNG("img/fishing/spray_water3.png");
		
		label.setText("loading...60%");
		// The shark, medusa and little_fish pairs share the 60% step, six images in all.
		shark1 = Texture2DUtil.makePNG("img/fishing/shark1.png");
		shark2 = Texture2DUtil.makePNG("img/fishing/shark2.png");
		
		medusa1 = Texture2DUtil.makePNG("img/fishing/medusa1.png");
		medusa2 = Texture2DUtil.makePNG("img/fishing/medusa2.png");
		
		little_fish1 = Texture2DUtil.makePNG("img/fishing/little_fish1.png");
		little_fish2 = Texture2DUtil.makePNG("img/fishing/little_fish2.png");

		label.setText("loading...65%");
		tropical_fish1 = Texture2DUtil.makePNG("img/fishing/tropical_fish1.png");
		tropical_fish2 = Texture2DUtil.makePNG("img/fishing/tropical_fish2.png");

		octopus1 = Texture2DUtil.makePNG("img/fishing/octopus1.png");
		octopus2 = Texture2DUtil.makePNG("img/fishing/octopus2.png");
		
		label.setText("loading...70%");
		crab3 = Texture2DUtil.makePNG("img/fishing/crab3.png");
		crab4 = Texture2DUtil.makePNG("img/fishing/crab4.png");
		
		label.setText("loading...75%");
		// The file names are numbered 01 to 03, unlike the single digits in the field names.
		buble1 = Texture2DUtil.makePNG("img/fishing/buble01.png");
		buble2 = Texture2DUtil.makePNG("img/fishing/buble02.png");
		buble3 = Texture2DUtil.makePNG("img/fishing/buble03.png");
		
		label.setText("loading...80%");
		// fire, star2, panda_sweat and panda_smile are the four images behind the 80% text. Note
		// that star2 reads stars2.png.
		fire = Texture2DUtil.makePNG("img/fishing/fire.png");
		star2 = Texture2DUtil.makePNG("img/fishing/stars2.png");
		panda_sweat = Texture2DUtil.makePNG("img/fishing/panda_sweat.png");
		panda_smile = Texture2DUtil.makePNG("img/fishing/panda_smile.png");
		
		label.setText("loading...85%");
		// The faint frames load in numeric order. unloadFishing lists the same nine paths in the
		// same order.
		faint1 = Texture2DUtil.makePNG("img/fishing/faint1.png");
		faint2 = Texture2DUtil.makePNG("img/fishing/faint2.png");
		faint3 = Texture2DUtil.makePNG("img/fishing/faint3.png");
		faint4 = Texture2DUtil.makePNG("img/fishing/faint4.png");
		faint5 = Texture2DUtil.makePNG("img/fishing/faint5.png");
		faint6 = Texture2DUtil.makePNG("img/fishing/faint6.png");
		faint7 = Texture2DUtil.makePNG("img/fishing/faint7.png");
		faint8 = Texture2DUtil.makePNG("img/fishing/faint8.png");
		faint9 = Texture2DUtil.makePNG("img/fishing/faint9.png");
		
		// No images load between these three steps, so the label runs through 90% and 95% to 100%
		// straight after the faint frames.
		label.setText("loading...90%");
		
		label.setText("loading...95%");
		
		label.setText("loading...100%");
		
	}
	
	/**
	 * Removes each path loadFishing loaded, ending with goLastScene. The sounds loaded by
	 * loadWelcome are not touched. Fields are not cleared, so they keep their previous references.
	 */
	public static void unloadFishing(){
		// Uses the same engine-wide TextureManager as unloadWelcome, so a path removed here is
		// removed for every scene.
		TextureManager tm = TextureManager.getInstance();
		tm.removeTexture("img/fishing/fishing_bg.png");
		tm.removeTexture("img/fishing/islands.png");
		tm.removeTexture("img/fishing/water_wave.png");
		tm.removeTexture("img/fishing/water_stream1.png");
		tm.removeTexture("img/fishing/water_stream2.png");
		tm.removeTexture("img/fishing/water_stream3.png");
		tm.removeTexture("img/fishing/little_water_stream1.png");
		tm.removeTexture("img/fishing/little_water_stream2.png");
		tm.removeTexture("img/fishing/little_water_stream3.png");

		tm.removeTexture("img/fishing/kelp_tangle1.png");
		tm.removeTexture("img/fishing/kelp_tangle2.png");
		tm.removeTexture("img/fishing/kelp_tangle3.png");
		tm.removeTexture("img/fishing/little_kelp_tangle1.png");
		tm.removeTexture("img/fishing/little_kelp_tangle2.png");
		tm.removeTexture("img/fishing/little_kelp_tangle3.png");

		tm.removeTexture("img/fishing/starfish1.png");
		tm.removeTexture("img/fishing/starfish2.png");
		tm.removeTexture("img/fishing/actinia1.png");
		tm.removeTexture("img/fishing/actinia2.png");
		tm.removeTexture("img/fishing/waterweeds1.png");
		tm.removeTexture("img/fishing/waterweeds2.png");
		tm.removeTexture("img/fishing/waterweeds3.png");
		tm.removeTexture("img/fishing/waterweeds4.png");
		tm.removeTexture("img/fishing/coral1.png");
		tm.removeTexture("img/fishing/coral2.png");
		tm.removeTexture("img/fishing/coral3.png");
		tm.removeTexture("img/fishing/red_actinia1.png");
		tm.removeTexture("img/fishing/red_actinia2.png");
		tm.removeTexture("img/fishing/shell1.png");
		tm.removeTexture("img/fishing/shell2.png");
		tm.removeTexture("img/fishing/shell3.png");
		tm.removeTexture("img/fishing/shell4.png");
		tm.removeTexture("img/fishing/waterweeds_long1.png");
		tm.removeTexture("img/fishing/waterweeds_long2.png");
		tm.removeTexture("img/fishing/waterweeds_long3.png");
		tm.removeTexture("img/fishing/menu_up1.png");
		tm.removeTexture("img/fishing/menu_up2.png");

		// This is the welcome-folder path behind the boat field. Removing it here also removes the
		// path loadWelcome used for boat1, so if the welcome scene is still loaded, its boat1
		// source path is gone too.
		tm.removeTexture("img/welcome/boat1.png");
		tm.removeTexture("img/fishing/bucket.png");

		tm.removeTexture("img/fishing/panda.png");
		tm.removeTexture("img/fishing/panda_hand1.png");
		tm.removeTexture("img/fishing/panda_hand2.png");
		tm.removeTexture("img/fishing/panda_hand3.png");
		tm.removeTexture("img/fishing/panda_hand4.png");
		tm.removeTexture("img/fishing/bearing.png");
		tm.removeTexture("img/fishing/rod1.png");
		tm.removeTexture("img/fishing/rod2.png");
		tm.removeTexture("img/fishing/rod3.png");

		// longhook sits alone here, matching the separate load step under the 45% text.
		tm.removeTexture("img/fishing/longhook.png");
		
		tm.removeTexture("img/fishing/sea_horse1.png");
		tm.removeTexture("img/fishing/sea_horse2.png");

		tm.removeTexture("img/fishing/turtle1.png");
		tm.removeTexture("img/fishing/turtle2.png");
		tm.removeTexture("img/fishing/dolphin1.png");
		tm.removeTexture("img/fishing/dolphin2.png");
		tm.removeTexture("img/fishing/whale1.png");
		tm.removeTexture("img/fishing/whale2.png");
		tm.removeTexture("img/fishing/lobster1.png");
		tm.removeTexture("img/fishing/lobster2.png");
		tm.removeTexture("img/fishing/spray_water1.png");
		tm.removeTexture("img/fishing/spray_water2.png");
		tm.removeTexture("img/fishing/spray_water3.png");
		tm.removeTexture("img/fishing/shark1.png");
		tm.removeTexture("img/fishing/shark2.png");
		tm.removeTexture("img/fishing/medusa1.png");
		tm.removeTexture("img/fishing/medusa2.png");
		tm.removeTexture("img/fishing/little_fish1.png");
		tm.removeTexture("img/fishing/little_fish2.png");
		tm.removeTexture("img/fishing/tropical_fish1.png");
		tm.removeTexture("img/fishing/tropical_fish2.png");
		tm.removeTexture("img/fishing/octopus1.png");
		tm.removeTexture("img/fishing/octopus2.png");		
		tm.removeTexture("img/fishing/crab3.png");
		tm.removeTexture("img/fishing/crab4.png");
		// Removal must use the zero-padded file names that loadFishing passed for the buble
		// fields.
		tm.removeTexture("img/fishing/buble01.png");
		tm.removeTexture("img/fishing/buble02.png");
		tm.removeTexture("img/fishing/buble03.png");
		tm.removeTexture("img/fishing/fire.png");
		// stars2.png is the file behind star2; this path must match the load line exactly.
		tm.removeTexture("img/fishing/stars2.png");
		tm.removeTexture("img/fishing/panda_sweat.png");
		tm.removeTexture("img/fishing/panda_smile.png");
		tm.removeTexture("img/fishing/faint1.png");
		tm.removeTexture("img/fishing/faint2.png");
		tm.removeTexture("img/fishing/faint3.png");
		tm.removeTexture("img/fishing/faint4.png");
		tm.removeTexture("img/fishing/faint5.png");
		tm.removeTexture("img/fishing/faint6.png");
		tm.removeTexture("img/fishing/faint7.png");
		tm.removeTexture("img/fishing/faint8.png");
		tm.removeTexture("img/fishing/faint9.png");
		
		// goLastScene is removed last, although loadFishing loads it fourth, right after the
		// background, islands and wave.
		tm.removeTexture("img/fishing/goLastScene.png");
	}
	
}

/*
 * Keeps every texture drawn by the welcome and fishing screens in public static fields, which load
 * methods fill and unload methods release. Each load method calls Texture2DUtil.makePNG once per
 * asset path, stores the result in a field, and writes a "loading...N%" string into the Label it
 * is given between groups of loads. Each unload method gets the TextureManager singleton and calls
 * removeTexture with path strings that match what the load method passed to makePNG. A field stays
 * null until its load method has run, so any code that reads it must run after that. Unloading
 * does not reset the fields.
 */
package com.ralbetec.jalnoren.seaworld.common;

import com.ralbetec.jalnoren.seaworld.util.Texture2DUtil;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * Has only static members and is never instantiated, so the whole program shares one set of
 * texture fields.
 */
public class Textures {
	
	/**
	 * Filled by loadWelcome, from beach_bg down to btn_return2. Each field is null until that
	 * method reaches its line.
	 */
	public static Texture2D beach_bg;
	public static Texture2D crab1;
	public static Texture2D crab2;
	public static Texture2D crab_footprint1;
	public static Texture2D crab_footprint2;
	public static Texture2D crab_footprint3;
	public static Texture2D panda_walking1;
	public static Texture2D panda_walking2;
	public static Texture2D panda_walking3;
	public static Texture2D panda_laugh1;
	public static Texture2D panda_laugh2;
	public static Texture2D panda_footprint;
	public static Texture2D hermit_crab1;
	public static Texture2D hermit_crab2;
	public static Texture2D hermit_crab_footprint1;
	public static Texture2D hermit_crab_footprint2;
	public static Texture2D hermit_crab_footprint3;
	public static Texture2D water1;
	public static Texture2D water2;
	public static Texture2D water3;
	public static Texture2D boat1;
	public static Texture2D boat2;
	/**
	 * The menu_down fields are named for their screen. They are separate from menu_up1 and
	 * menu_up2, which loadFishing fills.
	 */
	public static Texture2D menu_down1;
	public static Texture2D menu_down2;
	/**
	 * All three btn_return fields come from the box folder, not img/welcome. Their file names do
	 * not follow the field names, so search by path when tracing an asset. unloadWelcome does not
	 * remove these three paths.
	 */
	public static Texture2D btn_return;
	public static Texture2D btn_return1;
	public static Texture2D btn_return2;
	
	/**
	 * Filled by loadFishing. That method does not load them in the order they are declared here,
	 * so use the path string to find where each one is set.
	 */
	public static Texture2D fishing_bg;
	public static Texture2D islands;
	public static Texture2D water_wave;
	public static Texture2D water_stream1;
	public static Texture2D water_stream2;
	public static Texture2D water_stream3;
	public static Texture2D little_water_stream1;
	public static Texture2D little_water_stream2;
	public static Texture2D little_water_stream3;
	public static Texture2D kelp_tangle1;
	public static Texture2D kelp_tangle2;
	public static Texture2D kelp_tangle3;
	public static Texture2D little_kelp_tangle1;
	public static Texture2D little_kelp_tangle2;
	public static Texture2D little_kelp_tangle3;
	public static Texture2D starfish1;
	public static Texture2D starfish2;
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
	public static Texture2D waterweeds_long1;
	public static Texture2D waterweeds_long2;
	public static Texture2D waterweeds_long3;
	public static Texture2D menu_up1;
	public static Texture2D menu_up2;
	/**
	 * Not in the fishing folder: loadFishing fills it from img/welcome/boat1.png, the same path
	 * that loadWelcome uses for boat1.
	 */
	public static Texture2D boat;
	public static Texture2D bucket;
	
	/**
	 * Panda, rod and hook parts used while fishing. loadFishing loads them before the sea
	 * creatures.
	 */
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
	public static Texture2D whale1;
	public static Texture2D whale2;
	public static Texture2D sea_horse1;
	public static Texture2D sea_horse2;
	public static Texture2D lobster1;
	public static Texture2D lobster2;
	public static Texture2D medusa1;
	public static Texture2D medusa2;
	public static Texture2D little_fish1;
	public static Texture2D little_fish2;
	public static Texture2D tropical_fish1;
	public static Texture2D tropical_fish2;
	public static Texture2D octopus1;
	public static Texture2D octopus2;
	public static Texture2D shark1;
	public static Texture2D shark2;
	public static Texture2D crab3;
	public static Texture2D crab4;
	/**
	 * The files for these fields are numbered with a leading zero (buble01.png and so on), not
	 * buble1.png.
	 */
	public static Texture2D buble1;
	public static Texture2D buble2;
	public static Texture2D buble3;
	public static Texture2D dolphin1;
	public static Texture2D dolphin2;
	public static Texture2D turtle1;
	public static Texture2D turtle2;
	public static Texture2D spray_water1;
	public static Texture2D spray_water2;
	public static Texture2D spray_water3;
	public static Texture2D fire;
	/**
	 * Loaded from stars2.png. The field name has no "s", so a search by field name will not find
	 * the file name.
	 */
	public static Texture2D star2;
	public static Texture2D panda_sweat;
	public static Texture2D panda_smile;
	/**
	 * Nine frames loaded one after another with nothing between them. loadFishing updates the
	 * label only after all nine are done.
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
	
	/**
	 * Runs makePNG for 27 paths in a row and stores each result. The label argument must not be
	 * null: the first setText comes after three textures are already loaded, so a null label
	 * throws a NullPointerException there and leaves later fields unset. The percentages are fixed
	 * strings, not computed from a count, so adding or removing a load does not change them.
	 */
	public static void loadWelcome(Label label){
		// The first three loads finish before any progress text is shown, so the label keeps
		// whatever text it had until after crab2.
		beach_bg = Texture2DUtil.makePNG("img/welcome/beach_bg.png");
		crab1 = Texture2DUtil.makePNG("img/welcome/crab1.png");
		crab2 = Texture2DUtil.makePNG("img/welcome/crab2.png");
		label.setText("loading...10%");
		crab_footprint1 = Texture2DUtil.makePNG("img/welcome/crab_footprint1.png");
		crab_footprint2 = Texture2DUtil.makePNG("img/welcome/crab_footprint2.png");
		crab_footprint3 = Texture2DUtil.makePNG("img/welcome/crab_footprint3.png");
		label.setText("loading...15%");
		panda_walking1 = Texture2DUtil.makePNG("img/welcome/panda_walking1.png");
		panda_walking2 = Texture2DUtil.makePNG("img/welcome/panda_walking2.png");
		panda_walking3 = Texture2DUtil.makePNG("img/welcome/panda_walking3.png");
		panda_laugh1 = Texture2DUtil.makePNG("img/welcome/panda_laugh1.png");
		panda_laugh2 = Texture2DUtil.makePNG("img/welcome/panda_laugh2.png");
		panda_footprint = Texture2DUtil.makePNG("img/welcome/panda_footprint.png");
		label.setText("loading...20%");
		hermit_crab1 = Texture2DUtil.makePNG("img/welcome/hermit_crab1.png");
		hermit_crab2 = Texture2DUtil.makePNG("img/welcome/hermit_crab2.png");
		label.setText("loading...25%");
		hermit_crab_footprint1 = Texture2DUtil.makePNG("img/welcome/hermit_crab_footprint1.png");
		hermit_crab_footprint2 = Texture2DUtil.makePNG("img/welcome/hermit_crab_footprint2.png");
		hermit_crab_footprint3 = Texture2DUtil.makePNG("img/welcome/hermit_crab_footprint3.png");
		label.setText("loading...30%");
		water1 = Texture2DUtil.makePNG("img/welcome/water1.png");
		water2 = Texture2DUtil.makePNG("img/welcome/water2.png");
		water3 = Texture2DUtil.makePNG("img/welcome/water3.png");
		// These three updates run back to back with no loading between them. Each replaces the
		// last, so the text goes from 30% to 45% without any work in between.
		label.setText("loading...35%");
		label.setText("loading...40%");
		label.setText("loading...45%");
		boat1 = Texture2DUtil.makePNG("img/welcome/boat1.png");
		boat2 = Texture2DUtil.makePNG("img/welcome/boat2.png");
		menu_down1 = Texture2DUtil.makePNG("img/welcome/menu_down1.png");
		menu_down2 = Texture2DUtil.makePNG("img/welcome/menu_down2.png");
		// Comes from the box folder. The matching removal is not in unloadWelcome, which removes
		// only img/welcome paths.
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		// "loading...50%" is followed at once by "loading...100%". The boat and menu loads above
		// come between 45% and 50%, and the last text set is the 100% string.
		label.setText("loading...50%");
		label.setText("loading...100%");
	}
	
	/**
	 * Calls removeTexture for the 24 img/welcome paths loaded by loadWelcome, in the same order.
	 * The static fields still hold their Texture2D references after this returns.
	 */
	public static void unloadWelcome(){
		// Fetched once and reused for every removal below.
		TextureManager tm = 	TextureManager.getInstance();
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
		// img/welcome/boat1.png is also listed in unloadFishing, because loadFishing loads the
		// same file into the boat field. This path is therefore touched by both screens' load and
		// unload methods, so the order in which they run matters for that one asset.
		tm.removeTexture("img/welcome/boat1.png");
		tm.removeTexture("img/welcome/boat2.png");
		tm.removeTexture("img/welcome/menu_down1.png");
		tm.removeTexture("img/welcome/menu_down2.png");
	}

	/**
	 * Same pattern as loadWelcome but longer: makePNG for each asset path, with a fixed percentage
	 * string written to the label after each group. It has the same null-label rule: three
	 * textures load before the first setText.
	 */
	public static void loadFishing(Label label) {
		fishing_bg = Texture2DUtil.makePNG("img/fishing/fishing_bg.png");
		islands = Texture2DUtil.makePNG("img/fishing/islands.png");
		water_wave = Texture2DUtil.makePNG("img/fishing/water_wave.png");
		// Each step of roughly five percent is a fixed string. It does not measure how many
		// textures are done; for example, nine faint frames share the step from 85% to 90%.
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
		waterweeds_long1 = Texture2DUtil.makePNG("img/fishing/waterweeds_long1.png");
		waterweeds_long2 = Texture2DUtil.makePNG("img/fishing/waterweeds_long2.png");
		waterweeds_long3 = Texture2DUtil.makePNG("img/fishing/waterweeds_long3.png");
		menu_up1 = Texture2DUtil.makePNG("img/fishing/menu_up1.png");
		menu_up2 = Texture2DUtil.makePNG("img/fishing/menu_up2.png");
		// The path here is img/welcome/boat1.png, not a fishing-folder path, so this field uses
		// the same file as boat1.
		boat = Texture2DUtil.makePNG("img/welcome/boat1.png");
		bucket = Texture2DUtil.makePNG("img/fishing/bucket.png");
		label.setText("loading...40%");
		panda = Texture2DUtil.makePNG("img/fishing/panda.png");
		panda_hand1 = Texture2DUtil.makePNG("img/fishing/panda_hand1.png");
		panda_hand2 = Texture2DUtil.makePNG("img/fishing/panda_hand2.png");
		panda_hand3 = Texture2DUtil.makePNG("img/fishing/panda_hand3.png");
		panda_hand4 = Texture2DUtil.makePNG("img/fishing/panda_hand4.png");
		bearing = Texture2DUtil.makePNG("img/fishing/bearing.png");
		rod1 = Texture2DUtil.makePNG("img/fishing/rod1.png");
		rod2 = Texture2DUtil.makePNG("img/fishing/rod2.png");
		rod3 = Texture2DUtil.makePNG("img/fishing/rod3.png");
		label.setText("loading...45%");
		// This step also loads sea_horse and turtle, even though their fields are declared further
		// down the class.
		longhook = Texture2DUtil.makePNG("img/fishing/longhook.png");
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
		// The file names use a leading zero (buble01), while the field names do not (buble1).
		buble1 = Texture2DUtil.makePNG("img/fishing/buble01.png");
		buble2 = Texture2DUtil.makePNG("img/fishing/buble02.png");
		buble3 = Texture2DUtil.makePNG("img/fishing/buble03.png");
		label.setText("loading...80%");
		fire = Texture2DUtil.makePNG("img/fishing/fire.png");
		// Reads stars2.png into the field star2. The "s" is only in the file name.
		star2 = Texture2DUtil.makePNG("img/fishing/stars2.png");
		panda_sweat = Texture2DUtil.makePNG("img/fishing/panda_sweat.png");
		panda_smile = Texture2DUtil.makePNG("img/fishing/panda_smile.png");
		label.setText("loading...85%");
		faint1 = Texture2DUtil.makePNG("img/fishing/faint1.png");
		faint2 = Texture2DUtil.makePNG("img/fishing/faint2.png");
		faint3 = Texture2DUtil.makePNG("img/fishing/faint3.png");
		faint4 = Texture2DUtil.makePNG("img/fishing/faint4.png");
		faint5 = Texture2DUtil.makePNG("img/fishing/faint5.png");
		faint6 = Texture2DUtil.makePNG("img/fishing/faint6.png");
		faint7 = Texture2DUtil.makePNG("img/fishing/faint7.png");
		faint8 = Texture2DUtil.makePNG("img/fishing/faint8.png");
		faint9 = Texture2DUtil.makePNG("img/fishing/faint9.png");
		// 90%, 95% and 100% are set back to back with no loads between them. The last value, 100%,
		// replaces the other two straight away.
		label.setText("loading...90%");
		label.setText("loading...95%");
		label.setText("loading...100%");
	}
	/**
	 * Removes every path that loadFishing passed to makePNG, in the same order, 90 in all. Like
	 * unloadWelcome, it leaves the static fields holding their existing Texture2D references.
	 */
	public static void unloadFishing(){
		// One lookup of the singleton, shared by every removeTexture call in this method.
		TextureManager tm = 	TextureManager.getInstance();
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
		// The boat path from the welcome folder. unloadWelcome removes it as well, so each of the
		// two unload methods releases that one asset.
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
		// These three paths are written with the leading zero that loadFishing used, buble01 to
		// buble03. They must match it exactly, or the removal will not line up with the load.
		tm.removeTexture("img/fishing/buble01.png");
		tm.removeTexture("img/fishing/buble02.png");
		tm.removeTexture("img/fishing/buble03.png");
		tm.removeTexture("img/fishing/fire.png");
		// Uses the file name stars2.png, as loadFishing does, not the field name star2.
		tm.removeTexture("img/fishing/stars2.png");
		tm.removeTexture("img/fishing/panda_sweat.png");
		tm.removeTexture("img/fishing/panda_smile.png");
		// Removes the nine faint frames last, in the same order loadFishing loaded them. If you
		// add or remove a frame in the load method, make the same change here so the two lists
		// still match.
		tm.removeTexture("img/fishing/faint1.png");
		tm.removeTexture("img/fishing/faint2.png");
		tm.removeTexture("img/fishing/faint3.png");
		tm.removeTexture("img/fishing/faint4.png");
		tm.removeTexture("img/fishing/faint5.png");
		tm.removeTexture("img/fishing/faint6.png");
		tm.removeTexture("img/fishing/faint7.png");
		tm.removeTexture("img/fishing/faint8.png");
		tm.removeTexture("img/fishing/faint9.png");
	}
}

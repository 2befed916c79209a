/*
 * Runs a side-scrolling game on the bayaba engine, where GameMode picks which screen's logic and
 * drawing run each frame. The screens go from a fading logo to an intro menu, then a stage-select
 * screen and play. DoGame is the per-frame entry: it calls UpdateGame for logic, draws the current
 * mode's objects, and then acts on any pending BackKey request. Each Load method rebuilds the
 * shared sprite slots, the Fore, Game and Button lists and the background, then sets GameMode and
 * switches music. Touch input arrives through TouchX/TouchY and PushButton. Per-stage clear
 * ratings are kept in a 100-byte table saved to riding.dat in external storage.
 */
package zaldenia.tr;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Vibrator;

import bayaba.engine.lib.ButtonObject;
import bayaba.engine.lib.GameInfo;
import bayaba.engine.lib.GameObject;
import bayaba.engine.lib.Sprite;
import bayaba.engine.lib.Tile;

import zaldenia.tr.data.Const;
import zaldenia.tr.data.StageData;
import zaldenia.tr.util.DM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameMain {
	 /**
	  * Holds one touch point's coordinates and pressed flag; SetKey overwrites all three together.
	  */
	 class KeyStatus {
		public int x = 0;
		public int y = 0;
		public boolean status = false;

		public void SetKey(int px, int py, boolean flag) {
			x = px;
			y = py;
			status = flag;
		}

	};

	/**
	 * The array is created with five null slots, so each element needs a KeyStatus assigned before
	 * it is read.
	 */
	public KeyStatus Key[] = new KeyStatus[5];
	public GL10 mGL = null;
	
	/**
	 * Compared against the Const.GAME_MODE_* values in UpdateGame and DoGame to choose which
	 * branch runs this frame.
	 */
	public int GameMode = 0;
	public int GameModeBak = 0;
	/**
	 * Last touch position in screen coordinates, read by PushButton and the stage-select hit
	 * tests; the stage-select code zeroes it after a hit so the same touch is not handled again
	 * next frame.
	 */
	public int TouchX = 0,TouchY = 0;
	/**
	 * Set from outside to a GAME_MODE value; DoGame returns to the intro when it equals the
	 * stage-select or play mode and then clears it to 0.
	 */
	public int BackKey = 0;
	/**
	 * Written by the stage-select update from the number of opened stages in the shown category.
	 */
	public int StageNum = 0;
	public int Category=0;
	public int Score=0;	
	/**
	 * Starting value comes from column 4 of the stage table; DamagePlayer lowers it and MovePlayer
	 * kills the player only once it drops below 0, so at 0 one more hit is still survivable.
	 */
	public int LifeCount = 0;
	/**
	 * LoadGameData resets this to 1 on every load, and each boost item picked up adds one.
	 */
	public int BoostCount = 0;
    /**
     * Resource id of the last PlayMusic call, recorded even when sound is off.
     */
    public int GameMusicIdx = 0;

    private Random MyRand = new Random();
	private Context MainContext;
	/**
	 * Sprite sheets by slot: 0 and 1 serve the logo and intro, 11 the stage select, 20 to 25 play;
	 * the whole array is also handed to LoadProject.
	 */
	private Sprite Pattern[] = new Sprite[30];
	/**
	 * Background sheet reloaded for each screen; the four Background objects each show one frame
	 * of it.
	 */
	private Sprite BgPattern = new Sprite();
	/**
	 * Receives a second copy of the stage map in LoadGameData; the collision reads in MovePlayer
	 * all go through gInfo.TileData instead.
	 */
	Tile aTile = new Tile();
	private GameObject Logo = new GameObject();
	private GameObject Player = new GameObject();
	private GameObject Oops = new GameObject();
	private GameObject LoadingPopup = new GameObject();
	private GameObject GameOverTxt = new GameObject();
	private GameObject BoostShield = new GameObject();
	private GameObject StageClearTxt = new GameObject();
	private GameObject AllClearTxt = new GameObject();

	public GameInfo gInfo;

	/**
	 * Four background pieces placed 200 px apart at x = 100, 300, 500 and 700, piece i showing
	 * frame i of BgPattern, with scroll turned off unlike map objects.
	 */
	private GameObject Background[] = new GameObject[4];

	/**
	 * Short-lived effect objects added by the Make*Effect methods; the play update moves them and
	 * removes those whose dead flag is set.
	 */
	private ArrayList<GameObject> Game = new ArrayList<GameObject>();
	/**
	 * Objects loaded from the current project file; on stage select the code treats entries 0 to 9
	 * as stage buttons and 10 to 14 as category tabs, during play they are hurdles, items and
	 * zones.
	 */
	private ArrayList<GameObject> Fore = new ArrayList<GameObject>();
	/**
	 * Rebuilt by every Load method, and positions in the list are fixed indices: on the intro 1 is
	 * play, 3 exit, 5 sound, 6 vibration and 7 privacy policy; during play 0 is boost and 2 jump.
	 */
	private ArrayList<ButtonObject> Button = new ArrayList<ButtonObject>();

	/**
	 * One byte per stage: 0 means locked, any positive value opened, and StageClear stores its 1
	 * to 4 rating here; the stage-select draw shows frame value - 1.
	 */
	private byte StageClearData[] = new byte[100];
	/**
	 * Single millisecond deadline reused by damage, death, portal travel and the stage-select
	 * delays; each setter overwrites whatever deadline was pending.
	 */
	public long OverTimer;

	/**
	 * True while a boost runs: it adds 2 px of speed per frame, blocks damage, and is cleared once
	 * BoostTimer passes.
	 */
	private boolean bBoostCheck = false;


	private boolean bFlagStageSelected = false;
	private boolean bFlagCategorySelected = false;

	private boolean bSound = true;
	private boolean bMusicPlaying = false;
	private boolean bVibe = true;
	/**
	 * Set on entering a portal; the player stays hidden until OverTimer passes and a portal-out
	 * object repositions them.
	 */
	private boolean bPortalIn = false;
	/**
	 * True when the last event on stage select was a release; category tabs only react while it is
	 * set.
	 */
	private boolean bTouchUp = false;
	
	private int nSelectedStage = 0;
	/**
	 * Global stage index; the category is its tens digit and the shown stage number its units
	 * digit.
	 */
	private int nPlayingStage = 0;
	private int nSelectedCategory = 0;
	/**
	 * Category whose stages the stage-select screen lists and whose number the play HUD shows.
	 */
	private int nDrawCategory = 0;

	private SoundPool SndPool;
	private MediaPlayer Music;
	private long BoostTimer = 0;

	/**
	 * SoundPool ids indexed by PlaySound's argument: 0 to 5 are game sounds and 10 the logo sound.
	 */
	private int SndBuff[] = new int[20];
	private Vibrator Vibe;

	/**
	 * Sets up vibration, clears the clear table, allocates sprite and background holders and loads
	 * sounds before reading saved progress.
	 */
	public GameMain(Context context, GameInfo GI) {

		int i;
		MainContext = context;
		gInfo = GI;

		Vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		for (i = 0; i < 100; i++) {
			StageClearData[i] = 0;
		}
		for (i = 0; i < Pattern.length; i++) {
			Pattern[i] = new Sprite();

		}
		for (i = 0; i < 4; i++) {
			Background[i] = new GameObject();
		}

		LoadSoundData();
		// Stage 0 is opened by default; LoadStageData overwrites the whole table when a non-empty
		// save file exists.
		StageClearData[0] = 1;
		LoadStageData();
		DM.i("StageClearData[0]:" + StageClearData[0]);
	}

	private void LoadSoundData() {

		// Allows five streams at once; each load returns an id that PlaySound later looks up by
		// slot.
		SndPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		SndBuff[0] = SndPool.load(MainContext, R.raw.shell, 0);
		SndBuff[1] = SndPool.load(MainContext, R.raw.stone, 0);
		SndBuff[2] = SndPool.load(MainContext, R.raw.fruit, 0);
		SndBuff[3] = SndPool.load(MainContext, R.raw.star, 0);
		SndBuff[4] = SndPool.load(MainContext, R.raw.oops, 0);
		SndBuff[5] = SndPool.load(MainContext, R.raw.boost, 0);
		SndBuff[10] = SndPool.load(MainContext, R.raw.logo, 0);

	}

	/**
	 * Plays the logo sound and sets trans 0 and move 0, so the logo branch of UpdateGame starts by
	 * fading it in.
	 */
	public void LoadLogoData() {
		PlaySound(10);
		Pattern[0].LoadSprite(mGL, MainContext, "logo.spr");
		Logo = new GameObject();

		Logo.SetObject(Pattern[0], 0, 0, 400, 240, 0, 0);
		Logo.trans =0;
		Logo.move = 0;
		Logo.scroll = false;

		GameMode = Const.GAME_MODE_LOGO;

	}

	public void LoadIntroData() {
		DM.f("LoadIntroData");
		int i;
		
		// nextInt(4) gives 0 to 3, so one of intro00.spr to intro03.spr is chosen.
		int bg_idx = MyRand.nextInt(4);
		BgPattern.LoadSprite(mGL, MainContext, String.format("intro%02d.spr",bg_idx));
		for (i = 0; i < 4; i++) {
			DM.i("set intro background i:" + i);
			Background[i].SetObject(BgPattern, 0, 0, (i * 200)+100, 240,
					i, 0);
			Background[i].scroll = false;
		}
				
		Pattern[0].LoadSprite(mGL, MainContext, "text.spr");
		Pattern[1].LoadSprite(mGL, MainContext, "hrd.spr");		

		gInfo.ScrollX = gInfo.ScrollY = 0;
		// A fresh list drops any earlier buttons; the order of the adds below is what UpdateGame's
		// index checks rely on.
		Button = null;
		Button = new ArrayList<ButtonObject>();
		
		ButtonObject aButton = new ButtonObject(); 
		aButton.SetButton(Pattern[0], 0, 0, 400, 240, Const.MOTION_THE_RIDING_TXT);
		Button.add(aButton);

		aButton = new ButtonObject(); 
		aButton.SetButton(Pattern[0], 2, 0, 400, 240, Const.MOTION_PLAY_TXT);
		Button.add(aButton);

		aButton = new ButtonObject(); 
		// The option button is placed off screen at 1000,1000 and hidden.
		aButton.SetButton(Pattern[0], 2, 0, 1000, 1000, Const.MOTION_OPTION_TXT);
		aButton.show = false;
		Button.add(aButton);

		aButton = new ButtonObject(); 
		aButton.SetButton(Pattern[0], 2, 0, 400, 240, Const.MOTION_EXIT_TXT);
		Button.add(aButton);

		aButton = new ButtonObject(); 
		// Running hero used as decoration; UpdateGame moves it 6 px right per frame and wraps it
		// to x 0 after 900.
		aButton.SetButton(Pattern[1], 0, 0, 400, 300, Const.MOTION_RUN_WH);
		Button.add(aButton);

		aButton = new ButtonObject(); 
		aButton.SetButton(Pattern[0],  1, 0, 630, 310, Const.MOTION_SOUND_ONOFF);
		Button.add(aButton);

		aButton = new ButtonObject(); 
		aButton.SetButton(Pattern[0],  1, 0, 740, 310, Const.MOTION_VIBE_ONOFF);
		Button.add(aButton);

		aButton = new ButtonObject(); 
		aButton.SetButton(Pattern[0],  2, 0, 650, 40, Const.MOTION_PRIVACY_POLICY);
		Button.add(aButton);

		// Restores the toggle looks from the current flags: click 103 with frame 1 is read as off
		// by UpdateGame, click 100 with frame 0 as on.
		if (!bSound) {
			Button.get(5).click = 103;
			Button.get(5).frame = 1;
		} else {
			Button.get(5).click = 100;
			Button.get(5).frame = 0;
		}

		if (!bVibe) {
			Button.get(6).click = 103;
			Button.get(6).frame = 1;
		} else {
			Button.get(6).click = 100;
			Button.get(6).frame = 0;
		}

		GameMode = Const.GAME_MODE_INTRO;

		// PlayMusic only records the id and plays nothing when sound is off.
		StopMusic();
        PlayMusic(R.raw.intro);		


	}

	/**
	 * Builds the stage-select screen for category val_category: the category's map and project
	 * fill Fore, its tab is highlighted, a hidden loading popup is appended and the stage-select
	 * music starts.
	 */
	public void LoadStageSelectData(int val_category) {
		DM.f("LoadStageSelectData() / val:"+ val_category);
		int i;
		// nextInt(2) + 1 picks intro01.spr or intro02.spr.
		int bg_idx = MyRand.nextInt(2)+1;

		bFlagStageSelected = false;
		nSelectedStage = 0;
		Fore = null;
		Fore = new ArrayList<GameObject>();
		// LoadProject fills this array and returns the count, so at most 20 objects from the
		// category project fit.
		GameObject temp[] = new GameObject[20];

		Pattern[11].LoadSprite(mGL, MainContext, "stagesel.spr");
		BgPattern.LoadSprite(mGL, MainContext, String.format("intro%02d.spr",bg_idx));
		for (i = 0; i < 4; i++) {
			Background[i].SetObject(BgPattern, 0, 0, (i * 200)+100, 240,
					i, 0);
			Background[i].scroll = false;
		}

		gInfo.TileData.LoadMap(MainContext, StageData.CategoryData[val_category][0]);
		int total = gInfo.LoadProject(mGL, MainContext, StageData.CategoryData[val_category][1], Pattern,
				temp);
		
		DM.i("LoadStageSelectData()  /  total:"+ total);
		for (i = 0; i < total; i++) {
			Fore.add(temp[i]);
		}
		

		// All five tabs start dimmed with frame 1 and the chosen one gets frame 0; a category
		// outside 0 to 4 leaves every tab dimmed and nSelectedCategory unchanged.
		Fore.get(10).frame = 1;
		Fore.get(11).frame = 1;
		Fore.get(12).frame = 1;
		Fore.get(13).frame = 1;
		Fore.get(14).frame = 1;
		
		if (val_category == 0) {
			Fore.get(10).frame = 0;
			nSelectedCategory = 0;
	
		} else	if (val_category == 1) {
			Fore.get(11).frame = 0;
			nSelectedCategory = 1;
		} else	if (val_category == 2) {
			Fore.get(12).frame = 0;
			nSelectedCategory = 2;
		} else	if (val_category == 3) {
			Fore.get(13).frame = 0;
			nSelectedCategory = 3;
		} else	if (val_category == 4) {
			Fore.get(14).frame = 0;
			nSelectedCategory = 4;
		}

		LoadingPopup = new GameObject();
		LoadingPopup.SetObject(Pattern[11], Const.TYPE_STAGE_LOADING, 0, 400, 240,
		Const.MOTION_STAGE_LOADING, 0);
		LoadingPopup.show = false;
		// Appended after the loaded objects so indices 0 to 14 keep the meaning the update code
		// expects; it is shown once a stage is touched.
		Fore.add(LoadingPopup);

		// Clearing the touch position keeps the touch that opened this screen from also landing on
		// a stage button.
		TouchX = 0;
		TouchY = 0;
		GameMode = Const.GAME_MODE_STAGE_SEL;

		StopMusic();
        PlayMusic(R.raw.stagesel);	

        nDrawCategory = nSelectedCategory;

		
	}

	/**
	 * Sets up a stage from its global index: resets score and boosts, loads sprites, map and
	 * project, derives the category, reads lives and start height from the stage table, and
	 * rebuilds the player, overlay texts and play buttons. It also serves for retrying after death
	 * and for advancing after a clear, both with nPlayingStage.
	 */
	public void LoadGameData(int val) {
		DM.f("LoadGameData() / val:" +val + " / bg:" + StageData.Data[val][2]);
		int i;

		Score = 0;
		BoostCount = 1;
		
		Fore = null;
		Fore = new ArrayList<GameObject>();

		// Background cycles with the last digit of the stage: stage 23 loads bg03.spr.
		int bg_idx = val % 10;
		DM.i("bg_idx:" + bg_idx);
		BgPattern.LoadSprite(mGL, MainContext, String.format("bg%02d.spr",bg_idx));

		
		Pattern[20].LoadSprite(mGL, MainContext, "hrd.spr");		
		Pattern[21].LoadSprite(mGL, MainContext, "building.spr");		
		Pattern[22].LoadSprite(mGL, MainContext, "item.spr");		
		Pattern[23].LoadSprite(mGL, MainContext, "text.spr");		
		Pattern[24].LoadSprite(mGL, MainContext, "effect.spr");
		Pattern[25].LoadSprite(mGL, MainContext, "build2.spr");
						 		 	
		gInfo.TileData.TileX = 32;
		gInfo.TileData.TileY = 32;
		
		// Buffer for the stage's project objects; LoadProject's returned count says how many were
		// filled.
		GameObject temp[] = new GameObject[1100];

		// Category is the tens digit: 0-9 gives 0, 10-19 gives 1, up to 40-49 giving 4; an index
		// above 49 leaves both fields as they were.
		if (val <= 9) {
			nDrawCategory = 0;
			nSelectedCategory = 0;
		}
		else if (val > 9 && val <= 19) {
			nDrawCategory = 1;
			nSelectedCategory = 1;
		}
		else if (val > 19  && val <= 29) {
			nDrawCategory = 2;
			nSelectedCategory = 2;
		}
		else if (val > 29  && val <= 39) {
			nDrawCategory = 3;
			nSelectedCategory = 3;
		}
		else if (val > 39  && val <= 49) {
			nDrawCategory = 4;
			nSelectedCategory = 4;
		}


		// The map and project load first into aTile through the LoadProject overload without mGL,
		// then into gInfo.TileData with mGL; only the second call's count fills Fore.
		aTile.LoadMap(MainContext, StageData.Data[val][0]);
		gInfo.LoadProject(MainContext, StageData.Data[val][1], Pattern, temp);

		gInfo.TileData.LoadMap(MainContext, StageData.Data[val][0]);
		int total = gInfo.LoadProject(mGL, MainContext, StageData.Data[val][1], Pattern,
				temp);

		// Column 4 of the stage row is the starting life count and column 5, used below, the
		// player's starting y, both parsed as decimal integers.
		LifeCount = Integer.parseInt(StageData.Data[val][4]);

		Fore = null;
		Game = null;
		Game = new ArrayList<GameObject>();
		Fore = new ArrayList<GameObject>();

		for (i = 0; i < 4; i++) {
			Background[i].SetObject(BgPattern, 0, 0, (i * 200)+100, 240,i, 0);
			Background[i].scroll = false;

		}

		for (i = 0; i < total; i++) {
			Fore.add(temp[i]);
		}

		// The player always starts at x 200; jump 0 means on the ground.
		Player.SetObject(Pattern[20], 0, 0, 200, Integer.parseInt(StageData.Data[val][5]),
				Const.MOTION_STOP_WH, 0);
		Player.jump = 0;
		
		// Overlays are recreated on each load, so texts shown at the end of the previous attempt
		// start hidden again.
		Oops = null;
		Oops = new GameObject();
		Oops.SetObject(Pattern[23], 0, 0, Player.x, Player.y - 200,
				Const.MOTION_OOPS_TXT, 0);
		Oops.show = false;

		GameOverTxt = null;
		GameOverTxt = new GameObject();
		GameOverTxt.SetObject(Pattern[23], 0, 0, 400, 240, Const.MOTION_GAME_OVER_TXT_BIG, 0);
		GameOverTxt.scroll = false;
		GameOverTxt.show = false;


		BoostShield = null;
		BoostShield = new GameObject();
		BoostShield.SetObject(Pattern[24], 0, 0, Player.x, Player.y, Const.MOTION_EFFECT_BOOST_SHIELD, 0);
		BoostShield.show = false;

		StageClearTxt = null;
		StageClearTxt = new GameObject();
		StageClearTxt.SetObject(Pattern[23], 0, 0, 400, 240, Const.MOTION_STAGE_CLEAR_TXT_2, 0);
		StageClearTxt.scroll = false;
		StageClearTxt.show = false;

		AllClearTxt = null;
		AllClearTxt = new GameObject();
		AllClearTxt.SetObject(Pattern[23], 0, 0, 400, 240, Const.MOTION_ALL_CLEAR_TXT, 0);
		AllClearTxt.scroll = false;
		AllClearTxt.show = false;




		// MovePlayer reads index 0 as boost and index 2 as jump; index 1 stays hidden.
		Button = null;
		Button = new ArrayList<ButtonObject>();
		
		ButtonObject aButton; 
		
		aButton = new ButtonObject();
		aButton.SetButton(Pattern[20], 3, 0, 85, 390, Const.MOTION_BIG_BTN_BOOST);
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[20], 3, 0, 600, 390, Const.MOTION_BTN_SPECIAL);
		aButton.show = false;
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[20], 3, 0, 715, 390, Const.MOTION_BIG_BTN_JUMP);
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[23], 3, 0, 400, 240, Const.MOTION_STAGE_TXT);
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[23], 3, 0, 400, 240, Const.MOTION_SCORE_TXT);
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[23], 3, 0, 400, 240, Const.MOTION_LIFE_TXT);
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[20], 0, 0, 85, 440, Const.MOTION_BTN_TEXT_BOOST);
		Button.add(aButton);

		aButton = new ButtonObject();
		aButton.SetButton(Pattern[20], 0, 0, 715, 440, Const.MOTION_BTN_TEXT_JUMP);
		Button.add(aButton);
		
		aButton = new ButtonObject();
		aButton.SetButton(Pattern[20], 0, 0, 70, 75, Const.MOTION_BTN_TEXT_BOOST_CNT);
		Button.add(aButton);

		GameMode = Const.GAME_MODE_PLAY;

		StopMusic();
        PlayMusic(R.raw.p_one);		


		DM.i("LoadGameData() -end-");

	}

	/**
	 * Passes the touch to every button's CheckButton, which sets the click values read elsewhere:
	 * 101 on the intro, 102 for jump and boost during play. After a clear, a release during play
	 * moves on to the clear mode; on stage select it records whether this event was a release.
	 */
	public void PushButton(boolean push) {

		int i;
		for (i = 0; i < Button.size(); i++) {
			Button.get(i).CheckButton(gInfo, push, TouchX, TouchY);
		}

		if (GameMode == Const.GAME_MODE_PLAY && push == false && Player.current == Const.OBJECT_CURRENT_STAGE_CLEAR) {
			DM.i("POINT UP / nPlayingStage:" + nPlayingStage);
			DM.i("GOTO STAGE CLEAR");
			// The stage index advances here, so the stage-clear branch of UpdateGame loads the
			// next stage.
			nPlayingStage++;
			GameMode = Const.GAME_MODE_STAGE_CLEAR;

		} else if (GameMode == Const.GAME_MODE_PLAY && push == false && Player.current == Const.OBJECT_CURRENT_GAME_CLEAR){
			GameMode = Const.GAME_MODE_GAME_CLEAR;

		} else if (GameMode == Const.GAME_MODE_STAGE_SEL) {
			if (push == false) {
				bTouchUp = true;
			} else {
				bTouchUp = false;
			}

		} 
	}

	/**
	 * Takes one life only if the player is not already in the damage window (effect 1) and no
	 * boost runs, then opens an 800 ms window; MovePlayer ends it and hides the Oops text when
	 * OverTimer passes.
	 */
	private void DamagePlayer() {
		DM.f("DamagePlayer() / val:0");

		if (Player.effect != 1 && !bBoostCheck) {
			PlaySound(4);
			LifeCount--;
			Player.effect = 1;
			OverTimer = System.currentTimeMillis() + 800;
			PlayVibe(100);

			Oops.x = Player.x+10;
			Oops.y = Player.y-100;
			Oops.show = true;
		}

	}
	
	/**
	 * Marks the player dead and sets a 3000 ms deadline, after which MovePlayer reloads the same
	 * stage.
	 */
	private void DeadPlayer() {
		DM.f("DeadPlayer()");
		
		Player.move = Const.HERO_STATUS_DEAD;
		Player.motion = Const.MOTION_STOP_WH;
		Player.frame = 0;
		OverTimer = System.currentTimeMillis() + 3000;
		PlayVibe(150);
		
	}
	

	/**
	 * Advances the player one frame. In normal state the player moves 5 px right (7 with boost), y
	 * is adjusted against tile attributes, jump and boost buttons are handled, and clear and death
	 * are checked. The player is pushed out of walls, JumpProc runs and timers and overlays are
	 * updated. Dead state waits for OverTimer; stopped state only keeps the jump going.
	 */
	private void MovePlayer() {

		int mx, my;
		int data = 0;

		if (Player.move == Const.HERO_STATUS_NORMAL) {

			// Tile under the player before moving; with 32 px tiles, x 200 and y 300 give column
			// 6, row 9.
			mx = (int) Player.x / gInfo.TileData.TileX;
			my = (int) Player.y / gInfo.TileData.TileY;

			// Sampled only on the ground; in the air data stays 0, and the adjustment below is
			// skipped anyway.
			if (Player.jump == 0) {
				data = gInfo.TileData.GetAttr(mx, my);
			}

			Player.x += 5;

			if (bBoostCheck) {
				Player.x += 2;
			}
			if (Player.jump == 0) {
				mx = (int) Player.x / gInfo.TileData.TileX;
			my = (int) Player.y / gInfo.TileData.TileY;

			// If the tile before the move had attribute 2 or more and the new one is 0, y moves
			// down to the next row's top, (my+1)*TileY; if it is 1, y moves up to the current
			// row's top. Example with 32 px tiles: y 300 is row 9, giving y 320 or y 288.
			if (gInfo.TileData.GetAttr(mx, my) == 0 && data >= 2) {
				Player.y = (my + 1) * gInfo.TileData.TileY;

			} else if (gInfo.TileData.GetAttr(mx, my) == 1 && data >= 2) {
				Player.y = gInfo.TileData.TileY * my;
			}
			}


			// Jump starts only from the ground, with power 850; the motion code below shows the
			// rising pose while power is 0 or more.
			if (Button.get(2).click == 102	 && Player.jump == 0) {
				Player.jump = 1;
				Player.power = 850;
				Player.frame = 0;
				PlayVibe(30);

				MakeJumpEffect(Player.x, Player.y);

			}

			// A boost needs a stored charge and no boost already running, and lasts 4000 ms.
			if (BoostCount > 0 && !bBoostCheck && Button.get(0).click == 102) {
				DM.e("BOOST ON !!");
				PlaySound(5);
				BoostCount--;
				bBoostCheck = true;
				BoostTimer = System.currentTimeMillis() + 4000;
				BoostShield.show = true;
				PlayVibe(30);

				if (BoostCount < 0) {
					BoostCount = 0;
				}

			}

			// Reaching within 100 px of the map's right edge is checked first, then falling 80 px
			// below the map bottom, and lives only when neither applied.
			if (Player.x >= gInfo.TileData.MaxX - 100) {
				DM.e("StageClear");
				StageClear();

			} else if (Player.y >= gInfo.TileData.MaxY + 80) {
				DM.e("GameOver");
				DeadPlayer();

			} else {

				// Lives lowered by a hurdle hit in UpdateGame are seen here on the next frame.
				if (LifeCount < 0) {
					DM.e("GameOver / LifeCount:" + LifeCount);
					DeadPlayer();
				}

				int nxx, ny, nyy;

				// nxx is the column half a tile ahead, ny the row just above the feet, nyy the row
				// 60 px higher.
				nxx = (int) (Player.x + (gInfo.TileData.TileX >> 1))
						/ gInfo.TileData.TileX;
				ny = (int) (Player.y - 1) / gInfo.TileData.TileY;
				nyy = (int) (Player.y - 60) / gInfo.TileData.TileY;

				// push the player back out of a wall tile ahead
				if (gInfo.TileData.GetAttr(nxx, ny) == 1
						|| gInfo.TileData.GetAttr(nxx, ny - 1) == 1 || gInfo.TileData.GetAttr(nxx, nyy) == 1) {
					// Puts the player half a tile before the wall column: with 32 px tiles and nxx
					// 10, x becomes 320 - 16 = 304.
					Player.x = gInfo.TileData.TileX * (nxx)
							- (gInfo.TileData.TileX >> 1);
				}

				// After JumpProc the pose follows jump and power: power 0 or more shows the rising
				// pose, negative the falling pose, and on the ground the run cycle advances 0.3
				// frame per update.
				Player.JumpProc(40, gInfo);

				if (Player.jump > 0) {
					if (Player.power >= 0) {

						Player.motion = Const.MOTION_JUMP_UP_WH;
						Player.frame = 0;

					} else {
						Player.motion = Const.MOTION_JUMP_DOWN_WH;
						Player.frame = 0;

					}

				} else {
					Player.motion = Const.MOTION_RUN_WH;
					Player.AddFrameLoop(0.3f);

				}
				
				// Ends the 800 ms damage window opened by DamagePlayer.
				if (Player.effect == 1 && System.currentTimeMillis() >= OverTimer) {
					Player.effect = 0;
					Oops.show = false;
				}

				// Boost ends 4000 ms after it started.
				if (bBoostCheck && System.currentTimeMillis() >= BoostTimer) {
					bBoostCheck = false;
					BoostShield.show = false;
				}

				// Overlays track the player each frame: Oops 10 px right and 100 px above, the
				// shield 50 px above.
				Oops.x = Player.x+10;
				Oops.y = Player.y-100;
				
				BoostShield.x = Player.x;
				BoostShield.y = Player.y - 50;
				BoostShield.AddFrameLoop(0.1f);
				

			}


			
		} else if (Player.move == Const.HERO_STATUS_DAMAGED) {

		} else if (Player.move == Const.HERO_STATUS_DEAD) {
			
			// The game-over text stays up until DeadPlayer's 3000 ms deadline, then the same stage
			// reloads, resetting lives, score and boosts.
			GameOverTxt.show = true;

			if (System.currentTimeMillis() >= OverTimer) {

				LoadGameData(nPlayingStage);
			}

		} else if (Player.move == Const.HERO_STATUS_STOPPED) {
			// Stopped after a clear: JumpProc still runs so an ongoing jump continues, while
			// PushButton waits for a release to leave play.
			Player.JumpProc(40, gInfo);
			Player.PutSprite(gInfo);
		}

	}

	/**
	 * Stops the player, rates the run with CalcPoint, stores the rating, opens the next stage if
	 * still locked and saves the table. Stage 49 is the last: clearing it sets game-clear instead
	 * of stage-clear. Example: clearing stage 12 with rating 3 stores 3 at index 12 and sets index
	 * 13 to 1 if it was 0.
	 */
	private void StageClear() {

		int clearstage, clearpoint;

		BoostShield.show = false;
		Player.move = Const.HERO_STATUS_STOPPED;
		Player.motion = Const.MOTION_STOP_WH;
		Player.frame = 0;

		DM.i("StageClear !!!  save stage(nPlayingStage):" + nPlayingStage
				+ " / call SaveStageData()");
		clearstage = nPlayingStage + 1;

		clearpoint = CalcPoint();
		DM.i("StageClear !! / clearpoint:" + clearpoint);
		
		// clearstage 50 is clamped to 49, so the opening step below meets the entry just written
		// with a rating of at least 1 and leaves it unchanged.
		if (clearstage > 49) {
			AllClearTxt.show = true;
			clearstage = 49;
			Player.current = Const.OBJECT_CURRENT_GAME_CLEAR;
			
			DM.i("Game Clear !!!!");

		} else {
			StageClearTxt.show = true;
			Player.current = Const.OBJECT_CURRENT_STAGE_CLEAR;
			DM.i("StageClear !!!! nPlayingStage:" + nPlayingStage);

		}

		// The new rating replaces any earlier one, higher or lower.
		StageClearData[nPlayingStage] = (byte) clearpoint;
		if (StageClearData[clearstage] == 0) {
			StageClearData[clearstage] = 1;
		}
		SaveStageData();

	}

	/**
	 * Plays the preloaded sample at full left and right volume, no loop, normal rate, only while
	 * sound is on.
	 */
	private void PlaySound(int num) {
		if (bSound) {
			SndPool.play(SndBuff[num], 1, 1, 0, 0, 1);
		}

	}

	/**
	 * Vibrates for val milliseconds while vibration is enabled.
	 */
	private void PlayVibe(int val) {
		if (bVibe) {
			Vibe.vibrate(val);
		}

	}
	
	/**
	 * With sound on, releases any current player, creates a new one for resid, loops and starts
	 * it; with sound off only resid is recorded.
	 */
	public void PlayMusic(int resid) {
		GameMusicIdx = resid;
		if (bSound) {
			DM.i(this, "PlayMusic() / resid:" + resid);
			if (Music != null) {
				DM.i(this, "in PlayMusic() / call stop");
				Music.stop();
				Music.release();
			}

			try {
			    Music = MediaPlayer.create(MainContext, resid);				
			} catch (Exception e) {
				e.printStackTrace();
			}

			Music.setLooping(true);
			Music.start();
			bMusicPlaying = true;
		}

	}

	/**
	 * Stops, releases and forgets the player so a later PlayMusic creates a new one; with nothing
	 * playing it does nothing.
	 */
	public void StopMusic() {
		DM.f("StopMusic");
			if (Music != null) {
				Music.stop();
				Music.release();
				Music = null;
				bMusicPlaying = false;
			}
	}

	/**
	 * Writes all 100 bytes of the table to riding.dat in external storage, replacing the file; I/O
	 * errors are only printed.
	 */
	private void SaveStageData() {
		File file = new File(Environment.getExternalStorageDirectory(), "riding.dat");

		try {
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(StageClearData);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads the table from riding.dat when the file exists and has data, returning true whenever
	 * the file exists; on an I/O error it deletes the file and returns false.
	 */
	private boolean LoadStageData() {
		DM.f("LoadStageData");
		File file = new File(Environment.getExternalStorageDirectory(), "riding.dat");
		
		try {
		if (file.exists()) {
			DM.i("LoadStageData() : file exists");
			
			FileInputStream fis = new FileInputStream(file);
			if (fis.available() > 0) {
				fis.read(StageClearData);
			}
			
			fis.close();
			DM.i("LoadStageData() / StageClearData:" + StageClearData);
			return true;
		}
		} catch (IOException e) {
			file.delete();
			e.printStackTrace();
			
		}
		
		return false;
	}
	

	/**
	 * Draws the decimal digits of cat left to right, xsize px apart, each as the motion's frame
	 * equal to the digit; subtracting 48, the code of '0', turns a character into its value.
	 */
	private void DisplayCategory(int cat, int x, int y, Sprite pattern, int motion, int xsize) {
		
		String str = String.format("%d", cat);
		int len = str.length();

		for (int k = 0; k < len; k++) {
			int num = str.charAt(k) - 48;
			pattern.PutAniReal(gInfo, x, y, motion, num);
			x+=xsize;
		}		
	}	

	/**
	 * Only the units digit is drawn, the stage's position inside its category: stage 23 shows 3.
	 */
	private void DisplayStage(int stage, int x, int y, Sprite pattern, int motion, int xsize) {
		
		String str = String.format("%d", stage % 10);
		int len = str.length();

		for (int k = 0; k < len; k++) {
			int num = str.charAt(k) - 48;
			pattern.PutAniReal(gInfo, x, y, motion, num);
			x+=xsize;
		}		
	}	

	/**
	 * Example: score 1250 draws frames 1, 2, 5, 0 at x, x+18, x+36 and x+54 with xsize 18.
	 */
	private void DisplayScore(int score, int x, int y, Sprite pattern, int motion, int xsize) {
		
		String str = String.format("%d", score);
		int len = str.length();

		for (int k = 0; k < len; k++) {
			int num = str.charAt(k) - 48;
			pattern.PutAniReal(gInfo, x, y, motion, num);
			x+=xsize;
		}

	}
	
	private int DisplayLifeCount(int life, int x, int y, Sprite pattern, int motion, int xsize) {
		return 0;
		
	} 	

	/**
	 * Same digit drawing as DisplayScore, applied to the boost count.
	 */
	private void DisplayBoostCount(int count, int x, int y, Sprite pattern, int motion, int xsize) {
		
		String str = String.format("%d", count);
		int len = str.length();

		for (int k = 0; k < len; k++) {
			int num = str.charAt(k) - 48;
			pattern.PutAniReal(gInfo, x, y, motion, num);
			x+=xsize;
		}		
	} 	
	
	/**
	 * Inclusive test of the point against the object's x1, y1, x2, y2 box.
	 */
	private boolean CheckPosEx(GameObject g, int px, int py) {

        if (px >= g.x1 && py >= g.y1 && px <= g.x2 && py <= g.y2) {
			return true;
		}

		return false;
	}	

	/**
	 * Adds one jump effect at 1.5x zoom to Game; the play update advances its frame by 0.2 per
	 * update.
	 */
	private void MakeJumpEffect(float x, float y) {
		DM.f("MakeJumpEffect");

		GameObject temp = new GameObject();
		temp.SetObject(Pattern[24], Const.TYPE_EFFECT_JUMP, 0, x, y, Const.MOTION_EFFECT_JUMP, 0);
		temp.SetZoom(gInfo, 1.5f, 1.5f);
		Game.add(temp);

	}
	
	/**
	 * Spawns count particles at one point, each with a random direction 0 to 359 and power 1000 to
	 * 1270 in steps of 30; the play update passes power/100 to MovebyAngle and shrinks and slows
	 * them.
	 */
	private void MakeBubbleEffect(float x, float y, int count, boolean scroll) {
		int i;

		for (i = 0; i < count; i++) {
			GameObject temp = new GameObject();
			temp.SetObject(Pattern[24], Const.TYPE_EFFECT_BUBBLE, 0, x, y, Const.MOTION_EFFECT_BUBBLE, 0);
			temp.SetZoom(gInfo, 0.6f, 0.6f);
			temp.power = MyRand.nextInt(10)*30+1000;
			temp.direct = MyRand.nextInt(360);
			temp.zx = 10;
			temp.zy = 10;
			temp.scroll = scroll;
			temp.dead = false;

			Game.add(temp);

		}

	}
	
	/**
	 * Same particle setup as MakeBubbleEffect using the ball motion at 0.7x zoom.
	 */
	private void MakeBallEffect(float x, float y, int count, boolean scroll) {
		int i;
		
		for (i = 0; i < count; i++) {
			GameObject temp = new GameObject();
			temp.SetObject(Pattern[24], Const.TYPE_EFFECT_BALL, 0, x, y, Const.MOTION_EFFECT_BALL, 0);
			temp.SetZoom(gInfo, 0.7f, 0.7f);
			temp.power = MyRand.nextInt(10)*30+1000;
			temp.direct = MyRand.nextInt(360);
			temp.zx = 10;
			temp.zy = 10;
			temp.scroll = scroll;
			temp.dead = false;
			
			Game.add(temp);
			
		}
		
	}


	/**
	 * Same particle setup using the lightning-star motion at 0.8x zoom.
	 */
	private void MakeLightningStarEffect(float x, float y, int count, boolean scroll) {
		int i;
		
		for (i = 0; i < count; i++) {
			GameObject temp = new GameObject();
			temp.SetObject(Pattern[24], Const.TYPE_EFFECT_LIGHTNING_STAR, 0, x, y, Const.MOTION_EFFECT_LIGHTNING_STAR, 0);
			temp.SetZoom(gInfo, 0.8f, 0.8f);
			temp.power = MyRand.nextInt(10)*30+1000;
			temp.direct = MyRand.nextInt(360);
			temp.zx = 10;
			temp.zy = 10;
			temp.scroll = scroll;
			temp.dead = false;
			
			Game.add(temp);
			
		}
		
	}

	/**
	 * Same particle setup but from the item sheet's heart motion, with no SetZoom call.
	 */
	private void MakeHeartEffect(float x, float y, int count, boolean scroll) {
		int i;
		
		for (i = 0; i < count; i++) {
			GameObject temp = new GameObject();
			temp.SetObject(Pattern[22], Const.TYPE_EFFECT_HEART, 0, x, y, Const.MOTION_ITEM_LIFE_HEART, 0);
			temp.power = MyRand.nextInt(10)*30+1000;
			temp.direct = MyRand.nextInt(360);
			temp.zx = 10;
			temp.zy = 10;
			temp.scroll = scroll;
			temp.dead = false;
			
			Game.add(temp);
			
		}
		
	}
	
	/**
	 * Each particle picks at random one of nine consecutive motions starting at
	 * MOTION_EFFECT_APPLE, shown at 0.5x zoom.
	 */
	private void MakeFruitEffect(float x, float y, int count, boolean scroll) {
		int i;

		for (i = 0; i < count; i++) {
			GameObject temp = new GameObject();
			temp.SetObject(Pattern[24], Const.TYPE_EFFECT_FRUIT, 
					0, x, y, MyRand.nextInt(9)+Const.MOTION_EFFECT_APPLE, 0);
			temp.SetZoom(gInfo, 0.5f, 0.5f);
			temp.power = MyRand.nextInt(10)*30+1000;
			temp.direct = MyRand.nextInt(360);
			temp.zx = 10;
			temp.zy = 10;
			temp.scroll = scroll;
			temp.dead = false;

			Game.add(temp);

		}

	}

	/**
	 * Each particle picks at random one of six motions starting at MOTION_ITEM_BALL_START, at 0.6x
	 * zoom, and also gets effect set to 1.
	 */
	private void MakeSportBallEffect(float x, float y, int count, boolean scroll) {
		int i;

		for (i = 0; i < count; i++) {
			GameObject temp = new GameObject();
			temp.SetObject(Pattern[22], Const.TYPE_EFFECT_SPORTS_BALL, 
					0, x, y, MyRand.nextInt(6)+Const.MOTION_ITEM_BALL_START, 0);
			temp.SetZoom(gInfo, 0.6f, 0.6f);
			temp.power = MyRand.nextInt(10)*30+1000;
			temp.direct = MyRand.nextInt(360);
			temp.zx = 10;
			temp.zy = 10;
			temp.scroll = scroll;
			temp.dead = false;
			temp.effect = 1;

			Game.add(temp);

		}

	}
	
	/**
	 * Rates a cleared stage 1 to 4 by the share of collectible items still shown in Fore. Example:
	 * 40 items with 6 left gives 0.15 and rating 3; 2 left gives 0.05 and rating 4; 20 left gives
	 * 0.5 and rating 1.
	 */
	private int CalcPoint() {
		
		float ans;
		int score;
		float all_items = 0;
		float remain_items = 0;
		
		for (int i=0; i< Fore.size(); i++) {
			// Boost items, zones and hurdles are not counted as collectibles.
			if (Fore.get(i).type == Const.TYPE_ITEM_SHELL 
					|| Fore.get(i).type == Const.TYPE_ITEM_STAR
					|| Fore.get(i).type == Const.TYPE_ITEM_HEART
					|| Fore.get(i).type == Const.TYPE_ITEM_SMALL_HEART
					|| Fore.get(i).type == Const.TYPE_ITEM_FRUIT 
					|| Fore.get(i).type == Const.TYPE_ITEM_FRUIT_BIG
					|| Fore.get(i).type == Const.TYPE_ITEM_BALL			
					
					|| Fore.get(i).type == Const.TYPE_ITEM_STONE_50
					|| Fore.get(i).type == Const.TYPE_ITEM_STONE_100
					|| Fore.get(i).type == Const.TYPE_ITEM_STONE_300
					|| Fore.get(i).type == Const.TYPE_ITEM_STONE_500
					|| Fore.get(i).type == Const.TYPE_ITEM_STONE_LEAF
					|| Fore.get(i).type == Const.TYPE_ITEM_STONE_PI) {
					 

				all_items++;
				
				if (Fore.get(i).show) {
					remain_items++;				
				}
					
				
			}

		}
		
		// share of items left uncollected
		ans = remain_items / all_items;
		
		
		// Bands: at most 0.1 gives 4, up to 0.2 gives 3, below 0.45 gives 2, anything else 1, so
		// exactly 0.45 gives 1. With no collectibles the ratio is 0/0, NaN, every comparison fails
		// and the rating is 1.
		if (ans <= 0.1) {
			score = 4;
			
		} else if (ans <= 0.2 && ans > 0.1) {
			score = 3;
			
		} else if (ans < 0.45 && ans > 0.2) {
			score = 2;
			
		} else {
			score = 1;
		}
		
		DM.i("CalcPoint() / all_items:"+all_items + " / remain_items:"+remain_items + " / ans:" + ans + " / score:"+score);

		return score;
		
	}

	/**
	 * Per-frame logic chosen by GameMode; each branch ends with the scroll clamped to the map,
	 * except when an intro button press returns early.
	 */
	public void UpdateGame() {

		if (GameMode == Const.GAME_MODE_INTRO) {
			int i;

			// A button whose click is 101 runs its action, is reset and returns at once, so one
			// press is handled per frame and later buttons wait.
			for (i = 0; i < Button.size(); i++) {
				if (Button.get(i).click == 101) {
					DM.i("BUTTON CLK CHECK");

					if (i == 1) {
						DM.i("PLAY BUTTON");
						
						PlayVibe(30);
						
						// Opens stage select on the furthest category reached: more than 40 opened
						// stages gives 4, 31-40 gives 3, 21-30 gives 2, 11-20 gives 1, else 0; for
						// example 23 opened shows category 2.
						int openedStages = 0;
						for (int t = 0; t < 100; t++) {
							if (StageClearData[t] > 0) {
								openedStages++;
							}
						}
						DM.i("openedStages:" + openedStages);
						
						if (openedStages > 40) {
							LoadStageSelectData(4);
							
						} else if (openedStages > 30 && openedStages <= 40) {
							LoadStageSelectData(3);
							
						} else if (openedStages > 20 && openedStages <= 30) {
							LoadStageSelectData(2);
							
						} else if (openedStages > 10 && openedStages <= 20) {
							LoadStageSelectData(1);
							
						} else {
							LoadStageSelectData(0);
						}
						
					}

					if (i == 2) {
						DM.i("OPTION BUTTON");
						
					}

					if (i == 3) {
						DM.i("EXIT BUTTON");
						StopMusic();
						// Music is stopped before the process ends.
						System.exit(0);
						
					}
					
					if (i == 7) {
						DM.i("link ------------------------------");
						// Posts Const.MH_MSG_PRIVACY_POLICY to TheRiding.mainHandler and leaves
						// showing it to that handler.
						TheRiding.mainHandler.sendEmptyMessage(Const.MH_MSG_PRIVACY_POLICY);
					}
					
					Button.get(i).ResetButton();
					
					return;

				} else if (Button.get(i).click == 103) {
					

					// The toggles are read every frame: click 103 turns sound or vibration off,
					// and sound off also stops the music.
					if (i == 5) {
						bSound = false;
						StopMusic();
					}
					if (i == 6) {
						bVibe = false;
					}
					
				} else {
					
					// Any click other than 101 and 103 turns the toggle back on, restarting the
					// intro track if no music is playing.
					if (i == 5) {
						bSound = true;
						if (!bMusicPlaying) {
							PlayMusic(R.raw.intro);
							bMusicPlaying = true;
						}
					}
					if (i == 6) {
						bVibe = true;
					}
				}

				// Decoration runner moves 6 px per frame and wraps to x 0 past 900.
				if (Button.get(i).motion == Const.MOTION_RUN_WH) {

					Button.get(i).x += 6;
					if (Button.get(i).x > 900) {
						Button.get(i).x = 0;
					}

				}

			}
		} else if (GameMode == Const.GAME_MODE_STAGE_SEL) {
			int i;
			
			// Counts opened stages across all categories, then turns that into the count within
			// nDrawCategory by subtracting category*10, capped at 10 below category 4. Example: 23
			// opened gives 3 buttons in category 2, 10 in category 1, and a negative count, so no
			// buttons, in category 3.
			int dispStage = 0;
			
			for (i = 0; i < 100; i++) {
				if (StageClearData[i] > 0) {
					dispStage++;
				}			
			}
			
			if (nDrawCategory == 0) {
				if (dispStage > 10) {
					dispStage = 10;
					StageNum = dispStage;
				}
			} else if (nDrawCategory == 1) {
				dispStage -= nDrawCategory * 10;
				StageNum = dispStage;
				if (StageNum > 10) {
					dispStage = 10;
					StageNum = dispStage;
				}
				
			} else if (nDrawCategory == 2) {
				dispStage -= nDrawCategory * 10;
				StageNum = dispStage;
				if (StageNum > 10) {
					dispStage = 10;
					StageNum = dispStage;
	
				}
			} else if (nDrawCategory == 3) {
				dispStage -= nDrawCategory * 10;
				StageNum = dispStage;
				if (StageNum > 10) {
					dispStage = 10;
					StageNum = dispStage;
	
				}
			} else if (nDrawCategory == 4) {
				dispStage -= nDrawCategory * 10;
				StageNum = dispStage;
			}
				

			// Until a stage is picked, the first dispStage Fore entries are turned into stage
			// buttons; the rest keep their loaded look.
			if (!bFlagStageSelected) {
				
				for (i = 0; i < dispStage; i++) {
					Fore.get(i).SetObject(Pattern[11], 2, 0, Fore.get(i).x,
						Fore.get(i).y, Const.MOTION_STAGE_BUTTON, 0);
					Fore.get(i).PutSprite(gInfo);
				}
			

				for (i = 0; i < Fore.size(); i++) {

					// Tabs react only after a release; a tab at index 10 to 14 maps to category i
					// % 10, and the reload waits 300 ms on OverTimer.
					if (CheckPosEx(Fore.get(i), TouchX, TouchY) 
					&& Fore.get(i).type == Const.TYPE_STAGE_CATEGORY && bTouchUp) {
						Fore.get(10).frame = 1;
						Fore.get(11).frame = 1;
						Fore.get(12).frame = 1;
						Fore.get(13).frame = 1;
						Fore.get(14).frame = 1;

						Fore.get(i).frame = 0;
						nSelectedCategory = i % 10;
						bFlagCategorySelected = true;
						
						OverTimer = System.currentTimeMillis() + 300;
						
						TouchX = 0;
						TouchY = 0;

						
						PlayVibe(30);
					}
					

					// Stage buttons react to any touch inside their box; the stage index is
					// category*10 plus the button's position, so category 2, button 3 gives stage
					// 23, loaded 200 ms later.
					if (CheckPosEx(Fore.get(i), TouchX, TouchY) 
					&& Fore.get(i).motion == Const.MOTION_STAGE_BUTTON) {
						DM.e("CheckPosEx() / i:" + i + "nSelectedCategory:" + nSelectedCategory + "  touched / x:" + TouchX + " / y:" + TouchY +
								" / Fore x:" + Fore.get(i).x + " / Fore y:" + Fore.get(i).y);
						bFlagStageSelected = true;
						Fore.get(i).SetObject(Pattern[11], 2, 0, Fore.get(i).x,
								Fore.get(i).y, Const.MOTION_STAGE_BUTTON, 1);
						Fore.get(i).DrawSprite(gInfo);
						LoadingPopup.show = true;
						
						TouchX = 0;
						TouchY = 0;
						nPlayingStage = nSelectedStage = nSelectedCategory * 10 + i;
						
						DM.e("Selected stage nPlayingStage:" + nPlayingStage + " / nSelectedStage:" + nSelectedStage);

						OverTimer = System.currentTimeMillis() + 200;
						
						PlayVibe(30);
						
					}
					
	

				}

			}			

			//////////////////////////////////
			
			if (bFlagStageSelected && OverTimer < System.currentTimeMillis()) {
				// Both loads wait for their deadline, so the pressed button and the loading popup
				// are drawn at least once before the screen changes.
				LoadGameData(nSelectedStage);
				nSelectedStage = 0;
				bFlagStageSelected = false;
			}

			// Reloads the stage-select screen for the tab chosen above once its 300 ms delay has
			// passed.
			if (bFlagCategorySelected && OverTimer < System.currentTimeMillis()) {
				bFlagCategorySelected = false;
				DM.i("call LoadStageSelectData() / " + nSelectedCategory);
				LoadStageSelectData(nSelectedCategory);
				
			}
			
			
			//////////////////////////////////
		
		} else if (GameMode == Const.GAME_MODE_PLAY) {

			int i;

			// The player moves first, so the object checks below use this frame's new position.
			MovePlayer();

			for (i=0; i<Fore.size();i++) {
				// A slow zone takes back 1 px per frame, 1.5 px with boost, from the 5 or 7 px
				// advance; overlapping zones each apply.
				if (Fore.get(i).type == Const.TYPE_ITEM_SLOW_ZONE
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)) {
					DM.i("in slow zone !");
					
					if (bBoostCheck) {
						Player.x -= 1.5f;
					} else {
						Player.x -= 1.0f;
					}
				}
				
				// Hurdle 1,2,3
				if (Fore.get(i).type == Const.TYPE_HURDLE_TREE 
						|| Fore.get(i).type == Const.TYPE_HURDLE_BOX
						|| Fore.get(i).type == Const.TYPE_HURDLE_SPIKE) {
					// Hurdles call DamagePlayer on every overlapping frame; its effect and boost
					// checks keep one contact from costing more than one life per 800 ms.
					if(gInfo.CrashCheck(Player, Fore.get(i), -20, -10)) {
						DamagePlayer();
					}
					
					if (Fore.get(i).type == Const.TYPE_HURDLE_SPIKE) {
						Fore.get(i).AddFrameLoop(0.07f);
					}
					
				}
				
				// Each item scores once: pickup hides it, hidden items are skipped, and CalcPoint
				// counts hidden items as collected.
				if (Fore.get(i).type == Const.TYPE_ITEM_SHELL
						&& Fore.get(i).show == true
						&& gInfo.CrashCheck(Player, Fore.get(i),-20,0)) {
					
					PlaySound(0);
					MakeBallEffect(Fore.get(i).x, Fore.get(i).y, 5, true);
					Score += 100;
					Fore.get(i).show = false;
				}

				if ((Fore.get(i).type == Const.TYPE_ITEM_STONE_50 
						|| Fore.get(i).type == Const.TYPE_ITEM_STONE_100
						|| Fore.get(i).type == Const.TYPE_ITEM_STONE_300
						|| Fore.get(i).type == Const.TYPE_ITEM_STONE_500
						|| Fore.get(i).type == Const.TYPE_ITEM_STONE_LEAF
						|| Fore.get(i).type == Const.TYPE_ITEM_STONE_PI)
						&& Fore.get(i).show == true) {
					if (gInfo.CrashCheck(Player, Fore.get(i),-20,0)) {
						
						PlaySound(1);
						MakeBubbleEffect(Fore.get(i).x, Fore.get(i).y, 8, true);
						// The stone's Const type value itself is added to the score.
						Score += Fore.get(i).type;
						Fore.get(i).show = false;
					}

					Fore.get(i).AddFrameLoop(0.2f);
				}
				
				
				if (Fore.get(i).type == Const.TYPE_ITEM_HEART
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)
						&& (Fore.get(i).show == true)) {
					PlaySound(3);
					MakeHeartEffect(Fore.get(i).x, Fore.get(i).y, 20, true);
					// A big heart adds a life, while the small heart below adds 1000 points
					// instead.
					LifeCount++;
					Fore.get(i).show = false;
				}

				if (Fore.get(i).type == Const.TYPE_ITEM_SMALL_HEART
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)
						&& (Fore.get(i).show == true)) {
					PlaySound(3);
					MakeHeartEffect(Fore.get(i).x, Fore.get(i).y, 20, true);
					Score+= 1000;
					Fore.get(i).show = false;
				}
				
				if (Fore.get(i).type == Const.TYPE_ITEM_STAR
						&& Fore.get(i).show == true
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)) {
					
					PlaySound(3);
					MakeLightningStarEffect(Fore.get(i).x, Fore.get(i).y, 5, true);
					Score += 100;
					Fore.get(i).show = false;
				}
				
								
				if (Fore.get(i).type == Const.TYPE_ITEM_BOOST
						&& Fore.get(i).show == true
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)) {
					
					PlaySound(3);
					MakeLightningStarEffect(Fore.get(i).x, Fore.get(i).y, 20, true);
					// Boost items add one stored boost for the boost button to spend.
					BoostCount++;
					Fore.get(i).show = false;
				}
				
				if ((Fore.get(i).type == Const.TYPE_ITEM_FRUIT 
						|| Fore.get(i).type == Const.TYPE_ITEM_FRUIT_BIG )
						&& Fore.get(i).show == true
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)) {
					DM.i("과일 획득");
					PlaySound(2);
					MakeFruitEffect(Fore.get(i).x, Fore.get(i).y, 8, true);
					
					if (Fore.get(i).type == Const.TYPE_ITEM_FRUIT) {
						
						Score+= 100;
						
					} else if (Fore.get(i).type == Const.TYPE_ITEM_FRUIT_BIG) {
					
						Score+=200;
						
					}
					Fore.get(i).show = false;
				}

				if (Fore.get(i).type == Const.TYPE_ITEM_BALL
						&& Fore.get(i).show == true
						&& gInfo.CrashCheck(Player, Fore.get(i),-10,0)) {

					PlaySound(2);
					MakeSportBallEffect(Fore.get(i).x, Fore.get(i).y, 8, true);

					Score+=250;

					Fore.get(i).show = false;
				}

				
				
				// Only while falling with jump 1 and negative power: power is reset to 700,
				// sending the player upward again.
				if (Fore.get(i).type == Const.TYPE_ZONE_UPDRAFT) {
					if (gInfo.CrashCheck(Player, Fore.get(i), 0, 10) && Player.jump == 1 && Player.power < 0) {
						DM.e("상승 기류");
						Player.power = 0;
						Player.power += 700;
					}
				
					Fore.get(i).AddFrameLoop(0.3f);					
				}
				
				// Once the entry deadline passes, the first portal-out in Fore order places the
				// player and clears bPortalIn, so later portal-out objects do nothing.
				if (Fore.get(i).type == Const.TYPE_ZONE_PORTAL_OUT) {
					if (bPortalIn && (System.currentTimeMillis() > OverTimer )) {
						bPortalIn = false;
						Player.show = true;
						Player.x = Fore.get(i).x+10;
						Player.y = Fore.get(i).y-10;
					}
					
					Fore.get(i).AddFrameLoop(0.1f);
				}	
				
				if (Fore.get(i).type == Const.TYPE_ZONE_PORTAL_IN) {
					// Hides the player and cancels any jump; the exit happens 400 ms later at the
					// first portal-out object in Fore.
					if (gInfo.CrashCheck(Player, Fore.get(i), -30, -5)) {
						DM.i("포탈로 IN.");
						bPortalIn  = true;
						OverTimer = System.currentTimeMillis() + 400;
						Player.show = false;
						Player.jump = 0;
					}
					
					Fore.get(i).AddFrameLoop(0.1f);
				}	
				
				
				if (Fore.get(i).type == Const.TYPE_ZONE_PORTAL_GROUND) {
					Fore.get(i).AddFrameLoop(0.1f);
				}
				
			}
			
			
			/////////////////////////////////////////////////

			for (i = 0; i < Game.size(); i++) {

				// Particles move by power/100 along their angle, shrink 0.02 per update and lose
				// 90 power down to a floor of 100; from 1000 they reach it after 10 updates. They
				// are marked dead once scale is 0.1 or less.
				if (Game.get(i).type == Const.TYPE_EFFECT_BALL
					|| Game.get(i).type == Const.TYPE_EFFECT_BUBBLE
					|| Game.get(i).type == Const.TYPE_EFFECT_LIGHTNING_STAR
					|| Game.get(i).type == Const.TYPE_EFFECT_HEART
					|| Game.get(i).type == Const.TYPE_EFFECT_FRUIT
					|| Game.get(i).type == Const.TYPE_EFFECT_SPORTS_BALL) {
					Game.get(i).MovebyAngle( gInfo, Game.get(i).direct, Game.get(i).power / 100 );
					Game.get(i).Zoom(gInfo, -0.02f, -0.02f);
					Game.get(i).power -= 90;

					if (Game.get(i).power < 100) {
						Game.get(i).power = 100;
					}

					if (Game.get(i).scalex <= 0.1f) {
						Game.get(i).dead = true;

					}


				}
				
				if (Game.get(i).type == Const.TYPE_EFFECT_JUMP) {
					Game.get(i).AddFrame(0.2f);
				}
				
				// Removing shifts later entries down, so i steps back to visit the one that moved
				// into this slot.
				if (Game.get(i).dead) {

					Game.remove(i);
					i--;
				}
			}
			

			// Camera keeps the player 250 px from the left and 300 px from the top of the view,
			// before the clamp below.
			gInfo.ScrollX = Player.x - 250;
			gInfo.ScrollY = Player.y - 300;
			
			
		} else if (GameMode == Const.GAME_MODE_STAGE_CLEAR) {
			
			// Entered after PushButton saw a release; clears the clear flag and loads
			// nPlayingStage, which PushButton already advanced.
			Player.current = Const.OBJECT_CURRENT_NORMAL;
			LoadGameData(nPlayingStage);
			
		} else if (GameMode == Const.GAME_MODE_GAME_CLEAR) {
			
			// After the last stage, play returns to stage select on category 4.
			Player.current = Const.OBJECT_CURRENT_NORMAL;
			LoadStageSelectData(4);
			
		} else if (GameMode == Const.GAME_MODE_LOGO) {
			
			// Three phases on Logo.move: fade in by 0.02 per frame (about 50 frames to full), hold
			// 1500 ms, fade out, then open the intro.
			if (Logo.move == 0) {
				Logo.trans += 0.02f;
				if (Logo.trans >= 1) {
					Logo.trans = 1;
					Logo.move = 1;
					Logo.atimer = System.currentTimeMillis();
				}


			} else if (Logo.move == 1) {
				if (System.currentTimeMillis() - Logo.atimer >= 1500) {
					Logo.move = 2;
				}

				
			} else if (Logo.move == 2) {
				Logo.trans -= 0.02f;
				if (Logo.trans <= 0) {
					LoadIntroData();
				}
			}
			
		}

		// Keeps the view inside the map: with MaxX 3200 and ScreenX 800, ScrollX stays in 0 to
		// 2400; as the lower bound is applied first, a map narrower than the screen ends with a
		// negative scroll.
		if (gInfo.ScrollX < 0) {
			gInfo.ScrollX = 0;
		}

		if (gInfo.ScrollY < 0) {
			gInfo.ScrollY = 0;
		}

		if (gInfo.ScrollX >= gInfo.TileData.MaxX - gInfo.ScreenX ) {
			gInfo.ScrollX = gInfo.TileData.MaxX - gInfo.ScreenX ;
		}

		if (gInfo.ScrollY >= gInfo.TileData.MaxY - gInfo.ScreenY ) {
			gInfo.ScrollY = gInfo.TileData.MaxY - gInfo.ScreenY ;
		}

		
		
	}

	/**
	 * Runs UpdateGame and then draws the current mode; because UpdateGame may switch modes, the
	 * drawing uses the new mode's objects.
	 */
	public void DoGame() {

		int i;
		
		UpdateGame();

		if (GameMode == Const.GAME_MODE_INTRO) {

			for (i = 0; i < 4; i++) {
				Background[i].DrawSprite(gInfo);
			}

			// The decoration runner's frame advances 0.25 per draw here, separate from its
			// movement in UpdateGame.
			for (i = 0; i < Button.size(); i++) {
				Button.get(i).DrawSprite(mGL, gInfo, null);

				if (Button.get(i).motion == Const.MOTION_RUN_WH) {
					Button.get(i).AddFrameLoop(0.25f);
				}

			}

		} else if (GameMode == Const.GAME_MODE_STAGE_SEL) {
			
			for (i = 0; i < 4; i++) {
				Background[i].DrawSprite(gInfo);
			}

			for (i=0; i< Fore.size();i++) {
	
				
				Fore.get(i).DrawSprite(gInfo);
				// Tab number frames come from list position, i - 10, so 0 to 4 for tabs 10 to 14.
				if (Fore.get(i).motion == Const.MOTION_STAGE_CATEGORY) {
					
					Pattern[11].PutAniReal(gInfo, (int)Fore.get(i).x+43,	(int)Fore.get(i).y+37, Const.MOTION_STAGE_NUM_PURPLE, i-10);
				}		
				// Stage buttons draw number frame i and a rating badge from StageClearData at i +
				// category*10 using value - 1, so rating 3 draws frame 2.
				if (Fore.get(i).motion == Const.MOTION_STAGE_BUTTON) {
					Pattern[11].PutAniReal(gInfo, (int)Fore.get(i).x+50,	(int)Fore.get(i).y+40, Const.MOTION_STAGE_NUM_WHITE, i);
					int dataIdx = i + (nDrawCategory*10);
					Pattern[11].PutAniReal(gInfo, (int)Fore.get(i).x,	(int)Fore.get(i).y+0, Const.MOTION_STAGE_POINT, StageClearData[dataIdx]-1);
				}	
			}
			

			
		} else if (GameMode == Const.GAME_MODE_PLAY) {

			
			// Drawn in this order: background, map objects, effects, player, overlay texts,
			// buttons, then the HUD.
			for (i = 0; i < 4; i++) {
				Background[i].DrawSprite(gInfo);
			}
			
			for (i = 0; i < Fore.size(); i++) {

				Fore.get(i).DrawSprite(gInfo);
			}


			for (i = 0; i < Game.size(); i++) {

				Game.get(i).DrawSprite(gInfo);
			}

			Player.DrawSprite(gInfo);
			Oops.DrawSprite(gInfo);
			BoostShield.DrawSprite(gInfo);
			GameOverTxt.DrawSprite(gInfo);
			StageClearTxt.DrawSprite(gInfo);
			AllClearTxt.DrawSprite(gInfo);
			

			for (i = 0; i < Button.size(); i++) {
				Button.get(i).DrawSprite(mGL, gInfo, null);
				

			}

			// HUD shows category, a dash and the units digit of the stage, so stage 23 reads 2-3;
			// score starts at x 345 and the boost count at 135,70.
			DisplayCategory(nDrawCategory, 110, 28, Pattern[23], Const.MOTION_SMALL_GRAY_NUM, 18);
			Pattern[23].PutAniReal(gInfo, 130, 28, Const.MOTION_DASH_MARK, 0);
			
			DisplayStage(nPlayingStage, 150, 28, Pattern[23], Const.MOTION_SMALL_GRAY_NUM, 18);
			
			
			DisplayScore(Score, 345, 28, Pattern[23], Const.MOTION_SMALL_GRAY_NUM, 18);
			
			DisplayBoostCount(BoostCount, 135, 70, Pattern[23], Const.MOTION_MEDIUM_GREEN_NUM, 18);
			
			// One heart per remaining life, 25 px apart from x 630; zero or negative lives draw
			// none.
			for (i = 0; i < LifeCount; i++) {
				Pattern[22].PutAniReal(gInfo, i*25 + 630, 28, Const.MOTION_ITEM_LIFE_HEART, 0);
			}
					

		} else if (GameMode == Const.GAME_MODE_LOGO) {
			
			Logo.DrawSprite(gInfo);
			
		}

		// Back from stage select or play both return to the intro; any other BackKey value is left
		// unchanged.
		if (BackKey == Const.GAME_MODE_STAGE_SEL) {
			LoadIntroData();
			BackKey = 0;
		} else if (BackKey == Const.GAME_MODE_PLAY) {
			LoadIntroData();
			BackKey = 0;
		}

	}

}

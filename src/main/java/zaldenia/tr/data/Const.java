/*
 * Holds the game's shared constants: game modes, hero states, object type codes, stage file names,
 * a handler message code and animation indexes. Nothing here runs; other classes compare their
 * fields against these values. For example, TheRiding compares GameMode with GAME_MODE_PLAY and
 * GAME_MODE_PAUSE and switches on MH_MSG_PRIVACY_POLICY in its handler. Several groups start again
 * from zero, so a number means something only with the group it is compared against. Changing a
 * value changes behaviour wherever it is compared or used as an index, not just its name.
 */
package zaldenia.tr.data;

import zaldenia.tr.BuildConfig;

public class Const {
	/**
	 * Copies BuildConfig.DEBUG, which is false here. Both are compile-time constants, so any
	 * branch guarded by this flag is dead code in this build.
	 */
	public static final boolean FOR_DEV_CODE = BuildConfig.DEBUG;

	//---------------------------------------//
	// GAME_MODE 정의
	//---------------------------------------//
	
	public static final int GAME_MODE_INTRO              = 0; // 게임 최초 시작
	/**
	 * The numeric order is part of the behaviour: TheRiding.onBackPressed treats every mode
	 * greater than or equal to this one as in-game. Any new mode given a number of 1 or more takes
	 * the BackKey path, and anything below 1 would exit the process on back.
	 */
	public static final int GAME_MODE_PLAY               = 1; // 게임 진행
	public static final int GAME_MODE_STAGE_SEL          = 2; // 스테이지 선택
	public static final int GAME_MODE_LOGO               = 3; // 회사 로고
	public static final int GAME_MODE_STAGE_CLEAR        = 4; // 스테이지 클리어 모드
	public static final int GAME_MODE_GAME_CLEAR         = 5; // 게임 클리어 모드
	/**
	 * onPause writes this value after copying the current mode into GameModeBak, and onResume
	 * copies GameModeBak back, so pause never has to remember which mode it interrupted.
	 */
	public static final int GAME_MODE_PAUSE              = 6; // 게임잠시 멈춤
	
	//---------------------------------------//
	// HERO_STATUS
	//---------------------------------------//
	public static final int HERO_STATUS_NORMAL      = 0;
	/**
	 * Hero states are a separate numbering from game modes; 0 to 3 here says nothing about the
	 * mode with the same number.
	 */
	public static final int HERO_STATUS_DAMAGED     = 1; // 공격을 당함
	public static final int HERO_STATUS_STOPPED     = 2; // 잠시멈춤, 비틀걸이고 움직임 않할때
	public static final int HERO_STATUS_DEAD        = 3;
	
	//---------------------------------------//
	// 화면에 뿌려주어야할 객체를 지칭하는 값
	//---------------------------------------//
	public static final int OBJECT_CURRENT_NORMAL			= 0;
	/**
	 * These do not share numbers with the matching game modes: stage clear is 1 here but 4 as a
	 * game mode. Any conversion between the two has to map each value explicitly.
	 */
	public static final int OBJECT_CURRENT_STAGE_CLEAR		= 1;
	public static final int OBJECT_CURRENT_GAME_CLEAR		= 2;

	//*******************************************//
	//*   오브젝트 종류를 나타내는 상수               //
	//*******************************************//
	public static final int TYPE_STAGE_LOADING 	= 10;
	public static final int TYPE_STAGE_CATEGORY 	= 11;
	
	// Unmovable Objects
	public static final int TYPE_ZONE_UPDRAFT = 1000;
	/**
	 * Zone types step by 1000; 4000 is taken by TYPE_EFFECT_JUMP and 5000 by
	 * TYPE_ZONE_PORTAL_GROUND.
	 */
	public static final int TYPE_ZONE_PORTAL_IN = 2000;
	public static final int TYPE_ZONE_PORTAL_OUT = 3000;
	public static final int TYPE_ZONE_PORTAL_GROUND = 5000;

	// effect
	public static final int TYPE_EFFECT_BALL = 1;
	/**
	 * Effect type codes are not animation indexes. For ball through stars the MOTION_EFFECT index
	 * is one less than the type (TYPE_EFFECT_STARS 5 gives MOTION_EFFECT_STARS 4). From heart on
	 * that offset no longer holds: index 5 is MOTION_EFFECT_BOOST_SHIELD.
	 */
	public static final int TYPE_EFFECT_BUBBLE = 2;
	public static final int TYPE_EFFECT_LIGHTNING_STAR = 3;
	public static final int TYPE_EFFECT_NORMAL_STAR = 4;
	public static final int TYPE_EFFECT_STARS = 5;
	public static final int TYPE_EFFECT_HEART = 6;
	public static final int TYPE_EFFECT_FRUIT = 7;
	public static final int TYPE_EFFECT_SPORTS_BALL = 8;
	public static final int TYPE_EFFECT_JUMP = 4000;

	// item
	public static final int TYPE_ITEM_STONE_50 = 50;
	/**
	 * The named groups use separate ranges: effects 1 to 8 plus 4000, hurdles 10 to 12, items 20
	 * to 28 and 50 to 700, and zones 1000 to 5000. A new code must stay clear of all of them.
	 */
	public static final int TYPE_ITEM_STONE_100 = 100;
	public static final int TYPE_ITEM_STONE_300 = 300;
	public static final int TYPE_ITEM_STONE_500 = 500;
	public static final int TYPE_ITEM_STONE_LEAF = 600;
	public static final int TYPE_ITEM_STONE_PI = 700;
	public static final int TYPE_ITEM_SHELL = 20;
	public static final int TYPE_ITEM_STAR = 21;
	public static final int TYPE_ITEM_HEART = 22;
	public static final int TYPE_ITEM_BOOST = 23;
	public static final int TYPE_ITEM_SMALL_HEART = 24;
	public static final int TYPE_ITEM_FRUIT = 25;
	public static final int TYPE_ITEM_FRUIT_BIG = 26;
	public static final int TYPE_ITEM_BALL = 27;
	public static final int TYPE_ITEM_SLOW_ZONE = 28;

	// Hurdle
	public static final int TYPE_HURDLE_TREE = 10;
	/**
	 * Hurdle codes run consecutively from 10 to 12.
	 */
	public static final int TYPE_HURDLE_BOX = 11;
	public static final int TYPE_HURDLE_SPIKE = 12;

	//*******************************************//
	//*  스테이지 맵파일 를 나타내는 상수               //
	//*******************************************//
	public static final int MAX_STAGES = 50;

	/**
	 * The .map and .prj files come as a pair with the same base name, and both must be present for
	 * a screen to have its map and its project data.
	 */
	public static final String CATEGORY_MAP_001		= 	"stgsel01.map";  
	public static final String CATEGORY_PRJ_001		= 	"stgsel01.prj";  
	
	/**
	 * There is one pair per stage, numbered 000 to 049, which is exactly MAX_STAGES (50) pairs.
	 * Stage n uses "stage" plus n zero-padded to three digits, so stage 7 is stage007.map with
	 * stage007.prj. Raising MAX_STAGES needs new pairs here.
	 */
	public static final String STAGE_MAP_000		= 	"stage000.map";  
	public static final String STAGE_PRJ_000		= 	"stage000.prj";  
	public static final String STAGE_MAP_001		= 	"stage001.map";  
	public static final String STAGE_PRJ_001		= 	"stage001.prj";  
	public static final String STAGE_MAP_002		= 	"stage002.map";  
	public static final String STAGE_PRJ_002		= 	"stage002.prj";  
	public static final String STAGE_MAP_003		= 	"stage003.map";  
	public static final String STAGE_PRJ_003		= 	"stage003.prj";  
	public static final String STAGE_MAP_004		= 	"stage004.map";  
	public static final String STAGE_PRJ_004		= 	"stage004.prj";  
	public static final String STAGE_MAP_005		= 	"stage005.map";  
	public static final String STAGE_PRJ_005		= 	"stage005.prj";  
	public static final String STAGE_MAP_006		= 	"stage006.map";  
	public static final String STAGE_PRJ_006		= 	"stage006.prj";  
	public static final String STAGE_MAP_007		= 	"stage007.map";  
	public static final String STAGE_PRJ_007		= 	"stage007.prj";  
	public static final String STAGE_MAP_008		= 	"stage008.map";  
	public static final String STAGE_PRJ_008		= 	"stage008.prj";  
	public static final String STAGE_MAP_009		= 	"stage009.map";  
	public static final String STAGE_PRJ_009		= 	"stage009.prj";  
	public static final String STAGE_MAP_010		= 	"stage010.map";  
	public static final String STAGE_PRJ_010		= 	"stage010.prj";  
	public static final String STAGE_MAP_011		= 	"stage011.map";  
	public static final String STAGE_PRJ_011		= 	"stage011.prj";  
	public static final String STAGE_MAP_012		= 	"stage012.map";  
	public static final String STAGE_PRJ_012		= 	"stage012.prj";  
	public static final String STAGE_MAP_013		= 	"stage013.map";  
	public static final String STAGE_PRJ_013		= 	"stage013.prj";  
	public static final String STAGE_MAP_014		= 	"stage014.map";  
	public static final String STAGE_PRJ_014		= 	"stage014.prj";  
	public static final String STAGE_MAP_015		= 	"stage015.map";  
	public static final String STAGE_PRJ_015		= 	"stage015.prj";  
	public static final String STAGE_MAP_016		= 	"stage016.map";  
	public static final String STAGE_PRJ_016		= 	"stage016.prj";  
	public static final String STAGE_MAP_017		= 	"stage017.map";  
	public static final String STAGE_PRJ_017		= 	"stage017.prj";  
	public static final String STAGE_MAP_018		= 	"stage018.map";  
	public static final String STAGE_PRJ_018		= 	"stage018.prj";  
	public static final String STAGE_MAP_019		= 	"stage019.map";  
	public static final String STAGE_PRJ_019		= 	"stage019.prj";  
	public static final String STAGE_MAP_020		= 	"stage020.map";  
	public static final String STAGE_PRJ_020		= 	"stage020.prj";  
	public static final String STAGE_MAP_021		= 	"stage021.map";  
	public static final String STAGE_PRJ_021		= 	"stage021.prj";  
	public static final String STAGE_MAP_022		= 	"stage022.map";  
	public static final String STAGE_PRJ_022		= 	"stage022.prj";  
	public static final String STAGE_MAP_023		= 	"stage023.map";  
	public static final String STAGE_PRJ_023		= 	"stage023.prj";  
	public static final String STAGE_MAP_024		= 	"stage024.map";  
	public static final String STAGE_PRJ_024		= 	"stage024.prj";  
	public static final String STAGE_MAP_025		= 	"stage025.map";  
	public static final String STAGE_PRJ_025		= 	"stage025.prj";  
	public static final String STAGE_MAP_026		= 	"stage026.map";  
	public static final String STAGE_PRJ_026		= 	"stage026.prj";  
	public static final String STAGE_MAP_027		= 	"stage027.map";  
	public static final String STAGE_PRJ_027		= 	"stage027.prj";  
	public static final String STAGE_MAP_028		= 	"stage028.map";  
	public static final String STAGE_PRJ_028		= 	"stage028.prj";  
	public static final String STAGE_MAP_029		= 	"stage029.map";  
	public static final String STAGE_PRJ_029		= 	"stage029.prj";  
	public static final String STAGE_MAP_030		= 	"stage030.map";  
	public static final String STAGE_PRJ_030		= 	"stage030.prj";  
	public static final String STAGE_MAP_031		= 	"stage031.map";  
	public static final String STAGE_PRJ_031		= 	"stage031.prj";  
	public static final String STAGE_MAP_032		= 	"stage032.map";  
	public static final String STAGE_PRJ_032		= 	"stage032.prj";  
	public static final String STAGE_MAP_033		= 	"stage033.map";  
	public static final String STAGE_PRJ_033		= 	"stage033.prj";  
	public static final String STAGE_MAP_034		= 	"stage034.map";  
	public static final String STAGE_PRJ_034		= 	"stage034.prj";  
	public static final String STAGE_MAP_035		= 	"stage035.map";  
	public static final String STAGE_PRJ_035		= 	"stage035.prj";  
	public static final String STAGE_MAP_036		= 	"stage036.map";  
	public static final String STAGE_PRJ_036		= 	"stage036.prj";  
	public static final String STAGE_MAP_037		= 	"stage037.map";  
	public static final String STAGE_PRJ_037		= 	"stage037.prj";  
	public static final String STAGE_MAP_038		= 	"stage038.map";  
	public static final String STAGE_PRJ_038		= 	"stage038.prj";  
	public static final String STAGE_MAP_039		= 	"stage039.map";  
	public static final String STAGE_PRJ_039		= 	"stage039.prj";  
	public static final String STAGE_MAP_040		= 	"stage040.map";  
	public static final String STAGE_PRJ_040		= 	"stage040.prj";  
	public static final String STAGE_MAP_041		= 	"stage041.map";  
	public static final String STAGE_PRJ_041		= 	"stage041.prj";  
	public static final String STAGE_MAP_042		= 	"stage042.map";  
	public static final String STAGE_PRJ_042		= 	"stage042.prj";  
	public static final String STAGE_MAP_043		= 	"stage043.map";  
	public static final String STAGE_PRJ_043		= 	"stage043.prj";  
	public static final String STAGE_MAP_044		= 	"stage044.map";  
	public static final String STAGE_PRJ_044		= 	"stage044.prj";  
	public static final String STAGE_MAP_045		= 	"stage045.map";  
	public static final String STAGE_PRJ_045		= 	"stage045.prj";  
	public static final String STAGE_MAP_046		= 	"stage046.map";  
	public static final String STAGE_PRJ_046		= 	"stage046.prj";  
	public static final String STAGE_MAP_047		= 	"stage047.map";  
	public static final String STAGE_PRJ_047		= 	"stage047.prj";  
	public static final String STAGE_MAP_048		= 	"stage048.map";  
	public static final String STAGE_PRJ_048		= 	"stage048.prj";  
	public static final String STAGE_MAP_049		= 	"stage049.map";  
	public static final String STAGE_PRJ_049		= 	"stage049.prj";  
	/**
	 * The test pair is outside the 000 to 049 numbering, so it is not counted in MAX_STAGES.
	 */
	public static final String STAGE_MAP_TEST		= 	"test.map";  
	public static final String STAGE_PRJ_TEST		= 	"test.prj";  
	

	/**
	 * The message code is the Message.what value that TheRiding.mainHandler switches on to start a
	 * browser intent. It only has to differ from any other what value sent to that handler.
	 */
	public static final int MH_MSG_PRIVACY_POLICY = 8100;   // 개인정보 처리방침 페이지 열기 메시지

	//*******************************************//
	//*    Object , Animation 번호, public static final를 나타내는 상수      //
	//*******************************************//
	
	// animation index
	public final static int MOTION_RUN_WH	 	= 0;
	/**
	 * Indexes 0 to 11 form three blocks of four, one per suffix (WH from 0, BRH from 4, BLH from
	 * 8). Inside a block the offset gives the frame: +0 run, +1 jump up, +2 jump down, +3 stop.
	 * For example, BRH stop is 4 + 3 = 7. MOTION_RUNNING_BLH fills the run slot of the third block
	 * despite its different name.
	 */
	public final static int MOTION_JUMP_UP_WH 	= 1;
	public final static int MOTION_JUMP_DOWN_WH = 2;
	public final static int MOTION_STOP_WH		= 3;
	public final static int MOTION_RUN_BRH	 	= 4;
	public final static int MOTION_JUMP_UP_BRH 	= 5;
	public final static int MOTION_JUMP_DOWN_BRH= 6;
	public final static int MOTION_STOP_BRH		= 7;
	public final static int MOTION_RUNNING_BLH	= 8;
	public final static int MOTION_JUMP_UP_BLH 	= 9;
	public final static int MOTION_JUMP_DOWN_BLH= 10;
	public final static int MOTION_STOP_BLH		= 11;
	public final static int MOTION_WALK_HERO	= 12;
	/**
	 * The button images continue in the same numbering right after the walk frame at 12. The two
	 * BIG button entries sit at the end, at 19 and 20.
	 */
	public final static int MOTION_BTN_BOOST	= 13;
	public final static int MOTION_BTN_SPECIAL	= 14;
	public final static int MOTION_BTN_JUMP 	= 15;
	public final static int MOTION_BTN_TEXT_BOOST 	= 16;
	public final static int MOTION_BTN_TEXT_JUMP 	= 17;
	public final static int MOTION_BTN_TEXT_BOOST_CNT 	= 18;
	public final static int MOTION_BIG_BTN_JUMP 	= 19;
	public final static int MOTION_BIG_BTN_BOOST 	= 20;
	
	/**
	 * Effect animation indexes start again at 0, so they overlap the hero and button indexes above
	 * and can only be used with the effect group.
	 */
	public final static int MOTION_EFFECT_BALL 		= 0;
	public final static int MOTION_EFFECT_BUBBLE 	= 1;
	public final static int MOTION_EFFECT_LIGHTNING_STAR = 2;
	public final static int MOTION_EFFECT_NORMAL_STAR   = 3;
	public final static int MOTION_EFFECT_STARS 		= 4;
	public final static int MOTION_EFFECT_BOOST_SHIELD = 5;
	/**
	 * The fruit frames take nine consecutive indexes, 6 through 14, while the effect types above
	 * have a single TYPE_EFFECT_FRUIT code.
	 */
	public final static int MOTION_EFFECT_APPLE = 6;
	public final static int MOTION_EFFECT_PEAR = 7;
	public final static int MOTION_EFFECT_KIWI = 8;
	public final static int MOTION_EFFECT_ORANGE = 9;
	public final static int MOTION_EFFECT_WATERMELON = 10;
	public final static int MOTION_EFFECT_PEAR2 = 11;
	public final static int MOTION_EFFECT_STRAWBERRY = 12;
	public final static int MOTION_EFFECT_MELON = 13;
	public final static int MOTION_EFFECT_BANANA = 14;
	/**
	 * MOTION_EFFECT_JUMP (15) and MOTION_EFFECT_PORTAL_GROUND (17) are the indexes that go with
	 * TYPE_EFFECT_JUMP and TYPE_ZONE_PORTAL_GROUND, whose type codes are in the thousands.
	 */
	public final static int MOTION_EFFECT_JUMP = 15;
	public final static int MOTION_EFFECT_CRASH_EFFECT = 16;
	public final static int MOTION_EFFECT_PORTAL_GROUND = 17;
	
	/**
	 * 30 is above the highest effect index, 17, so this does not collide with any named effect
	 * frame.
	 */
	public final static int MOTION_ITEM_BALL_START		= 30;
	
	// number / text
	public final static int MOTION_SMALL_GRAY_NUM		= 0;
	public final static int MOTION_MEDIUM_GREEN_NUM		= 1;
	public final static int MOTION_MEDIUM_PURPLE_NUM	= 2;
	public final static int MOTION_PLAY_TXT				= 4;
	public final static int MOTION_OPTION_TXT			= 5;
	public final static int MOTION_EXIT_TXT				= 6;
	public final static int MOTION_READY_TXT			= 7;
	public final static int MOTION_PAUSE_TXT			= 9;
	public final static int MOTION_RESUME_TXT			= 10;
	public final static int MOTION_STAGE_TXT			= 13;
	
	/**
	 * These are not in numeric order (11 comes after 13), so check a new value against every
	 * constant in the group before adding it, not just the neighbours.
	 */
	public final static int MOTION_GAME_OVER_TXT      	= 11;
	public final static int MOTION_ALL_CLEAR_TXT      	= 23;
	public final static int MOTION_SOUND_ONOFF		  	= 24;
	public final static int MOTION_VIBE_ONOFF		  	= 25;
	public final static int MOTION_DASH_MARK			= 26;
	public final static int MOTION_PRIVACY_POLICY	  	= 27	;

	//STAGE SEL
	public final static int MOTION_STAGE_BUTTON       	= 0;
	public final static int MOTION_STAGE_LOCK      		= 1;
	public final static int MOTION_STAGE_POINT       	= 2;
	public final static int MOTION_STAGE_NUM_WHITE      = 3;
	public final static int MOTION_STAGE_NUM_PURPLE     = 4;
	public final static int MOTION_STAGE_LOADING        = 5;
    public final static int MOTION_STAGE_CATEGORY       = 6;
	public final static int MOTION_START_TXT       		= 8;
	public final static int MOTION_THE_RIDING_TXT       = 12;
	public final static int MOTION_LIFE_TXT       		= 15;
	public final static int MOTION_BOARD_TXT       		= 16;
	public final static int MOTION_RANK_TXT       		= 17;
	public final static int MOTION_REMOVE_AD_TXT		= 18;
	public final static int MOTION_OOPS_TXT				= 19;
	public final static int MOTION_GAME_OVER_TXT_BIG	= 21;
	public final static int MOTION_STAGE_CLEAR_TXT		= 20;
	public final static int MOTION_ITEM_LIFE_HEART		= 22;
	/**
	 * Shares 22 with MOTION_ITEM_LIFE_HEART, so both constants select the same index.
	 */
	public final static int MOTION_STAGE_CLEAR_TXT_2	= 22;
	public final static int MOTION_SCORE_TXT			= 14;
	/**
	 * 3 is the last gap in the number and text group, between MOTION_MEDIUM_PURPLE_NUM (2) and
	 * MOTION_PLAY_TXT (4).
	 */
	public final static int MOTION_LARGE_RED_NUM		= 3;
}

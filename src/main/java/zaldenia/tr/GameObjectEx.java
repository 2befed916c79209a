/*
 * Extends the engine's game object with five integer fields. The constructor and initEx both set
 * all five to zero. CheckPosEx adds a hit test of a point against the object's inclusive x1..y2
 * box.
 */
package zaldenia.tr;

import bayaba.engine.lib.GameObject;

import zaldenia.tr.util.DM;

//*******************************************//
//*   [게임객체] 클래스                             //
//*******************************************//

public class GameObjectEx extends GameObject {
    public int hp; 
    public int attack_power; 
	public int has_item; 
	public int jumpEx;
	public int powerEx;
	
	public GameObjectEx() {
		DM.f("GameObjectEx()");
		hp = 0;
		attack_power = 0; 
		has_item = 0;
		jumpEx = 0;
		powerEx = 0;
		
		initEx();
	}
	
	public void initEx()
	{
		hp = 0;
		attack_power = 0; 
		has_item = 0;
		jumpEx = 0;
		powerEx = 0;
		// 여기에 새로운 변수 초기화를 입력하시면 됩니다.
	}

	/**
	 * The test is inclusive, so a point exactly on an edge hits. With x1=10, x2=20, pos_x=20 and
	 * pos_y inside, it returns true. x1, y1, x2 and y2 are fields inherited from GameObject.
	 */
	public boolean CheckPosEx(int pos_x, int pos_y) {
		if (( pos_x >= x1) && (pos_y >= y1) && ( pos_x <= x2) && (pos_y <= y2))
			return true;

		return false;
	}
}

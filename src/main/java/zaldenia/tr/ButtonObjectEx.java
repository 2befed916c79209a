package zaldenia.tr;

import bayaba.engine.lib.ButtonObject;

import zaldenia.tr.util.DM;

//*******************************************//
//*   [버튼] 클래스                              //
//*******************************************//

public class ButtonObjectEx extends ButtonObject {
    /**
     * initEx runs only after the ButtonObject constructor has finished, so fields set there are
     * not overwritten by it.
     */
    public ButtonObjectEx()
    {
        DM.f("ButtonObjectEx()");
        initEx();
    }
	
	public void initEx()
	{
		// 여기에 새로운 변수 초기화를 입력하시면 됩니다.
	}
	
}

package unnamed;

/**
 * Declaration order differs from typeId order, so ordinal() cannot stand in for typeId.
 */
public enum HomeModule
{
	
	/**
	 * NULL and END share typeId -1 and the same other values, so a lookup by typeId cannot tell
	 * them apart.
	 */
	NULL(-1,2131230885,2131100136,""),
	END(-1,2131230885,2131100136,""),
	COUNT_TIME(4,2131230905,2131099730,"倒计时"),
	TODO(9,2131230878,2131100101,"待办清单"),
	
	
	ONE(1,2131230886,2131100089,"句子集"),
	NEW_INFO(3,2131230895,2131099764,"新闻资讯"),
	TOOL(11,2131230858,2131100105,"实用工具"),
	MUSIC(16,2131230858,2131100105,"音乐播放器"),
	DECORATE(7,2131230883,2131099700,"桌面图片"),
	CLOCK(6,2131230852,2131100139,"桌面时间"),
	TIME(5,2131230872,2131099680,"APP使用时间"),
	CHAT(10,2131230881,2131099865,"互动娱乐"),
	
	
	SYSTEM(14,2131230857,2131099865,"系统信息"),
	UP(15,2131230879,2131100136,"习惯养成"),
	WEATHER(2,2131230906,2131099837,"实况天气"),
	TEXT(0,2131230904,2131099855,"桌面文字"),
	NUM(12,2131230890,2131100105,"计数器"),
	EXPRESS(8,2131230864,2131100089,"快递信息");
	
	
	public int typeId;
	public String title;
	
	// logo and color are accepted but not stored
	HomeModule(int typeId, int logo, int color, String title){
		this.typeId = typeId;
		this.title = title;
	}
	
}

package unnamed;

public enum HomeModule
{
	
	/**
	 * NULL and END share typeId -1 and an empty title, so neither field tells them apart.
	 */
	NULL(-1,R.drawable.home_module_null,R.color.home_module_null,""),
	END(-1,R.drawable.home_module_null,R.color.home_module_null,""),
	COUNT_TIME(4,R.drawable.home_module_count_time,R.color.home_module_count_time,"倒计时"),
	TODO(9,R.drawable.home_module_todo,R.color.md_red_500,"待办清单"),
	
	
	ONE(1,R.drawable.home_module_one,R.color.home_module_one,"句子集"),
	NEW_INFO(3,R.drawable.home_module_new_info,R.color.home_module_new_info,"新闻资讯"),
	TOOL(11,R.drawable.home_module_tool,R.color.home_module_tool,"实用工具"),
	MUSIC(16,R.drawable.home_module_tool,R.color.home_module_tool,"音乐播放器"),
	DECORATE(7,R.drawable.home_module_decorate,R.color.home_module_decorate,"桌面图片"),
	CLOCK(6,R.drawable.home_module_clock,R.color.home_module_clock,"桌面时间"),
	TIME(5,R.drawable.home_module_time,R.color.home_module_time,"APP使用时间"),
	CHAT(10,R.drawable.home_module_chat,R.color.home_module_chat,"互动娱乐"),
	
	
	SYSTEM(14,R.drawable.home_module_system,R.color.home_module_chat,"系统信息"),
	UP(15,R.drawable.home_module_up,R.color.home_module_null,"习惯养成"),
	WEATHER(2,R.drawable.home_module_weather,R.color.home_module_weather,"实况天气"),
	TEXT(0,R.drawable.home_module_text,R.color.home_module_text,"桌面文字"),
	NUM(12,R.drawable.home_module_num,R.color.home_module_tool,"计数器"),
	EXPRESS(8,R.drawable.home_module_express,R.color.home_module_one,"快递信息");
	
	
	/**
	 * The values used run from -1 to 16, and no entry uses 13.
	 */
	public int typeId;
	public String title;
	
	// logo and color are accepted but not stored
	HomeModule(int typeId, int logo, int color, String title){
		this.typeId = typeId;
		this.title = title;
	}
	
}

/*
 * Creates design-tab descriptors. newRequest sets the type, the shared tab icon, and the label
 * that labelOf maps from the type. labelOf returns null for types it does not list, such as 7 or
 * 9, leaving the tab to show its name instead.
 */
package unnamed;

/**
 * The descriptor of one design tab: its type, the tab icon and label, and an optional name
 * (ContainerFragment.createNamed). A type without a label of its own shows its name.
 */
public class RequestFactory {

    public static ICRequest newRequest(int type) {
        ICRequest request = new ICRequest();
        request.type = type;
        // Every tab gets the same icon; only type and label tell tabs apart.
        request.icon = R.drawable.ic_design_tab;
        request.label = labelOf(type);
        return request;
    }

    public static String labelOf(int type) {
        switch (type) {
            // Types 0 and 2 share one label, as do 14 and 32 below.
            case 0:
            case 2:
                return "背景";
            case 1:
                return "字体";
            case 3:
                return "排版";
            case 4:
                return "字号";
            case 5:
                return "天气";
            case 6:
                return "计时";
            case 8:
                return "头像";
            case 10:
                return "应用";
            case 11:
                return "好友";
            case 12:
                return "图标";
            case 13:
                return "计数";
            case 14:
            case 32:
                return "样式";
            case 15:
                return "说明";
            case 16:
                return "点击";
            case 18:
                return "功能";
            case 19:
                return "日期";
            case 20:
                return "范围";
            case 22:
                return "时间";
            case 25:
                return "标题";
            case 27:
                return "尺寸";
            case 29:
                return "气泡";
            case 31:
                return "色块";
            default:
                // Unlisted types get null, which newRequest stores as is.
                return null;
        }
    }

    public static class Request {
        public int type;
        public int icon;
        public String label;
        /**
         * newRequest never sets name, so it stays null unless a caller sets it.
         */
        public String name;
    }

    public static class ICRequest extends Request {
    }
}

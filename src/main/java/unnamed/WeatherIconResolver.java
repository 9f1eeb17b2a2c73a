/*
 * Maps a stored condition code to a drawable id. A code that parses as an int goes through the
 * numeric table, and anything else goes through the keyword table. The server argument is never
 * read, so only the form of the code chooses the table. Both tables fall back to the unknown icon,
 * so every input yields a drawable.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The weather drawable for a provider's condition code. The keyed provider (Seniverse) stores
 * numeric codes ("0".."38", "99"); the other stores pinyin keywords ("qing", "yun", "yu" ...).
 * Codes of neither kind, and the "*" placeholder, give the unknown icon.
 */
public final class WeatherIconResolver {

    private WeatherIconResolver() {
    }

    public static int getIconResId(String server, String code) {
        if (code == null) return R.drawable.weather_unknown;
        try {
            // The code is trimmed first, so " 4 " counts as numeric and gives the cloudy icon. "*"
            // fails to parse and falls through to the keyword table, which has no case for it.
            return seniverse(Integer.parseInt(code.trim()));
        } catch (NumberFormatException e) {
            return keyword(code.trim());
        }
    }

    public static int resolveIcon(String server, String code) {
        return getIconResId(server, code);
    }

    private static int seniverse(int code) {
        // && binds tighter than ||, so this condition reads as 0–3, or 38.
        if (code >= 0 && code <= 3 || code == 38) return R.drawable.weather_sunny;
        if (code >= 4 && code <= 8) return R.drawable.weather_cloudy;
        if (code == 9) return R.drawable.weather_overcast;
        if (code == 11) return R.drawable.weather_thunder;
        if (code == 12) return R.drawable.weather_hail;
        // 10 sits apart from 13–19 but also maps to rain. 11 and 12 were already caught above,
        // which is why this range test starts at 13.
        if (code == 10 || code >= 13 && code <= 19) return R.drawable.weather_rain;
        if (code >= 20 && code <= 25 || code == 37) return R.drawable.weather_snow;
        if (code >= 26 && code <= 29) return R.drawable.weather_dust;
        if (code == 30 || code == 31) return R.drawable.weather_fog;
        // Codes 32–36, 99, and any negative or larger number end up here.
        return R.drawable.weather_unknown;
    }

    private static int keyword(String code) {
        // Matching is exact and case-sensitive, so "Qing" or " qing" with an inner space gives the
        // unknown icon.
        switch (code) {
            case "qing":
                return R.drawable.weather_sunny;
            case "yun":
                return R.drawable.weather_cloudy;
            case "yin":
                return R.drawable.weather_overcast;
            case "yu":
                return R.drawable.weather_rain;
            case "lei":
                return R.drawable.weather_thunder;
            case "xue":
                return R.drawable.weather_snow;
            case "wu":
                return R.drawable.weather_fog;
            case "shachen":
                return R.drawable.weather_dust;
            case "bingbao":
                return R.drawable.weather_hail;
            default:
                return R.drawable.weather_unknown;
        }
    }
}

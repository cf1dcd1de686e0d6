/*
 * Reads the integer stored under key "unread" in a map, and gives 0 for a null map, a missing key
 * or a value that is not an Integer, since each of those throws inside the try and is caught.
 */
package app.badges;

import java.util.Map;

public class BadgeUtils {
    public static int getUnreadCount(Map map) {
        if (map == null) {
            return 0;
        }
        try {
            return Integer.valueOf(((Integer) map.get("unread")).intValue());
        } catch (Exception e) {
            return 0;
        }
    }
}

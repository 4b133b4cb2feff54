// Stand-in for timeselector.Utils.TextUtil (from a time-selector library that is not served by any
// registry): only isEmpty, which the app calls.
package timeselector.Utils;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

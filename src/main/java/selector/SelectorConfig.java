package selector;

import java.util.List;

/**
 * Settings of the image picker, set by its caller before starting ImageSelectActivity: single or
 * multiple choice, the counts allowed, and the callback that receives the chosen ImageItems.
 */
public class SelectorConfig {
    public static boolean single = false;
    public static int minCount = 1;
    public static int maxCount = 9;
    public static Callback callback;

    public interface Callback {
        void onSelected(List list);
    }
}

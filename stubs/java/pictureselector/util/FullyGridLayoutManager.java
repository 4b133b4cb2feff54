// Stand-in for pictureselector.util.FullyGridLayoutManager (from PictureSelector's sample code, not served
// by any registry): a GridLayoutManager for a photo grid inside a scroll view. Inside a ScrollView the
// RecyclerView is measured with no height limit, and GridLayoutManager's auto-measure then lays out every
// row, so the grid takes its full height.
package pictureselector.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

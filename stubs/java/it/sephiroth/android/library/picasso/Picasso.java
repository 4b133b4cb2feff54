// Stand-in for it.sephiroth.android.library.picasso.Picasso, a fork of Picasso that no registry serves.
// It hands the calls the app makes on to Square's Picasso 2.5.2: load(...) gives Square's RequestCreator,
// which has the placeholder(int), fit(), skipMemoryCache() and into(ImageView) that the app chains.
package it.sephiroth.android.library.picasso;

import android.content.Context;

import com.squareup.picasso.RequestCreator;

public class Picasso {

    private final com.squareup.picasso.Picasso picasso;

    private Picasso(com.squareup.picasso.Picasso picasso) {
        this.picasso = picasso;
    }

    public static Picasso with(Context context) {
        return new Picasso(com.squareup.picasso.Picasso.with(context));
    }

    public RequestCreator load(String path) {
        return picasso.load(path);
    }
}

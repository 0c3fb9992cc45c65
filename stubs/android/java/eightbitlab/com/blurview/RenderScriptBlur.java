// Stand-in for eightbitlab.com.blurview.RenderScriptBlur (BlurView library): the blur algorithm a
// BlurView is set up with. The stand-in blurs nothing; it only names the algorithm. Own code
// written from the app's calls.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}

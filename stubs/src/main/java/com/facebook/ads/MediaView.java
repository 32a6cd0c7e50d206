// Stand-in for the Audience Network SDK's MediaView: not the real SDK; it draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }
}

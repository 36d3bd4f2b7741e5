/*
 * An editable text field that applies its own font when it is built. Each constructor first builds
 * the AppCompat view, then passes itself and its XML attributes to Custom_Font. Views built in
 * code pass null attributes.
 */
package com.dorlazo.englishtohinditranslater.customDatabase;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class Custome_tx extends AppCompatEditText {

    public Custome_tx(Context context) {
        super(context);
        Custom_Font.applyCustomFont(this, context, null);

    }

    public Custome_tx(Context context, AttributeSet attrs) {
        super(context, attrs);
        Custom_Font.applyCustomFont(this, context, attrs);
    }

    public Custome_tx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Custom_Font.applyCustomFont(this, context, attrs);
    }
}

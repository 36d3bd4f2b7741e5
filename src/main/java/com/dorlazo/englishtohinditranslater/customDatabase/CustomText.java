/*
 * A text view that applies its own font when it is built. Each constructor first builds the
 * AppCompat view, then passes itself and its XML attributes to Custom_Font, which picks the
 * typeface. Views built in code pass null attributes.
 */
package com.dorlazo.englishtohinditranslater.customDatabase;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomText extends AppCompatTextView {

    public CustomText(Context context) {
        super(context);
        Custom_Font.applyCustomFont(this, context, null);

    }

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Custom_Font.applyCustomFont(this, context, attrs);
    }

    public CustomText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Custom_Font.applyCustomFont(this, context, attrs);
    }
}

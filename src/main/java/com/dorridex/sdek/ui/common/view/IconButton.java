/*
 * Compound button built from the view_icon_button layout, holding icon, text and label views. XML
 * attributes fill them once during construction, and the public setters update the text, label and
 * label colour later. The background is the theme's selectable item drawable, so presses show the
 * platform feedback.
 */
package com.dorridex.sdek.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorridex.sdek.apk.R;

import org.apache.commons.lang3.StringUtils;

public class IconButton extends ConstraintLayout {
    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.view_icon_button, this);
        // If the theme does not resolve selectableItemBackground, the background stays unchanged.
        setRippleBackground(context);

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
            try {
                @DrawableRes int icon = typedArray.getResourceId(0, 0);
                // Attribute index 2 may hold a string resource or a literal string. A resource
                // reference gives a nonzero id and is applied below; a literal gives 0, so it is
                // read with getString instead.
                @StringRes int textRes = typedArray.getResourceId(2, 0);

                @Nullable String label = typedArray.getString(1);
                @Nullable String text = textRes == 0 ? typedArray.getString(2) : null;
                if (text != null) {
                    setText(text);
                }

                if (icon != 0) {
                    ImageView vIcon = findViewById(R.id.icon);
                    vIcon.setImageResource(icon);
                }
                if (textRes != 0) {
                    TextView vText = findViewById(R.id.text);
                    vText.setText(textRes);
                }
                // A blank or missing label attribute leaves the label view as the layout inflated
                // it.
                if (StringUtils.isNotBlank(label)) {
                    setLabel(label);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if applying an attribute
                // throws.
                typedArray.recycle();
            }
        }
    }

    public void setText(String text) {
        TextView vText = findViewById(R.id.text);
        vText.setText(text);
    }

    public void setLabel(String text) {
        TextView vText = findViewById(R.id.label);
        vText.setText(text);
        // Null, empty or whitespace-only text hides the label entirely.
        vText.setVisibility(StringUtils.isNotBlank(text) ? VISIBLE : GONE);
    }

    public void setLabelColor(@ColorInt int color) {
        TextView vText = findViewById(R.id.label);
        vText.setTextColor(color);
    }

    private void setRippleBackground(Context context) {
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId);
        }
    }

}

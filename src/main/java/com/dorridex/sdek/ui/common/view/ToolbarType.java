/*
 * Serializable description of a toolbar: visibility, icon, title, subtitle, colours and elevation.
 * Builder resolves colours, strings and dimensions from a Context and copies them into the
 * instance on build(). Only the title can change afterwards, through an ObservableField whose
 * observers are notified on each set. A Builder left untouched yields an invisible toolbar with
 * the none icon, empty title and subtitle, zero colours and zero elevation.
 */
package com.dorridex.sdek.ui.common.view;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.dorridex.sdek.apk.R;

import java.io.Serializable;

public final class ToolbarType implements Serializable {
    @DrawableRes
    private final int icon;
    private final String subtitle;
    @NonNull
    private final ObservableField<String> title = new ObservableField<>();
    private final int backgroundColor;
    private final int titleColor;
    private final int iconColor;
    private final int subtitleColor;
    private final int elevation;
    private final boolean visible;

    private ToolbarType(boolean visible, @DrawableRes int icon, @NonNull String title, int backgroundColor, int titleColor, int iconColor, int elevation, @NonNull String subtitle, int subtitleColor) {
        this.visible = visible;
        this.icon = icon;
        this.title.set(title);
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.iconColor = iconColor;
        this.elevation = elevation;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
    }

    public void setTitle(@NonNull String title) {
        this.title.set(title);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getElevation() {
        return elevation;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public ObservableField<String> getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isIconVisible() {
        // The none drawable marks the no-icon case; it is the Builder default, so only setBackIcon
        // makes the icon visible.
        return R.drawable.none != icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public static class Builder {
        /**
         * The toolbar stays invisible unless setVisible is called.
         */
        private boolean visible;
        @DrawableRes
        private int icon = R.drawable.none;
        private String title = "";
        private String subtitle = "";
        /**
         * Colours and elevation stay 0 unless a matching setter is called.
         */
        private int backgroundColor;
        private int titleColor;
        private int iconColor;
        private int subtitleColor;
        private int elevation;
        @NonNull
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int resId) {
            this.title = context.getString(resId);
            return this;
        }

        public Builder setWhiteBackground() {
            this.backgroundColor = ContextCompat.getColor(context, android.R.color.white);
            return this;
        }

        public Builder setGreenBackground() {
            this.backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
            return this;
        }

        public Builder setWhiteTitleColor() {
            this.titleColor = ContextCompat.getColor(context, android.R.color.white);
            return this;
        }

        public Builder setWhiteIconColor() {
            this.iconColor = ContextCompat.getColor(context, android.R.color.white);
            return this;
        }

        public Builder setGreenIconColor() {
            this.iconColor = ContextCompat.getColor(context, R.color.colorPrimary);
            return this;
        }

        public Builder setDefaultElevation() {
            // Elevation is stored in pixels, resolved from the nano dimension for the current
            // display.
            this.elevation = context.getResources().getDimensionPixelSize(R.dimen.nano);
            return this;
        }

        /**
         * Copies the current builder values, so later builder calls do not change a ToolbarType
         * already built.
         */
        public ToolbarType build() {
            return new ToolbarType(
                    visible,
                    icon,
                    title,
                    backgroundColor,
                    titleColor,
                    iconColor,
                    elevation,
                    subtitle,
                    subtitleColor
            );
        }

        public Builder setBackIcon() {
            this.icon = R.drawable.ic_tabler_arrow_left;
            return this;
        }

        /**
         * Whichever setTitle overload is called last decides the title.
         */
        public Builder setTitle( @NonNull String title ) {
            this.title = title;
            return this;
        }

        public Builder setVisible(){
            this.visible = true;
            return this;
        }
    }
}

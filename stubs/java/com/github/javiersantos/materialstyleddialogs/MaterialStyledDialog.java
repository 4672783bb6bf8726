/*
 * Stand-in for the MaterialStyledDialogs library (com.github.javiersantos.materialstyleddialogs), which no
 * registry here serves. Only the builder calls the app makes: a material-dialogs MaterialDialog whose custom
 * view is a coloured header with the icon, the title and the description, and a neutral button.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * Builds and at once shows a material-dialogs MaterialDialog whose custom view is a coloured 136dp
 * header with a 72dp icon, a bold 20sp title and a description, plus a neutral button only when
 * neutral text was set. The setters only store their values, except setHeaderColor, which resolves
 * its colour resource at once. show() reads every stored value at the moment it is called.
 */
public class MaterialStyledDialog {

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private Style style = Style.HEADER_WITH_ICON;
        private int headerColor;
        private Drawable icon;
        private boolean dialogAnimation;
        private boolean iconAnimation;
        private CharSequence neutralText;
        private MaterialDialog.SingleButtonCallback onNeutral;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setHeaderColor(@ColorRes int color) {
            this.headerColor = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder withDialogAnimation(boolean animate) {
            this.dialogAnimation = animate;
            return this;
        }

        public Builder withIconAnimation(boolean animate) {
            this.iconAnimation = animate;
            return this;
        }

        public Builder setNeutralText(CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) {
            this.onNeutral = callback;
            return this;
        }

        public MaterialDialog show() {
            float dp = context.getResources().getDisplayMetrics().density;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);

            FrameLayout header = new FrameLayout(context);
            header.setBackgroundColor(headerColor);
            ImageView iconView = new ImageView(context);
            if (style == Style.HEADER_WITH_ICON) {
                iconView.setImageDrawable(icon);
            }
            int size = (int) (72 * dp);
            header.addView(iconView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (136 * dp)));

            int pad = (int) (24 * dp);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(20);
            titleView.setPadding(pad, pad, pad, 0);
            content.addView(titleView);
            TextView descriptionView = new TextView(context);
            descriptionView.setText(description);
            descriptionView.setPadding(pad, pad / 2, pad, 0);
            content.addView(descriptionView);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(context).customView(content, true);
            if (neutralText != null) {
                builder.neutralText(neutralText).onNeutral(onNeutral);
            }
            MaterialDialog dialog = builder.build();
            if (dialogAnimation && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            if (iconAnimation) {
                ScaleAnimation grow = new ScaleAnimation(0f, 1f, 0f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                grow.setDuration(300);
                iconView.startAnimation(grow);
            }
            dialog.show();
            return dialog;
        }
    }
}

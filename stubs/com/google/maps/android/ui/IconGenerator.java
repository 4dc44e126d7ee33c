// Stand-in for android-maps-utils' IconGenerator (built on play-services-maps, which no reachable
// registry serves): draws a content view (its text view with id R.id.amu_text gets the text) on
// a background into a bitmap, for use as a marker icon.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.maps.android.R;

public class IconGenerator {
    private final FrameLayout container;
    private TextView textView;

    public IconGenerator(Context context) {
        this.container = new FrameLayout(context);
        TextView defaultText = new TextView(context);
        defaultText.setId(R.id.amu_text);
        setContentView(defaultText);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View text = contentView.findViewById(R.id.amu_text);
        textView = text instanceof TextView ? (TextView) text : null;
    }

    public void setBackground(Drawable background) { container.setBackground(background); }

    public void setTextAppearance(Context context, int resId) {
        if (textView != null) textView.setTextAppearance(resId);
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) textView.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}

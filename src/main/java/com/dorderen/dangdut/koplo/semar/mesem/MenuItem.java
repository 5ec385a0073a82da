/*
 * Row view for the menu list. It inflates item_menu into this FrameLayout and keeps the title,
 * image and play control, which the adapter reaches through the bind getters.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuItem extends FrameLayout {

    TextView title;
    ImageView gambar;
    LinearLayout play_pause;

    public MenuItem(Context context) {

        super(context);

        // Inflating with this view as root attaches the layout as a child, so the findViewById
        // calls below find its views.
        inflate(context, R.layout.item_menu, this);


        title         		 = findViewById(R.id.title);

        play_pause		 = findViewById(R.id.play_pause);


        gambar			= findViewById(R.id.gambar);


    }


    public ImageView bindGambar() {

        return gambar;

    }

    public TextView bindTitle() {

        return title;

    }


    public LinearLayout bindPlayPause() { return play_pause; }


}

/*
 * RecyclerView adapter over a list of Menuq entries. Each row is a MenuItem wrapped in a
 * ViewWrapper and filled with a title and an image from the Universal Image Loader singleton,
 * which AppaActivity initialises. The adapter keeps the caller's list object, so changes made
 * elsewhere appear after a notify. Clicking a row's play control reports the position to the
 * ActionListener, then marks that entry as playing and every other entry as not playing.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.ViewWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DORDEREN extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list.
     */
    List<Menuq> list = Collections.emptyList();
    Context context;
    private ArrayList<RecyclerView.ViewHolder> listHolder = new ArrayList<>();
    ActionListener onActionListener;

    public DORDEREN(List<Menuq> list, Context context,
                       ActionListener onActionListener) {
        this.list = list;
        this.context = context;
        this.onActionListener = onActionListener;

    }

    @Override
    public ViewWrapper<MenuItem> onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {

        return new ViewWrapper<MenuItem>(new MenuItem(context));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always wraps a MenuItem.
        MenuItem rvni = (MenuItem) holder.itemView;

        rvni.bindTitle().setText(list.get(position).getJudul());


        ImageLoader imageLoader = ImageLoader.getInstance();
        // With memory caching on, a row scrolled back into view reuses the decoded bitmap.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        imageLoader.displayImage(list.get(position).getGambar(), rvni.bindGambar(), displayImageOptions);


        rvni.bindPlayPause().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The position is the one captured when this row was bound.
                    onActionListener.playClick(view, position);


                // only the clicked item is marked as playing
                for (int i = 0; i < list.size(); i++) {
                    // Entries are compared by reference. For example, with 3 items and a click on
                    // position 1, items 0 and 2 are set false and item 1 true. If the same object
                    // appeared twice, both copies would be marked.
                    if (list.get(i) != list.get(position)) {
                        list.get(i).setPlaying(false);

                    } else {
                        list.get(i).setPlaying(true);
                    }
                    // Every row is notified, so a list of n items rebinds n rows on each click.
                    notifyItemChanged(i);

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public  interface ActionListener {
        void playClick(View v, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public  ArrayList<Menuq> getList()
    {
        return (ArrayList<Menuq>) list;
    }


}

/*
 * Draws the row maps from ListViewActivity as music_item rows. Each row gets an enabled or locked
 * icon chosen by Lock_State and a title from Music_Title. Every inflated row carries a holder in
 * its tag, so recycled rows skip findViewById.
 */
package dalsatix.tankelite.MusicList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import game.tankelite.R;

public final class MusicListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	/**
	 * Scratch reference for the row being bound in the current getView call; every call overwrites
	 * it.
	 */
	private MusicItemHolder holder = null;

	public MusicListAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {return this.items.size();}

	@Override
	public final Object getItem(int position) {return null;}

	@Override
	public final long getItemId(int position) {return 0;}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled row, so a row is inflated and its holder
		// is stored as the tag. Otherwise the tag already holds that row's views.
		if(convertView == null) {
			holder = new MusicItemHolder(this);
			convertView = this.inflater.inflate(R.layout.music_item, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.ivIcon);
			holder.title = (TextView)convertView.findViewById(R.id.tvTitle);
			convertView.setTag(holder);
		} else {
			holder = (MusicItemHolder)convertView.getTag();
		}
		// Unboxing throws if Lock_State is missing or null.
		Boolean isUnlockedMusic = (Boolean)((Map)items.get(position)).get("Lock_State");
		// Both branches set the icon because a recycled row may still show the previous row's
		// icon.
		if(isUnlockedMusic.booleanValue()) {
			holder.icon.setImageResource(R.drawable.musiclist_enabled);
		} else {
			holder.icon.setImageResource(R.drawable.musiclist_locked);
		}
		holder.title.setText((String)((Map)items.get(position)).get("Music_Title"));
		return convertView;
	}
}

/*
 * Builds every child in the constructor in a fixed top-to-bottom order: four texts, icon, main
 * picture, page strip, status, a hidden spinner and finally the list. Callers that find children
 * by position, such as the list as the last child, rely on that order. Setters then fill single
 * views, and the picture setters keep the placeholder when no bitmap decodes. The ready flag is
 * only stored for others to read.
 */
package app.download.csa.ui;

import app.device.info.ProfileInfo;
import app.notify.cache.FileBitmapLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A document page: its texts, icon, main picture, page pictures, status and the list of further
 * documents. Each picture view shows a plain colour until its picture comes.
 */
public class ViewPanel extends LinearLayout {
	final TextView title;
	final TextView subtitle;
	final TextView name;
	final TextView summary;
	final ImageView icon;
	final ImageView page;
	final LinearLayout pages;
	final TextView status;
	final ProgressBar loading;
	final ListView list;
	boolean ready;

	public ViewPanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
		title = addText();
		subtitle = addText();
		name = addText();
		summary = addText();
		icon = addPicture(this, 64, Color.GRAY);
		page = addPicture(this, 160, Color.LTGRAY);
		pages = new LinearLayout(context);
		addView(pages);
		status = addText();
		loading = new ProgressBar(context);
		loading.setVisibility(GONE);
		addView(loading);
		list = new ListView(context);
		// Zero height with weight 1 lets the list take whatever height the views above leave.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}
	private TextView addText() {
		TextView text = new TextView(getContext());
		addView(text);
		return text;
	}
	/**
	 * Size is in pixels on both sides; the colour drawable stays until show gets a bitmap.
	 */
	private ImageView addPicture(LinearLayout parent, int size, int placeholder) {
		ImageView picture = new ImageView(getContext());
		picture.setImageDrawable(new ColorDrawable(placeholder));
		parent.addView(picture, new LayoutParams(size, size));
		return picture;
	}
	private void show(ImageView picture, Bitmap bitmap) {
		if (bitmap != null) {
			picture.setImageBitmap(bitmap);
		}
	}
	public void setTitle(String text) {
		title.setText(text);
	}
	public void setSubtitle(String text) {
		subtitle.setText(text);
	}
	public void setName(String text) {
		name.setText(text);
	}
	public void setSummary(String text) {
		summary.setText(text);
	}
	public void setIcon(String path) {
		show(icon, FileBitmapLoader.getBitmap(getContext(), path));
	}
	/**
	 * Each call throws away the earlier page pictures; a count of 0 empties the strip.
	 */
	public void setPageCount(int count) {
		pages.removeAllViews();
		for (int i = 0; i < count; i++) {
			addPicture(pages, 96, Color.DKGRAY);
		}
	}
	public void setPage(Bitmap bitmap) {
		show(page, bitmap);
	}
	/**
	 * The index counts from 0 among the pictures made by the last setPageCount.
	 */
	public void setPage(Bitmap bitmap, int index) {
		show((ImageView) pages.getChildAt(index), bitmap);
	}
	public void setStatus(String text) {
		status.setText(text);
	}
	public void startLoading() {
		loading.setVisibility(VISIBLE);
	}
	/**
	 * Puts the fetched entries in the list, which shows their titles, and ends loading.
	 */
	public void setItems(ProfileInfo[] files) {
		list.setAdapter(new ArrayAdapter<ProfileInfo>(getContext(), android.R.layout.simple_list_item_1, files));
		// Loading ends for an empty array too.
		loading.setVisibility(GONE);
	}
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}
	public void setReady(boolean ready) {
		this.ready = ready;
	}
	public boolean isReady() {
		return ready;
	}
	/**
	 * Clears only the flag; texts and pictures stay.
	 */
	public void reset() {
		ready = false;
	}
}

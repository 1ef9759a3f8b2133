/*
 * Pushes a view and makes it the content. The previous top slides out left. The first view appears
 * without animation, and later views slide in from the right.
 */
package app.download;

import android.view.View;

class ShowViewTask implements Runnable {
	final DocumentActivity owner;
	final View view;
	ShowViewTask(DocumentActivity docActivity, View v){
		owner = docActivity;
		view = v;
	}
	public void run() {
		if (owner.viewStack.size() > 0) {
		 View peek = owner.viewStack.peek();
		 peek.clearFocus();
		 peek.startAnimation(owner.slideOutLeft);
		}
		owner.viewStack.push(view);
		owner.contentView = view;
		owner.activity.setContentView(view);
		view.requestFocus();
		if(owner.viewStack.size() > 1)
			view.startAnimation(owner.slideInRight);
	}
}
